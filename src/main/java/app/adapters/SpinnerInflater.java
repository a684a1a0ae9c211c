/*
 * Adapts the generated FilterItemBinding.inflate call to the three-argument function form that the
 * base recycler adapter takes. A single shared INSTANCE is passed from SpinnerFilterAdapter2's
 * constructor. invoke casts the inflater and parent and unboxes the attach flag before calling
 * inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SpinnerInflater extends FunctionReferenceImpl implements Function3 {
    public static final SpinnerInflater INSTANCE = new SpinnerInflater();

    SpinnerInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }
}
