/*
 * Supplies the CreationExtras used when a view model is created: extras from the given producer
 * when it yields them, or else the host activity's default extras.
 */
package welratec.trakzee.fragment.setting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Fragment fragment;

    public ActivityCreationExtrasProvider(final Function0 extrasProducer, final Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        final Function0 extrasProducer = this.extrasProducer;
        CreationExtras creationExtras;
        // The producer is asked first, and its result is used only when it is non-null.
        // MapSettingFragment passes a null producer, so there it always falls through to the
        // activity's defaults. requireActivity throws IllegalStateException if the fragment is not
        // attached.
        if (extrasProducer != null && (creationExtras = (CreationExtras) extrasProducer.invoke()) != null) {
            return creationExtras;
        }
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        creationExtras = requireActivity.getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
