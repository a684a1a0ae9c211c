/*
 * Wraps FilterRadioBinding.inflate as a three-argument function object; CalmeBexAdapter hands the
 * shared INSTANCE to its base adapter to create each row's binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterRadioBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

final class CalmeBexInflater extends FunctionReferenceImpl implements Function3 {
    public static final CalmeBexInflater INSTANCE = new CalmeBexInflater();

    CalmeBexInflater() {
        super(3,FilterRadioBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;",
                0);
    }

    public final FilterRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FilterRadioBinding.inflate(inflater, parent, attachToParent);
    }

    @Override
	public Object invoke(Object inflater, Object parent, Object attachToParent) {
		// Unboxes the generic arguments; wrong types or a null flag fail with a cast or unboxing
		// exception before inflation.
		return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
	}
}
