/*
 * Exposes the binding class's static inflate method as a shared three-argument Kotlin function
 * reference, so one INSTANCE can be passed wherever a Function3 of inflater, parent and attach
 * flag is expected.
 */
package welratec.trakzee.fragment.dashboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentDashboardCustomizeBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class InflateBindingFunction extends FunctionReferenceImpl implements Function3 {
    public static final InflateBindingFunction INSTANCE = new InflateBindingFunction();

    InflateBindingFunction() {
        // Arity 3, owner class, method name and JVM signature describe the referenced method to
        // FunctionReferenceImpl for reflection and equality.
        super(3, FragmentDashboardCustomizeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentDashboardCustomizeBinding;", 0);
    }

    public final FragmentDashboardCustomizeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentDashboardCustomizeBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the flag, so a null or non-Boolean third argument throws.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }
}
