/*
 * Adapts the view-binding inflate methods to Kotlin's three-argument function type, so a binding
 * fragment can be given an inflater object instead of calling inflate itself. Each class is a
 * singleton. Its untyped invoke casts the arguments and forwards them to a typed method. The outer
 * class builds FragmentEyeBeaconCalibrationBinding, and the nested Rpm builds
 * FragmentRpmSensorBinding.
 */
package welratec.trakzee.reports.addobject.sensor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentEyeBeaconCalibrationBinding;
import app.binding.FragmentRpmSensorBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Records arity 3 and the target's owner class, name and JVM signature as this reference's
        // metadata; the actual call happens in the typed method below.
        super(3, FragmentEyeBeaconCalibrationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentEyeBeaconCalibrationBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Arguments arrive untyped, so a wrong type fails with ClassCastException and a null third
        // argument fails when it is unboxed.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentEyeBeaconCalibrationBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Only the inflater is checked; parent may be null and is passed through unchanged.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentEyeBeaconCalibrationBinding.inflate(layoutInflater, parent, attachToParent);
    }

    static final class Rpm extends FunctionReferenceImpl implements Function3 {
        public static final Rpm INSTANCE = new Rpm();

        Rpm() {
            super(3, FragmentRpmSensorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentRpmSensorBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Forwards to the typed overload below, with the same casts and failure cases as the
            // outer class.
            return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
        }

        public final FragmentRpmSensorBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return FragmentRpmSensorBinding.inflate(inflater, parent, attachToParent);
        }
    }
}
