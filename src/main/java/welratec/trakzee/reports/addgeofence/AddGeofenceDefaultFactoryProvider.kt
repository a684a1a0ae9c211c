/*
 * Hands out the activity's default ViewModelProvider.Factory, reading it from the activity again
 * on each invoke call.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class AddGeofenceDefaultFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
