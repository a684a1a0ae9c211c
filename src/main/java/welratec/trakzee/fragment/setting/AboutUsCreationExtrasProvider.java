/*
 * Supplies CreationExtras to the about-us view model lazy. It returns the optional producer's
 * result when that is non-null and otherwise falls back to the hosting activity's default extras.
 * The dialog passes a null producer, so the activity path is taken there.
 */
package welratec.trakzee.fragment.setting;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AboutUsCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Fragment fragment;

    public AboutUsCreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // requireActivity throws IllegalStateException when the fragment is detached, so invoke
        // must run only while the fragment is attached.
        extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }
}
