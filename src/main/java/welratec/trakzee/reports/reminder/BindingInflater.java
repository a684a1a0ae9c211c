/*
 * Wraps the static ReminderVehicleListBinding.inflate method as a three-argument Kotlin function
 * object, so a single shared INSTANCE can be handed to BaseBindingFragment as its binding
 * inflater.
 */
package welratec.trakzee.reports.reminder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ReminderVehicleListBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl
        implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 3 matches the inflater, parent and attach flag that invoke receives and forwards.
        super(3, ReminderVehicleListBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentReminderVehicleListBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // The arguments arrive untyped, so each is cast and the attach flag is unboxed; a null or
        // non-Boolean third argument fails at the cast.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final ReminderVehicleListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ReminderVehicleListBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
