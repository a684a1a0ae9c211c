/*
 * Turns the RFID card binding's static inflate into a three-argument Kotlin function, which the
 * base recycler adapter calls with an inflater, a parent and an attach flag to create each card.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayRfidSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class RfidDataInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared stateless instance is passed to RfidDataAdapter's super constructor.
     */
    public static final RfidDataInflater INSTANCE = new RfidDataInflater();
    RfidDataInflater() {
        super(3, LayRfidSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayRfidSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments back; a null attach flag throws on unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final LayRfidSummaryCardItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayRfidSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
