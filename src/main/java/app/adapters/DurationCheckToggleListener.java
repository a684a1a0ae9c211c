/*
 * Row click handler for the duration filter list that flips the row's checkbox from its current
 * on-screen state. invoke casts its argument to a View and returns Unit. The resulting change is
 * handled by the checked-change listener that the adapter installs on the checkbox.
 */
package app.adapters;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.FilterRadioBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DurationCheckToggleListener extends Lambda implements Function1 {
    final FilterRadioBinding binding;

    public final void toggleCheck(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CompoundButton checkBox = binding.checkBox;
        binding.checkBox.setChecked(!checkBox.isChecked());
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        toggleCheck((View) obj);
        return Unit.INSTANCE;
    }

    DurationCheckToggleListener(FilterRadioBinding filterRadioBinding) {
        super(1);
        this.binding = filterRadioBinding;
    }
}
