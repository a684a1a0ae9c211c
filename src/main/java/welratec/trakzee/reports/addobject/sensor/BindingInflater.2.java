package welratec.trakzee.reports.addobject.sensor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.binding.FragmentRpmSensorBinding;

/**
 * Function reference to FragmentRpmSensorBinding.inflate, handed to the base fragment so it can
 * create the binding.
 */
final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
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
