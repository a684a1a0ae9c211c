package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference passed to the base adapter for inflating FilterItemBinding rows. invoke
 * unboxes the three generic arguments and forwards them.
 */
final class FilterInflater extends FunctionReferenceImpl implements Function3 {
    public static final FilterInflater INSTANCE = new FilterInflater();

    FilterInflater() {
        // Arity 3, owner class, name and JVM signature describe the referenced inflate for Kotlin
        // reflection and equality.
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FilterItemBinding inflate(LayoutInflater p0, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilterItemBinding.inflate(p0, parent, attachToParent);
    }
}
