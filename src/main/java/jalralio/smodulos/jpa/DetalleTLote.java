/*
 * JPA entity holding how much of one lot goes into one transfer line, keyed by the composite
 * DetalleTLotePK of transfer, article and lot. The relations to DetalleT and Lote reuse the key's
 * columns read-only, so the embedded key must be set for those ids to be stored.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;
import javax.persistence.*;

/**
 * Cantidad de un lote en una línea del traspaso.
 */
@Entity
public class DetalleTLote {

    @EmbeddedId
    private DetalleTLotePK detalleTLotePK;
    @ManyToOne
    @JoinColumns({
        // With insertable and updatable false, TRAID and ARTID are written only through
        // detalleTLotePK; changing detalleT alone leaves the stored ids as they are.
        @JoinColumn(name = "TRAID", referencedColumnName = "TRAID", insertable = false, updatable = false),
        @JoinColumn(name = "ARTID", referencedColumnName = "ARTID", insertable = false, updatable = false)})
    private DetalleT detalleT;
    @ManyToOne
    @JoinColumn(name = "LOTID", insertable = false, updatable = false)
    private Lote lote;
    /**
     * Scale 4 keeps up to four decimal places of the quantity.
     */
    @Column(precision = 19, scale = 4)
    private BigDecimal cantidad;

    public void setDetalleTLotePK(DetalleTLotePK detalleTLotePK) { this.detalleTLotePK = detalleTLotePK; }
    public void setDetalleT(DetalleT detalleT) { this.detalleT = detalleT; }
    public Lote getLote() { return lote; }
    public void setLote(Lote lote) { this.lote = lote; }
    public BigDecimal getCantidad() { return cantidad; }
    public void setCantidad(BigDecimal cantidad) { this.cantidad = cantidad; }
}
