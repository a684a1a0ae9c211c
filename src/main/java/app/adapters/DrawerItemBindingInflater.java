/*
 * Adapts DrawerItemBinding.inflate to a three-argument function object, shared through the single
 * INSTANCE, that the drawer adapter passes to its base adapter.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.DrawerItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DrawerItemBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final DrawerItemBindingInflater INSTANCE = new DrawerItemBindingInflater();

   DrawerItemBindingInflater() {
      // The arguments give arity 3, the owning class, the method name and its JVM signature to
      // describe the referenced inflate method.
      super(3, DrawerItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDrawerItemBinding;", 0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Casts the untyped inflater, parent and attach flag before delegating.
      return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final DrawerItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DrawerItemBinding binding = DrawerItemBinding.inflate(inflater, parent, attachToParent);
      return binding;
   }
}
