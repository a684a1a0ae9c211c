/*
 * Returns the activity's default ViewModelProvider.Factory whenever invoked, for use as a factory
 * producer function.
 */
package welratec.trakzee.reports.addobject

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class AddObjectDefaultFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
   override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
