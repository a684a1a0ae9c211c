/*
 * Turns FilterItemBinding.inflate into a three-argument function object, so ItemFilterAdapter can
 * hand it to BaseRecyclerAdapter as its row factory. The shared INSTANCE is that object, and
 * invoke only casts its untyped arguments and forwards them.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ItemBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ItemBindingInflater INSTANCE = new ItemBindingInflater();

    ItemBindingInflater() {
        // Arity 3 matches the inflater, parent and attach flag that invoke receives.
        super(3, FilterItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent,
            Object attachToParent) {
        // The attach flag is unboxed from Boolean, so a null or non-Boolean third argument throws
        // here.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent,
                ((Boolean) attachToParent).booleanValue());
    }

    public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }
}
