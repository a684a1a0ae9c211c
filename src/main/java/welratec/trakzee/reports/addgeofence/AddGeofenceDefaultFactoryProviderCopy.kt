/*
 * Yields the activity's default view model factory as a function value, reading the property from
 * the activity at each call rather than at construction.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class AddGeofenceDefaultFactoryProviderCopy(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
