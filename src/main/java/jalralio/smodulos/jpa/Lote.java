/*
 * JPA entity for a lot of an article, with its number, expiry date, status and current stock. A
 * new instance starts with status 0 and stock ZERO until they are set.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;
import java.util.Date;
import javax.persistence.*;

/**
 * Lote de un artículo.
 */
@Entity
public class Lote {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long lotId;
    private String numero;
    /**
     * TemporalType.DATE stores only the date, so any time of day in caducidad is lost on save.
     */
    @Temporal(TemporalType.DATE)
    private Date caducidad;
    @ManyToOne
    private Articulo articulo;
    /** 0 aún no recibido, 1 activo. */
    private Integer status = 0;
    /**
     * Starts at ZERO rather than null, so a lot created without a stock value holds zero.
     */
    @Column(precision = 19, scale = 4)
    private BigDecimal exisActual = BigDecimal.ZERO;

    /**
     * lotId has no setter: the identity column assigns it on insert, so it is null before
     * persisting.
     */
    public Long getLotId() { return lotId; }
    public String getNumero() { return numero; }
    public void setNumero(String numero) { this.numero = numero; }
    public Date getCaducidad() { return caducidad; }
    public void setCaducidad(Date caducidad) { this.caducidad = caducidad; }
    public Articulo getArticulo() { return articulo; }
    public void setArticulo(Articulo articulo) { this.articulo = articulo; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public BigDecimal getExisActual() { return exisActual; }
    public void setExisActual(BigDecimal exisActual) { this.exisActual = exisActual; }
}
