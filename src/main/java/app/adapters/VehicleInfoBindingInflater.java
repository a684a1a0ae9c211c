/*
 * Wraps VehicleInfoItemBinding.inflate as a three-argument function object whose single INSTANCE
 * VehicleInfoAdapter passes to its base adapter to create row bindings.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.VehicleInfoItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final /* synthetic */ class VehicleInfoBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final VehicleInfoBindingInflater INSTANCE = new VehicleInfoBindingInflater();
    VehicleInfoBindingInflater() {
        // Describes the reference by arity, owner class, method name and JVM signature.
        super(3, VehicleInfoItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayVehicleInfoItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unchecked casts: callers must pass an inflater, a parent group and a non-null Boolean,
        // or this throws.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final VehicleInfoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return VehicleInfoItemBinding.inflate(inflater, parent, attachToParent);
    }
}
