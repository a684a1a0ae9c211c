/*
 * Exposes FilterItemBinding.inflate as a single Kotlin Function3 object, INSTANCE, which
 * DefaultItemFilterAdapter passes to its base adapter to create a row binding for each item.
 */
package app.filter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final /* synthetic */ class DefaultFilterBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final DefaultFilterBindingInflater INSTANCE = new DefaultFilterBindingInflater();

    DefaultFilterBindingInflater() {
        // Passes the function's arity of 3, its owner class, its name and a signature string,
        // which Kotlin uses to describe the reference.
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @NotNull
    public final FilterItemBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null; only a null inflater is rejected.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the three Object arguments back to their types. Anything other than a
        // LayoutInflater, a ViewGroup or null, and a Boolean throws here.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
