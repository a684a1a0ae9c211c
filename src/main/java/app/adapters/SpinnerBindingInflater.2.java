package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.FilterItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function object passed to the base adapter to inflate a FilterItemBinding; stateless shared
 * instance.
 */
final /* synthetic */ class SpinnerBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater,ViewGroup,Boolean,FilterItemBinding> {
   public static final SpinnerBindingInflater INSTANCE = new SpinnerBindingInflater();

   SpinnerBindingInflater() {
      super(3, FilterItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayFilterBinding;", 0);
   }

   @Override
   public FilterItemBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean attachToParent) {
      // A null attachToParent throws when unboxed here.
      return inflate(p0, p1, attachToParent);
   }

   public final FilterItemBinding inflate(LayoutInflater p0, ViewGroup p1, boolean attachToParent) {
      // The parent view group is not checked and may be null.
      Intrinsics.checkNotNullParameter(p0, "p0");
      return FilterItemBinding.inflate(p0, p1, attachToParent);
   }
}
