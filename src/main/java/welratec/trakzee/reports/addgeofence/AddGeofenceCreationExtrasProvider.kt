/*
 * Supplies CreationExtras for building a view model from an optional producer.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class AddGeofenceCreationExtrasProvider(
   private val extrasProducer: Function0<CreationExtras?>?,
   private val activity: ComponentActivity
) : Function0<CreationExtras> {

   /**
    * A missing producer and a producer that returns null both fall back to the activity's default
    * extras.
    */
   override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
