/*
 * Supplies CreationExtras for the fragment's view-model lazy. It returns the producer's extras
 * when the producer exists and gives a non-null value; otherwise it returns the host activity's
 * default extras. The fragment passes a null producer, so it always takes the host-activity
 * branch, and requireActivity() throws IllegalStateException if the fragment is not attached.
 */
package welratec.trakzee.main.tooltip;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Fragment $this_viewModels;

    public FragmentCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$this_viewModels = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 extrasProducer = this.$extrasProducer;
        return (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) ? this.$this_viewModels.requireActivity().getDefaultViewModelCreationExtras() : extras;
    }
}
