/*
 * Adapts the binding's static inflate method to a Kotlin one-argument function. BaseActivity
 * receives the single shared INSTANCE and uses it to build the announcement screen's view binding
 * from a LayoutInflater.
 */
package welratec.trakzee.main;

import android.view.LayoutInflater;

import app.binding.AnnouncementWebviewFragmentBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class AnnouncementWebViewActivityInflater extends FunctionReferenceImpl implements Function1 {
    AnnouncementWebViewActivityInflater() {
        // Arity 1, the owner class, the method name and its signature describe the referenced
        // inflate method to the Kotlin function-reference base class.
        super(1, AnnouncementWebviewFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/AnnouncementWebviewFragmentBinding;", 0);
    }

    public static final AnnouncementWebViewActivityInflater INSTANCE = new AnnouncementWebViewActivityInflater();


    public final AnnouncementWebviewFragmentBinding invoke(LayoutInflater layoutInflater) {
        return AnnouncementWebviewFragmentBinding.inflate(layoutInflater);
    }

    @Override
    public Object invoke(Object inflater) {
        return invoke((LayoutInflater) inflater);
    }
}
