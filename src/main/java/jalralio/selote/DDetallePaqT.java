package jalralio.selote;

import javax.swing.JDialog;
import javax.swing.JFrame;
import jalralio.smodulos.jpa.DetalleT;

/** ESQUELETO */
public class DDetallePaqT extends JDialog {
    public DDetallePaqT(JFrame parent, boolean modal) { super(parent, modal); }
    public void abrir(DetalleT dt) { }
}
