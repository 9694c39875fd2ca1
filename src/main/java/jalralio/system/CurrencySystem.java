package jalralio.system;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;

import org.jdesktop.beansbinding.Converter;

/**
 * Formato de moneda del sistema.
 */
public class CurrencySystem {

    /**
     * Convierte una cantidad a texto de moneda, con dos decimales y separador de miles, y de vuelta.
     */
    public static Converter<BigDecimal, String> getSimpleConverter() {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        df.setParseBigDecimal(true);
        return new Converter<BigDecimal, String>() {
            @Override
            public String convertForward(BigDecimal valor) {
                return df.format(valor);
            }

            @Override
            public BigDecimal convertReverse(String texto) {
                try {
                    return (BigDecimal) df.parse(texto);
                } catch (ParseException ex) {
                    throw new IllegalArgumentException(ex);
                }
            }
        };
    }
}
