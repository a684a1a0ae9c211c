/*
 * Wraps the fuel trip binding's static inflate as a three-argument Kotlin function object, shared
 * through one static instance.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayFuelTripSummaryCardItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class FuelTripSummaryInflater extends FunctionReferenceImpl implements Function3 {
   public static final FuelTripSummaryInflater instance = new FuelTripSummaryInflater();

   FuelTripSummaryInflater() {
      // Passes the arity, owning class, name and signature that describe the referenced function.
      super(3, LayFuelTripSummaryCardItemBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFuelTripSummaryCardItemBinding;",
            0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts each untyped argument and delegates to the typed overload. A null flag fails on
      // unboxing to boolean.
      return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final LayFuelTripSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return LayFuelTripSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
   }
}
