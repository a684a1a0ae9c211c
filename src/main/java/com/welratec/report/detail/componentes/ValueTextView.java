package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.gentrax.gentrax.R;

/**
 * The value half of a report detail row, optionally ending in an arrow that shows it can be
 * tapped.
 */
public class ValueTextView extends AppCompatTextView {

    public ValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides the arrow at the end of the value. */
    public void setEndDrawable(boolean show) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, show ? R.drawable.ic_down_arrow : 0, 0);
    }

    public void applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setMaxLines(1);
    }
}
