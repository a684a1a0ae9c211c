/*
 * Row click handler for the alert-type filter list. invoke casts its argument to a View and passes
 * it to toggleCheck. toggleCheck sets the row's checkbox to the opposite of the item's stored
 * check flag, and the checkbox's own listener then updates the item.
 */
package app.adapters;

import android.view.View;

import kotlin.Unit;

import app.binding.FilterItemBinding;

import welratec.trakzee.models.AlertTypeBean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlertTypeRowClickListener extends Lambda implements Function1 {
    final FilterItemBinding binding;
    final AlertTypeBean item;

    public final void toggleCheck(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.binding.checkBox.setChecked(
                !AlertTypeRowClickListener.this.item.isCheck());
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        toggleCheck((View) obj);
        return Unit.INSTANCE;
    }

    AlertTypeRowClickListener(FilterItemBinding filterItemBinding, AlertTypeBean alertTypeBean) {
        super(1);
        this.binding = filterItemBinding;
        this.item = alertTypeBean;
    }
}
