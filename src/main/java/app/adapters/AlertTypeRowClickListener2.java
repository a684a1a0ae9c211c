/*
 * Row click handler in the form of a one-argument Kotlin function. invoke casts its argument to
 * View, and onRowClick sets the row's checkbox to the opposite of the item's check flag, so a tap
 * anywhere on the row toggles it.
 */
package app.adapters;

import android.view.View;

import app.binding.LayFilterBinding;

import kotlin.Unit;

import welratec.trakzee.models.AlertTypeBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlertTypeRowClickListener2 extends Lambda implements Function1 {
    final LayFilterBinding binding;
    final AlertTypeBean item;

    AlertTypeRowClickListener2(LayFilterBinding filterBinding, AlertTypeBean item) {
        // The arity of 1 matches the single argument invoke takes.
        super(1);
        binding = filterBinding;
        this.item = item;
    }

    public final void onRowClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        binding.checkBox.setChecked(!item.isCheck());
    }

    @Override
    public Object invoke(Object p1) {
        onRowClick((View) p1);
        return Unit.INSTANCE;
    }
}
