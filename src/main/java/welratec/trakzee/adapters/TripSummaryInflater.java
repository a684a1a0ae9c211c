/*
 * Adapts LayTripSummaryCardItemBinding.inflate to a Kotlin three-argument function so the base
 * adapter can create trip summary cards. A single stateless INSTANCE serves every
 * TripSummaryAdapter.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayTripSummaryCardItemBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;

// Reference to the binding's inflate method, handed to the base adapter.
final class TripSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final TripSummaryInflater INSTANCE = new TripSummaryInflater();

    TripSummaryInflater() {
        super(3, LayTripSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTripSummaryCardItemBinding;", 0);
    }

    /**
     * Unpacks the untyped arguments by casting, so the caller must pass an inflater, a view group
     * and a non-null Boolean.
     */
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayTripSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is null-checked before the binding is inflated.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayTripSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
