/*
 * Exposes LayTpmsBsCardItemBinding.inflate as a three-argument function object whose INSTANCE
 * TpmsAxleCardAdapter hands to BaseRecyclerAdapter. invoke casts the untyped inflater, parent and
 * attach flag and then calls inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayTpmsBsCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory for the axle card layout used by TpmsAxleCardAdapter.
 */
final class TpmsBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final TpmsBindingInflater INSTANCE = new TpmsBindingInflater();

    TpmsBindingInflater() {
        super(3, LayTpmsBsCardItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayTpmsBsCardItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent,
            Object attachToParent) {
        // Unboxing the third argument throws if it is null or not a Boolean.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent,
                ((Boolean) attachToParent).booleanValue());
    }

    public final LayTpmsBsCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Only the inflater is checked for null; parent is forwarded as given.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayTpmsBsCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
