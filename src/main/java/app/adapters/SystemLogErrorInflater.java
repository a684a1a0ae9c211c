package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SystemLogErrorListBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gives the base adapter a three-argument inflate function for SystemLogErrorListBinding.
 */
final class SystemLogErrorInflater extends FunctionReferenceImpl implements Function3 {
    public static final SystemLogErrorInflater INSTANCE = new SystemLogErrorInflater();

    SystemLogErrorInflater() {
        super(3, SystemLogErrorListBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LaySystemLogErrorListBinding;", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // The Boolean is unboxed on the call, so a null attach flag throws here.
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, (Boolean) obj3);
    }

    public final SystemLogErrorListBinding inflate(LayoutInflater p0, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return SystemLogErrorListBinding.inflate(p0, viewGroup, z);
    }
}
