package welratec.trakzee.main.payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FragmentAddPaymentPostpaidBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Reference to FragmentAddPaymentPostpaidBinding.inflate, handed to the base fragment
final class Inflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentAddPaymentPostpaidBinding> {
    public static final Inflater INSTANCE = new Inflater();

    Inflater() {
        super(3, FragmentAddPaymentPostpaidBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentAddPaymentPostpaidBinding;", 0);
    }

    @Override
    public FragmentAddPaymentPostpaidBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        // Unboxes the attach flag, so a null Boolean throws NullPointerException.
        return inflateBinding(layoutInflater, viewGroup, bool.booleanValue());
    }

    public final FragmentAddPaymentPostpaidBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        return FragmentAddPaymentPostpaidBinding.inflate(layoutInflater, parent, attachToParent);
    }
}
