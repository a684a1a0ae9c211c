/*
 * Small extension helpers for text input and display: a decimal-limiting watcher for EditText
 * built on formatDecimal, span colouring, currency symbols, dp-to-pixel conversion, validators, a
 * navigation call that swallows errors, a visibility toggle and short unit names. The watcher
 * writes text back only when formatDecimal changes it. Because setText fires the watcher again,
 * that check ends the cycle once the text is stable.
 */
package app.ui.helpers;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import androidx.navigation.NavController;

import java.util.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class StringUtilsKt {
   public static final void limitDecimalPlaces(final EditText editText, final int decimalPlaces) {
      Intrinsics.checkNotNullParameter(editText, "<this>");
      editText.addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable editable) {
            // Reads the EditText rather than the editable argument; both hold the same content
            // here.
            Editable currentText = editText.getText();
            Intrinsics.checkNotNull(currentText);
            String text = currentText.toString();
            // Empty text is skipped because formatDecimal reads the first character and would
            // throw on an empty string.
            if (text.length() == 0) {
               return;
            }

            String string = StringUtilsKt.formatDecimal(editText, text, decimalPlaces);
            // The second pass after setText gets already-formatted text back unchanged, so this
            // comparison stops the repeat.
            if (!Intrinsics.areEqual(string, text)) {
               editText.setText(string);
               Editable updatedText = editText.getText();
               Intrinsics.checkNotNull(updatedText);
               int length = updatedText.length();
               // setText puts the cursor back at the start, so it is moved to the end to keep
               // typing natural.
               editText.setSelection(length);
            }

         }

         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
         }
      });
   }

   // Default-argument bridge: bit 0 of the mask selects two decimal places.
   public static void limitDecimalPlaces$default(EditText editText, int decimalPlaces, int mask, Object marker) {
      if ((mask & 1) != 0) {
         decimalPlaces = 2;
      }

      limitDecimalPlaces(editText, decimalPlaces);
   }

   /**
    * Normalises a decimal string: a leading dot becomes "0.", dots after the first are removed,
    * and extra fractional digits are cut. With 2 places, "3.14159" gives "3.14".
    */
   public static final String formatDecimal(EditText editText, String string, int decimalPlaces) {
      Intrinsics.checkNotNullParameter(editText, "<this>");
      Intrinsics.checkNotNullParameter(string, "string");
      // index is used only by the single-dot loop below.
      int index = 0;
      if (string.charAt(0) == '.') {
         string = "0" + string;
      }

      // The length is taken after the "0" prefix so the loop also covers the added character.
      int length = string.length();
      int dotCount = 0;

      for(int i = 0; i < string.length(); ++i) {
         // This is true only when the character is a dot.
         if (StringsKt.contains(".", string.charAt(i), false)) {
            ++dotCount;
         }
      }

      // With two dots, for example "1.2.", the result is "1.2" with the extra dots removed,
      // not a reparse.
      if (dotCount > 1) {
         // The multi-dot branch does not enforce the decimal limit. With 2 places, "1.234.5" gives
         // "1.2345", and the watcher's next pass cuts that to "1.23".
         int firstDot = string.indexOf('.');
         return string.substring(0, firstDot + 1) + string.substring(firstDot + 1).replace(".", "");
      } else {
         String result = "";
         boolean onDecimal = false;
         int count = 0;

         // Digits before the dot are copied without limit, and the dot is copied without being
         // counted. With 0 places, "5.7" gives "5." because the dot is kept before the first
         // fractional digit is cut.
         for(; index < length; ++index) {
            char charAtIndex = string.charAt(index);
            if (charAtIndex == '.' || onDecimal) {
               if (charAtIndex == '.') {
                  onDecimal = true;
               } else if (++count > decimalPlaces) {
                  return result;
               }
            }

            StringBuilder builder = new StringBuilder();
            result = builder.append(result).append(charAtIndex).toString();
         }

         return result;
      }
   }

   public static final Spannable colorText(String text, String value, int color) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      Intrinsics.checkNotNullParameter(value, "value");
      Spannable span = new SpannableString(value);
      // The span covers the whole of value, and the receiver string is not used.
      span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      return span;
   }

   public static final String getCurrencySymbol(String currencyCode) {
      Intrinsics.checkNotNullParameter(currencyCode, "<this>");

      try {
         // Currency.getInstance throws for codes it does not know, and the code itself is then
         // returned. getSymbol follows the default locale, so one code can show different symbols
         // on different devices.
         return Currency.getInstance(currencyCode).getSymbol();
      } catch (Exception e) {
         return currencyCode;
      }
   }

   public static final float dpToPx(Number dp) {
      Intrinsics.checkNotNullParameter(dp, "<this>");
      float value = dp.floatValue();
      Resources resources = Resources.getSystem();
      // System metrics ignore any per-context density override.
      return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.getDisplayMetrics());
   }

   /**
    * Accepts ASCII letters, ASCII digits and spaces only. An empty string returns false, while a
    * string of spaces returns true.
    */
   public static final boolean isAlphanumeric(String text) {
      Intrinsics.checkNotNullParameter(text, "<this>");
      boolean isAlphanumeric = false;
      int index = 0;

      for(int length = text.length(); index < length; ++index) {
         char c = text.charAt(index);
         boolean inRange;
         if ('a' <= c && c < '{') {
            inRange = true;
         } else {
            inRange = false;
         }

         if (!inRange) {
            if ('A' <= c && c < '[') {
               inRange = true;
            } else {
               inRange = false;
            }

            if (!inRange) {
               if ('0' <= c && c < ':') {
                  inRange = true;
               } else {
                  inRange = false;
               }

               if (!inRange && c != ' ') {
                  return false;
               }
            }
         }

         // This is set after each accepted character, so only empty input leaves it false.
         isAlphanumeric = true;
      }

      return isAlphanumeric;
   }

   public static final boolean isValidEmail(String email) {
      Intrinsics.checkNotNullParameter(email, "<this>");
      // An empty string is rejected before the pattern runs, and the pattern must match the whole
      // input.
      return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
   }

   public static final boolean isValidPhone(String phone) {
      Intrinsics.checkNotNullParameter(phone, "<this>");
      // An empty phone counts as valid. Otherwise the whole string, including an optional "+" or
      // "00" prefix, must be 6 to 20 characters, with digits after the prefix. "+12345" passes and
      // "12345" fails on length.
      boolean result = true;
      if (phone.length() > 0) {
         Regex phonePattern = new Regex("^(\\+|00)?[0-9]+$");
         int length = phone.length();
         if (!(6 <= length && length < 21) || !phonePattern.matches(phone)) {
            result = false;
         }
      }

      return result;
   }

   public static final void navigateCatchingErrors(NavController navController, int actionId, Bundle bundle) {
      Intrinsics.checkNotNullParameter(navController, "<this>");

      try {
         navController.navigate(actionId, bundle);
      } catch (Exception e) {
         // Any failure is printed and swallowed, so the user stays on the current screen.
         e.printStackTrace();
      }

   }

   // Default-argument bridge: bit 1 of the mask passes a null bundle.
   public static void navigateCatchingErrors$default(NavController navController, int actionId, Bundle bundle, int mask, Object marker) {
      if ((mask & 2) != 0) {
         bundle = null;
      }

      navigateCatchingErrors(navController, actionId, bundle);
   }

   public static final void setVisible(View view, boolean visible) {
      Intrinsics.checkNotNullParameter(view, "<this>");
      // GONE, not INVISIBLE, so hidden views take no layout space.
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   public static final String getDistanceUnitShort(String distanceUnit) {
      Intrinsics.checkNotNullParameter(distanceUnit, "<this>");
      // Each branch compares the hash and then confirms with equals, so any other name, such as
      // "Meter", comes back unchanged.
      String unit = (distanceUnit.hashCode() == 2398261) ? (distanceUnit.equals("Mile") ? "mi" : distanceUnit) : ((distanceUnit.hashCode() == 363619614) ? (distanceUnit.equals("Nautical mile") ? "nmi" : distanceUnit) : ((distanceUnit.hashCode() == 539133096) ? (distanceUnit.equals("Kilometer") ? "km" : distanceUnit) : distanceUnit));
      return unit;
   }

   /**
    * Takes a distance unit name and gives its per-hour form; "Kilometer" becomes "km/h", and
    * unknown names come back unchanged.
    */
   public static final String getSpeedUnitShort(String distanceUnit) {
      Intrinsics.checkNotNullParameter(distanceUnit, "<this>");
      String unit;
      if (distanceUnit.hashCode() == 2398261) {
         if (distanceUnit.equals("Mile")) {
            unit = "mph";
         } else {
            unit = distanceUnit;
         }
      } else if (distanceUnit.hashCode() == 363619614) {
         if (distanceUnit.equals("Nautical mile")) {
            unit = "nmph";
         } else {
            unit = distanceUnit;
         }
      } else if (distanceUnit.hashCode() == 539133096) {
         if (distanceUnit.equals("Kilometer")) {
            unit = "km/h";
         } else {
            unit = distanceUnit;
         }
      } else {
         unit = distanceUnit;
      }
      return unit;
   }
}
