/*
 * Wraps the port summary binding's static inflate as a three-argument Kotlin function object,
 * exposed as one static instance.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayDigitalPortSummaryCardItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DigitalPortSummaryInflater extends FunctionReferenceImpl implements Function3 {
   public static final DigitalPortSummaryInflater instance = new DigitalPortSummaryInflater();

   DigitalPortSummaryInflater() {
      // Gives the Kotlin runtime the arity, owning class, name and signature of the referenced
      // inflate function.
      super(3, LayDigitalPortSummaryCardItemBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDigitalPortSummaryCardItemBinding;",
            0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts the untyped arguments in order and calls the typed overload. A null third argument
      // fails when unboxed.
      return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final LayDigitalPortSummaryCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return LayDigitalPortSummaryCardItemBinding.inflate(inflater, parent, attachToParent);
   }
}
