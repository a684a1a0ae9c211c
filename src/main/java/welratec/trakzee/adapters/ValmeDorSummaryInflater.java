package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayDriverRatingCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory for LayDriverRatingCardItemBinding, used through the base adapter's function
 * interface.
 */
final class ValmeDorSummaryInflater extends FunctionReferenceImpl implements Function3 {
    public static final ValmeDorSummaryInflater INSTANCE = new ValmeDorSummaryInflater();

    ValmeDorSummaryInflater() {
        super(3, LayDriverRatingCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDriverRatingCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Arguments are cast in the order inflater, parent, attach flag.
        return inflateBinding((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    public final LayDriverRatingCardItemBinding inflateBinding(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LayDriverRatingCardItemBinding.inflate(p0, p1, p2);
    }
}
