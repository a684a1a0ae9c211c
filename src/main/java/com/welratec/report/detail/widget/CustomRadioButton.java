package com.welratec.report.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Radio button used as a tab of the filter dialogs; the dialogs set its label (for example
 * "Company ( 3 )") and read which one is checked through its RadioGroup.
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
