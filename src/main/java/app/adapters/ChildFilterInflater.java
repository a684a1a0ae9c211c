/*
 * Function reference to FilterItemBinding.inflate that BaseRecyclerAdapter uses as its row-binding
 * factory; ChildFilterAdapter passes the shared INSTANCE to its super constructor.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ChildFilterInflater extends FunctionReferenceImpl implements Function3 {
    public static final ChildFilterInflater INSTANCE = new ChildFilterInflater();

    ChildFilterInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments; a null attachToParent throws when it is unboxed to boolean.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }
}
