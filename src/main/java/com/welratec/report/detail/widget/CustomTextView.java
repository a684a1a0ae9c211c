package com.welratec.report.detail.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView of the report screens that can mark its text as required with a red asterisk and can
 * show a bold label followed by a value.
 */
public class CustomTextView extends AppCompatTextView {
    private boolean asteriskMark;
    private CharSequence plainText;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        plainText = text == null ? "" : text;
        if (asteriskMark) {
            SpannableStringBuilder builder = new SpannableStringBuilder(plainText).append(" *");
            builder.setSpan(new ForegroundColorSpan(Color.RED), builder.length() - 1, builder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            super.setText(builder, BufferType.SPANNABLE);
        } else {
            super.setText(plainText, type);
        }
    }

    /** Adds or removes the red asterisk after the current text. */
    public void setAsteriskMark(boolean asteriskMark) {
        this.asteriskMark = asteriskMark;
        setText(plainText);
    }

    public boolean getAsteriskMark() {
        return asteriskMark;
    }

    /** Shows "label: value" with the label in bold. */
    public void setLabelAndValue(String label, String value) {
        SpannableStringBuilder builder = new SpannableStringBuilder(label).append(": ");
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(value);
        setText(builder);
    }
}
