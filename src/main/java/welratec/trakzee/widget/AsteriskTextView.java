/*
 * Shows the text from the layout followed by a space and a red asterisk. The constructor runs
 * appendAsterisk once, which builds the styled text in the builder field and sets it on the view.
 * The builder accessors expose that same buffer.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class AsteriskTextView extends AppCompatTextView {
    private String asterisk = "*";
    private SpannableStringBuilder builder = new SpannableStringBuilder();

    public AsteriskTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        appendAsterisk();
    }

    /**
     * For example, the text "Name" gives "Name *" with start 5 and end 6, so only the asterisk is
     * red. Any exception is printed, and the view keeps the text it had. Replacing the builder
     * later does not change what is shown.
     */
    private final void appendAsterisk() {
        try {
            builder.append(getText());
            builder.append(" ");
            int start = builder.length();
            builder.append(asterisk);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final SpannableStringBuilder getBuilder$app_gentraxRelease() {
        return builder;
    }

    public final void setBuilder$app_gentraxRelease(SpannableStringBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "<set-?>");
        this.builder = builder;
    }
}
