/*
 * Beans Binding converter between Date and text using the default-locale date-only DateFormat at
 * the given style, for example DateFormat.SHORT.
 */
package jalralio.sutil.converter;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import org.jdesktop.beansbinding.Converter;

/**
 * Convierte una fecha a texto con el estilo de DateFormat dado, y de vuelta.
 */
public class FechaConverter extends Converter<Date, String> {

    private final DateFormat formato;

    public FechaConverter(int estilo) {
        formato = DateFormat.getDateInstance(estilo);
    }

    @Override
    public String convertForward(Date fecha) {
        // Formats only the date part at the chosen style.
        return formato.format(fecha);
    }

    @Override
    public Date convertReverse(String texto) {
        try {
            return formato.parse(texto);
        } catch (ParseException ex) {
            // Text that does not parse is rethrown as IllegalArgumentException, wrapping the
            // ParseException.
            throw new IllegalArgumentException(ex);
        }
    }
}
