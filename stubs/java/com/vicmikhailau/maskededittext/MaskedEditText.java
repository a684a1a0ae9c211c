package com.vicmikhailau.maskededittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the MaskedEditText library (not served by the registries here). The app only
 * declares fields of this type in two bindings and never sets a mask from code, so this is a plain
 * EditText with the constructors layout inflation uses.
 */
public class MaskedEditText extends AppCompatEditText {
    public MaskedEditText(Context context) {
        super(context);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
