package jalralio.setraspasosent;

import javax.persistence.EntityManagerFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;

/** ESQUELETO */
public class DSelTraspaso extends JDialog {
    public DSelTraspaso(JFrame parent, boolean modal, EntityManagerFactory emf, ITraspaso iTraspaso) { super(parent, modal); }
    public void abrir() { }
}
