/*
 * Adapts the generated ActivityBootBinding.inflate method to a Kotlin one-argument function.
 * BootActivity passes the single shared INSTANCE to BaseActivity, which uses it to create the view
 * binding.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.binding.ActivityBootBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BootActivityInflater extends FunctionReferenceImpl implements Function1 {
    BootActivityInflater() {
        super(1, ActivityBootBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityBootBinding;", 0);
    }

    public static final BootActivityInflater INSTANCE = new BootActivityInflater();


    public final ActivityBootBinding invoke(LayoutInflater layoutInflater) {
        return ActivityBootBinding.inflate(layoutInflater);
    }

    @Override
    public Object invoke(Object inflater) {
        // Untyped Function1 entry point; it casts its argument, so any value other than a
        // LayoutInflater throws ClassCastException.
        return invoke((LayoutInflater) inflater);
    }
}
