/*
 * Wraps FilterRadioTrackingStatusBinding.inflate as a three-argument function object;
 * LiveTrackingStatusFilterAdapter hands the shared INSTANCE to its base adapter to create each
 * row's binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterRadioTrackingStatusBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

final class TrackingStatusInflater extends FunctionReferenceImpl implements Function3 {
    public static final TrackingStatusInflater INSTANCE = new TrackingStatusInflater();

    TrackingStatusInflater() {
        // The arity 3, owner class, method name and signature are passed as reference metadata;
        // actual calls go through invoke.
        super(3, FilterRadioTrackingStatusBinding.class,"inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioTrackingStatusBinding;",
                0);
    }

    public final FilterRadioTrackingStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterRadioTrackingStatusBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
	public Object invoke(Object inflater, Object parent, Object attachToParent) {
		// Unboxes the arguments; a null or non-Boolean flag fails here.
		return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
	}
}
