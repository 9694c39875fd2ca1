/*
 * Prints a filled JasperReports report straight to a given print service, with no dialogs.
 * JRPrintServiceExporter is configured with the service and a Copies attribute, then exports the
 * single report.
 */
package jalralio.sreporteslib;

import java.awt.print.PrinterException;
import javax.print.PrintService;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimplePrintServiceExporterConfiguration;

/** Impresión directa, sin diálogos, de reportes llenos. */
public class JRPrinterAWTS {

    /** Imprime {@code tantos} copias del reporte en {@code printService}. */
    public static void imprimirReporte(JasperPrint jasperPrint, PrintService printService, int tantos) throws JRException, PrinterException {
        // A missing printer is reported as PrinterException before any exporter is built.
        if (printService == null) {
            throw new PrinterException("No hay impresora");
        }
        var conf = new SimplePrintServiceExporterConfiguration();
        conf.setPrintService(printService);
        // Math.max clamps the copy count to at least 1: tantos of 0 or -3 gives 1 copy, and 3
        // stays 3. Copies rejects values below 1.
        conf.setPrintRequestAttributeSet(new HashPrintRequestAttributeSet(new Copies(Math.max(1, tantos))));
        var exp = new JRPrintServiceExporter();
        exp.setExporterInput(new SimpleExporterInput(jasperPrint));
        exp.setConfiguration(conf);
        // Sends the job to the printer; failures while exporting surface as JRException.
        exp.exportReport();
    }
}
