/*
 * Wraps the generated binding's static inflate method as a three-argument Kotlin function, so the
 * base recycler adapter can build a detail card from an inflater, a parent group and an attach
 * flag.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayGeofenceSummaryCardLevel2ItemBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class GeofenceDetailInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single stateless instance is passed to the adapter's super constructor.
     */
    public static final GeofenceDetailInflater INSTANCE = new GeofenceDetailInflater();
    GeofenceDetailInflater() {
        super(3, LayGeofenceSummaryCardLevel2ItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayGeofenceSummaryCardLevel2ItemBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attachToParent) {
        // The untyped arguments are cast back; a null attach flag throws on unboxing.
        return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
    }

    public final LayGeofenceSummaryCardLevel2ItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return LayGeofenceSummaryCardLevel2ItemBinding.inflate(inflater, parent, attachToParent);
    }
}
