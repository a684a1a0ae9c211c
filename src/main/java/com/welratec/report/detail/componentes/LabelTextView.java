package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.welratec.report.detail.widget.CustomTextView;

/**
 * The label half of a report detail row.
 */
public class LabelTextView extends CustomTextView {

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Text size and padding shared by every detail row label. */
    public void applyStyle() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
    }

    public void setupLabel() {
        applyStyle();
    }
}
