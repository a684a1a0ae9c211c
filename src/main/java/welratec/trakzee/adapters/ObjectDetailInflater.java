/*
 * Wraps the object detail binding's static inflate as a three-argument Kotlin function object,
 * exposed as one static instance.
 */
package welratec.trakzee.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LayObjectDetail2CardItemBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ObjectDetailInflater extends FunctionReferenceImpl implements Function3 {
   public static final ObjectDetailInflater instance = new ObjectDetailInflater();

   ObjectDetailInflater() {
      // Gives the runtime the arity, owning class, name and signature of the referenced function.
      super(3, LayObjectDetail2CardItemBinding.class, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectDetail2CardItemBinding;",
            0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts the untyped arguments in order and calls the typed overload. A null flag fails on
      // unboxing.
      return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final LayObjectDetail2CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return LayObjectDetail2CardItemBinding.inflate(inflater, parent, attachToParent);
   }
}
