/*
 * A single shared function object that inflates a LayWidgetStatusItemBinding; ChartValueAdapter
 * hands it to its base class as the row inflater. The untyped invoke casts its three arguments and
 * calls the typed inflate. The super call records the arity, owner class, name and signature of
 * the wrapped method.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayWidgetStatusItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class WidgetStatusBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final WidgetStatusBindingInflater INSTANCE = new WidgetStatusBindingInflater();

    WidgetStatusBindingInflater() {
        super(3, LayWidgetStatusItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayWidgetStatusItemBinding;", 0);
    }

    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A third argument that isn't a Boolean throws ClassCastException, and a null one fails on
        // unboxing.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayWidgetStatusItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayWidgetStatusItemBinding.inflate(inflater, parent, attachToParent);
    }
}
