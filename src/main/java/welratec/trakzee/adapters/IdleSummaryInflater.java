package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayIdleSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory for LayIdleSummaryCardItemBinding, passed to the base adapter.
 */
final class IdleSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final IdleSummaryInflater INSTANCE = new IdleSummaryInflater();

    IdleSummaryInflater() {
        super(3, LayIdleSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayIdleSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Arguments are cast in the order inflater, parent, attach flag.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final LayIdleSummaryCardItemBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LayIdleSummaryCardItemBinding.inflate(p0, p1, p2);
    }
}
