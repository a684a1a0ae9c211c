/*
 * Kotlin function-reference object that turns a LayoutInflater into a schedule command detail view
 * binding by calling the binding's static inflate method.
 */
package welratec.trakzee.reports.schedulecommand;

import android.view.LayoutInflater;

import app.binding.ScheduleCommandDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ScheduleCommandDetailBindingInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * One shared instance is enough because the object holds no state.
     */
    public static final ScheduleCommandDetailBindingInflater INSTANCE = new ScheduleCommandDetailBindingInflater();

    ScheduleCommandDetailBindingInflater() {
        // Arity 1, owner class, method name and JVM signature describe the referenced method for
        // Kotlin's reflection and equality checks.
        super(1, ScheduleCommandDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityScheduleCommandDetailBinding;", 0);
    }

    @Override
    public final ScheduleCommandDetailBinding invoke(Object inflater) {
        LayoutInflater layoutInflater = (LayoutInflater) inflater;
        // A null inflater fails here with Kotlin's null-parameter exception before anything is
        // inflated.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ScheduleCommandDetailBinding.inflate(layoutInflater);
    }
}
