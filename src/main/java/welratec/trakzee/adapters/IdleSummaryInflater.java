/*
 * Exposes the idle-summary card binding's static inflate as a three-argument Kotlin function that
 * the base recycler adapter calls to create each card from an inflater, a parent and an attach
 * flag.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayIdleSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class IdleSummaryInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared stateless instance is given to IdleSummaryAdapter's super constructor.
     */
    public static final IdleSummaryInflater INSTANCE = new IdleSummaryInflater();

    IdleSummaryInflater() {
        super(3, LayIdleSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayIdleSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments back; a null attach flag throws on unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final LayIdleSummaryCardItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayIdleSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
