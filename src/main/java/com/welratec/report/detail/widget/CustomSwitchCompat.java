package com.welratec.report.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The switch used on the settings screens. It behaves as a plain SwitchCompat; the class exists so
 * layouts and bindings can name one switch type for the whole app.
 */
public final class CustomSwitchCompat extends SwitchCompat {
    public CustomSwitchCompat(Context context) {
        super(context);
    }

    public CustomSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
