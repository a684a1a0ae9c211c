/*
 * Edit text that blocks the characters listed by SpecialCharacters and caps the input length. The
 * constructor creates the filter before applying attributes, because applyAttributes installs that
 * filter together with a length filter. The filter accessors expose the field, but replacing it
 * later leaves the installed filter array unchanged. Typing or pasting a blocked character shows a
 * toast naming every blocked character and drops those characters from the insert.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import com.gentrax.gentrax.R.styleable;

import com.welratec.report.detail.componentes.SpecialCharacters;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public class PasswordEditText extends AppCompatEditText {
    private InputFilter filter;
    private int maxLength;
    private Toast toast;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        PasswordEditText passwordEditText = this;
        filter = (source, start, end, dest, destStart, destEnd) -> rejectSpecialCharacters(passwordEditText, source, start, end, dest, destStart, destEnd);
        maxLength = 100;
        applyAttributes(context, attrs);
    }

    private final void applyAttributes(Context context, AttributeSet attrs) {
        // Without an attribute set, the limit stays at 100. With an attribute set but no value at
        // index 0 of the PasswordEditText styleable, the limit becomes 50.
        if (attrs != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, styleable.PasswordEditText, 0, 0);
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026                    0, 0)");
            try {
                maxLength = obtainStyledAttributes.getInt(0, 50);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        // Replaces the whole filter array, including any length filter set from android:maxLength.
        setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * Follows the InputFilter contract: returning null accepts the inserted range source[start,
     * end) as it is, and a returned sequence replaces it. The scan stops at the first blocked
     * character, and dest and its range are never read.
     */
    private static final CharSequence rejectSpecialCharacters(PasswordEditText passwordEditText, CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        Intrinsics.checkNotNullParameter(passwordEditText, "this$0");
        for (int index = start; index < end; index++) {
            SpecialCharacters instance = SpecialCharacters.instance;
            if (StringsKt.contains(new String(instance.getBlockedChars()), String.valueOf(source.charAt(index)), false)) {
                // Cancelling the previous toast stops repeated rejections from stacking several
                // toasts.
                Toast toast2 = passwordEditText.toast;
                if (toast2 != null) {
                    toast2.cancel();
                }
                // A limit of -1 makes joinToString list every blocked character, separated by
                // spaces, without truncation.
                Toast makeText = Toast.makeText(passwordEditText.getContext(), passwordEditText.getContext().getString(R.string.special_character_not_allowed) + ' ' + ArraysKt.joinToString(instance.getBlockedChars(), " ", "", "", -1, "...", null), Toast.LENGTH_LONG);
                passwordEditText.toast = makeText;
                if (makeText != null) {
                    makeText.show();
                }
                // Keeps the inserted characters that are not blocked, e.g. pasting "a<b" keeps "ab".
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (!StringsKt.contains(new String(instance.getBlockedChars()), String.valueOf(source.charAt(i)), false)) {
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
