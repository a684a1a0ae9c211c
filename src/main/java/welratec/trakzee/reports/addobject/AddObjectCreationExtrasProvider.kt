/*
 * Chooses the CreationExtras for view model creation from an optional producer.
 */
package welratec.trakzee.reports.addobject

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class AddObjectCreationExtrasProvider(
   private val extrasProducer: Function0<CreationExtras?>?,
   private val activity: ComponentActivity
) : Function0<CreationExtras> {

   /**
    * When the producer is null or returns null, the activity's default extras are used.
    */
   override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
