/*
 * Shared singleton function that inflates the find-nearby screen's view binding from a
 * LayoutInflater; the activity passes it to its base class constructor.
 */
package welratec.trakzee.main.findnearby;

import android.view.LayoutInflater;

import app.binding.ActivityFindNearByBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class FindNearByInflater extends FunctionReferenceImpl implements Function1 {
    public static final FindNearByInflater INSTANCE = new FindNearByInflater();

    FindNearByInflater() {
        super(1, ActivityFindNearByBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityFindNearByBinding;", 0);
    }

    /**
     * Typed call that rejects a null inflater and then delegates to the binding's static inflate.
     */
    public final ActivityFindNearByBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityFindNearByBinding.inflate(inflater);
    }

    @Override
    public Object invoke(Object inflater) {
        // Generic entry point for Function1 callers; it casts the argument before the typed call.
        return invoke((LayoutInflater) inflater);
    }
}
