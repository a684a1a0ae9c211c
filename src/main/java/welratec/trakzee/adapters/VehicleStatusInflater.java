/*
 * Wraps the status card binding's static inflate as a three-argument Kotlin function, so the base
 * recycler adapter can create status cards from an inflater, a parent and an attach flag.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ItemObjectStatusCardBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class VehicleStatusInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared stateless instance goes to VehicleStatusAdapter's super constructor.
     */
    public static final VehicleStatusInflater INSTANCE = new VehicleStatusInflater();
    VehicleStatusInflater() {
        super(3, ItemObjectStatusCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ItemObjectStatusCardBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments back; a null attach flag throws on unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final ItemObjectStatusCardBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ItemObjectStatusCardBinding.inflate(inflater, parent, attachToParent);
    }
}
