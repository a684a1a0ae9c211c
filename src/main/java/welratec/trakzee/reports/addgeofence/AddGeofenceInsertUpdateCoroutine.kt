/*
 * A suspending step that asks the activity's data view model to refresh its data.
 */
package welratec.trakzee.reports.addgeofence

internal class AddGeofenceInsertUpdateCoroutine(private val activity: AddGeofenceActivity) {
   suspend operator fun invoke() {
      this.activity.getActivityDataViewModel().refreshData()
    }
}
