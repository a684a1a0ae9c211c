/*
 * Wraps the vehicle cost binding's static inflate as a three-argument Kotlin function object,
 * exposed as one static instance.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.VehicleCostDetailBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class VehicleCostInflater extends FunctionReferenceImpl implements Function3 {
   public static final VehicleCostInflater instance = new VehicleCostInflater();

   VehicleCostInflater() {
      // Gives the arity, owning class, name and signature of the referenced inflate function.
      super(3, VehicleCostDetailBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayVehicleCostCardDetailsItemBinding;",
            0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts the untyped arguments and delegates to the typed overload. A null flag fails on
      // unboxing.
      return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final VehicleCostDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return VehicleCostDetailBinding.inflate(inflater, parent, attachToParent);
   }
}
