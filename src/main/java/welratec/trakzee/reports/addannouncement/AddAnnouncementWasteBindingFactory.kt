/*
 * Wraps AddAnnouncementBinding2.inflate as a (LayoutInflater) -> Any? function object; the
 * FunctionReferenceImpl arguments give arity 1, owner class, name and signature.
 */
package welratec.trakzee.reports.addannouncement

import android.view.LayoutInflater
import app.binding.AddAnnouncementBinding2
import kotlin.jvm.internal.FunctionReferenceImpl

private object AddAnnouncementWasteBindingFactory :
      FunctionReferenceImpl(
            1,
            AddAnnouncementBinding2::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityAddAnnouncementWasteBinding;",
            0
      ), (LayoutInflater) -> Any? {

      /**
       * Forwards the inflater unchanged to AddAnnouncementBinding2.inflate.
       */
      override fun invoke(p1: LayoutInflater): AddAnnouncementBinding2 = AddAnnouncementBinding2.inflate(p1)

}
