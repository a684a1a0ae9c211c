/*
 * Supplies RagDetailItemBinding.inflate as a three-argument function through the shared INSTANCE,
 * so the base recycler adapter can inflate row bindings.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.RagDetailItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class RagDetailBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final RagDetailBindingInflater INSTANCE = new RagDetailBindingInflater();

    RagDetailBindingInflater() {
        // The arguments give arity 3, the owning class, the method name and its JVM signature for
        // the referenced inflate.
        super(3, RagDetailItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayRagDetailItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped inflater, parent and attach flag before delegating.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final RagDetailItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return RagDetailItemBinding.inflate(inflater, parent, attachToParent);
    }
}
