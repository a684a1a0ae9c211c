/*
 * Wraps FilterRadioBinding.inflate as a three-argument function object, so that
 * SystemLogStatusAdapter can pass the shared INSTANCE to BaseRecyclerAdapter's constructor. invoke
 * casts its untyped arguments and forwards them to the typed inflate method.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterRadioBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;

final class SystemLogBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final SystemLogBindingInflater INSTANCE = new SystemLogBindingInflater();

    SystemLogBindingInflater() {
        // The arity of 3 given here matches the three arguments that invoke accepts.
        super(3, FilterRadioBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The arguments must be a LayoutInflater, a ViewGroup and a Boolean. Other types throw
        // ClassCastException, and a null Boolean throws when it is unboxed.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final FilterRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FilterRadioBinding.inflate(inflater, parent, attachToParent);
    }
}
