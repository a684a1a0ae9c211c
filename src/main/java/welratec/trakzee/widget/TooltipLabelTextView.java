/*
 * Text view that shows every text through ExtraUtils translation under "2032". The two-argument
 * constructor reaches the three-argument one through a mask-based constructor that fills in
 * defaults.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TooltipLabelTextView extends AppCompatTextView {

    public TooltipLabelTextView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only the style bit, so the attribute set is kept and defStyleAttr becomes 0.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        // Both arguments are checked as non-null. Text set from the layout during construction is
        // translated as well.
        super.setText(ExtraUtils.Companion.translate("2032", text.toString()), type);
    }

    // Defaults the attribute set and style when the matching mask bits are set
    public TooltipLabelTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet, (i & 4) != 0 ? 0 : defStyleAttr);
    }

    public TooltipLabelTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

}
