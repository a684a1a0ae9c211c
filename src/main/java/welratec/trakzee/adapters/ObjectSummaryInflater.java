/*
 * Adapts the object-summary card binding's static inflate to a Kotlin three-argument function, so
 * the base recycler adapter can inflate cards from an inflater, a parent and an attach flag.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayObjectSummaryCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ObjectSummaryInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * This single stateless instance is what ObjectSummaryAdapter hands to its super constructor.
     */
    public static final ObjectSummaryInflater INSTANCE = new ObjectSummaryInflater();
    ObjectSummaryInflater() {
        super(3, LayObjectSummaryCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectSummaryCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments back; a null attach flag throws on unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final LayObjectSummaryCardItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayObjectSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
