package jalralio.smodulos.controller;

import java.util.Date;
import javax.persistence.EntityManager;

import jalralio.smodulos.jpa.DetallePaqTLote;
import jalralio.smodulos.jpa.Historial;
import jalralio.smodulos.jpa.Traspaso;

/**
 * Controller de los traspasos.
 */
public class TraspasoController extends AbstractController<Traspaso> {

    public TraspasoController() {
        super(Traspaso.class);
    }

    /**
     * Fecha y hora actuales de la base de datos.
     */
    public Date getSystemDate() {
        EntityManager em = getEntityManager();
        try {
            return (Date) em.createNativeQuery("SELECT LOCALTIMESTAMP").getSingleResult();
        } finally {
            em.close();
        }
    }

    /**
     * Guarda el traspaso con sus líneas; los lotes nuevos de los componentes de paquete se guardan
     * con él.
     */
    public Historial editarNubeConHisSyn(Traspaso traspaso, EntityManager em) {
        traspaso.getDetalleTList().stream().flatMap(dt -> dt.getDetallePaqTList().stream())
                .flatMap(dpt -> dpt.getDetallePaqTLoteList().stream()).map(DetallePaqTLote::getLote)
                .filter(lote -> lote.getLotId() == null).forEach(em::persist);
        em.merge(traspaso);
        return historial(em, traspaso.getTraId(), "EDITAR", true);
    }
}
