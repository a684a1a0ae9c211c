/*
 * Wraps SystemLogErrorListBinding's static inflate factory as a three-argument Kotlin function
 * object. This lets SystemLogErrorAdapter pass it to its generic base adapter. Callers share the
 * one INSTANCE. invoke casts the untyped arguments and passes them to the typed inflate.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SystemLogErrorListBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SystemLogErrorInflater extends FunctionReferenceImpl implements Function3 {
    public static final SystemLogErrorInflater INSTANCE = new SystemLogErrorInflater();

    SystemLogErrorInflater() {
        super(3, SystemLogErrorListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LaySystemLogErrorListBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The Boolean argument is unboxed, so a null third argument throws a NullPointerException.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final SystemLogErrorListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // attachToParent decides whether the inflated row is added to parent right away.
        return SystemLogErrorListBinding.inflate(inflater, parent, attachToParent);
    }
}
