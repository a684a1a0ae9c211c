/*
 * Wraps the static MoreObjectAlertItemBinding.inflate method as a three-argument Kotlin function
 * object, so a generic recycler adapter can inflate object-alert rows through it;
 * MoreObjectAlertAdapter passes the single INSTANCE to its superclass.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.MoreObjectAlertItemBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ItemInflater extends FunctionReferenceImpl implements Function3 {
  public static final ItemInflater INSTANCE = new ItemInflater();

  ItemInflater() {
    super(3, MoreObjectAlertItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayObjectWithMoreAlertItemBinding;", 0);
  }

  @Override
  public Object invoke(Object inflater, Object parent, Object attachToParent) {
    // Unboxes the untyped arguments; a null or non-Boolean third argument fails here with an
    // exception.
    return inflate((LayoutInflater) inflater, (ViewGroup) parent, ((Boolean) attachToParent).booleanValue());
  }

  public final MoreObjectAlertItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    Intrinsics.checkNotNullParameter(inflater, "p0");
    return MoreObjectAlertItemBinding.inflate(inflater, parent, attachToParent);
  }
}
