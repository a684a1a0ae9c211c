/*
 * Returns the host activity's default view model factory each time it is invoked; requireActivity
 * throws if the fragment is not attached.
 */
package welratec.trakzee.reports.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(
            private val fragment: Fragment
        ) : () -> ViewModelProvider.Factory {
            override fun invoke(): ViewModelProvider.Factory {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
