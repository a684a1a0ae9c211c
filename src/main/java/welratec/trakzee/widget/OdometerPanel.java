/*
 * Horizontal row that shows a string as odometer digits: one text view per character, with thin
 * vertical dividers between them. setValue removes all children and rebuilds them, so it can be
 * called again for each new reading. Layout direction is forced left-to-right so the characters
 * keep their order in right-to-left locales.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

public final class OdometerPanel extends LinearLayout {

    public OdometerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    public final void setValue(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        removeAllViews();

        String newStr = value;

        // Strings shorter than seven characters are left-padded with zeros to seven, so "1234"
        // becomes "0001234". Strings of seven or more characters are shown unchanged, since a
        // length of seven adds zero zeros.
        if (value.length() < 8) {
            int add7 = 7 - value.length();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < add7; i++) {
                sb.append("0");
            }
            newStr = sb.toString() + value;
        }

        int length = newStr.length();
        for (int index = 0; index < length; index++) {
            AppCompatTextView textView = new AppCompatTextView(getContext());
            textView.setText(String.valueOf(newStr.charAt(index)));
            textView.setPadding(10, 0, 10, 0);
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBlack));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            addView(textView);

            // Dividers go only between characters, so n characters get n - 1 dividers. Each
            // divider is 0.5 dp wide and 11 dp tall, converted to pixels and rounded.
            if (index < newStr.length() - 1) {
                View innerLine = new View(getContext());
                innerLine.setLayoutParams(new ViewGroup.LayoutParams(
                        MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, getContext().getResources().getDisplayMetrics())),
                        MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12 - 1, getContext().getResources().getDisplayMetrics()))
                ));
                innerLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorOdometerInnerLine));
                addView(innerLine);
            }
        }

        // Gravity, padding in raw pixels and the background are applied again on every call.
        setGravity(Gravity.CENTER);
        setPadding(8, 6, 8, 6);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_widget_odometer));
        invalidate();
    }
}
