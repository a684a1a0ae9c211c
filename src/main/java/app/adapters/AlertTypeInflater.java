package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayFilterBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

final class AlertTypeInflater extends FunctionReferenceImpl implements Function3 {
    public static final AlertTypeInflater INSTANCE = new AlertTypeInflater();

    AlertTypeInflater() {
        super(3,LayFilterBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;",
                0);
    }

    public final LayFilterBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LayFilterBinding.inflate(p0, p1, p2);
    }

    @Override
	public Object invoke(Object p1, Object p2, Object p3) {
		return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
	}
}
