/*
 * A single shared three-argument function that CheckableFilterAdapter's base class calls to create
 * each filter row binding. invoke casts the untyped arguments and forwards them to
 * FilterItemBinding.inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FilterItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final FilterItemInflater INSTANCE = new FilterItemInflater();
    FilterItemInflater() {
        // Arity, owner, name, signature and flags describe the referenced inflate function to the
        // Kotlin runtime.
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater fails here with "p0" in the message.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object aBoolean) {
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, (Boolean) aBoolean);
    }
}
