package jalralio.smodulos.controller;

import java.math.BigDecimal;
import javax.persistence.EntityManager;

import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.DetallePaqT;
import jalralio.smodulos.jpa.DetalleT;
import jalralio.smodulos.jpa.Historial;

/**
 * Controller de los artículos.
 */
public class ArticuloController extends AbstractController<Articulo> {

    public ArticuloController() {
        super(Articulo.class);
    }

    public void editarNubeConHis(Articulo articulo, EntityManager em) {
        em.merge(articulo);
        historial(em, articulo.getArtId(), "EDITAR", true);
    }

    public void updatePrecioCompraProm(Long artId, BigDecimal precio, EntityManager em) {
        em.find(Articulo.class, artId).setPreCompraProm(precio);
    }

    /**
     * Suma a las existencias lo recibido en una línea del traspaso: la cantidad por el factor del
     * artículo, o en un paquete la de cada componente por el factor del componente.
     */
    public void updateExistenciaTras(DetalleT dt, Historial his, EntityManager em) {
        if (dt.getDetallePaqTList() != null && !dt.getDetallePaqTList().isEmpty()) {
            for (DetallePaqT dpt : dt.getDetallePaqTList()) {
                sumarExistencia(dpt.getArticulo1().getArtId(), dpt.getCantidad(), em);
            }
        } else {
            sumarExistencia(dt.getArticulo().getArtId(), dt.getCantidad(), em);
        }
    }

    private void sumarExistencia(Long artId, BigDecimal cantidad, EntityManager em) {
        Articulo a = em.find(Articulo.class, artId);
        a.setExistencia(a.getExistencia().add(cantidad.multiply(a.getFactor())));
    }
}
