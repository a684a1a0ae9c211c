/*
 * Hands out the host activity's ViewModelStore on each call, so view models land in the activity's
 * scope.
 */
package welratec.trakzee.reports.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(
            private val fragment: Fragment
        ) : () -> ViewModelStore {
            override fun invoke(): ViewModelStore {
                return fragment.requireActivity().viewModelStore
            }
        }
