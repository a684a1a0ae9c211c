/*
 * Supplies the CreationExtras for a lazily created view model. The optional producer is tried
 * first. If there is no producer, or it returns null, the hosting activity's default extras are
 * used, which keeps creation consistent with the activity-scoped store and factory.
 */
package welratec.trakzee.reports.addobject.sensor;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Fragment fragment;

    public CreationExtrasProvider(Function0 function0, Fragment fragment) {
        super(0);
        this.extrasProducer = function0;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;


        Function0 function0 = extrasProducer;
        // A null result from the producer is not returned; it falls through to the activity's
        // extras.
        if (function0 != null && (creationExtras = (CreationExtras) function0.invoke()) != null) {
            return creationExtras;
        }

        // requireActivity throws if the fragment is not attached, so this may run only once the
        // fragment has an activity.
        creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();

        Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
        return creationExtras;

    }
}
