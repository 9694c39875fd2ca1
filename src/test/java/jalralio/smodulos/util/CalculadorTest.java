/*
 * Checks that the calculator adds a fixed amount only when the flag is set, then applies the
 * summed percentage rates, rounding to the given scale.
 */
package jalralio.smodulos.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

import jalralio.smodulos.jpa.Impuesto;

public class CalculadorTest {

    @Test
    public void sumaLaCuotaDelIepsSoloSiEstaActivoYLuegoLasTasas() {
        Impuesto iva = new Impuesto();
        iva.setTasa(new BigDecimal("16"));
        Impuesto otro = new Impuesto();
        otro.setTasa(new BigDecimal("8"));
        Calculador calc = new Calculador();
        // Flag off, so the amount 1 is ignored: 10 × (1 + 0.16 + 0.08) = 12.40.
        assertEquals(new BigDecimal("12.40"), calc.calcularPrecioConImpuestos(BigDecimal.TEN, List.of(iva, otro), false, BigDecimal.ONE, 2));
        // Flag on, so the amount is added first: (10 + 1) × 1.24 = 13.64.
        assertEquals(new BigDecimal("13.64"), calc.calcularPrecioConImpuestos(BigDecimal.TEN, List.of(iva, otro), true, BigDecimal.ONE, 2));
        // With the flag off, a null amount is accepted; scale 1 gives 11.6.
        assertEquals(new BigDecimal("11.6"), calc.calcularPrecioConImpuestos(BigDecimal.TEN, List.of(iva), false, null, 1));
    }
}
