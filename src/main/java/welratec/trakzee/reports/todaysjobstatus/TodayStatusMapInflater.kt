/*
 * Turns a layout inflater into the stoppage map view binding used by `TodayStatusMapActivity`.
 */
package welratec.trakzee.reports.todaysjobstatus

import android.view.LayoutInflater
import app.binding.ActivityStoppageMapBinding

internal object TodayStatusMapInflater : (LayoutInflater) -> ActivityStoppageMapBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityStoppageMapBinding.inflate(inflater)
}
