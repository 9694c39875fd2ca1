/*
 * One line of a transfer, keyed by transfer and article together. It holds the quantity, its own
 * key and description, prices and amounts with and without taxes, and its lot and
 * package-component rows. When stock is updated, a line with a non-empty package-component list
 * counts as a package; otherwise its own quantity goes to its article.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;
import java.util.List;
import javax.persistence.*;

/**
 * Línea de un traspaso, identificada por el traspaso y el artículo.
 */
@Entity
public class DetalleT {

    /**
     * The embedded key supplies the TRAID and ARTID values; the two relations below only read
     * those columns.
     */
    @EmbeddedId
    private DetalleTPK detalleTPK;
    /**
     * Because insertable and updatable are false, changing traspaso or articulo does not change
     * the stored key; the key is set through setDetalleTPK.
     */
    @ManyToOne
    @JoinColumn(name = "TRAID", insertable = false, updatable = false)
    private Traspaso traspaso;
    @ManyToOne
    @JoinColumn(name = "ARTID", insertable = false, updatable = false)
    private Articulo articulo;
    /**
     * For a plain line, ArticuloController multiplies this by the article's factor; for a package
     * line it uses the components' quantities instead.
     */
    @Column(precision = 19, scale = 4)
    private BigDecimal cantidad;
    private String unidad;
    private String clave;
    private String descripcion;
    private boolean receta;
    /** Precio e importe con impuestos. */
    @Column(precision = 19, scale = 4)
    private BigDecimal precioCon;
    @Column(precision = 19, scale = 4)
    private BigDecimal importeCon;
    /** Precio e importe sin impuestos. */
    @Column(precision = 19, scale = 4)
    private BigDecimal precioSin;
    @Column(precision = 19, scale = 4)
    private BigDecimal importeSin;
    /**
     * Both child lists cascade every operation, so merging the line also stores its lot and
     * component rows.
     */
    @OneToMany(mappedBy = "detalleT", cascade = CascadeType.ALL)
    private List<DetalleTLote> detalleTLoteList;
    @OneToMany(mappedBy = "detalleT", cascade = CascadeType.ALL)
    private List<DetallePaqT> detallePaqTList;

    public void setDetalleTPK(DetalleTPK detalleTPK) { this.detalleTPK = detalleTPK; }
    public Articulo getArticulo() { return articulo; }
    public void setArticulo(Articulo articulo) { this.articulo = articulo; }
    public BigDecimal getCantidad() { return cantidad; }
    public void setCantidad(BigDecimal cantidad) { this.cantidad = cantidad; }
    public String getUnidad() { return unidad; }
    public void setUnidad(String unidad) { this.unidad = unidad; }
    public String getClave() { return clave; }
    public void setClave(String clave) { this.clave = clave; }
    public String getDescripcion() { return descripcion; }
    public void setDescripcion(String descripcion) { this.descripcion = descripcion; }
    public boolean getReceta() { return receta; }
    public void setReceta(boolean receta) { this.receta = receta; }
    public BigDecimal getPrecioCon() { return precioCon; }
    public void setPrecioCon(BigDecimal precioCon) { this.precioCon = precioCon; }
    public BigDecimal getImporteCon() { return importeCon; }
    public void setImporteCon(BigDecimal importeCon) { this.importeCon = importeCon; }
    public BigDecimal getPrecioSin() { return precioSin; }
    public void setPrecioSin(BigDecimal precioSin) { this.precioSin = precioSin; }
    public BigDecimal getImporteSin() { return importeSin; }
    public void setImporteSin(BigDecimal importeSin) { this.importeSin = importeSin; }
    public List<DetalleTLote> getDetalleTLoteList() { return detalleTLoteList; }
    public void setDetalleTLoteList(List<DetalleTLote> detalleTLoteList) { this.detalleTLoteList = detalleTLoteList; }
    public List<DetallePaqT> getDetallePaqTList() { return detallePaqTList; }
    public void setDetallePaqTList(List<DetallePaqT> detallePaqTList) { this.detallePaqTList = detallePaqTList; }
}
