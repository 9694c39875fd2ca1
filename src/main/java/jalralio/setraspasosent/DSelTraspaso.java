/*
 * Lists the transfers with status 1 and hands the one the user picks to an ITraspaso. abrir
 * queries them, fills the table and shows the dialog. Aceptar or a double click passes the
 * selected transfer to setTraspasoA; Cancelar closes without calling it.
 */
package jalralio.setraspasosent;

import jalralio.smodulos.jpa.Traspaso;
import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.List;
import javax.persistence.*;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;

/** Diálogo para elegir un traspaso pendiente de recibir. */
public class DSelTraspaso extends JDialog {
    private final EntityManagerFactory emf;
    private final ITraspaso iTraspaso;
    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"Folio", "Origen", "Fecha", "Total"}, 0) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };
    private final JTable tabla = new JTable(modelo);
    /**
     * Transfers in the same order as the table rows, so the selected row index is also the index
     * into this list.
     */
    private List<Traspaso> lista;

    public DSelTraspaso(JFrame parent, boolean modal, EntityManagerFactory emf, ITraspaso iTraspaso) {
        super(parent, modal);
        this.emf = emf;
        this.iTraspaso = iTraspaso;
        setTitle("Traspasos por recibir");
        // A double click on a row does the same as the Aceptar button.
        tabla.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2) {
                    aceptar();
                }
            }
        });
        JButton aceptar = new JButton("Aceptar");
        JButton cancelar = new JButton("Cancelar");
        aceptar.addActionListener(e -> aceptar());
        cancelar.addActionListener(e -> setVisible(false));
        JPanel botones = new JPanel();
        botones.add(aceptar);
        botones.add(cancelar);
        add(new JScrollPane(tabla));
        add(botones, BorderLayout.SOUTH);
        pack();
    }

    public void abrir() {
        EntityManager em = emf.createEntityManager();
        try {
            // The entity manager is closed right after the query; the table is filled afterwards
            // from the transfers already loaded.
            lista = em.createQuery("SELECT t FROM Traspaso t WHERE t.status = 1", Traspaso.class).getResultList();
        } finally {
            em.close();
        }
        DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
        DecimalFormat nf = new DecimalFormat("#,##0.00");
        modelo.setRowCount(0);
        for (Traspaso t : lista) {
            // Totals are shown with grouping and two decimals, so 1234.5 becomes 1,234.50 with
            // English-style symbols.
            modelo.addRow(new Object[]{t.getFolio(), t.getAliasOri(), df.format(t.getFecha()), nf.format(t.getTotal())});
        }
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    private void aceptar() {
        int i = tabla.getSelectedRow();
        // With no row selected, the dialog stays open and no transfer is passed on.
        if (i < 0) {
            JOptionPane.showMessageDialog(this, "Seleccione un traspaso.", "Mensaje", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // The dialog is hidden before the receiver is called, so whatever setTraspasoA does runs
        // with the dialog already closed.
        setVisible(false);
        iTraspaso.setTraspasoA(lista.get(i));
    }
}
