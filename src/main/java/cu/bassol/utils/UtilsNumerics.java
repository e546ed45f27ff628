package cu.bassol.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Numeric helpers for the amounts of the bank files.
 */
public class UtilsNumerics {

    /**
     * Rounds a sum of amounts to the given decimals, halves up, so that 0.1 + 0.2 gives 0.3.
     */
    public static double redondear(double valor, int decimales) {
        // Going through Double.toString makes 2.675 round to 2.68. new BigDecimal(2.675) would
        // give 2.67.
        return new BigDecimal(Double.toString(valor)).setScale(decimales, RoundingMode.HALF_UP).doubleValue();
    }
}
