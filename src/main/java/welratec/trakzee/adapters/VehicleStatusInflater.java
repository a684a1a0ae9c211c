package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ItemObjectStatusCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory that hands ItemObjectStatusCardBinding.inflate to the base adapter as a
 * three-argument function.
 */
final class VehicleStatusInflater extends FunctionReferenceImpl implements Function3 {
    public static final VehicleStatusInflater INSTANCE = new VehicleStatusInflater();
    VehicleStatusInflater() {
        super(3, ItemObjectStatusCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemObjectStatusCardBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Arguments arrive untyped as inflater, parent and attach flag, in that order.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final ItemObjectStatusCardBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return ItemObjectStatusCardBinding.inflate(p0, p1, p2);
    }
}
