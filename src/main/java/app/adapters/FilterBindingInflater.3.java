package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function object handed to BaseRecyclerAdapter to inflate each row's FilterItemBinding. The
 * single INSTANCE is shared by every adapter.
 */
final class FilterBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FilterItemBinding> {
    public static final FilterBindingInflater INSTANCE = new FilterBindingInflater();

    FilterBindingInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public FilterItemBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        // Unboxes the flag; a null Boolean throws here.
        return invoke(p0, p1, p2.booleanValue());
    }

    public final FilterItemBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilterItemBinding.inflate(p0, p1, p2);
    }
}
