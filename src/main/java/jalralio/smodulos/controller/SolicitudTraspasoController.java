/*
 * Saves transfer requests and records an "EDITAR" history entry marked for the cloud copy, inside
 * the caller's transaction without committing it.
 */
package jalralio.smodulos.controller;

import javax.persistence.EntityManager;

import jalralio.smodulos.jpa.SolicitudTraspaso;

/**
 * Controller de las solicitudes de traspaso.
 */
public class SolicitudTraspasoController extends AbstractController<SolicitudTraspaso> {

    public SolicitudTraspasoController() {
        super(SolicitudTraspaso.class);
    }

    /**
     * The merged copy is not returned, so the object passed in stays detached.
     */
    public void editarNubeConHisSyn(SolicitudTraspaso solicitud, EntityManager em) {
        em.merge(solicitud);
        historial(em, solicitud.getSolId(), "EDITAR", true);
    }
}
