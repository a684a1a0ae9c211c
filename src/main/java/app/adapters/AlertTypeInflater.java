/*
 * Adapts LayFilterBinding.inflate to a three-argument function object, so AlertTypeFilterAdapter2
 * can hand the shared INSTANCE to its base adapter for creating row bindings.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayFilterBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

final class AlertTypeInflater extends FunctionReferenceImpl implements Function3 {
    public static final AlertTypeInflater INSTANCE = new AlertTypeInflater();

    AlertTypeInflater() {
        super(3,LayFilterBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;",
                0);
    }

    public final LayFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayFilterBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
	public Object invoke(Object inflater, Object parent, Object attachToParent) {
		// Unboxes the generic arguments; a null or non-Boolean flag fails here, and a null
		// inflater is rejected in inflate.
		return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
	}
}
