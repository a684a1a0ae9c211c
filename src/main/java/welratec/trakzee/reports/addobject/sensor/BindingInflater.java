package welratec.trakzee.reports.addobject.sensor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentEyeBeaconCalibrationBinding;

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
}
