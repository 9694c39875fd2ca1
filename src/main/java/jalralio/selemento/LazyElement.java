package jalralio.selemento;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.osgi.framework.BundleContext;

/**
 * Elemento que un módulo registra en el registro de servicios OSGi; la pantalla se crea la primera
 * vez que el anfitrión la pide. Guarda también los permisos del usuario que inició sesión.
 */
public class LazyElement {

    private static final Set<String> permisos = new HashSet<>();
    private final Class<? extends PanelElement> clase;
    private PanelElement panel;

    public LazyElement(Class<? extends PanelElement> clase) {
        this.clase = clase;
    }

    public static void registerService(BundleContext context, Class<? extends PanelElement> clase) {
        context.registerService(LazyElement.class, new LazyElement(clase), null);
    }

    public synchronized PanelElement getPanel() throws ReflectiveOperationException {
        if (panel == null) {
            panel = clase.getDeclaredConstructor().newInstance();
        }
        return panel;
    }

    /**
     * Permisos del usuario al iniciar sesión, cada uno como "clase:permiso".
     */
    public static void setPermisos(Collection<String> nuevos) {
        permisos.clear();
        permisos.addAll(nuevos);
    }

    public static boolean tienePermiso(String className, String permiso) {
        return permisos.contains(className + ":" + permiso);
    }
}
