package welratec.trakzee.reports.todaysjobstatus

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityStoppageMapBinding

/**
 * Inflates the binding for BaseMapActivity; being a singleton, it holds no state between
 * activities.
 */
internal object TodayStatusMapInflater : (LayoutInflater) -> ActivityStoppageMapBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityStoppageMapBinding.inflate(inflater)
}
