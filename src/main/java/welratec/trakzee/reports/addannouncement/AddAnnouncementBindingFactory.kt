/*
 * Wraps AddAnnouncementBinding.inflate as a (LayoutInflater) -> Any? function object;
 * FunctionReferenceImpl receives arity 1, the owner class, the name and a signature that describe
 * the reference.
 */
package welratec.trakzee.reports.addannouncement

import android.view.LayoutInflater
import app.binding.AddAnnouncementBinding
import kotlin.jvm.internal.FunctionReferenceImpl

private object AddAnnouncementBindingFactory :
      FunctionReferenceImpl(
            1,
            AddAnnouncementBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityAddAnnouncementBinding;",
            0
      ), (LayoutInflater) -> Any? {

      /**
       * Calls straight through to the binding's inflate with the given inflater.
       */
      override fun invoke(p1: LayoutInflater): AddAnnouncementBinding = AddAnnouncementBinding.inflate(p1)

}
