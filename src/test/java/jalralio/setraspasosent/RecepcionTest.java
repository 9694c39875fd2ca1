/*
 * Drives the reception of a traspaso on the screen: choosing it, giving lots for the lot-tracked
 * articles, and consolidating it with cerrar(). Afterwards it checks the database. Each test gets
 * its own database and a new Dialogos, which stops the previous test's answers. Dialog answers are
 * queued in the order the dialogs open. The failure tests break the database with native SQL
 * between steps, then check that nothing was saved and the window was uncovered again.
 */
package jalralio.setraspasosent;

import static jalralio.setraspasosent.Dialogos.buscar;
import static jalralio.setraspasosent.Dialogos.clic;
import static org.junit.Assert.*;

import java.awt.Color;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.List;
import java.util.function.Consumer;
import javax.persistence.EntityManager;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import jalralio.selemento.LazyElement;
import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.Historial;
import jalralio.smodulos.jpa.Lote;
import jalralio.smodulos.jpa.SolicitudTraspaso;
import jalralio.smodulos.jpa.Traspaso;

public class RecepcionTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a fresh database and dialog
     * answerer.
     */
    private final Datos datos = new Datos();
    private final Dialogos dialogos = new Dialogos();
    private final PTraspasosEnt pantalla = datos.pantalla();

    /** Elige el primer traspaso de DSelTraspaso. */
    private static final Consumer<JDialog> ELEGIR = d -> {
        buscar(d, JTable.class).get(0).setRowSelectionInterval(0, 0);
        clic(d, "Aceptar");
    };

    /** Da en DLotesArticulo un lote con ese número y cantidad, y acepta. */
    private static Consumer<JDialog> lote(String numero, String cantidad) {
        return d -> {
            List<JTextField> campos = buscar(d, JTextField.class);
            // Keeps only plain JTextField instances and drops subclasses, so index 0 is the lot
            // number and index 1 the quantity.
            campos.removeIf(c -> c.getClass() != JTextField.class);
            campos.get(0).setText(numero);
            campos.get(1).setText(cantidad);
            clic(d, "Agregar");
            clic(d, "Aceptar");
        };
    }

    /**
     * Three dialogs open in turn: the selection dialog, then one lot dialog each for Insulina's
     * line and for the Jabón component of Kit. Each lot dialog is answered with a lot of 2.
     */
    private void elegirConLotes() throws Exception {
        dialogos.responder(ELEGIR);
        dialogos.responder(lote("L1", "2"));
        dialogos.responder(lote("L2", "2"));
        pantalla.buscar();
        dialogos.esperar();
    }

    private void cerrar(String mensaje) throws Exception {
        pantalla.cerrar();
        dialogos.esperar(mensaje);
        // Saving covers the window with the glass pane. After the final message it must come off
        // again; this polls for up to five seconds (100 × 50 ms).
        for (int i = 0; i < 100 && pantalla.getMainFrame().getGlassPane().isVisible(); i++) {
            Thread.sleep(50);
        }
        assertFalse(pantalla.getMainFrame().getGlassPane().isVisible());
    }

    @Test
    public void elTraspasoElegidoLlenaLaPantalla() throws Exception {
        // Empties the static permission set, which other tests may have filled.
        LazyElement.setPermisos(List.of());
        elegirConLotes();
        assertEquals("T-100", Datos.texto(pantalla, "tfFolio"));
        assertEquals("Centro", Datos.texto(pantalla, "jTextField2"));
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(datos.traspaso.getFecha()), Datos.texto(pantalla, "jTextField3"));
        // 1234.5 is shown with a thousands separator and two decimals.
        assertEquals("1,234.50", Datos.texto(pantalla, "lTotal"));
        assertEquals("7.0", Datos.texto(pantalla, "lUnidades"));
        assertEquals(3, pantalla.getListaTraspaso().size());
        assertTrue(dialogos.mensajes.isEmpty());
        // Insulina's line holds the one lot given to it in its dialog.
        assertEquals(1, pantalla.getListaTraspaso().stream().filter(dt -> dt.getClave().equals("INS")).findFirst().get().getDetalleTLoteList().size());
        // Sin el permiso precio: total oculto y precios con "-"; sin existencia: "*".
        JTable tabla = buscar(pantalla, JTable.class).get(0);
        int aspirina = pantalla.getListaTraspaso().indexOf(pantalla.getListaTraspaso().stream().filter(dt -> dt.getClave().equals("ASP")).findFirst().get());
        // Column 6 is the purchase price and column 5 the existencia, in the header order checked
        // in ModuloTest.
        JLabel precio = (JLabel) tabla.prepareRenderer(tabla.getCellRenderer(aspirina, 6), aspirina, 6);
        assertEquals("-", precio.getText());
        assertTrue(((JLabel) tabla.prepareRenderer(tabla.getCellRenderer(aspirina, 5), aspirina, 5)).getText().contains("*"));
        assertEquals(new Color(150, 0, 0), precio.getForeground());
    }

    @Test
    public void sinLotesLaPantallaSeVacia() throws Exception {
        dialogos.responder(ELEGIR);
        dialogos.responder(d -> clic(d, "Cancelar"));
        pantalla.buscar();
        dialogos.esperar();
        // Cancelling the lot dialog leaves a line without lots, so the screen warns and falls back
        // to an empty traspaso.
        assertTrue(dialogos.mensajes.get(0).startsWith("Para poder continuar crea por lo menos un lote"));
        assertTrue(pantalla.getListaTraspaso().isEmpty());
        assertNull(pantalla.getTraspaso().getTraId());
    }

    @Test
    public void elDialogoDeLotesRechazaDatosInvalidos() throws Exception {
        EntityManager em = datos.emf.createEntityManager();
        em.getTransaction().begin();
        for (Articulo a : List.of(datos.insulina, datos.jabon)) {
            Lote l = new Lote();
            l.setNumero("L9");
            l.setArticulo(em.find(Articulo.class, a.getArtId()));
            em.persist(l);
        }
        em.getTransaction().commit();
        dialogos.responder(ELEGIR);
        dialogos.responder(d -> {
            List<JTextField> campos = buscar(d, JTextField.class);
            campos.removeIf(c -> c.getClass() != JTextField.class);
            // The inputs, in order, are: a blank number, a number the article already has, zero, a
            // non-number, and a valid 1. Aceptar then rejects the valid 1 because it is not the
            // line's 2, and Cancelar closes the dialog.
            for (String[] lote : new String[][]{{" ", "2"}, {"L9", "2"}, {"L1", "0"}, {"L1", "x"}, {"L1", "1"}}) {
                campos.get(0).setText(lote[0]);
                campos.get(1).setText(lote[1]);
                clic(d, "Agregar");
            }
            clic(d, "Aceptar");
            clic(d, "Cancelar");
        });
        pantalla.buscar();
        dialogos.esperar();
        // Only the first five messages are compared.
        assertEquals(List.of("Escriba el número de lote.", "El artículo ya tiene el lote L9.", "La cantidad debe ser mayor a cero.",
                "La cantidad debe ser mayor a cero.", "La suma de los lotes (1) debe ser igual a 2.0000."), dialogos.mensajes.subList(0, 5));
    }

    @Test
    public void cerrarConsolidaElTraspaso() throws Exception {
        elegirConLotes();
        cerrar("Traspaso guardado correctamente.");
        // The confirmation comes first and is answered while the glass pane already covers the
        // window.
        assertEquals("¿Realmente desea consolidar este traspaso?", dialogos.mensajes.get(0));
        assertTrue(dialogos.cubierta.get(0));
        assertTrue(pantalla.getListaTraspaso().isEmpty());
        Traspaso t = datos.buscar(Traspaso.class, datos.traspaso.getTraId());
        assertEquals(2, (int) t.getStatus());
        assertNotNull(t.getFechaApl());
        assertEquals(2, (int) t.getSolicitudTraspaso().getStatus());
        // Aspirina: 24 + 3 received × factor 12 = 60. The expected 11.2 matches (24 × 10 + 36 ×
        // 12) / 60.
        assertArticulo(datos.aspirina, "60", "11.2");
        // Insulina: 0 + 2 = 2, and 5 matches (0 × 10 + 2 × 5) / 2.
        assertArticulo(datos.insulina, "2", "5");
        // Jabón gains its component quantity, 2 × factor 1, and reaches 7.
        assertArticulo(datos.jabon, "7", "10");
        // Kit's own existencia stays 0 because a package line adds only to its components.
        assertArticulo(datos.kit, "0", "20");
        EntityManager em = datos.emf.createEntityManager();
        List<Lote> lotes = em.createQuery("SELECT l FROM Lote l ORDER BY l.numero", Lote.class).getResultList();
        assertEquals(2, lotes.size());
        for (Lote l : lotes) {
            assertEquals(1, (int) l.getStatus());
            assertEquals(0, new BigDecimal("2").compareTo(l.getExisActual()));
        }
        // One lot link on Insulina's line and one on the Jabón component, each pointing to a lot
        // of its own article.
        assertEquals(1L, em.createQuery("SELECT COUNT(d) FROM DetalleTLote d WHERE d.lote.articulo = d.detalleT.articulo").getSingleResult());
        assertEquals(1L, em.createQuery("SELECT COUNT(d) FROM DetallePaqTLote d WHERE d.lote.articulo = d.detallePaqT.articulo1").getSingleResult());
        // Historial rows carry the entity's simple name, so each kind of changed entity must
        // appear.
        assertTrue(em.createQuery("SELECT h.tabla FROM Historial h").getResultList()
                .containsAll(List.of("Traspaso", "SolicitudTraspaso", "Articulo", "Lote")));
    }

    private void assertArticulo(Articulo articulo, String existencia, String preCompraProm) {
        Articulo a = datos.buscar(Articulo.class, articulo.getArtId());
        assertEquals(a.getDescripcion(), 0, new BigDecimal(existencia).compareTo(a.getExistencia()));
        assertEquals(a.getDescripcion(), 0, new BigDecimal(preCompraProm).compareTo(a.getPreCompraProm()));
        // Each checked article must end active with status 1; Datos created them all with -1.
        assertEquals(1, (int) a.getStatus());
    }

    @Test
    public void noRecibeUnTraspasoYaAplicadoEnOtroEquipo() throws Exception {
        elegirConLotes();
        // Marks the traspaso applied straight in the database after it was chosen, as another
        // machine would.
        ejecutar("UPDATE TRASPASO SET STATUS = 2");
        cerrar("Esta traspaso ya fue aplicado desde otro equipo.");
        assertNadaGuardado();
    }

    @Test
    public void unErrorAMitadNoGuardaNada() throws Exception {
        // With factor 0 for every article, consolidation fails partway. The traspaso must stay at
        // status 1 and nothing else may be written.
        ejecutar("UPDATE ARTICULO SET FACTOR = 0");
        elegirConLotes();
        cerrar("Error no se ha podido guardar el traspaso.");
        assertEquals(1, (int) datos.buscar(Traspaso.class, datos.traspaso.getTraId()).getStatus());
        assertNadaGuardado();
    }

    @Test
    public void unFalloAlGuardarSeAvisaYSePuedeVolverACerrar() throws Exception {
        // La base rechaza un lote nuevo, o las existencias al confirmar: se avisa y no se guarda nada.
        for (String tabla : List.of("LOTE ADD CONSTRAINT R CHECK (NUMERO <> 'L2')", "ARTICULO ADD CONSTRAINT R CHECK (CLAVE <> 'JAB' OR EXISTENCIA < 7)")) {
            // Adds a check named R. The first version rejects lot L2; the second rejects Jabón
            // reaching 7 (5 + 2).
            ejecutar("ALTER TABLE " + tabla);
            // Cleared so that cerrar waits for this round's error and not an earlier one.
            dialogos.mensajes.clear();
            elegirConLotes();
            cerrar("Error no se ha podido guardar el traspaso.");
            assertNadaGuardado();
            // Drops R using the table name, which is the text before the first space.
            ejecutar("ALTER TABLE " + tabla.substring(0, tabla.indexOf(' ')) + " DROP CONSTRAINT R");
        }
        // Sin la tabla de traspasos el cierre falla sin aviso; de vuelta la tabla, se puede cerrar.
        elegirConLotes();
        // Renamed after the traspaso was chosen, so the failure hits only consolidation.
        ejecutar("ALTER TABLE TRASPASO RENAME TO TRASPASO_X");
        dialogos.mensajes.clear();
        cerrar("¿Realmente desea consolidar este traspaso?");
        ejecutar("ALTER TABLE TRASPASO_X RENAME TO TRASPASO");
        // The screen still holds the traspaso, so the same close now succeeds.
        cerrar("Traspaso guardado correctamente.");
        assertEquals(2, (int) datos.buscar(Traspaso.class, datos.traspaso.getTraId()).getStatus());
    }

    /**
     * Runs native SQL in its own committed transaction, outside the screen's.
     */
    private void ejecutar(String sql) {
        EntityManager em = datos.emf.createEntityManager();
        em.getTransaction().begin();
        em.createNativeQuery(sql).executeUpdate();
        em.getTransaction().commit();
    }

    /**
     * No lot, no Historial row, and Aspirina still at 24 show that nothing from the save was kept.
     */
    private void assertNadaGuardado() {
        EntityManager em = datos.emf.createEntityManager();
        assertEquals(0L, em.createQuery("SELECT COUNT(l) FROM Lote l").getSingleResult());
        assertEquals(0L, em.createQuery("SELECT COUNT(h) FROM Historial h").getSingleResult());
        assertEquals(0, new BigDecimal("24").compareTo(datos.buscar(Articulo.class, datos.aspirina.getArtId()).getExistencia()));
    }
}
