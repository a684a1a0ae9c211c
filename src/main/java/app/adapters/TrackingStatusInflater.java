package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterRadioTrackingStatusBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

/**
 * Function reference to FilterRadioTrackingStatusBinding.inflate, handed to the base adapter to
 * create row bindings.
 */
final class TrackingStatusInflater extends FunctionReferenceImpl implements Function3 {
    public static final TrackingStatusInflater INSTANCE = new TrackingStatusInflater();

    TrackingStatusInflater() {
        super(3, FilterRadioTrackingStatusBinding.class,"inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioTrackingStatusBinding;",
                0);
    }

    public final FilterRadioTrackingStatusBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilterRadioTrackingStatusBinding.inflate(p0, p1, p2);
    }

    @Override
	public Object invoke(Object p1, Object p2, Object p3) {
		// The boxed Boolean is unboxed as the attach-to-parent flag.
		return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
	}
}
