/*
 * Wraps ActivityPrivacyPolicyBinding.inflate as a three-argument function. invoke casts its
 * untyped arguments to an inflater, a parent and an attach flag and forwards them to
 * inflateBinding.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.ActivityPrivacyPolicyBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Function reference to ActivityPrivacyPolicyBinding.inflate, used to create the fragment's binding.
final class PrivacyPolicyBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The single shared instance that PrivacyPolicyFragment passes to its base class constructor.
     */
    public static final PrivacyPolicyBindingInflater INSTANCE = new PrivacyPolicyBindingInflater();

    PrivacyPolicyBindingInflater() {
        super(3, ActivityPrivacyPolicyBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/ActivityPrivacyPolicyBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A null or non-Boolean third argument fails at the cast or the unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final ActivityPrivacyPolicyBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Only the inflater is null-checked, and the parent is forwarded as given.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityPrivacyPolicyBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
