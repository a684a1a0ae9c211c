package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The value input of a report-detail row (ReportDetailEditText's EditText): a plain AppCompatEditText.
 */
public class ValueInputField extends AppCompatEditText {
    public ValueInputField(Context context) {
        super(context);
    }

    public ValueInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
