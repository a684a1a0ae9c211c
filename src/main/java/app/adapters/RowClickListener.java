/*
 * One-argument click handler for a FilterRadioBinding row, set on the row root by RagScoreAdapter.
 */
package app.adapters;

import android.view.View;

import app.binding.FilterRadioBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

// Toggles the row's radio button when the row itself is tapped
final class RowClickListener extends Lambda implements Function1 {
    final FilterRadioBinding binding;

    RowClickListener(FilterRadioBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Flipping the button fires its change listener, so the selection itself is updated there,
        // not here.
        binding.radioButton.setChecked(!binding.radioButton.isChecked());
    }

    @Override
    public Object invoke(Object p) {
        invoke((View) p);
        // Returns Unit because the handler has no result.
        return Unit.INSTANCE;
    }
}
