/*
 * Shows, read only, the lots of one transfer line (number, expiry and quantity) under a caption
 * given by the caller. Each abrir call replaces both caption and rows, so one instance can serve
 * several lines.
 */
package jalralio.setraspasossalc;

import jalralio.smodulos.jpa.DetalleTLote;
import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.List;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;

/** Muestra los lotes de un renglón del traspaso. */
public class DLotesTraspaso extends JDialog {
    private final JLabel etiqueta = new JLabel();
    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"Número", "Caducidad", "Cantidad"}, 0) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public DLotesTraspaso(JFrame parent, boolean modal) {
        super(parent, modal);
        JButton cerrar = new JButton("Cerrar");
        cerrar.addActionListener(e -> setVisible(false));
        JPanel botones = new JPanel();
        botones.add(cerrar);
        add(etiqueta, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(modelo)));
        add(botones, BorderLayout.SOUTH);
        pack();
    }

    public void abrir(String descripcion, List<DetalleTLote> lista) {
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        etiqueta.setText(descripcion);
        modelo.setRowCount(0);
        for (DetalleTLote d : lista) {
            // Expiry is formatted as two-digit day and month and four-digit year, in the same
            // pattern the lot capture dialog uses.
            modelo.addRow(new Object[]{d.getLote().getNumero(), df.format(d.getLote().getCaducidad()), d.getCantidad()});
        }
        setLocationRelativeTo(getParent());
        setVisible(true);
    }
}
