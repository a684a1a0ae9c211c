/*
 * Singleton function reference to ActivityTooltipWidgetArrangementBinding.inflate(LayoutInflater),
 * which the activity passes to its base class so the base class can build the screen's binding
 * from an inflater.
 */
package welratec.trakzee.main.tooltip;

import android.view.LayoutInflater;

import app.binding.ActivityTooltipWidgetArrangementBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final ActivityBindingInflater INSTANCE = new ActivityBindingInflater();

    ActivityBindingInflater() {
        super(1, ActivityTooltipWidgetArrangementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityTooltipWidgetArrangementBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater) {
        // The argument arrives as Object, so it is null-checked here and then cast; a null
        // inflater throws before any inflation.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityTooltipWidgetArrangementBinding.inflate((LayoutInflater) inflater);
    }
}
