/*
 * Flipping the row's check box fires the check box listener bound in RadioFilterAdapter, so a row
 * click updates that adapter's selection the same way a direct check does.
 */
package app.adapters;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.FilterRadioBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Row click toggles the row's check box
final class RadioRowClickListener extends Lambda implements
        Function1 {
    final FilterRadioBinding binding;

    RadioRowClickListener(FilterRadioBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        CompoundButton compoundButton = this.binding.checkBox;
        compoundButton.setChecked(!compoundButton.isChecked());
    }

    @Override
    public Object invoke(Object view) {
        // Adapts the untyped Function1 call to onClick and returns Unit as the function result.
        onClick((View) view);
        return Unit.INSTANCE;
    }
}
