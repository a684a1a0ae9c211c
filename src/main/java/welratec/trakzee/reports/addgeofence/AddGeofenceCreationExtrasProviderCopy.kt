/*
 * Returns the CreationExtras to use when a view model is created for an activity.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class AddGeofenceCreationExtrasProviderCopy(
   private val extrasProducer: Function0<CreationExtras?>?,
   private val activity: ComponentActivity
) : Function0<CreationExtras> {

   /**
    * Falls back to the activity's default extras when the producer is absent or yields null.
    */
   override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
