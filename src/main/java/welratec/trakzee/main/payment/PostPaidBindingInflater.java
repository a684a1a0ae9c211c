/*
 * A single shared function object that inflates the postpaid add-payment view binding wherever a
 * three-argument function is expected. invoke casts the boxed inflater, parent and attach flag and
 * passes them to inflateBinding, which calls the binding's static inflate.
 */
package welratec.trakzee.main.payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentAddPaymentPostpaidBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to FragmentAddPaymentPostpaidBinding.inflate, handed to the base fragment
final class PostPaidBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final PostPaidBindingInflater INSTANCE = new PostPaidBindingInflater();

    PostPaidBindingInflater() {
        // Arity 3 matches invoke's three arguments; the owner class, name and JVM signature
        // identify the referenced inflate method.
        super(3, FragmentAddPaymentPostpaidBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentAddPaymentPostpaidBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object attachToParent) {
        // Unboxes the attach flag, so a null Boolean throws NullPointerException.
        return inflateBinding((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) attachToParent).booleanValue());
    }

    public final FragmentAddPaymentPostpaidBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return FragmentAddPaymentPostpaidBinding.inflate(layoutInflater, parent, attachToParent);
    }
}
