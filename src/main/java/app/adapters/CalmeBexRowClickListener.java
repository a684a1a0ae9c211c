/*
 * Handles a row click by toggling the row's radio button, which fires the radio listener set in
 * CalmeBexAdapter.bindItem; invoke adapts the handler to the one-argument function type and
 * returns Unit.
 */
package app.adapters;

import android.view.View;

import app.binding.FilterRadioBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CalmeBexRowClickListener extends Lambda implements Function1 {
    final FilterRadioBinding binding;

    CalmeBexRowClickListener(FilterRadioBinding filterRadioBinding) {
        super(1);
        binding = filterRadioBinding;
    }

    public final void onRowClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        binding.radioButton.setChecked(!binding.radioButton.isChecked());
    }

    @Override
    public Object invoke(Object p1) {
        onRowClick((View) p1);
        return Unit.INSTANCE;
    }
}
