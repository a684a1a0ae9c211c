/*
 * Supplies the three-argument inflate function that the base recycler adapter uses to create each
 * announcement row. A single shared INSTANCE wraps LayAnnouncementBinding.inflate as a Kotlin
 * function reference. The untyped invoke unboxes its arguments and forwards them to the typed
 * invoke.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayAnnouncementBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AnnouncementBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AnnouncementBindingInflater INSTANCE = new AnnouncementBindingInflater();

    public final LayAnnouncementBinding invoke(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayAnnouncementBinding.inflate(inflater, parent, attachToParent);
    }

    AnnouncementBindingInflater() {
        // Arity 3 plus the owner class, name and signature describe the referenced inflate method
        // to the Kotlin function-reference base.
        super(3, LayAnnouncementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAnnouncementBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The casts throw on a null or wrongly typed argument, so the third value must be a real
        // Boolean.
        return invoke((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }
}
