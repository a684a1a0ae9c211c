/*
 * Wraps the static inflate factory of JobDetailCardBinding as a three-argument Kotlin function
 * object, so a generic adapter can be given it as a value. Callers share the single INSTANCE.
 * invoke casts its untyped arguments and passes them to the typed inflate method.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.JobDetailCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class JobDetailInflater extends FunctionReferenceImpl implements Function3 {
    public static final JobDetailInflater INSTANCE = new JobDetailInflater();

    JobDetailInflater() {
        super(3, JobDetailCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayJobDetailCardBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The third argument is cast to Boolean and unboxed, so it must be a non-null Boolean.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final JobDetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // The binding's own factory does the work. attachToParent decides whether the new card is
        // added to parent right away.
        return JobDetailCardBinding.inflate(inflater, parent, attachToParent);
    }
}
