/*
 * JPA entity for a transfer request, with a generated id and an integer status that starts at 1;
 * status 2 marks it attended.
 */
package jalralio.smodulos.jpa;

import javax.persistence.*;

/**
 * Solicitud de traspaso que un traspaso atiende.
 */
@Entity
public class SolicitudTraspaso {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long solId;
    /** 2 atendida. */
    private Integer status = 1;

    public Long getSolId() { return solId; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer status) { this.status = status; }
}
