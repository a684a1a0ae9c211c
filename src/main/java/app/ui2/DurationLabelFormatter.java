/*
 * Turns a bar's float value into its stored text label, returning an empty string when no label is
 * keyed by that exact value.
 */
package app.ui2;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.HashMap;

public final class DurationLabelFormatter extends ValueFormatter {
   /**
    * Holds the caller's map by reference, not a copy.
    */
   final HashMap<Float, String> valueLabels;

   DurationLabelFormatter(HashMap<Float, String> valueLabels) {
      this.valueLabels = valueLabels;
   }

   @Override
   public String getFormattedValue(float value) {
      String label = this.valueLabels.get(value);
      if (label == null) {
         label = "";
      }

      return label;
   }
}
