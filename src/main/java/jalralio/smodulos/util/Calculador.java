package jalralio.smodulos.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import jalralio.smodulos.jpa.Impuesto;

/**
 * Cálculos de precios.
 */
public class Calculador {

    /**
     * El precio, más la cuota del IEPS si está activo, por (1 + la suma de las tasas / 100).
     */
    public BigDecimal calcularPrecioConImpuestos(BigDecimal precio, List<Impuesto> impuestos, Boolean iepsActivo, BigDecimal cuotaIeps, int decimales) {
        BigDecimal base = Boolean.TRUE.equals(iepsActivo) ? precio.add(cuotaIeps) : precio;
        BigDecimal tasas = BigDecimal.ZERO;
        if (impuestos != null) {
            for (Impuesto i : impuestos) {
                tasas = tasas.add(i.getTasa());
            }
        }
        return base.multiply(BigDecimal.ONE.add(tasas.movePointLeft(2))).setScale(decimales, RoundingMode.HALF_UP);
    }
}
