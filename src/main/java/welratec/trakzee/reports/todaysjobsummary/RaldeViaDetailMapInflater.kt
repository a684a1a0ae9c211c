/*
 * Supplies the alert detail map binding inflation that `RaldeViaDetailMapActivity` hands to its
 * base class.
 */
package welratec.trakzee.reports.todaysjobsummary

import android.view.LayoutInflater
import app.binding.ActivityAlertDetailMapBinding

internal object RaldeViaDetailMapInflater : (LayoutInflater) -> ActivityAlertDetailMapBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityAlertDetailMapBinding.inflate(inflater)
}
