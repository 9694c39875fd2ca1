/*
 * Prints the traspaso to a PostScript stream instead of a printer and checks the printed text.
 * With detail on, the folio, origin and an article line appear; with detail off, the folio still
 * appears but the lines are left out.
 */
package jalralio.setraspasosent;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.print.DocFlavor;
import javax.print.StreamPrintServiceFactory;

import org.junit.Test;

import jalralio.seimpresoras.PImpresoras;

public class ImpresionTest {

    private final Datos datos = new Datos();
    private final PTraspasosEnt pantalla = datos.pantalla();

    /**
     * Imprime el traspaso a PostScript y devuelve su texto (cada carácter va como una cadena hexadecimal).
     */
    private String imprimir(boolean detalle) {
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        // PImpresoras.traspaso is static, so each call replaces the printer used by the screen.
        // The first factory found that turns pageable documents into PostScript writes into
        // salida.
        PImpresoras.traspaso = new PImpresoras.Impresora(true, detalle, StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript")[0].getPrintService(salida), 1);
        pantalla.imprimirTraspaso(datos.traspaso.getTraId());
        // Decodes each hex string between angle brackets as ISO-8859-1 bytes and joins the results
        // into one text to search.
        Matcher m = Pattern.compile("<([0-9a-f]+)>").matcher(salida.toString(ISO_8859_1));
        StringBuilder texto = new StringBuilder();
        while (m.find()) {
            texto.append(new String(HexFormat.of().parseHex(m.group(1)), ISO_8859_1));
        }
        return texto.toString();
    }

    @Test
    public void imprimeElTraspasoYSusLineasSoloSiSePide() {
        String conDetalle = imprimir(true);
        assertTrue(conDetalle, conDetalle.contains("T-100") && conDetalle.contains("Centro") && conDetalle.contains("Aspirina"));
        String sinDetalle = imprimir(false);
        assertTrue(sinDetalle, sinDetalle.contains("T-100"));
        assertFalse(sinDetalle.contains("Aspirina"));
    }
}
