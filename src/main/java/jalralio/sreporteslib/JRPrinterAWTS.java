package jalralio.sreporteslib;

import java.awt.print.PrinterException;
import javax.print.PrintService;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;

/** ESQUELETO */
public class JRPrinterAWTS {
    public static void imprimirReporte(JasperPrint jasperPrint, PrintService printService, int tantos) throws JRException, PrinterException {
    }
}
