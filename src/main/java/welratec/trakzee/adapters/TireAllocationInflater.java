/*
 * Wraps the tire allocation binding's static inflate as a three-argument Kotlin function object,
 * shared through one static instance.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.TireAllocationDetailBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TireAllocationInflater extends FunctionReferenceImpl implements Function3 {
   public static final TireAllocationInflater instance = new TireAllocationInflater();

   TireAllocationInflater() {
      // Passes the arity, owning class, name and signature that describe the referenced function.
      super(3, TireAllocationDetailBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayVehicleTierAllocationDetailCardItemBinding;",
            0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts each untyped argument to its real type. A null flag fails when unboxed to boolean.
      return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final TireAllocationDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return TireAllocationDetailBinding.inflate(inflater, parent, attachToParent);
   }
}
