/*
 * Turns LayWidgetJobStatusItemBinding.inflate into a three-argument function object.
 * JobStatusAdapter passes the shared INSTANCE to BaseRecyclerAdapter, which calls invoke to create
 * each row's binding.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayWidgetJobStatusItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class JobStatusBindingInflater extends FunctionReferenceImpl implements
        Function3 {

    public static final JobStatusBindingInflater INSTANCE = new JobStatusBindingInflater();

    JobStatusBindingInflater() {
        // Arity 3 matches the inflater, parent and attach flag handled by invoke.
        super(3, LayWidgetJobStatusItemBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayWidgetJobStatusItemBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflater, Object parent,
            Object attachToParent) {
        // The attach flag is unboxed from Boolean, so a null or non-Boolean third argument throws
        // here.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent,
                ((Boolean) attachToParent).booleanValue());
    }

    public final LayWidgetJobStatusItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Only the inflater is checked for null; parent is passed through as given.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayWidgetJobStatusItemBinding.inflate(inflater, parent, attachToParent);
    }
}
