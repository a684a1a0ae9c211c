package welratec.trakzee.main.tooltip;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the producer's extras when a producer is given and it returns non-null; otherwise falls
 * back to the activity's default extras.
 */
public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Fragment $this_viewModels;

    public CreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.$extrasProducer = function0;
        this.$this_viewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        Function0 function0 = this.$extrasProducer;
        // The fragment passes null as the producer, so this always takes the activity's default
        // creation extras.
        return (function0 == null || (defaultViewModelCreationExtras = (CreationExtras) function0.invoke()) == null) ? this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras() : defaultViewModelCreationExtras;
    }
}
