/*
 * Kotlin function reference to ActivityDashboardWidgetEditBinding.inflate, given to the edit
 * activity's base constructor as its binding factory. invoke casts its argument to LayoutInflater.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.binding.ActivityDashboardWidgetEditBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class DashboardWidgetEditBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final DashboardWidgetEditBindingInflater INSTANCE = new DashboardWidgetEditBindingInflater();

    DashboardWidgetEditBindingInflater() {
        // Arguments describe the reference: arity 1, owner class, method name and JVM signature.
        super(1, ActivityDashboardWidgetEditBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityDashboardWidgetEditBinding;", 0);
    }

    @Override
    public final Object invoke(Object layoutInflater) {
        return ActivityDashboardWidgetEditBinding.inflate((LayoutInflater) layoutInflater);
    }
}
