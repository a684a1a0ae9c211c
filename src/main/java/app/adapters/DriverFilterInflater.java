/*
 * Creates each filter row's FilterItemBinding for the base adapter. The shared INSTANCE is passed
 * in DriverFilterAdapter's constructor, and invoke casts its three untyped arguments and delegates
 * to FilterItemBinding.inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DriverFilterInflater extends FunctionReferenceImpl implements Function3 {
    public static final DriverFilterInflater INSTANCE = new DriverFilterInflater();

    DriverFilterInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // The third argument is unboxed from Boolean, so a null there throws NullPointerException.
        return inflateBinding((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) attachToParent);
    }

    public final FilterItemBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FilterItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
