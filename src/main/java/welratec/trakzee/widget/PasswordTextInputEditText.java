/*
 * Material TextInputEditText with the same blocking filter and length cap as PasswordEditText,
 * repeated on a different base class. The differences are that attrs must be non-null, the limit
 * falls back to 1000, and blocked characters are matched with indexOf on the joined blocked set. A
 * rejected insert shows one toast listing every blocked character and keeps only the allowed
 * characters.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

import com.gentrax.gentrax.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

import com.gentrax.gentrax.R.styleable;

import com.welratec.report.detail.componentes.SpecialCharacters;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextInputEditText extends TextInputEditText {
    private InputFilter filter;
    private int maxLength;
    private Toast toast;

    public PasswordTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        PasswordTextInputEditText passwordEditText = this;
        // The filter must exist before applyAttributes passes it to setFilters. The accessors
        // change only this field, not the installed array.
        filter = (source, start, end, dest, destStart, destEnd) -> rejectSpecialCharacters(passwordEditText, source, start, end, dest, destStart, destEnd);
        maxLength = 100;
        applyAttributes(context, attrs);
    }

    private final void applyAttributes(Context context, AttributeSet attrs) {
        // attrs has already been checked as non-null, so the 100 set above is always overwritten.
        // With no value at index 0 of the styleable, the cap is 1000.
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, styleable.PasswordEditText, 0, 0);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026                    0, 0)");
            try {
                maxLength = obtainStyledAttributes.getInt(0, 1000);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        // Replaces the entire filter array, so a length limit from android:maxLength in the layout
        // is lost.
        setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Returns null when no inserted character is blocked, which tells the framework to keep the
     * input as it is. Otherwise it shows a toast and returns the filtered text. For example,
     * pasting "ab" with neither character blocked returns null, while a blocked character anywhere
     * in the range triggers a single toast for the whole insert.
     */
    private static final CharSequence rejectSpecialCharacters(PasswordTextInputEditText passwordEditText, CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        Intrinsics.checkNotNullParameter(passwordEditText, "this$0");
        for (int index = start; index < end; index++) {
            SpecialCharacters instance = SpecialCharacters.instance;
            if (new String(instance.getBlockedChars()).indexOf(source.charAt(index)) >= 0) {
                // Keeps at most one rejection toast: the previous one is cancelled before the new
                // one is shown.
                Toast toast2 = passwordEditText.toast;
                if (toast2 != null) {
                    toast2.cancel();
                }
                Toast makeText = Toast.makeText(passwordEditText.getContext(), passwordEditText.getContext().getString(R.string.special_character_not_allowed) + ' ' + kotlin.collections.ArraysKt.joinToString(instance.getBlockedChars(), " ", "", "", -1, "...", null), Toast.LENGTH_LONG);
                passwordEditText.toast = makeText;
                if (makeText != null) {
                    makeText.show();
                }
                // Returns the inserted range with every blocked character removed.
                String blocked = new String(instance.getBlockedChars());
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (blocked.indexOf(source.charAt(i)) < 0) {
                        kept.append(source.charAt(i));
                    }
                }
                return kept;
            }
        }
        return null;
    }

    public final InputFilter getFilter$app_gentraxRelease() {
        return filter;
    }

    public final void setFilter$app_gentraxRelease(InputFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "<set-?>");
        this.filter = filter;
    }
}
