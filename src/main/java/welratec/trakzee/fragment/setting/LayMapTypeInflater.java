/*
 * Acts as a function reference to LayMapTypeBinding.inflate, handed to the base binding fragment
 * as the way to build its view binding. There is one shared instance, and it keeps no state.
 */
package welratec.trakzee.fragment.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayMapTypeBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class LayMapTypeInflater extends FunctionReferenceImpl implements Function3 {
    public static final LayMapTypeInflater INSTANCE = new LayMapTypeInflater();

    public final LayMapTypeBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        return LayMapTypeBinding.inflate(inflater, parent, attachToParent);
    }

    LayMapTypeInflater() {
        super(3, LayMapTypeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayMapTypeBinding;", 0);
    }

    /**
     * The generic three-argument entry point casts its arguments and unboxes the flag. Arguments
     * of any other type, or a null flag, raise ClassCastException or NullPointerException.
     */
    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
