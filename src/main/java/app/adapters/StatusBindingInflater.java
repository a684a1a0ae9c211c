/*
 * Wraps StatusBinding.inflate as a three-argument function object; its single shared INSTANCE is
 * what StatusAdapter hands to its base adapter for creating row bindings.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.StatusBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final /* synthetic */ class StatusBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final StatusBindingInflater INSTANCE = new StatusBindingInflater();

   StatusBindingInflater() {
      // Records arity 3, the owning class, the method name and its JVM signature for this function
      // reference.
      super(3, StatusBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayStatusBinding;", 0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Unchecked casts, so attachToParent must arrive as a non-null Boolean.
      return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final StatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      Intrinsics.checkNotNullParameter(inflater, "p0");
      return StatusBinding.inflate(inflater, parent, attachToParent);
   }
}
