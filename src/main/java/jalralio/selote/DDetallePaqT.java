/*
 * Shows, read only, each component of a package line of a transfer with its quantity, article key
 * and description, and the lots it came from. abrir refills the table from the given line on every
 * call, so one instance can be reused.
 */
package jalralio.selote;

import jalralio.smodulos.jpa.DetallePaqT;
import jalralio.smodulos.jpa.DetallePaqTLote;
import jalralio.smodulos.jpa.DetalleT;
import java.awt.BorderLayout;
import java.util.StringJoiner;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;

/** Muestra los componentes de un paquete del traspaso. */
public class DDetallePaqT extends JDialog {
    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"Cantidad", "Artículo", "Lotes"}, 0) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };

    public DDetallePaqT(JFrame parent, boolean modal) {
        super(parent, modal);
        JButton cerrar = new JButton("Cerrar");
        cerrar.addActionListener(e -> setVisible(false));
        JPanel botones = new JPanel();
        botones.add(cerrar);
        add(new JScrollPane(new JTable(modelo)));
        add(botones, BorderLayout.SOUTH);
        pack();
    }

    public void abrir(DetalleT dt) {
        setTitle(dt.getDescripcion());
        modelo.setRowCount(0);
        for (DetallePaqT dpt : dt.getDetallePaqTList()) {
            // Lots are joined as "number (quantity)": lot A1 with 3 and B2 with 2 give "A1 (3), B2
            // (2)". A component with no lot list shows an empty cell.
            StringJoiner lotes = new StringJoiner(", ");
            if (dpt.getDetallePaqTLoteList() != null) {
                for (DetallePaqTLote l : dpt.getDetallePaqTLoteList()) {
                    lotes.add(l.getLote().getNumero() + " (" + l.getCantidad() + ")");
                }
            }
            modelo.addRow(new Object[]{dpt.getCantidad(),
                dpt.getArticulo1().getClave() + " " + dpt.getArticulo1().getDescripcion(), lotes.toString()});
        }
        setLocationRelativeTo(getParent());
        setVisible(true);
    }
}
