/*
 * Turns FilterRadioBinding.inflate into a three-argument function object whose shared INSTANCE
 * RadioFilterAdapter hands to BaseRecyclerAdapter. invoke casts the untyped inflater, parent and
 * attach flag and calls inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterRadioBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class RadioBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final RadioBindingInflater INSTANCE = new RadioBindingInflater();

    RadioBindingInflater() {
        super(3, FilterRadioBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent,
            Object attachToParent) {
        // Unboxing the third argument throws if it is null or not a Boolean.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent,
                ((Boolean) attachToParent).booleanValue());
    }

    public final FilterRadioBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Only the inflater is checked for null; parent may be passed as null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterRadioBinding.inflate(inflater, parent, attachToParent);
    }
}
