/*
 * Supplies the activity's ViewModelStore as a function value, read from the activity when invoked.
 */
package welratec.trakzee.reports.addobject

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class AddObjectViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
   override fun invoke(): ViewModelStore = activity.viewModelStore
}
