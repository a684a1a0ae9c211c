/*
 * Wraps the static LayFilterRadioBinding.inflate method as a three-argument Kotlin function
 * object, so code that takes an inflater function can share the single INSTANCE. invoke casts its
 * untyped arguments and forwards them to inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayFilterRadioBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FilterRadioInflater extends FunctionReferenceImpl implements Function3 {
    public static final FilterRadioInflater INSTANCE = new FilterRadioInflater();

    FilterRadioInflater() {
        super(3, LayFilterRadioBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument must be a non-null Boolean, since it is cast and unboxed before the
        // call.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final LayFilterRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return LayFilterRadioBinding.inflate(inflater, parent, attachToParent);
    }
}
