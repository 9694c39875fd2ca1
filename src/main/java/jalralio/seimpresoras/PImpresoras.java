/*
 * Reads the transfer printer settings from impresoras.properties in the working directory, once,
 * when the class is first used, and exposes them through the static field traspaso. Any failure,
 * such as a missing file or a non-numeric copy count, is logged and leaves the default that prints
 * nothing.
 */
package jalralio.seimpresoras;

import java.io.FileReader;
import java.util.Properties;
import java.util.logging.Logger;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;

/** Impresoras, leídas una vez de {@code impresoras.properties} del directorio de trabajo (impresora desconocida: ninguna). */
public class PImpresoras {

    /** Impresora de traspasos; sin archivo no se imprime. */
    public static Impresora traspaso = new Impresora(false, false, null, 1);

    static {
        var p = new Properties();
        try (FileReader in = new FileReader("impresoras.properties")) {
            p.load(in);
            String n = p.getProperty("traspaso.impresora", "").trim();
            // A blank name selects the system default printer; a given name starts as null and is
            // set only if a service with exactly that name is found below, so an unknown name
            // yields no printer.
            PrintService ps = n.isEmpty() ? PrintServiceLookup.lookupDefaultPrintService() : null;
            for (PrintService s : PrintServiceLookup.lookupPrintServices(null, null)) {
                ps = s.getName().equals(n) ? s : ps;
            }
            traspaso = new Impresora(Boolean.parseBoolean(p.getProperty("traspaso.imprimir", "").trim()),
                    Boolean.parseBoolean(p.getProperty("traspaso.imprimirDetalle", "").trim()), ps,
                    Integer.parseInt(p.getProperty("traspaso.tantos", "1").trim()));
        } catch (Exception ex) {
            // traspaso is replaced only after every property has parsed, so here it keeps the
            // non-printing default.
            Logger.getLogger("jalralio.seimpresoras").info("No se imprimirá: " + ex);
        }
    }

    /** Configuración de una impresora. */
    public static class Impresora {
        private boolean imprimir, imprimirDetalle;
        private PrintService printService;
        private int tantos;

        public Impresora(boolean imprimir, boolean imprimirDetalle, PrintService printService, int tantos) {
            this.imprimir = imprimir;
            this.imprimirDetalle = imprimirDetalle;
            this.printService = printService;
            this.tantos = tantos;
        }

        public boolean isImprimir() { return imprimir; }
        public boolean isImprimirDetalle() { return imprimirDetalle; }
        public PrintService getPrintService() { return printService; }
        public int getTantos() { return tantos; }
    }
}
