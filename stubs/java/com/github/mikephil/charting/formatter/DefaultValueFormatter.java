package com.github.mikephil.charting.formatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Stand-in for MPAndroidChart's DefaultValueFormatter: a value rounded to a fixed number of
 * decimals, for example 12.345 with 1 decimal gives "12.3".
 */
public class DefaultValueFormatter extends ValueFormatter {
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = Math.max(0, digits);
    }

    public int getDecimalDigits() {
        return digits;
    }

    @Override
    public String getFormattedValue(float value) {
        if (Float.isNaN(value) || Float.isInfinite(value)) return String.valueOf(value);
        return new BigDecimal(Float.toString(value)).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
