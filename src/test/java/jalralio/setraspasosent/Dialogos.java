package jalralio.setraspasosent;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.Timer;

/**
 * Contesta desde el hilo de Swing los diálogos que abre la pantalla: los de JOptionPane con la
 * primera opción (Sí, Aceptar), guardando su mensaje y si el panel de espera cubría la ventana; los
 * demás con las respuestas que el test pone en cola, en orden.
 */
class Dialogos {

    final List<String> mensajes = new CopyOnWriteArrayList<>();
    final List<Boolean> cubierta = new CopyOnWriteArrayList<>();
    private final Queue<Consumer<JDialog>> respuestas = new ConcurrentLinkedQueue<>();
    private final Set<Window> enCurso = ConcurrentHashMap.newKeySet();
    /**
     * Checks every 50 ms on the Swing thread. With coalescing off, late ticks are not merged.
     */
    private final Timer timer = new Timer(50, e -> revisar());

    /**
     * Only the newest instance answers; each new one stops the previous timer.
     */
    private static Dialogos actual;

    /**
     * Deja de contestar los diálogos de un test anterior.
     */
    Dialogos() {
        if (actual != null) {
            actual.timer.stop();
        }
        actual = this;
        timer.setCoalesce(false);
        timer.start();
    }

    void responder(Consumer<JDialog> respuesta) {
        respuestas.add(respuesta);
    }

    private void revisar() {
        for (Window w : Window.getWindows()) {
            // Skips dialogs already being answered, and answers nothing while some thread has not
            // yet blocked inside its dialog.
            if (!(w instanceof JDialog) || !w.isShowing() || enCurso.contains(w) || !enEspera()) {
                continue;
            }
            JDialog d = (JDialog) w;
            List<JOptionPane> op = buscar(d, JOptionPane.class);
            if (!op.isEmpty()) {
                // Se contesta después del aviso de "mostrado", ya en cola: JOptionPane borra al atenderlo el valor dado.
                enCurso.add(d);
                EventQueue.invokeLater(() -> {
                    mensajes.add(String.valueOf(op.get(0).getMessage()));
                    cubierta.add(d.getOwner() instanceof JFrame && ((JFrame) d.getOwner()).getGlassPane().isVisible());
                    op.get(0).setValue(JOptionPane.YES_OPTION);
                    enCurso.remove(d);
                });
            } else if (!respuestas.isEmpty()) {
                enCurso.add(d);
                try {
                    // Answers are used in queue order, one per tick and non-JOptionPane dialog. A
                    // dialog left open by its answer gets the next one on a later tick.
                    respuestas.poll().accept(d);
                } finally {
                    enCurso.remove(d);
                }
            }
        }
    }

    /**
     * Si cada hilo que muestra un diálogo ya espera en él su respuesta: si se cerrara antes, el hilo
     * esperaría para siempre.
     */
    private static boolean enEspera() {
        for (StackTraceElement[] pila : Thread.getAllStackTraces().values()) {
            for (int i = 1; i < pila.length; i++) {
                // A thread waiting in a modal dialog shows enter just above show. Any other frame
                // there means it is still opening the dialog.
                if (pila[i].getClassName().equals("java.awt.Dialog") && pila[i].getMethodName().equals("show")
                        && !pila[i - 1].getMethodName().equals("enter")) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Espera a que se hayan usado todas las respuestas y terminado su trabajo.
     */
    void esperar() throws InterruptedException {
        // Waits at most 400 × 50 ms = 20 s.
        for (int i = 0; i < 400 && !(respuestas.isEmpty() && enCurso.isEmpty()); i++) {
            Thread.sleep(50);
        }
        if (!respuestas.isEmpty() || !enCurso.isEmpty()) {
            throw new AssertionError("Diálogos sin contestar; mensajes: " + mensajes);
        }
    }

    /**
     * Espera el mensaje dado.
     */
    void esperar(String mensaje) throws InterruptedException {
        for (int i = 0; i < 400 && !mensajes.contains(mensaje); i++) {
            Thread.sleep(50);
        }
        if (!mensajes.contains(mensaje)) {
            throw new AssertionError("No se mostró \"" + mensaje + "\"; mensajes: " + mensajes);
        }
    }

    /**
     * The search is depth-first, so nested containers are included.
     */
    static <T> List<T> buscar(Container c, Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        for (Component hijo : c.getComponents()) {
            if (tipo.isInstance(hijo)) {
                lista.add(tipo.cast(hijo));
            }
            if (hijo instanceof Container) {
                lista.addAll(buscar((Container) hijo, tipo));
            }
        }
        return lista;
    }

    static void clic(Container c, String texto) {
        // get() throws NoSuchElementException when no button has that text.
        buscar(c, JButton.class).stream().filter(b -> texto.equals(b.getText())).findFirst().get().doClick();
    }
}
