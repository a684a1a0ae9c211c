/*
 * Wraps FilterItemBinding.inflate as a three-argument Kotlin function object, whose shared
 * INSTANCE LegacyFilterAdapter passes to its base class for creating row bindings.
 */
package app.filter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class LegacyBindingInflater extends FunctionReferenceImpl implements Function3 {

    public final static LegacyBindingInflater INSTANCE = new LegacyBindingInflater();

    LegacyBindingInflater() {
        // Arity 3, owner class, method name and signature describe the referenced method to
        // Kotlin's function-reference support.
        super(3,FilterItemBinding.class,"inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;",
                0);
    }

    public final FilterItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent ) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public Object invoke(Object /* LayoutInflater */ inflater, Object /* ViewGroup */ parent, Object /* Boolean */ attachToParent) {
        // The untyped arguments are cast back; a third argument that is null or not a Boolean
        // throws.
        return this.inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

}
