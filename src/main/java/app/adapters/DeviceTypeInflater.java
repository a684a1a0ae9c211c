package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory passed to the base adapter; forwards to FilterItemBinding.inflate for each new
 * row.
 */
final class DeviceTypeInflater extends FunctionReferenceImpl implements Function3 {
    public static final DeviceTypeInflater INSTANCE = new DeviceTypeInflater();

    DeviceTypeInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    /**
     * Only the inflater is null-checked; the parent and attach flag are passed through unchanged.
     */
    public final FilterItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilterItemBinding.inflate(p0, p1, p2);
    }
}
