/*
 * Builds, for each test, its own in-memory H2 database holding the traspaso to receive, and opens
 * PTraspasosEnt on it as the host would. The constructor writes the whole fixture in one committed
 * transaction. pantalla() then hands the factory to the screen, and buscar() and texto() let tests
 * read back rows and on-screen text.
 */
package jalralio.setraspasosent;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JFrame;
import javax.swing.JTextField;

import jalralio.smodulos.jpa.Articulo;
import jalralio.smodulos.jpa.DetallePaqT;
import jalralio.smodulos.jpa.DetalleT;
import jalralio.smodulos.jpa.DetalleTPK;
import jalralio.smodulos.jpa.Impuesto;
import jalralio.smodulos.jpa.SolicitudTraspaso;
import jalralio.smodulos.jpa.Traspaso;

/**
 * Base de datos en memoria con un traspaso por recibir, y la pantalla en su ventana.
 * El traspaso T-100 de Centro trae: 3 de Aspirina (existencia 24, factor 12, costo promedio 10,
 * inactiva), 2 de Insulina (por lotes, sin lotes), y 1 Kit, paquete de 2 Jabones (por lotes, sin
 * lotes, existencia 5, inactivo). Atiende una solicitud.
 */
class Datos {

    /**
     * Shared by all instances, so each Datos gets its own database name (t1, t2, ...) and no two
     * instances in one JVM share rows.
     */
    private static final AtomicInteger BASES = new AtomicInteger();
    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive when its connections close, so data
     * committed through one EntityManager is still there for the next one.
     */
    final EntityManagerFactory emf = Persistence.createEntityManagerFactory("jalralioPU",
            Map.of("javax.persistence.jdbc.url", "jdbc:h2:mem:t" + BASES.incrementAndGet() + ";MODE=LEGACY;DB_CLOSE_DELAY=-1"));
    Articulo aspirina, insulina, kit, jabon;
    Traspaso traspaso;

    Datos() {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        Impuesto iva = new Impuesto();
        iva.setTasa(new BigDecimal("16"));
        em.persist(iva);
        // The 16 % IVA goes only on Aspirina. Insulina and Jabón are the lot-tracked articles
        // (fourth argument true).
        aspirina = articulo(em, "ASP", "Aspirina", false, "24", "12", List.of(iva));
        insulina = articulo(em, "INS", "Insulina", true, "0", "1", List.of());
        jabon = articulo(em, "JAB", "Jabón", true, "5", "1", List.of());
        kit = articulo(em, "KIT", "Kit", false, "0", "1", List.of());
        // Jabón becomes the content of the Kit package.
        kit.setPaqueteList1(List.of(jabon));
        SolicitudTraspaso solicitud = new SolicitudTraspaso();
        em.persist(solicitud);
        traspaso = new Traspaso();
        traspaso.setFolio("T-100");
        traspaso.setAliasOri("Centro");
        traspaso.setFecha(new Date());
        traspaso.setTotal(new BigDecimal("1234.5"));
        traspaso.setSolicitudTraspaso(solicitud);
        em.persist(traspaso);
        // Writes the pending rows before the lines build their composite keys from the traspaso's
        // and articles' ids.
        em.flush();
        // Aspirina's line is 3 at 12 without tax and 13.92 with it (12 × 1.16), so its importes
        // are 36 and 41.76.
        linea(em, aspirina, "3", "12", "13.92");
        linea(em, insulina, "2", "5", "11.60");
        DetallePaqT componente = new DetallePaqT();
        componente.setDetalleT(linea(em, kit, "1", "20", "1"));
        componente.setArticulo1(jabon);
        componente.setCantidad(new BigDecimal("2"));
        em.persist(componente);
        em.getTransaction().commit();
        em.close();
    }

    /**
     * Every article starts with status -1, average purchase cost 10.000 and precio1 10. Existencia
     * and factor arrive as decimal strings.
     */
    private Articulo articulo(EntityManager em, String clave, String descripcion, boolean lote, String existencia, String factor, List<Impuesto> impuestos) {
        Articulo a = new Articulo();
        a.setClave(clave);
        a.setDescripcion(descripcion);
        a.setLote(lote);
        a.setStatus(-1);
        a.setExistencia(new BigDecimal(existencia));
        a.setFactor(new BigDecimal(factor));
        a.setPreCompraProm(new BigDecimal("10.000"));
        a.setPrecio1(BigDecimal.TEN);
        a.setImpuestoList(impuestos);
        em.persist(a);
        return a;
    }

    private DetalleT linea(EntityManager em, Articulo a, String cantidad, String precioSin, String precioCon) {
        DetalleT dt = new DetalleT();
        dt.setDetalleTPK(new DetalleTPK(traspaso.getTraId(), a.getArtId()));
        dt.setArticulo(a);
        dt.setClave(a.getClave());
        dt.setDescripcion(a.getDescripcion());
        dt.setUnidad("PZA");
        dt.setCantidad(new BigDecimal(cantidad));
        dt.setPrecioSin(new BigDecimal(precioSin));
        dt.setImporteSin(dt.getPrecioSin().multiply(dt.getCantidad()));
        dt.setPrecioCon(new BigDecimal(precioCon));
        dt.setImporteCon(dt.getPrecioCon().multiply(dt.getCantidad()));
        em.persist(dt);
        return dt;
    }

    /**
     * La pantalla en su ventana, con la fábrica entregada como lo hace el anfitrión.
     */
    PTraspasosEnt pantalla() {
        PTraspasosEnt pantalla = new PTraspasosEnt();
        // The frame is shown so the screen has a visible main frame whose glass pane the tests
        // inspect.
        JFrame frame = new JFrame();
        frame.add(pantalla);
        frame.pack();
        frame.setVisible(true);
        // Same order as the host: main frame first, then the factory, whose setter also runs the
        // screen's initEntityManagerFactory.
        pantalla.setMainFrame(frame);
        pantalla.setEntityManagerFactory(emf);
        return pantalla;
    }

    <T> T buscar(Class<T> clase, Object id) {
        // A fresh EntityManager per call reads what is committed, not entities held in an earlier
        // persistence context.
        EntityManager em = emf.createEntityManager();
        try {
            return em.find(clase, id);
        } finally {
            em.close();
        }
    }

    static String texto(PTraspasosEnt pantalla, String campo) throws ReflectiveOperationException {
        // Reads a private field of the screen by name. A field that is not a JTextField is taken
        // to be a JLabel.
        Field f = PTraspasosEnt.class.getDeclaredField(campo);
        f.setAccessible(true);
        Object c = f.get(pantalla);
        return c instanceof JTextField ? ((JTextField) c).getText() : ((javax.swing.JLabel) c).getText();
    }
}
