/*
 * Turns FilterItemBinding.inflate, the same row layout that ItemBindingInflater produces, into a
 * three-argument function object whose INSTANCE SpinnerFilterAdapter passes to
 * BaseRecyclerAdapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SpinnerBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final SpinnerBindingInflater INSTANCE = new SpinnerBindingInflater();

    SpinnerBindingInflater() {
        super(3, FilterItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent,
            Object attachToParent) {
        // Unboxing the third argument throws if it is null or not a Boolean.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent,
                ((Boolean) attachToParent).booleanValue());
    }

    public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is checked for null; parent is forwarded as given.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }
}
