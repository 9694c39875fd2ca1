package jalralio.seimpresoras;

import javax.print.PrintService;

/** ESQUELETO */
public class PImpresoras {

    public static Impresora traspaso = new Impresora();

    public static class Impresora {
        public boolean isImprimir() { return false; }
        public boolean isImprimirDetalle() { return false; }
        public PrintService getPrintService() { return null; }
        public int getTantos() { return 1; }
    }
}
