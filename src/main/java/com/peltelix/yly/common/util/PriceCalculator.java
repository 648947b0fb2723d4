/*
 * Each double goes through its shortest decimal string, is added or multiplied exactly, then turns
 * back into the nearest double.
 */
package com.peltelix.yly.common.util;

import java.math.BigDecimal;

/**
 * Price arithmetic in decimal, so sums like 0.1 + 0.2 give 0.3 and not 0.30000000000000004.
 */
public class PriceCalculator {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        // 1.1 * 3 gives 3.3 rather than 3.3000000000000003; no rounding to cents is done.
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }
}
