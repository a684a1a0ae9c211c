/*
 * Wraps EyeBeaconItemBinding.inflate as a three-argument function object, so EyeBeaconAdapter can
 * give one shared INSTANCE to its base adapter as the row factory.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.EyeBeaconItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class EyeBeaconInflater extends FunctionReferenceImpl implements Function3 {
    public static final EyeBeaconInflater INSTANCE = new EyeBeaconInflater();

    EyeBeaconInflater() {
        // Arity 3, owner class and method name are recorded as the reference's metadata; invoke
        // does not read them.
        super(3, EyeBeaconItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayEyeBeaconLiveDataItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Unboxes the third argument, so a null or non-Boolean value fails here.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final EyeBeaconItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter((Object) inflater, "p0");
        Object inflate = EyeBeaconItemBinding.inflate(inflater, parent, attachToParent);
        return (EyeBeaconItemBinding) inflate;
    }
}
