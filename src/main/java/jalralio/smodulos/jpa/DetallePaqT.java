/*
 * One component of a package line of a transfer: which article, how much, and from which lots. It
 * points back to its DetalleT through the same transfer and article columns that make up that
 * line's key.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;
import java.util.List;
import javax.persistence.*;

/**
 * Componente de una línea de paquete del traspaso.
 */
@Entity
public class DetallePaqT {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long dpaId;
    /**
     * Both columns must match together; together they identify one line of one transfer.
     */
    @ManyToOne
    @JoinColumns({
        @JoinColumn(name = "TRAID", referencedColumnName = "TRAID"),
        @JoinColumn(name = "ARTID", referencedColumnName = "ARTID")})
    private DetalleT detalleT;
    /** El componente. */
    @ManyToOne
    private Articulo articulo1;
    /**
     * When the transfer is received, this quantity times the component's factor is added to the
     * component's stock.
     */
    @Column(precision = 19, scale = 4)
    private BigDecimal cantidad;
    /**
     * Cascading all operations means that persisting or merging the component also persists or
     * merges its lot rows.
     */
    @OneToMany(mappedBy = "detallePaqT", cascade = CascadeType.ALL)
    private List<DetallePaqTLote> detallePaqTLoteList;

    public void setDetalleT(DetalleT detalleT) { this.detalleT = detalleT; }
    public Articulo getArticulo1() { return articulo1; }
    public void setArticulo1(Articulo articulo1) { this.articulo1 = articulo1; }
    public BigDecimal getCantidad() { return cantidad; }
    public void setCantidad(BigDecimal cantidad) { this.cantidad = cantidad; }
    public List<DetallePaqTLote> getDetallePaqTLoteList() { return detallePaqTLoteList; }
    public void setDetallePaqTLoteList(List<DetallePaqTLote> detallePaqTLoteList) { this.detallePaqTLoteList = detallePaqTLoteList; }
}
