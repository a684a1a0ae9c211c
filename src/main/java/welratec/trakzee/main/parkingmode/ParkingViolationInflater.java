/*
 * Shared singleton function that inflates the parking-violation screen's view binding from a
 * LayoutInflater; the activity passes it to its base class constructor.
 */
package welratec.trakzee.main.parkingmode;

import android.view.LayoutInflater;

import app.binding.ActivityParkingViolationBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ParkingViolationInflater extends FunctionReferenceImpl implements Function1 {
    public static final ParkingViolationInflater INSTANCE = new ParkingViolationInflater();

    ParkingViolationInflater() {
        super(1, ActivityParkingViolationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityParkingViolationBinding;", 0);
    }

    /**
     * Typed call that rejects a null inflater and then delegates to the binding's static inflate.
     */
    public final ActivityParkingViolationBinding invoke(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ActivityParkingViolationBinding.inflate(inflater);
    }

    @Override
    public Object invoke(Object inflater) {
        // Generic entry point for Function1 callers; it casts, so any other argument type fails.
        return invoke((LayoutInflater) inflater);
    }
}
