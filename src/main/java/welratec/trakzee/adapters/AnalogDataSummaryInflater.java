/*
 * Wraps the generated binding's static inflate as a three-argument Kotlin function object, so the
 * adapter can take binding creation as one shared value.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayAnalogDataSummaryCardItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class AnalogDataSummaryInflater extends FunctionReferenceImpl implements Function3 {
   public static final AnalogDataSummaryInflater instance = new AnalogDataSummaryInflater();

   AnalogDataSummaryInflater() {
      // The arguments give the arity, the owning class, the name and the signature string of the
      // referenced function.
      super(3, LayAnalogDataSummaryCardItemBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayAnalogDataSummaryCardItemBinding;",
            0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts the three untyped arguments in order and delegates to the typed overload. A null
      // third argument fails when it is unboxed to boolean.
      return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final LayAnalogDataSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return LayAnalogDataSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
   }
}
