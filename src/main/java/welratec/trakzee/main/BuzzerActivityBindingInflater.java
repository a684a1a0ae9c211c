/*
 * Kotlin function reference to ActivityBuzzerBinding.inflate, given to BuzzerActivity's base
 * constructor as its binding factory. The untyped invoke casts its argument to LayoutInflater and
 * forwards it to the typed overload.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.binding.ActivityBuzzerBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class BuzzerActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final BuzzerActivityBindingInflater INSTANCE = new BuzzerActivityBindingInflater();

    BuzzerActivityBindingInflater() {
        // Arguments describe the reference: arity 1, owner class, method name and JVM signature.
        super(1, ActivityBuzzerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityBuzzerBinding;", 0);
    }

    public final ActivityBuzzerBinding invoke(LayoutInflater layoutInflater) {
        return ActivityBuzzerBinding.inflate(layoutInflater);
    }

    @Override
    public Object invoke(Object inflater) {
        return invoke((LayoutInflater) inflater);
    }
}
