/*
 * Links one lot to one package component, with the quantity taken from that lot.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;
import javax.persistence.*;

/**
 * Cantidad de un lote en un componente de paquete del traspaso.
 */
@Entity
public class DetallePaqTLote {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long dplId;
    @ManyToOne
    private DetallePaqT detallePaqT;
    /**
     * No cascade here, so a new Lote must be persisted before its transfer is merged;
     * TraspasoController.editarNubeConHisSyn does this for lots with a null lotId.
     */
    @ManyToOne
    private Lote lote;
    @Column(precision = 19, scale = 4)
    private BigDecimal cantidad;

    public void setDetallePaqT(DetallePaqT detallePaqT) { this.detallePaqT = detallePaqT; }
    public Lote getLote() { return lote; }
    public void setLote(Lote lote) { this.lote = lote; }
    public BigDecimal getCantidad() { return cantidad; }
    public void setCantidad(BigDecimal cantidad) { this.cantidad = cantidad; }
}
