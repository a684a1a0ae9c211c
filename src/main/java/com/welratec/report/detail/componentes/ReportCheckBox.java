/*
 * Styles one option of a report detail checkbox row; the constructor applies no styling, so a
 * caller has to call setupView after creating the option.
 */
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * One option of a report detail checkbox row.
 */
public class ReportCheckBox extends AppCompatCheckBox {

    public ReportCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupView() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f,
                getResources().getDisplayMetrics());
        // The start side gets the 4dp padding and mirrors in right-to-left layouts; top, end and
        // bottom become zero, which replaces any padding set in the layout.
        setPaddingRelative(padding, 0, 0, 0);
    }
}
