/*
 * Supplies the CreationExtras used when a view model is created for a fragment. A non-null result
 * from the optional initializer is used first. Otherwise the hosting activity's default extras are
 * used, so creation is configured by the activity rather than the fragment.
 */
package welratec.trakzee.reports.addobject.sensor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null, and then the activity defaults are used every time.
     */
    final Function0 initializer;

    final Fragment fragment;

    public CreationExtrasProvider(Function0 initializer, Fragment fragment) {
        super(0);
        this.initializer = initializer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 initializer = this.initializer;
        CreationExtras creationExtras = null;

        // A non-null initializer that returns null also falls through to the activity defaults
        // below.
        if (initializer != null) {
            CreationExtras providedExtras = (CreationExtras) initializer.invoke();
            if (providedExtras != null) {
                creationExtras = providedExtras;
            }
        }

        if (creationExtras == null) {
            // requireActivity throws if the fragment is not attached, so this only works while the
            // fragment has an activity.
            CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            creationExtras = defaultViewModelCreationExtras;
        }

        return creationExtras;
    }
}
