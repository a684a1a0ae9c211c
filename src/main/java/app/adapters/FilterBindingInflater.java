/*
 * Wraps FilterItemBinding.inflate as a three-argument Kotlin function that FilterAdapter3 hands to
 * its base adapter, which calls it with an inflater, a parent and an attach flag.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FilterBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance; INSTANCE refers to the same object.
     */
    public static final FilterBindingInflater BINDING_INFLATER = new FilterBindingInflater();
    public static final FilterBindingInflater INSTANCE = BINDING_INFLATER;

    FilterBindingInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToRoot) {
        LayoutInflater inflater = (LayoutInflater) layoutInflater;
        ViewGroup parent = (ViewGroup) viewGroup;
        // Unboxing means a null attach flag throws NullPointerException.
        boolean z = ((Boolean) attachToRoot).booleanValue();
        return inflate(inflater, parent, z);
    }

    public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Rejects a null inflater with an exception naming the parameter p0.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToRoot);
    }

}
