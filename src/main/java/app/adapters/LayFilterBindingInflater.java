/*
 * Singleton function reference that wraps LayFilterBinding.inflate as a three-argument Kotlin
 * function. It can be passed where an inflater taking (LayoutInflater, ViewGroup, Boolean) is
 * expected, and invoke casts the arguments and hands them to the typed inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayFilterBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class LayFilterBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final LayFilterBindingInflater INSTANCE = new LayFilterBindingInflater();

    LayFilterBindingInflater() {
        // The arity 3 matches invoke's three arguments; the owner, name and signature only
        // describe the referenced method.
        super(3, LayFilterBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final LayFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayFilterBinding.inflate(inflater, parent, attachToParent);
    }
}
