/*
 * Singleton three-argument function reference to FragmentTooltipWidgetArrangementBinding.inflate,
 * which the fragment passes to its base class. The generic invoke receives untyped arguments,
 * casts and unboxes them, and forwards them to the typed invoke, which performs the real inflate
 * call.
 */
package welratec.trakzee.main.tooltip;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentTooltipWidgetArrangementBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final FragmentBindingInflater INSTANCE = new FragmentBindingInflater();

    FragmentBindingInflater() {
        super(3, FragmentTooltipWidgetArrangementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentTooltipWidgetArrangementBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A wrongly typed argument throws ClassCastException, and a null third argument throws on
        // unboxing.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentTooltipWidgetArrangementBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is null-checked; parent may be null.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentTooltipWidgetArrangementBinding.inflate(inflater, parent, attachToParent);
    }
}
