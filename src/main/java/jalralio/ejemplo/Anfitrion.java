package jalralio.ejemplo;

import java.util.Arrays;
import java.util.Map;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.ActionMap;
import javax.swing.JToolBar;

import org.apache.felix.framework.Felix;
import org.jdesktop.application.SingleFrameApplication;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

import jalralio.selemento.LazyElement;
import jalralio.selemento.PanelElement;
import jalralio.setraspasosent.TraspasosEntActivator;

/**
 * Ejemplo que hace de aplicación anfitriona (ventana principal, barra de herramientas e inicio de
 * sesión) y nada más: arranca Felix, inicia el módulo, toma del registro de servicios el elemento
 * que registró y abre su pantalla. El inicio de sesión es de relleno: los permisos del usuario son
 * los argumentos, cada uno como "clase:permiso".
 */
public class Anfitrion extends SingleFrameApplication {

    private static LazyElement elemento;
    private static EntityManagerFactory emf;

    public static void main(String[] args) throws Exception {
        BundleContext context = iniciarFelix();
        new TraspasosEntActivator().start(context);
        elemento = context.getService(context.getServiceReference(LazyElement.class));
        LazyElement.setPermisos(Arrays.asList(args));
        emf = Persistence.createEntityManagerFactory("jalralioPU", System.getProperties());
        launch(Anfitrion.class, args);
    }

    @Override
    protected void startup() {
        try {
            PanelElement panel = elemento.getPanel();
            JToolBar barra = new JToolBar();
            ActionMap acciones = getContext().getActionMap(panel);
            for (String accion : new String[]{"buscar", "limpiar", "cerrar"}) {
                barra.add(acciones.get(accion));
            }
            panel.setMainFrame(getMainFrame());
            panel.setEntityManagerFactory(emf);
            getMainFrame().setTitle("jalralio - Recepción de traspasos");
            getMainView().setToolBar(barra);
            show(panel);
            panel.onSelected();
            panel.recuperarFocus();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Arranca el framework OSGi (Apache Felix) embebido y devuelve su BundleContext.
     */
    public static BundleContext iniciarFelix() throws Exception {
        Felix felix = new Felix(Map.of(Constants.FRAMEWORK_STORAGE, "target/felix-cache",
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        felix.start();
        return felix.getBundleContext();
    }
}
