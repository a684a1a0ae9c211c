/*
 * Supplies the three-argument inflate function that the base recycler adapter uses to create each
 * alert-type filter row. A single shared INSTANCE wraps FilterItemBinding.inflate as a Kotlin
 * function reference. The untyped invoke unboxes its arguments and forwards them to the typed
 * invoke.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AlertTypeBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AlertTypeBindingInflater INSTANCE = new AlertTypeBindingInflater();

    public final FilterItemBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterItemBinding.inflate(inflater, parent, attachToParent);
    }

    AlertTypeBindingInflater() {
        // Arity 3 plus the owner class, name and signature describe the referenced inflate method
        // to the Kotlin function-reference base.
        super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The casts throw on a null or wrongly typed argument, so callers must pass a real Boolean
        // as the third value.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
