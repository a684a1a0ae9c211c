/*
 * A singleton Kotlin function reference of arity three that turns a LayoutInflater, an optional
 * parent and an attach flag into a FilterItemBinding. The generic invoke unboxes its untyped
 * arguments and forwards them to the typed inflate, which delegates to FilterItemBinding.inflate.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates the FilterItemBinding rows of SelectionFilterAdapter.
 */
public final class FilterRowInflater extends FunctionReferenceImpl implements Function3 {
    public static final FilterRowInflater INSTANCE = new FilterRowInflater();

    FilterRowInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lapp/binding/FilterItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The casts and the Boolean unboxing throw if an argument has the wrong type or the flag
        // is null.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null inflater fails here before anything is inflated; parent is not checked.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }
}
