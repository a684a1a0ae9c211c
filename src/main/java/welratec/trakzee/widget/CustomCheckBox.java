/*
 * Check box that remembers its change listener, so code can change its state without firing that
 * listener.
 */
package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import kotlin.jvm.internal.Intrinsics;

public final class CustomCheckBox extends AppCompatCheckBox {
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public CustomCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    /**
     * Detaches the listener, changes the state, then attaches the listener again. With no listener
     * set, this is a plain setChecked.
     */
    public final void setCheckedNoEvent(boolean checked) {
        if (checkedChangeListener == null) {
            setChecked(checked);
        } else {
            // Calls super so the saved listener field stays intact for reattaching. Calling the
            // override would overwrite that field with null.
            super.setOnCheckedChangeListener(null);
            setChecked(checked);
            setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        super.setOnCheckedChangeListener(onCheckedChangeListener);
        checkedChangeListener = onCheckedChangeListener;
    }
}
