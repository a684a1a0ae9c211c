/*
 * A single shared function object that turns a LayoutInflater into the sign-up screen's view
 * binding, passed by the activity to its base-class constructor. The untyped invoke casts its
 * argument and delegates to the typed overload, which rejects null.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.binding.ActivitySignUpBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SignUpInflater extends FunctionReferenceImpl implements Function1 {

    public static final SignUpInflater INSTANCE = new SignUpInflater();


    SignUpInflater() {
        super(1, ActivitySignUpBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivitySignUpBinding;", 0);
    }

    public final ActivitySignUpBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivitySignUpBinding.inflate(layoutInflater);
    }

    @Override
    public Object invoke(Object inflater) {
        return invoke((LayoutInflater) inflater);
    }
}
