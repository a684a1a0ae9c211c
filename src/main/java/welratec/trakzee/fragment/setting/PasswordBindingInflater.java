/*
 * Shared Kotlin function reference, of arity three, that the base fragment calls with inflater,
 * container and attach flag to get a LayChangePasswordBinding. The single INSTANCE holds no state,
 * so one object serves every ChangePasswordFragment.
 */
package welratec.trakzee.fragment.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayChangePasswordBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Reference to the binding's inflate method, passed to the base fragment.
 */
final class PasswordBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PasswordBindingInflater INSTANCE = new PasswordBindingInflater();

    PasswordBindingInflater() {
        // The arity, owner class, name and signature are only metadata describing the reference;
        // actual calls go through invoke.
        super(3, LayChangePasswordBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayChangePasswordBinding;",
                0);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Casts the generic arguments; unboxing the third argument throws NullPointerException if
        // it is null.
        return inflate((LayoutInflater) o, (ViewGroup) o1, (Boolean) o2);
    }

    public final LayChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return LayChangePasswordBinding.inflate(inflater, container, attachToParent);
    }
}
