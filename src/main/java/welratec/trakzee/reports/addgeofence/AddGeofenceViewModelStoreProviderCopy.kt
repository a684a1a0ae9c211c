/*
 * Exposes the activity's ViewModelStore as a function, reading it from the activity at each call
 * rather than at construction.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AddGeofenceViewModelStoreProviderCopy(private val activity: ComponentActivity) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore = activity.viewModelStore
}
