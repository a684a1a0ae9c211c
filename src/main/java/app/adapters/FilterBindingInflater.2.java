package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function object handed to the base adapter to inflate a filter row binding; the descriptor
 * string only names the reference and takes no part in inflation.
 */
final class FilterBindingInflater extends FunctionReferenceImpl implements Function3 {
   public static final FilterBindingInflater INSTANCE = new FilterBindingInflater();

   FilterBindingInflater() {
      super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
   }

   @Override
   public Object invoke(Object inflater, Object parent, Object attachToParent) {
      // Arguments arrive untyped through Function3 and are cast; a wrong type throws
      // ClassCastException.
      return inflateBinding((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
   }

   public final FilterItemBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      FilterItemBinding binding = FilterItemBinding.inflate(inflater, parent, attachToParent);
      return binding;
   }
}
