package welratec.trakzee.main.tooltip;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the CreationExtras for a by-viewModels lazy: the producer's extras when it gives
 * some, otherwise the default extras of the activity (for a fragment, of its host activity).
 */
public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final ComponentActivity $this_viewModels;
    final Fragment $this_fragmentViewModels;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = activity;
        this.$this_fragmentViewModels = null;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = null;
        this.$this_fragmentViewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 extrasProducer = this.$extrasProducer;
        if (extrasProducer != null && (extras = (CreationExtras) extrasProducer.invoke()) != null) {
            return extras;
        }
        // A fragment's lazy reads the host activity's extras, so the model is shared with it.
        ComponentActivity activity = this.$this_viewModels != null ? this.$this_viewModels : this.$this_fragmentViewModels.requireActivity();
        return activity.getDefaultViewModelCreationExtras();
    }
}
