/*
 * Wraps the binding class's static inflate method as a three-argument function, which the edit
 * fragment hands to its base class so the base can build the view binding. The invoke method casts
 * and unboxes the untyped arguments, then delegates to inflate.
 */
package welratec.trakzee.main.tooltip;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentTooltipWidgetEditBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class Inflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The class has no fields, so one shared instance can serve every fragment.
     */
    public static final Inflater INSTANCE = new Inflater();

    Inflater() {
        super(3, FragmentTooltipWidgetEditBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentTooltipWidgetEditBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument must be a non-null Boolean, or the cast or unboxing throws.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentTooltipWidgetEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentTooltipWidgetEditBinding.inflate(inflater, parent, attachToParent);
    }
}
