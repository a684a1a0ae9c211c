/*
 * Function object that builds an ActivityObjectDocumentDialogBinding from a LayoutInflater. Its
 * one shared INSTANCE is handed to the base class constructor of ObjectDocumentDialogActivity as
 * the binding factory.
 */
package welratec.trakzee.reports.addobject;

import android.view.LayoutInflater;

import app.binding.ActivityObjectDocumentDialogBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ActivityBindingInflater extends FunctionReferenceImpl implements Function1 {
   public static final ActivityBindingInflater INSTANCE = new ActivityBindingInflater();

   ActivityBindingInflater() {
      // Arity 1, the owner class, the method name and its JVM signature describe the referenced
      // inflate method to the Kotlin runtime.
      super(1, ActivityObjectDocumentDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityObjectDocumentDialogBinding;", 0);
   }

   @Override
   public Object invoke(Object inflater) {
      // The untyped Function1 entry point casts and delegates to the typed overload; a
      // non-LayoutInflater argument fails with ClassCastException.
      return invoke((LayoutInflater) inflater);
   }

   public final ActivityObjectDocumentDialogBinding invoke(LayoutInflater inflater) {
      return ActivityObjectDocumentDialogBinding.inflate(inflater);
   }
}
