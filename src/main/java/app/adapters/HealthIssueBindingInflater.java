package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.HealthIssueErrorCodeBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function object handed to BaseRecyclerAdapter to inflate a HealthIssueErrorCodeBinding per row.
 * The single INSTANCE is shared.
 */
final class HealthIssueBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final HealthIssueBindingInflater INSTANCE = new HealthIssueBindingInflater();

    HealthIssueBindingInflater() {
        super(3, HealthIssueErrorCodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayHealthIssueErrorCodeBinding;", 0);
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Unboxes the flag before inflating; a null Boolean throws NullPointerException.
        return invoke((LayoutInflater) p0, (ViewGroup) p1, ((Boolean) p2).booleanValue());
    }

    public final HealthIssueErrorCodeBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return HealthIssueErrorCodeBinding.inflate(p0, p1, p2);
    }
}
