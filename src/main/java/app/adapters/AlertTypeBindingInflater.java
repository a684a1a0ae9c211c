package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared inflater handed to the base adapter to create FilterItemBinding rows. Arity 3 matches
 * inflate's three parameters.
 */
final class AlertTypeBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AlertTypeBindingInflater INSTANCE = new AlertTypeBindingInflater();

    public final FilterItemBinding invoke(LayoutInflater p1, ViewGroup p2, boolean p3) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return FilterItemBinding.inflate(p1, p2, p3);
    }

    AlertTypeBindingInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Untyped entry point. The casts must match the typed overload, and a null third argument
        // fails when it is unboxed.
        return invoke((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }
}
