/*
 * Styles one option of a report detail radio row, like the checkbox option; the styling comes only
 * from setupButton, so the constructor leaves the button unstyled until that call.
 */
package com.welratec.report.detail.core;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * One option of a report detail radio row.
 */
public class ReportRadioButton extends AppCompatRadioButton {

    public ReportRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupButton() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                getResources().getDisplayMetrics());
        // The 4dp is start-relative, so it follows layout direction; the other three sides are set
        // to zero, which overrides any padding from the layout attributes.
        setPaddingRelative(padding, 0, 0, 0);
    }
}
