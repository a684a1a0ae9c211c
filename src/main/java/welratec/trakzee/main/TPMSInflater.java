/*
 * A single shared function object that turns a LayoutInflater into the tyre-pressure screen's view
 * binding, handed to the activity's base-class constructor. The untyped invoke casts and delegates
 * to the typed overload, which rejects null.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.binding.ActivityTpmsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TPMSInflater extends FunctionReferenceImpl implements Function1 {

    public static final TPMSInflater INSTANCE = new TPMSInflater();

    TPMSInflater() {
        super(1, ActivityTpmsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityTpmsBinding;", 0);
    }

    public final ActivityTpmsBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityTpmsBinding.inflate(layoutInflater);
    }

    @Override
    public Object invoke(Object inflater) {
        return invoke((LayoutInflater) inflater);
    }
}
