package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Acts as the layout inflater passed to BaseRecyclerAdapter. The three arguments are the inflater,
 * the parent and attach-to-parent.
 */
final class FilterBindingInflater extends FunctionReferenceImpl  implements Function3 {
    public static final FilterBindingInflater INSTANCE = new FilterBindingInflater();

    FilterBindingInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // The third argument must be a Boolean; any other type throws ClassCastException.
        return inflate((LayoutInflater) o, (ViewGroup) o2, ((Boolean) o3).booleanValue());
    }

    public final FilterItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return FilterItemBinding.inflate(p0, p1, p2);
    }
}
