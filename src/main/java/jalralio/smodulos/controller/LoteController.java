package jalralio.smodulos.controller;

import javax.persistence.EntityManager;

import jalralio.smodulos.jpa.Lote;

/**
 * Controller de los lotes.
 */
public class LoteController extends AbstractController<Lote> {

    public LoteController() {
        super(Lote.class);
    }

    /**
     * Guarda un lote nuevo; al volver ya tiene su lotId.
     */
    public void crearConHis(Lote lote, EntityManager em) {
        em.persist(lote);
        em.flush();
        historial(em, lote.getLotId(), "CREAR", false);
    }

    public void editarConHis(Lote lote, EntityManager em) {
        Lote l = em.merge(lote);
        em.flush();
        historial(em, l.getLotId(), "EDITAR", false);
    }
}
