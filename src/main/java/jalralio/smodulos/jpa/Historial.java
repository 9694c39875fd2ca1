package jalralio.smodulos.jpa;

import java.util.Date;
import javax.persistence.*;

/**
 * Registro de un cambio: tabla, registro, acción y fecha; nube indica que va a la copia en la nube.
 */
@Entity
public class Historial {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long hisId;
    private String tabla;
    private String registro;
    private String accion;
    @Temporal(TemporalType.TIMESTAMP)
    private Date fecha;
    private Boolean nube;

    public Historial() {
    }

    public Historial(String tabla, String registro, String accion, Date fecha, Boolean nube) {
        this.tabla = tabla;
        this.registro = registro;
        this.accion = accion;
        this.fecha = fecha;
        this.nube = nube;
    }
}
