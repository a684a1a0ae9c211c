package app.filter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binding factory passed to the base adapter; it forwards the inflater, parent and attach flag to
 * FilterItemBinding.inflate.
 */
final /* synthetic */ class FilterBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FilterBindingInflater INSTANCE = new FilterBindingInflater();

    FilterBindingInflater() {
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @NotNull
    public final FilterItemBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilterItemBinding.inflate(p0, p1, p2);
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the generic three-argument call into the typed inflate.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
