/*
 * Function reference to FilterItemBinding.inflate that DeviceTypeFilterAdapter passes to
 * BaseRecyclerAdapter as its row-binding factory through the shared INSTANCE.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class DeviceTypeInflater extends FunctionReferenceImpl implements Function3 {
    public static final DeviceTypeInflater INSTANCE = new DeviceTypeInflater();

    DeviceTypeInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the three untyped arguments; a null attachToParent throws when it is unboxed to
        // boolean.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }
}
