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
   /**
    * Trims the field after every edit so at most decimalPlaces digits follow the dot; the cursor
    * is moved to the end after a rewrite.
    */
   public static final void limitDecimalPlaces(final EditText $this$limitDecimalPlaces, final int decimalPlaces) {
      Intrinsics.checkNotNullParameter($this$limitDecimalPlaces, "<this>");
      $this$limitDecimalPlaces.addTextChangedListener((TextWatcher)(new TextWatcher() {
         public void afterTextChanged(Editable editable) {
            Editable currentText = $this$limitDecimalPlaces.getText();
            Intrinsics.checkNotNull(currentText);
            String text = currentText.toString();
            // An empty field is left alone because formatDecimal reads the first character.
            if (text.length() == 0) {
               return;
            }

            String string = StringUtilsKt.formatDecimal($this$limitDecimalPlaces, text, decimalPlaces);
            // setText fires this watcher again; comparing first stops an endless loop once the
            // text is stable.
            if (!Intrinsics.areEqual(string, text)) {
               $this$limitDecimalPlaces.setText((CharSequence)string);
               Editable updatedText = $this$limitDecimalPlaces.getText();
               Intrinsics.checkNotNull(updatedText);
               int length = updatedText.length();
               $this$limitDecimalPlaces.setSelection(length);
            }

         }

         public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence sequence, int start, int before, int count) {
         }
      }));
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
   public static final String formatDecimal(EditText $this$formatDecimal, String string, int decimalPlaces) {
      Intrinsics.checkNotNullParameter($this$formatDecimal, "<this>");
      Intrinsics.checkNotNullParameter(string, "string");
      int index = 0;
      // Throws on an empty string, so callers must pass at least one character.
      if (string.charAt(0) == '.') {
         string = "0" + string;
      }

      int length = string.length();
      int dotCount = 0;

      for(int i = 0; i < string.length(); ++i) {
         if (StringsKt.contains(".", string.charAt(i), false)) {
            ++dotCount;
         }
      }

      // With two dots, for example "1.2.", the result is "1.2" with the extra dots removed,
      // not a reparse.
      if (dotCount > 1) {
         int firstDot = string.indexOf('.');
         return string.substring(0, firstDot + 1) + string.substring(firstDot + 1).replace(".", "");
      } else {
         String result = "";
         boolean onDecimal = false;
         int count = 0;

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

   public static final Spannable colorText(String $this$colorText, String value, int color) {
      Intrinsics.checkNotNullParameter($this$colorText, "<this>");
      Intrinsics.checkNotNullParameter(value, "value");
      Spannable span = (Spannable)(new SpannableString((CharSequence)value));
      // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the span covers the whole of value, and the receiver
      // string is not used.
      span.setSpan(new ForegroundColorSpan(color), 0, span.length(), 33);
      return span;
   }

   /**
    * Treats the receiver as an ISO 4217 code; an unknown code is returned unchanged instead of
    * throwing.
    */
   public static final String getCurrencySymbol(String $this$getCurrencySymbol) {
      Intrinsics.checkNotNullParameter($this$getCurrencySymbol, "<this>");

      try {
         return Currency.getInstance($this$getCurrencySymbol).getSymbol();
      } catch (Exception e) {
         return $this$getCurrencySymbol;
      }
   }

   public static final float dpToPx(Number $this$dpToPx) {
      Intrinsics.checkNotNullParameter($this$dpToPx, "<this>");
      float value = $this$dpToPx.floatValue();
      Resources resources = Resources.getSystem();
      // Unit 1 is COMPLEX_UNIT_DIP; system metrics ignore any per-context density override.
      return TypedValue.applyDimension(1, value, resources.getDisplayMetrics());
   }

   /**
    * True only when the string is non-empty and every character is an ASCII letter, digit or
    * space; an all-space string also passes.
    */
   public static final boolean isAlphanumeric(String $this$isAlphanumeric) {
      Intrinsics.checkNotNullParameter($this$isAlphanumeric, "<this>");
      boolean isAlphanumeric = false;
      int index = 0;

      for(int length = $this$isAlphanumeric.length(); index < length; ++index) {
         char c = $this$isAlphanumeric.charAt(index);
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

         isAlphanumeric = true;
      }

      return isAlphanumeric;
   }

   public static final boolean isValidEmail(String $this$isValidEmail) {
      Intrinsics.checkNotNullParameter($this$isValidEmail, "<this>");
      return !TextUtils.isEmpty((CharSequence)$this$isValidEmail) && Patterns.EMAIL_ADDRESS.matcher((CharSequence)$this$isValidEmail).matches();
   }

   public static final boolean isValidPhone(String $this$isValidPhone) {
      Intrinsics.checkNotNullParameter($this$isValidPhone, "<this>");
      boolean result = true;
      // An empty number counts as valid, so required fields must be checked separately.
      if ($this$isValidPhone.length() > 0) {
         Regex phonePattern = new Regex("^(\\+|00)?[0-9]+$");
         int length = $this$isValidPhone.length();
         // Length must be 6 to 20 characters and the pattern must match.
         if (!(6 <= length && length < 21) || !phonePattern.matches($this$isValidPhone)) {
            result = false;
         }
      }

      return result;
   }

   public static final void navigateCatchingErrors(NavController $this$navigateCatchingErrors, int actionId, Bundle bundle) {
      Intrinsics.checkNotNullParameter($this$navigateCatchingErrors, "<this>");

      try {
         $this$navigateCatchingErrors.navigate(actionId, bundle);
      } catch (Exception e) {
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

   public static final void setVisible(View $this$setVisible, boolean visible) {
      Intrinsics.checkNotNullParameter($this$setVisible, "<this>");
      // 0 is VISIBLE and 8 is GONE, so hidden views take no layout space.
      $this$setVisible.setVisibility(visible ? 0 : 8);
   }

   public static final String getDistanceUnitShort(String $this$getDistanceUnitShort) {
      Intrinsics.checkNotNullParameter($this$getDistanceUnitShort, "<this>");
      // Hash checks come from a string switch; strings other than the three names come back
      // unchanged.
      String unit = ($this$getDistanceUnitShort.hashCode() == 2398261) ? ($this$getDistanceUnitShort.equals("Mile") ? "mi" : $this$getDistanceUnitShort) : (($this$getDistanceUnitShort.hashCode() == 363619614) ? ($this$getDistanceUnitShort.equals("Nautical mile") ? "nmi" : $this$getDistanceUnitShort) : (($this$getDistanceUnitShort.hashCode() == 539133096) ? ($this$getDistanceUnitShort.equals("Kilometer") ? "km" : $this$getDistanceUnitShort) : $this$getDistanceUnitShort));
      return unit;
   }

   /**
    * Unknown units are returned as given rather than mapped to a speed label.
    */
   public static final String getSpeedUnitShort(String $this$getSpeedUnitShort) {
      Intrinsics.checkNotNullParameter($this$getSpeedUnitShort, "<this>");
      String unit;
      if ($this$getSpeedUnitShort.hashCode() == 2398261) {
         if ($this$getSpeedUnitShort.equals("Mile")) {
            unit = "mph";
         } else {
            unit = $this$getSpeedUnitShort;
         }
      } else if ($this$getSpeedUnitShort.hashCode() == 363619614) {
         if ($this$getSpeedUnitShort.equals("Nautical mile")) {
            unit = "nmph";
         } else {
            unit = $this$getSpeedUnitShort;
         }
      } else if ($this$getSpeedUnitShort.hashCode() == 539133096) {
         if ($this$getSpeedUnitShort.equals("Kilometer")) {
            unit = "km/h";
         } else {
            unit = $this$getSpeedUnitShort;
         }
      } else {
         unit = $this$getSpeedUnitShort;
      }
      return unit;
   }
}
