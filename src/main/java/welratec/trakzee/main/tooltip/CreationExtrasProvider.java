package welratec.trakzee.main.tooltip;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Extras come from the producer when it is given and returns non-null; otherwise the activity
 * defaults are used.
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras invoke;
        Function0 function0 = this.$extrasProducer;
        // With a null producer, as the activity passes, the defaults are always used.
        return (function0 == null || (invoke = (CreationExtras) function0.invoke()) == null) ? this.$this_viewModels.getDefaultViewModelCreationExtras() : invoke;
    }
}
