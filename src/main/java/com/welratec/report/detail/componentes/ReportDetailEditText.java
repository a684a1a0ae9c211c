package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.gentrax.gentrax.R;

/**
 * A form row like ReportDetailTextView, but its value is typed in: a label on the left and an
 * EditText on the right. It reads the ReportDetailTextView attributes labelText and valueText.
 */
public final class ReportDetailEditText extends LinearLayout {
    private final LabelTextView labelTextView;
    private final ValueInputField valueEditText;

    public ReportDetailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setWeightSum(1f);
        String labelText = null;
        String valueText = null;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReportDetailTextView);
        try {
            labelText = typedArray.getString(R.styleable.ReportDetailTextView_labelText);
            valueText = typedArray.getString(R.styleable.ReportDetailTextView_valueText);
        } finally {
            typedArray.recycle();
        }
        labelTextView = new LabelTextView(context, null);
        labelTextView.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.4f));
        labelTextView.setGravity(Gravity.CENTER_VERTICAL);
        labelTextView.setText(labelText);
        labelTextView.applyStyle();
        valueEditText = new ValueInputField(context);
        valueEditText.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 0.6f));
        valueEditText.setText(valueText);
        // The field carries its label as its hint too, so it says what it takes.
        valueEditText.setHint(labelText);
        // The layout's android:inputType, e.g. a number field.
        TypedArray inputTypeArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
        int inputType = inputTypeArray.getInt(0, InputType.TYPE_NULL);
        inputTypeArray.recycle();
        if (inputType != InputType.TYPE_NULL) valueEditText.setInputType(inputType);
        addView(labelTextView);
        addView(valueEditText);
    }

    public final LabelTextView getLabelTextView() {
        return labelTextView;
    }

    public final ValueInputField getValueEditText() {
        return valueEditText;
    }

    /**
     * The typed text. An empty number field holds no number and gives null, as its callers read it
     * (the expense form parses odometer and work hour unless null); an empty text field gives "".
     */
    public final String getValueText() {
        String text = valueEditText.getText().toString();
        boolean isNumber = (valueEditText.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER;
        return text.isEmpty() && isNumber ? null : text;
    }

    public final void setValueText(String valueText) {
        valueEditText.setText(valueText);
    }

    public final void setLabelText(String labelText) {
        labelTextView.setText(labelText);
    }
}
