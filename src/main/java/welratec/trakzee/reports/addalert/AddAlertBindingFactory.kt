/*
 * Wraps AddAlertBinding.inflate as a one-argument (LayoutInflater) -> Any? function object, with
 * arity, owner class, name and signature passed to FunctionReferenceImpl to describe the
 * reference.
 */
package welratec.trakzee.reports.addalert

import android.view.LayoutInflater
import app.binding.AddAlertBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal object AddAlertBindingFactory :
      FunctionReferenceImpl(
            1,
            AddAlertBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityAddAlertBinding;",
            0
      ), (LayoutInflater) -> Any? {

      override fun invoke(p1: LayoutInflater): AddAlertBinding = AddAlertBinding.inflate(p1)
}
