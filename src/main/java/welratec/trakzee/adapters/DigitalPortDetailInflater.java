/*
 * Wraps the port detail binding's static inflate as a three-argument Kotlin function object,
 * shared through one static instance.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayDigitalPortDetailCardItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DigitalPortDetailInflater extends FunctionReferenceImpl implements Function3 {
   public static final DigitalPortDetailInflater instance = new DigitalPortDetailInflater();

   DigitalPortDetailInflater() {
      // Describes the referenced function to the Kotlin runtime by arity, owning class, name and
      // signature.
      super(3, LayDigitalPortDetailCardItemBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDigitalPortDetailCardItemBinding;",
            0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts each untyped argument to its real type. A null third argument fails on unboxing to
      // boolean.
      return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final LayDigitalPortDetailCardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return LayDigitalPortDetailCardItemBinding.inflate(inflater, parent, attachToParent);
   }
}
