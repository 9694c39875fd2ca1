package jalralio.setraspasossalc;

import java.util.List;
import javax.swing.JDialog;
import javax.swing.JFrame;
import jalralio.smodulos.jpa.DetalleTLote;

/** ESQUELETO */
public class DLotesTraspaso extends JDialog {
    public DLotesTraspaso(JFrame parent, boolean modal) { super(parent, modal); }
    public void abrir(String descripcion, List<DetalleTLote> lista) { }
}
