/*
 * Divides doubles through BigDecimal with half-up rounding, to 10 decimals unless a scale is
 * given.
 */
package com.rallarex.sports.tool;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确除法
 */
public class BigDecimalTool {
    private static final int DEF_DIV_SCALE = 10;

    public static double divide(double v1, double v2) {
        return divide(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * v1 / v2 rounded half up to scale decimals, e.g. divide(2550, 1000.0, 1) = 2.6.
     */
    public static double divide(double v1, double v2, int scale) {
        // Double.toString gives the shortest decimal form, so 0.1 divides as 0.1 rather than its
        // exact binary value. A zero divisor throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }
}
