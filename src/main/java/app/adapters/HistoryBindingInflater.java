package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.HistoryItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared inflater handed to the base adapter to create HistoryItemBinding rows. Arity 3 matches
 * inflate's three parameters.
 */
final class HistoryBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final HistoryBindingInflater INSTANCE = new HistoryBindingInflater();

    public final HistoryItemBinding invoke(LayoutInflater p1, ViewGroup p2, boolean p3) {
        Intrinsics.checkNotNullParameter(p1, "p0");
        return HistoryItemBinding.inflate(p1, p2, p3);
    }

    HistoryBindingInflater() {
        super(3, HistoryItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayHistoryBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Untyped entry point. The casts must match the typed overload, and a null third argument
        // fails when it is unboxed.
        return invoke((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }
}
