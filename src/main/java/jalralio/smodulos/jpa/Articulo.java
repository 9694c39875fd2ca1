/*
 * Catalogue article mapped by JPA, with a generated id, stock and price amounts stored to four
 * decimals, taxes and package composition. A new instance starts active and not lot-controlled,
 * with zero stock and prices and a factor of one. ArticuloController reads factor and existencia
 * to add received quantities to stock.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;
import java.util.List;
import javax.persistence.*;

/**
 * Artículo del catálogo; un paquete es el artículo cuya paqueteList1 lista sus componentes.
 */
@Entity
public class Articulo {

    /**
     * The database assigns this on insert, so it stays null until the article is persisted and
     * flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long artId;
    private String clave;
    private String descripcion;
    /** Si el artículo se controla por lotes. */
    private Boolean lote = false;
    /** -1 inactivo hasta su primera recepción, 1 activo. */
    private Integer status = 1;
    /** Existencia en unidades base. */
    @Column(precision = 19, scale = 4)
    private BigDecimal existencia = BigDecimal.ZERO;
    /** Unidades base por unidad. */
    @Column(precision = 19, scale = 4)
    private BigDecimal factor = BigDecimal.ONE;
    /**
     * Average purchase price; ArticuloController.updatePrecioCompraProm overwrites it directly on
     * the managed article.
     */
    @Column(precision = 19, scale = 4)
    private BigDecimal preCompraProm = BigDecimal.ZERO;
    /** Precio de venta 1 sin impuestos. */
    @Column(precision = 19, scale = 4)
    private BigDecimal precio1 = BigDecimal.ZERO;
    private Boolean iepsActivo = false;
    @Column(precision = 19, scale = 4)
    private BigDecimal cuotaIeps = BigDecimal.ZERO;
    @ManyToMany
    private List<Impuesto> impuestoList;
    /**
     * Owning side of the package relation: each row of table PAQUETE links this article, in column
     * PAQUETE, to one component in COMPONENTE.
     */
    @ManyToMany
    @JoinTable(name = "PAQUETE", joinColumns = @JoinColumn(name = "PAQUETE"), inverseJoinColumns = @JoinColumn(name = "COMPONENTE"))
    private List<Articulo> paqueteList1;

    public Long getArtId() { return artId; }
    public String getClave() { return clave; }
    public void setClave(String clave) { this.clave = clave; }
    public String getDescripcion() { return descripcion; }
    public void setDescripcion(String descripcion) { this.descripcion = descripcion; }
    public Boolean getLote() { return lote; }
    public void setLote(Boolean lote) { this.lote = lote; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    public BigDecimal getExistencia() { return existencia; }
    public void setExistencia(BigDecimal existencia) { this.existencia = existencia; }
    /**
     * Stock is kept in base units, so receiving 3 units of an article with factor 12 adds 36 to
     * existencia.
     */
    public BigDecimal getFactor() { return factor; }
    public void setFactor(BigDecimal factor) { this.factor = factor; }
    public BigDecimal getPreCompraProm() { return preCompraProm; }
    public void setPreCompraProm(BigDecimal preCompraProm) { this.preCompraProm = preCompraProm; }
    public BigDecimal getPrecio1() { return precio1; }
    public void setPrecio1(BigDecimal precio1) { this.precio1 = precio1; }
    public Boolean getIepsActivo() { return iepsActivo; }
    public void setIepsActivo(Boolean iepsActivo) { this.iepsActivo = iepsActivo; }
    public BigDecimal getCuotaIeps() { return cuotaIeps; }
    public void setCuotaIeps(BigDecimal cuotaIeps) { this.cuotaIeps = cuotaIeps; }
    public List<Impuesto> getImpuestoList() { return impuestoList; }
    public void setImpuestoList(List<Impuesto> impuestoList) { this.impuestoList = impuestoList; }
    public List<Articulo> getPaqueteList1() { return paqueteList1; }
    public void setPaqueteList1(List<Articulo> paqueteList1) { this.paqueteList1 = paqueteList1; }
}
