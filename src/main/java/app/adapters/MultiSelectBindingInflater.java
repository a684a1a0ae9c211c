/*
 * Wraps MultiSelectItemBinding.inflate as a three-argument Kotlin function so that
 * SpinnerMultiSelectAdapter can pass it to BaseRecyclerAdapter. A single shared INSTANCE serves
 * every adapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.MultiSelectItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class MultiSelectBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final MultiSelectBindingInflater INSTANCE = new MultiSelectBindingInflater();

    MultiSelectBindingInflater() {
        super(3, MultiSelectItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayMultiselectionDialogItemBinding;", 0);
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        // The arguments arrive untyped. They are cast to the inflater and the parent, and the
        // Boolean is unboxed for attachToParent, so a null third argument throws.
        return inflate((LayoutInflater) o, (ViewGroup) o2, ((Boolean) o3).booleanValue());
    }

    public final MultiSelectItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return MultiSelectItemBinding.inflate(inflater, parent, attachToParent);
    }
}
