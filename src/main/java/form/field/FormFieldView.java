/*
 * Base for the form's field views: a LinearLayout that fixes the contract each field implements
 * (bind a TableFormItem, apply validation codes, validate, return its value text) and holds shared
 * helpers. Subclasses install the character filter on their inputs, report validation failures
 * through showToast, and can mark required labels with the asterisk helper.
 */
package form.field;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.text.StringsKt;

import java.util.List;

import welratec.trakzee.models.TableFormItem;

public abstract class FormFieldView extends LinearLayout {

    /**
     * Keeps the last toast so showToast can cancel it before showing the next message.
     */
    private Toast toast;
    private final String asterisk = "*";
    private final SpannableStringBuilder asteriskBuilder = new SpannableStringBuilder();

    public FormFieldView(Context context) {
        super(context);
    }

    public static final Companion companion = new Companion();

    public final static class Companion {
        private Companion() {
        }
    }

    // Removes every forbidden character from the inserted text
    private InputFilter editTextInputFilter = (sequence, start, end, dest, dstart, dend) -> {
        char[] forbiddenChars = {'\'', '\"', '%', '&', '<', '>', '$', '￥', (char) 8377, (char) 8364,'\"', '\\'};
        // Returning null keeps the inserted text unchanged. On the first forbidden character
        // found, the whole start to end range is rebuilt without any listed character, so
        // inserting a<b yields ab.
        for (int i = start; i < end; i++) {
            if (StringsKt.contains(String.valueOf(forbiddenChars), String.valueOf(sequence.charAt(i)), false)) {
                StringBuilder filtered = new StringBuilder();
                for (int j = start; j < end; j++) {
                    if (!StringsKt.contains(String.valueOf(forbiddenChars), String.valueOf(sequence.charAt(j)), false)) {
                        filtered.append(sequence.charAt(j));
                    }
                }
                return filtered;
            }
        }
        return null;
    };

    public final void showToast(Context ctx, String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
        if (toast != null) {
            toast.show();
        }
    }

    /**
     * Appends the view's text, a space and an asterisk to the builder, then colours only the
     * asterisk red with an exclusive span over that one character. On a first call with the label
     * Name, start is 5 and end is 6.
     */
    public final void setAsteriskMark(final AppCompatTextView textView) {
        asteriskBuilder.append(textView != null ? textView.getText() : null);
        asteriskBuilder.append(" ");
        int start = asteriskBuilder.length();
        asteriskBuilder.append(asterisk);
        int end = asteriskBuilder.length();
        asteriskBuilder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (textView != null) {
            textView.setText(asteriskBuilder);
        }
    }

    abstract public TableFormItem getTaskFormItem();

    abstract public void setFormData(TableFormItem taskformitem);

    abstract public void setValidation(List<Integer> validations);

    abstract public boolean validate();

    abstract public String getValueText();

    public final InputFilter getEditTextInputFilter$app_gentraxRelease() {
        return editTextInputFilter;
    }

    public final void setEditTextInputFilter$app_gentraxRelease(InputFilter inputFilter) {
        editTextInputFilter = inputFilter;
    }
}
