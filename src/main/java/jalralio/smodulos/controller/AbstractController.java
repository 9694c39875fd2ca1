package jalralio.smodulos.controller;

import java.util.Date;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import jalralio.smodulos.jpa.Historial;

/**
 * Base de los controllers: busca la entidad y escribe el Historial de cada cambio dentro de la
 * transacción del que llama, sin confirmarla.
 */
public abstract class AbstractController<T> {

    private final Class<T> clase;
    private EntityManagerFactory emf;

    protected AbstractController(Class<T> clase) {
        this.clase = clase;
    }

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.emf = emf;
    }

    public EntityManager getEntityManager() {
        return emf.createEntityManager();
    }

    public Object find(Object id) {
        EntityManager em = getEntityManager();
        try {
            return em.find(clase, id);
        } finally {
            em.close();
        }
    }

    /**
     * Escribe el Historial del cambio; nube lo marca para la copia en la nube.
     */
    protected Historial historial(EntityManager em, Object id, String accion, boolean nube) {
        Historial his = new Historial(clase.getSimpleName(), String.valueOf(id), accion, new Date(), nube);
        em.persist(his);
        return his;
    }
}
