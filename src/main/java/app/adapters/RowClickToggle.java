/*
 * Kotlin function object that flips the checked state of a filter row's radio button when it is
 * invoked with the clicked view. Changing the state fires any check listener set on that button.
 */
package app.adapters;

import android.view.View;
import android.widget.CompoundButton;

import app.binding.LayFilterRadioBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RowClickToggle extends Lambda implements Function1 {
    final LayFilterRadioBinding binding;

    RowClickToggle(LayFilterRadioBinding filterRadioBinding) {
        super(1);
        this.binding = filterRadioBinding;
    }

    @Override
    public Object invoke(Object obj) {
        toggleChecked((View) obj);
        return Unit.INSTANCE;
    }

    /**
     * The view argument is ignored; the button always comes from the binding captured at
     * construction.
     */
    public final void toggleChecked(View view) {
        CompoundButton compoundButton = this.binding.rbFilter;
        compoundButton.setChecked(!compoundButton.isChecked());
    }
}
