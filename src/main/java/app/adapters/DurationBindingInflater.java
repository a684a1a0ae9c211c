package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterRadioBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared inflater handed to the base adapter to create FilterRadioBinding rows. Arity 3 matches
 * inflate's inflater, parent and attach arguments.
 */
final class DurationBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final DurationBindingInflater INSTANCE = new DurationBindingInflater();

    public final FilterRadioBinding invoke(LayoutInflater p1, ViewGroup p2, boolean p3) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return FilterRadioBinding.inflate(p1, p2, p3);
    }

    DurationBindingInflater() {
        super(3, FilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Untyped entry point. The casts must match the typed overload, and a null third argument
        // fails when it is unboxed.
        return invoke((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }
}
