/*
 * A single shared function object that turns a LayoutInflater into the job-share-history screen's
 * view binding. The activity passes INSTANCE to its base-class constructor. The untyped invoke
 * casts its argument to LayoutInflater and delegates to the typed overload, which rejects null
 * through Intrinsics.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.binding.ActivityJobShareHistoryBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class JobShareHistoryInflater extends FunctionReferenceImpl implements Function1 {

    public static final JobShareHistoryInflater INSTANCE = new JobShareHistoryInflater();

    JobShareHistoryInflater() {
        super(1, ActivityJobShareHistoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityJobShareHistoryBinding;", 0);
    }

    public final ActivityJobShareHistoryBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityJobShareHistoryBinding.inflate(layoutInflater);
    }

    @Override
    public Object invoke(Object inflater) {
        // Passing anything other than a LayoutInflater here throws ClassCastException.
        return invoke((LayoutInflater) inflater);
    }
}
