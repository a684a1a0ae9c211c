package welratec.trakzee.reports.addobject.sensor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentEyeBeaconCalibrationBinding;
import app.binding.FragmentRpmSensorBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts the binding's static three-argument inflate to the Function3 that BaseBindingFragment
 * takes, so the base class can build this screen's binding.
 */
final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3, FragmentEyeBeaconCalibrationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentEyeBeaconCalibrationBinding;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive untyped. They are cast in order to inflater, parent and the
        // attach-to-parent flag, and the flag is unboxed.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, ((Boolean) obj3).booleanValue());
    }

    public final FragmentEyeBeaconCalibrationBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean bool) {
        // Only the inflater is null-checked, because the parent may be null.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentEyeBeaconCalibrationBinding.inflate(layoutInflater, parent, bool);
    }

    /**
     * Function reference to FragmentRpmSensorBinding.inflate, handed to the base fragment so it can
     * create the binding.
     */
    static final class Rpm extends FunctionReferenceImpl implements Function3 {
        public static final Rpm INSTANCE = new Rpm();

        Rpm() {
            super(3, FragmentRpmSensorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentRpmSensorBinding;", 0);
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // Unboxes the generic arguments; the third must be a non-null Boolean.
            return invoke((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
        }

        public final FragmentRpmSensorBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
            // The inflater must be non-null; the parent may be null.
            Intrinsics.checkNotNullParameter(p0, "p0");
            return FragmentRpmSensorBinding.inflate(p0, p1, p2);
        }
    }
}
