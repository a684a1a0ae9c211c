/*
 * Wraps the static inflate method of the offline-payment binding as a three-argument Kotlin
 * function reference, held in one shared INSTANCE. invoke unboxes its untyped arguments and passes
 * them to inflateBinding, which checks that the inflater is not null and returns the new binding.
 */
package welratec.trakzee.main.payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentAddPaymentOfflineBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class OfflinePaymentBindingInflater
        extends FunctionReferenceImpl
        implements Function3 {
    public static final OfflinePaymentBindingInflater INSTANCE = new OfflinePaymentBindingInflater();

    OfflinePaymentBindingInflater() {
        // Arity 3 matches the three arguments of invoke, and the owner class, name and signature
        // describe the referenced method to the function-reference base class.
        super(3, FragmentAddPaymentOfflineBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentAddPaymentOfflineBinding;", 0);
    }

    public final FragmentAddPaymentOfflineBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return FragmentAddPaymentOfflineBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // The third argument must be a non-null Boolean, or the cast or unboxing fails.
        return inflateBinding((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }
}
