/*
 * Supplies CreationExtras for a fragment's view models: the given producer's extras when one is
 * passed, otherwise the host activity's default extras, looked up on each call.
 */
package welratec.trakzee.reports.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(
            private val extrasProducer: (() -> CreationExtras)?,
            private val fragment: Fragment
        ) : () -> CreationExtras {
            override fun invoke(): CreationExtras {
                return extrasProducer?.invoke()
                    ?: fragment.requireActivity().defaultViewModelCreationExtras
            }
        }
