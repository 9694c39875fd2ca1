/*
 * Abstract SwingWorker whose execute overload covers a JFrame with a translucent glass pane
 * showing a message and icon while the background task runs. The overlay is queued on the event
 * thread with invokeLater before the worker starts. done, which also runs there after the task
 * ends, puts the earlier glass pane back.
 */
package jalralio.sutil.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * SwingWorker que cubre la ventana con un panel translúcido y un mensaje mientras trabaja; el
 * panel se quita al terminar, también si el trabajo falla.
 */
public abstract class GlassPaneWorker extends SwingWorker<Object, Object> {

    /**
     * Set by execute and read by done; glassPaneAnterior stays null when no overlay was installed,
     * which tells done there is nothing to restore.
     */
    private JFrame frame;
    private Component glassPaneAnterior;

    public void execute(Color color, JFrame frame, String mensaje, Icon icono) {
        this.frame = frame;
        SwingUtilities.invokeLater(() -> {
            // Skips the overlay when there is no frame or the task has already finished by the
            // time this runs.
            if (frame != null && !isDone()) {
                JPanel panel = new JPanel(new GridBagLayout()) {
                    @Override
                    protected void paintComponent(Graphics g) {
                        // The fill uses the given color, so its alpha sets how much of the window
                        // shows through; setOpaque(false) keeps Swing from painting an opaque
                        // background.
                        g.setColor(color);
                        g.fillRect(0, 0, getWidth(), getHeight());
                    }
                };
                panel.setOpaque(false);
                // An empty mouse listener makes the panel take mouse events, so clicks do not
                // reach the components underneath.
                panel.addMouseListener(new MouseAdapter() {
                });
                panel.add(new JLabel(mensaje, icono, JLabel.CENTER));
                glassPaneAnterior = frame.getGlassPane();
                frame.setGlassPane(panel);
                panel.setVisible(true);
            }
        });
        // Started after the overlay is queued, so the runnable is ahead of done on the event
        // queue.
        execute();
    }

    @Override
    protected void done() {
        if (glassPaneAnterior != null) {
            frame.setGlassPane(glassPaneAnterior);
            // Hides the restored pane so the window is left as it was before the overlay.
            glassPaneAnterior.setVisible(false);
        }
    }
}
