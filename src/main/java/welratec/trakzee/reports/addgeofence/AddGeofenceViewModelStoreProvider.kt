/*
 * Gives view model lookups the activity's ViewModelStore, fetched from the activity each time
 * invoke is called.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AddGeofenceViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore = activity.viewModelStore
}
