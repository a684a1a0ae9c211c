/*
 * Wraps HealthIssueErrorCodeBinding.inflate as a three-argument Kotlin function object, so a
 * BaseRecyclerAdapter subclass can pass it as its row factory. INSTANCE is the one shared
 * instance.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.HealthIssueErrorCodeBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class HealthIssueBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final HealthIssueBindingInflater INSTANCE = new HealthIssueBindingInflater();

    HealthIssueBindingInflater() {
        // Arity 3, the owner class, the name and the signature describe the referenced inflate
        // function to Kotlin's function-reference support.
        super(3, HealthIssueErrorCodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayHealthIssueErrorCodeBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Entry point used through the Function3 interface. It casts each argument and unboxes the
        // flag, so a non-Boolean third argument throws ClassCastException.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final HealthIssueErrorCodeBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is null-checked; parent is passed through as is.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return HealthIssueErrorCodeBinding.inflate(inflater, parent, attachToParent);
    }
}
