package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.binding.ActivityTpmsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function object that inflates the TPMS binding, passed to BaseActivity.
 */
final class TPMSInflater extends FunctionReference implements Function1<LayoutInflater, ActivityTpmsBinding> {

    public static final TPMSInflater INSTANCE = new TPMSInflater();

    TPMSInflater() {
        // The arity and descriptor strings only describe the wrapped inflate method.
        super(1, ActivityTpmsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityTpmsBinding;", 0);
    }

    @Override
    public final ActivityTpmsBinding invoke(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityTpmsBinding.inflate(layoutInflater);
    }
}
