package welratec.trakzee.fragment.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LaySupportResellerAndBelowBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to LaySupportResellerAndBelowBinding.inflate, handed to the base fragment
final class SupportFragmentInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; it holds no state, so every fragment can reuse it.
     */
    public static final SupportFragmentInflater INSTANCE = new SupportFragmentInflater();

    SupportFragmentInflater() {
        // Arity 3 with the target class, method name and JVM signature describing the static
        // inflate(LayoutInflater, ViewGroup, boolean).
        super(3, LaySupportResellerAndBelowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LaySupportResellerAndBelowBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // Unboxes the third argument, so a null Boolean here throws rather than defaulting to
        // false.
        return inflate((LayoutInflater) p1, (ViewGroup) p2, (Boolean) p3);
    }

    public final LaySupportResellerAndBelowBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        return LaySupportResellerAndBelowBinding.inflate(p0, p1, p2);
    }
}
