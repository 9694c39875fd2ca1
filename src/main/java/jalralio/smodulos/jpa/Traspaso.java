/*
 * JPA entity for a goods transfer from one branch to another, holding folio, origin branch, two
 * timestamps, total and status, which starts at 1. It owns its DetalleT lines through cascading
 * and may point to the SolicitudTraspaso it attends.
 */
package jalralio.smodulos.jpa;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import javax.persistence.*;

/**
 * Traspaso de mercancía que una sucursal envía a otra.
 */
@Entity
public class Traspaso {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long traId;
    private String folio;
    /** Sucursal de origen. */
    private String aliasOri;
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha;
    /**
     * Second timestamp kept with its time like fecha; it stays null until set.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date fechaApl;
    /**
     * Scale 4 keeps the total to four decimal places.
     */
    @Column(precision = 19, scale = 4)
    private BigDecimal total;
    /** 1 enviado y en espera, 2 recibido. */
    private Integer status = 1;
    /**
     * mappedBy makes DetalleT's traspaso field own the foreign key, so a line added only to this
     * list, without its traspaso set, is stored without the link. CascadeType.ALL persists, merges
     * and removes the lines together with the transfer.
     */
    @OneToMany(mappedBy = "traspaso", cascade = CascadeType.ALL)
    private List<DetalleT> detalleTList;
    /**
     * Many-to-one, so several transfers can reference the same request.
     */
    @ManyToOne
    private SolicitudTraspaso solicitudTraspaso;

    public Long getTraId() { return traId; }
    public String getFolio() { return folio; }
    public void setFolio(String folio) { this.folio = folio; }
    public String getAliasOri() { return aliasOri; }
    public void setAliasOri(String aliasOri) { this.aliasOri = aliasOri; }
    public Date getFecha() { return fecha; }
    public void setFecha(Date fecha) { this.fecha = fecha; }
    public Date getFechaApl() { return fechaApl; }
    public void setFechaApl(Date fechaApl) { this.fechaApl = fechaApl; }
    public BigDecimal getTotal() { return total; }
    public void setTotal(BigDecimal total) { this.total = total; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
    /**
     * Returns the live list itself; on a new, unsaved instance it is null until setDetalleTList is
     * called.
     */
    public List<DetalleT> getDetalleTList() { return detalleTList; }
    public void setDetalleTList(List<DetalleT> detalleTList) { this.detalleTList = detalleTList; }
    public SolicitudTraspaso getSolicitudTraspaso() { return solicitudTraspaso; }
    public void setSolicitudTraspaso(SolicitudTraspaso solicitudTraspaso) { this.solicitudTraspaso = solicitudTraspaso; }
}
