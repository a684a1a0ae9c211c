package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayFilterBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless adapter from the three-argument inflate to the Function3 the base adapter expects; one
 * shared INSTANCE is enough.
 */
final class LayFilterBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final LayFilterBindingInflater INSTANCE = new LayFilterBindingInflater();

    LayFilterBindingInflater() {
        super(3, LayFilterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The third argument is unboxed, so a null Boolean throws.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, (Boolean) obj3);
    }

    public final LayFilterBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LayFilterBinding.inflate(p0, p1, p2);
    }
}
