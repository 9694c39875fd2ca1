package jalralio.selemento;

import javax.persistence.EntityManagerFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Pantalla que la aplicación anfitriona muestra en una pestaña; le entrega su ventana principal y
 * su EntityManagerFactory.
 */
public abstract class PanelElement extends JPanel {

    private JFrame mainFrame;
    private EntityManagerFactory entityManagerFactory;

    public JFrame getMainFrame() {
        return mainFrame;
    }

    public void setMainFrame(JFrame mainFrame) {
        this.mainFrame = mainFrame;
    }

    public EntityManagerFactory getEntityManagerFactory() {
        return entityManagerFactory;
    }

    public void setEntityManagerFactory(EntityManagerFactory emf) {
        this.entityManagerFactory = emf;
        initEntityManagerFactory(emf);
    }

    public abstract void initEntityManagerFactory(EntityManagerFactory emf);

    /**
     * Llamado cuando se abre la pestaña del panel.
     */
    public abstract void onSelected();

    public abstract void recuperarFocus();
}
