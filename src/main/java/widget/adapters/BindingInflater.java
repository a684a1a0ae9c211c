/*
 * Wraps CustomizeTooltipFuelBinding.inflate as a three-argument Kotlin function object, so generic
 * code holding only a Function3 can create that binding; invoke casts its untyped arguments and
 * forwards them.
 */
package widget.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.CustomizeTooltipFuelBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl
        implements Function3 {

    /**
     * Shared instance handed to FuelTooltipAdapter's superclass.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, CustomizeTooltipFuelBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemCustomizeTooltipFuelBinding;", 0);
    }

    @Override
    public final Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Wrong argument types throw ClassCastException, and a null third argument throws
        // NullPointerException on unboxing.
        return inflate((LayoutInflater) inflater,
                (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final CustomizeTooltipFuelBinding inflate(
            LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return CustomizeTooltipFuelBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
