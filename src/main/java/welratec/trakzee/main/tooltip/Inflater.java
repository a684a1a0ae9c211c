package welratec.trakzee.main.tooltip;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentTooltipWidgetEditBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reference to the binding's static inflate(LayoutInflater, ViewGroup, boolean). The base fragment
 * uses it to build the view binding.
 */
final class Inflater extends FunctionReferenceImpl implements Function3 {
    public static final Inflater INSTANCE = new Inflater();

    Inflater() {
        super(3, FragmentTooltipWidgetEditBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentTooltipWidgetEditBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // Unboxes the attach flag; a null Boolean would throw here.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final FragmentTooltipWidgetEditBinding inflate(LayoutInflater p0, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentTooltipWidgetEditBinding.inflate(p0, viewGroup, attachToParent);
    }
}
