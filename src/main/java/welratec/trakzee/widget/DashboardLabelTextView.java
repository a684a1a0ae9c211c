/*
 * Text view that passes every text it receives through ExtraUtils translation under "3015" before
 * showing it.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.internal.Intrinsics;

public class DashboardLabelTextView extends AppCompatTextView {

    public DashboardLabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * This also covers text from layout attributes, because TextView's constructor sets that text
     * through setText.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(ExtraUtils.Companion.translate("3015", String.valueOf(text)), type);
    }
}
