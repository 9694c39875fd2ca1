package jalralio.searticulo.lote;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.persistence.EntityManagerFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import jalralio.smodulos.LoteAction;
import jalralio.smodulos.jpa.Articulo;

/** ESQUELETO */
public class DLotesArticulo extends JDialog {
    private List<LoteAction> listaLoteAction = new ArrayList<>();
    public DLotesArticulo(JFrame parent, boolean modal, EntityManagerFactory emf) { super(parent, modal); }
    public void abrir(List<LoteAction> lista, Articulo articulo, BigDecimal cantidad) { listaLoteAction = lista; }
    public List<LoteAction> getListaLoteAction() { return listaLoteAction; }
}
