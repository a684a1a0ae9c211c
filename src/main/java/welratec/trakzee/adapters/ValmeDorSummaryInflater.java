/*
 * Makes the driver-rating card binding's static inflate callable as a Kotlin three-argument
 * function, which the base recycler adapter uses to build each card from an inflater, a parent and
 * an attach flag.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayDriverRatingCardItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ValmeDorSummaryInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared stateless instance, handed to ValmeDorSummaryAdapter's super constructor.
     */
    public static final ValmeDorSummaryInflater INSTANCE = new ValmeDorSummaryInflater();

    ValmeDorSummaryInflater() {
        super(3, LayDriverRatingCardItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDriverRatingCardItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // Casts the untyped arguments back; a null attach flag throws on unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final LayDriverRatingCardItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayDriverRatingCardItemBinding.inflate(inflater, parent, attachToParent);
    }
}
