package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterRadioBinding;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

/**
 * Function reference to FilterRadioBinding.inflate, passed to the base adapter so it can create
 * row bindings without reflection at bind time.
 */
final class CalmeBexInflater extends FunctionReferenceImpl implements Function3 {
    public static final CalmeBexInflater INSTANCE = new CalmeBexInflater();

    CalmeBexInflater() {
        super(3,FilterRadioBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterRadioBinding;",
                0);
    }

    public final FilterRadioBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FilterRadioBinding.inflate(p0, p1, p2);
    }

    @Override
	public Object invoke(Object p1, Object p2, Object p3) {
		// The third argument arrives boxed and is unboxed to the attach-to-parent flag.
		return inflate((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
	}
}
