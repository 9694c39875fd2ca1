/*
 * Collects the lots into which a received quantity of one article is split. abrir binds the dialog
 * to the caller's list, article and total, then shows it. Agregar checks a lot and appends it to
 * both that list and the table. Aceptar hides the dialog only when the lots add up to the total,
 * while Cancelar or closing the window empties the list. Afterwards getListaLoteAction holds
 * either the accepted lots or nothing.
 */
package jalralio.searticulo.lote;

import jalralio.smodulos.LoteAction;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Lote;
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.persistence.*;
import javax.swing.*;
import javax.swing.table.DefaultTableModel;

/** Diálogo para capturar los lotes de un artículo que se recibe. */
public class DLotesArticulo extends JDialog {
    private final EntityManagerFactory emf;
    /**
     * Read-only table that mirrors listaLoteAction row for row; only agregar adds to it and abrir
     * resets it.
     */
    private final DefaultTableModel modelo = new DefaultTableModel(new Object[]{"Número", "Caducidad", "Cantidad"}, 0) {
        @Override
        public boolean isCellEditable(int r, int c) {
            return false;
        }
    };
    private final JLabel etiqueta = new JLabel();
    private final JTextField numero = new JTextField(10);
    private final JSpinner caducidad = new JSpinner(new SpinnerDateModel());
    private final JTextField cantidad = new JTextField(8);
    private List<LoteAction> listaLoteAction = new ArrayList<>();
    private Articulo articulo;
    private BigDecimal total;

    public DLotesArticulo(JFrame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        this.emf = emf;
        // Closing through the window button goes through cancelar, so the caller gets an empty
        // list instead of a partial split.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancelar();
            }
        });
        caducidad.setEditor(new JSpinner.DateEditor(caducidad, "dd/MM/yyyy"));
        JButton agregar = new JButton("Agregar");
        JButton aceptar = new JButton("Aceptar");
        JButton cancelar = new JButton("Cancelar");
        agregar.addActionListener(e -> agregar());
        aceptar.addActionListener(e -> aceptar());
        cancelar.addActionListener(e -> cancelar());
        JPanel captura = new JPanel();
        captura.add(new JLabel("Número"));
        captura.add(numero);
        captura.add(new JLabel("Caducidad"));
        captura.add(caducidad);
        captura.add(new JLabel("Cantidad"));
        captura.add(cantidad);
        captura.add(agregar);
        JPanel norte = new JPanel(new BorderLayout());
        norte.add(etiqueta, BorderLayout.NORTH);
        norte.add(captura);
        JPanel botones = new JPanel();
        botones.add(aceptar);
        botones.add(cancelar);
        add(norte, BorderLayout.NORTH);
        add(new JScrollPane(new JTable(modelo)));
        add(botones, BorderLayout.SOUTH);
        pack();
    }

    public void abrir(List<LoteAction> lista, Articulo articulo, BigDecimal cantidad) {
        // The caller's list is kept, not copied, so the caller sees every lot added here and the
        // clear in cancelar.
        listaLoteAction = lista;
        this.articulo = articulo;
        total = cantidad;
        etiqueta.setText(articulo.getDescripcion() + " - Cantidad: " + cantidad);
        limpiar();
        modelo.setRowCount(0);
        setLocationRelativeTo(getParent());
        // When the dialog was built modal, this call returns only after aceptar or cancelar hide
        // it.
        setVisible(true);
    }

    public List<LoteAction> getListaLoteAction() {
        return listaLoteAction;
    }

    private void limpiar() {
        numero.setText("");
        cantidad.setText("");
        caducidad.setValue(new Date());
    }

    private void aviso(String mensaje) {
        JOptionPane.showMessageDialog(this, mensaje, "Mensaje", JOptionPane.WARNING_MESSAGE);
    }

    private void agregar() {
        String num = numero.getText().trim();
        // Text that is not a number leaves this at zero, so it is reported by the
        // greater-than-zero check rather than as a parse error.
        BigDecimal c = BigDecimal.ZERO;
        try {
            c = new BigDecimal(cantidad.getText().trim());
        } catch (NumberFormatException ex) {
        }
        if (num.isEmpty()) {
            aviso("Escriba el número de lote.");
        } else if (c.signum() <= 0) {
            aviso("La cantidad debe ser mayor a cero.");
        } else if (listaLoteAction.stream().anyMatch(la -> num.equals(la.getLote().getNumero())) || existe(num)) {
            aviso("El artículo ya tiene el lote " + num + ".");
        } else {
            // New lot for the current article, holding the typed quantity as its current stock; it
            // exists only in memory until whoever receives the list saves it.
            Lote lote = new Lote();
            lote.setNumero(num);
            lote.setCaducidad((Date) caducidad.getValue());
            lote.setArticulo(articulo);
            lote.setStatus(0);
            lote.setExisActual(c);
            listaLoteAction.add(new LoteAction(lote));
            modelo.addRow(new Object[]{num, new SimpleDateFormat("dd/MM/yyyy").format(lote.getCaducidad()), c});
            limpiar();
        }
    }

    private boolean existe(String num) {
        EntityManager em = emf.createEntityManager();
        try {
            // Counts stored lots with this number for this article only, so the same number may
            // exist under another article.
            return em.createQuery("SELECT COUNT(l) FROM Lote l WHERE l.articulo.artId = :art AND l.numero = :num", Long.class)
                    .setParameter("art", articulo.getArtId()).setParameter("num", num).getSingleResult() > 0;
        } finally {
            em.close();
        }
    }

    private void aceptar() {
        BigDecimal suma = BigDecimal.ZERO;
        for (LoteAction la : listaLoteAction) {
            suma = suma.add(la.getLote().getExisActual());
        }
        // compareTo ignores scale, so lots of 2.50 and 2.5 against a total of 5 pass; a sum off by
        // 0.01 keeps the dialog open with the warning.
        if (suma.compareTo(total) == 0) {
            setVisible(false);
        } else {
            aviso("La suma de los lotes (" + suma + ") debe ser igual a " + total + ".");
        }
    }

    private void cancelar() {
        listaLoteAction.clear();
        setVisible(false);
    }
}
