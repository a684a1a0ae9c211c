package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayRfidSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory for LayRfidSummaryCardItemBinding, used through the base adapter's function
 * interface.
 */
final class RfidDataInflater extends FunctionReferenceImpl implements Function3 {
    public static final RfidDataInflater INSTANCE = new RfidDataInflater();
    RfidDataInflater() {
        super(3, LayRfidSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayRfidSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Arguments are cast in the order inflater, parent, attach flag.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final LayRfidSummaryCardItemBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LayRfidSummaryCardItemBinding.inflate(p0, p1, p2);
    }
}
