/*
 * Checks the module's parts as the host uses them. The activator registers one lazily built screen
 * in the OSGi registry. The static permission set answers only for what was given at login. An
 * empty screen shows its columns and a header tooltip, and warns when its actions run without a
 * traspaso.
 */
package jalralio.setraspasosent;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import jalralio.ejemplo.Anfitrion;
import jalralio.searticulo.PArticulos;
import jalralio.selemento.LazyElement;
import jalralio.selemento.PanelElement;

public class ModuloTest {

    @Test
    public void elActivadorRegistraLaPantallaQueSeCreaAlPedirla() throws Exception {
        BundleContext context = Anfitrion.iniciarFelix();
        new TraspasosEntActivator().start(context);
        // Exactly one LazyElement is expected once the activator has started.
        Collection<ServiceReference<LazyElement>> refs = context.getServiceReferences(LazyElement.class, null);
        assertEquals(1, refs.size());
        LazyElement elemento = context.getService(refs.iterator().next());
        PanelElement panel = elemento.getPanel();
        assertTrue(panel instanceof PTraspasosEnt);
        // getPanel() keeps the first instance it builds, so a second call returns the same screen.
        assertSame(panel, elemento.getPanel());
        Datos datos = new Datos();
        panel.setEntityManagerFactory(datos.emf);
        panel.setMainFrame(new JFrame());
        // Created before buscar() so its timer is already answering when the selection dialog
        // opens.
        Dialogos dialogos = new Dialogos();
        // The first answer records the first cell of the selection dialog's table without closing
        // it. The next tick's answer hides the dialog, so nothing is chosen and no other dialog or
        // message follows.
        dialogos.responder(d -> dialogos.mensajes.add(Dialogos.buscar(d, JTable.class).get(0).getValueAt(0, 0).toString()));
        dialogos.responder(d -> d.setVisible(false));
        ((PTraspasosEnt) panel).buscar();
        dialogos.esperar();
        assertEquals(List.of("T-100"), dialogos.mensajes);
    }

    @Test
    public void tienePermisoSoloLosDadosAlIniciarSesion() {
        // Permissions live in a static set shared by all tests; setPermisos replaces its contents.
        // Each key is the class name, a colon, then the permission.
        LazyElement.setPermisos(List.of(PTraspasosEnt.class.getName() + ":precio"));
        assertTrue(LazyElement.tienePermiso(PTraspasosEnt.class.getName(), "precio"));
        assertFalse(LazyElement.tienePermiso(PArticulos.class.getName(), "precio"));
        assertFalse(LazyElement.tienePermiso(PTraspasosEnt.class.getName(), "existencia"));
    }

    @Test
    public void laPantallaAbreVaciaYSusAccionesAvisanSinTraspaso() throws Exception {
        PTraspasosEnt pantalla = new Datos().pantalla();
        JTable tabla = Dialogos.buscar(pantalla, JTable.class).get(0);
        List<Object> encabezados = new ArrayList<>();
        for (int c = 0; c < tabla.getColumnCount(); c++) {
            encabezados.add(tabla.getColumnModel().getColumn(c).getHeaderValue());
        }
        assertEquals(List.of("Cantidad", "Descripción", "L", "R", "P", "Exist.", "Precio U. Comp.", "Importe"), encabezados);
        JTableHeader header = tabla.getTableHeader();
        // Five pixels right of column 6's left edge, so the header maps the point to column 6.
        int x = header.getHeaderRect(6).x + 5;
        for (java.awt.event.MouseMotionListener l : header.getMouseMotionListeners()) {
            l.mouseMoved(new MouseEvent(header, MouseEvent.MOUSE_MOVED, 0, 0, x, 5, 0, false));
        }
        assertEquals("Precio de Compra", header.getToolTipText());
        assertEquals("0.0", Datos.texto(pantalla, "lUnidades"));
        assertEquals(" 0.00", Datos.texto(pantalla, "lTotal"));
        Dialogos dialogos = new Dialogos();
        // The clear action's warning arrives first; cerrar() then adds its own, which is the one
        // awaited.
        new LimpiarClosure(new Object[]{pantalla, null}).run(null);
        pantalla.cerrar();
        dialogos.esperar("No se ha seleccionado ningun traspaso, seleccione uno para continuar.");
        assertEquals("No se ha seleccionado ningún traspaso.", dialogos.mensajes.get(0));
    }
}
