/*
 * Wraps SupportTicketFragmentBinding.inflate as a Kotlin three-argument function object so that it
 * can be passed as the base fragment's constructor argument. invoke casts its untyped arguments
 * and forwards them to the typed inflate, which delegates to the generated binding.
 */
package welratec.trakzee.fragment.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.SupportTicketFragmentBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to SupportTicketFragmentBinding.inflate, handed to the base fragment
final class SupportTicketFragmentInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Keeps no state, so one shared instance serves every fragment instance.
     */
    public static final SupportTicketFragmentInflater INSTANCE = new SupportTicketFragmentInflater();

    SupportTicketFragmentInflater() {
        // Arity 3, the owning class, the method name and its JVM signature describe the referenced
        // method for Kotlin reflection.
        super(3, SupportTicketFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/SupportTicketFragmentBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // A wrongly typed argument throws ClassCastException, and a null third argument throws
        // when unboxed to boolean.
        return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
    }

    public final SupportTicketFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return SupportTicketFragmentBinding.inflate(inflater, parent, attachToParent);
    }
}
