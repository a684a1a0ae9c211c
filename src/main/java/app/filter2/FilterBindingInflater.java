/*
 * Provides FilterItemBinding.inflate as the Kotlin Function3 that FilterAdapter passes to
 * BaseRecyclerAdapter. The single INSTANCE is shared, and invoke unwraps the untyped arguments
 * before calling the typed inflate.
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

final /* synthetic */ class FilterBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FilterBindingInflater INSTANCE = new FilterBindingInflater();

    FilterBindingInflater() {
        // Records arity 3, the owner class, the name "inflate" and a signature string, which
        // Kotlin uses to describe this function reference.
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @NotNull
    public final FilterItemBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the inflater must be non-null; a null one throws before inflation.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
    public /* bridge */ /* synthetic */ Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts and unboxes each argument. A null or non-Boolean attachToParent throws before
        // inflate is reached.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
