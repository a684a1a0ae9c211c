/*
 * Formats chart axis values as whole percentages, rounding to the nearest integer; for example,
 * 42.6 becomes "43%".
 */
package app.dashboard.widgets;

import com.github.mikephil.charting.formatter.ValueFormatter;

import kotlin.math.MathKt;

final class PercentValueFormatter extends ValueFormatter {

      PercentValueFormatter() {
            super();
      }

      @Override
      public String getFormattedValue(float value) {
            return MathKt.roundToInt(value) + "%";
      }
}
