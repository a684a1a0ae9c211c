/*
 * Row-tap handler for SystemLogStatusAdapter. invoke casts the tapped view and flips the row's
 * radio button, so the button's own checked-change listener does the actual selecting.
 */
package app.adapters;

import android.view.View;

import app.binding.FilterRadioBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class SystemLogRowClickListener extends Lambda implements Function1 {
    final FilterRadioBinding binding;

    SystemLogRowClickListener(FilterRadioBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void onRowClick(View it) {
        // true ^ x equals !x. Tapping an already checked row unchecks it, and the adapter's
        // listener still selects that row.
        binding.radioButton.setChecked(true ^ binding.radioButton.isChecked());
    }

    @Override
    public Object invoke(Object p1) {
        onRowClick((View) p1);
        return Unit.INSTANCE;
    }
}
