package com.eldelia.shoujiyuejuan.common.utils;

import java.math.BigDecimal;

/**
 * Decimal division rounded HALF_UP to scale places. A zero divisor throws ArithmeticException.
 */
public class MathExtend {

    public static String divide(String v1, String v2, int scale) {
        return new BigDecimal(v1).divide(new BigDecimal(v2), scale, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static double divide(double v1, double v2, int scale) {
        return new BigDecimal(Double.toString(v1)).divide(new BigDecimal(Double.toString(v2)), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
