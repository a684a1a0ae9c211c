/*
 * Delegates to FragmentAddReminderBinding.inflate, passing the inflater, optional container and
 * attach flag through unchanged.
 */
package welratec.trakzee.reports.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.FragmentAddReminderBinding

internal object FragmentInflater {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) =
            FragmentAddReminderBinding.inflate(inflater, container, attachToParent)
    }
