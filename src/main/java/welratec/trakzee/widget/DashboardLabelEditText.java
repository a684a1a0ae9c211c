/*
 * Inherits the parent's character and length filters. At construction it replaces the layout hint
 * with that hint's ExtraUtils translation under "3015".
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import welratec.trakzee.extra.ExtraUtils;

import kotlin.jvm.internal.Intrinsics;

public class DashboardLabelEditText extends PasswordEditText {

    public DashboardLabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setHint(ExtraUtils.Companion.translate("3015", getHint().toString()));
    }
}
