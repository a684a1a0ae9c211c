package welratec.trakzee.reports.addgeofence

internal class AddGeofenceInsertUpdateCoroutine(private val activity: AddGeofenceActivity) {
   /**
    * Has the activity's data view model load the stored geofences again.
    */
   suspend operator fun invoke() {
      this.activity.getActivityDataViewModel().fetchGeofenceData()
    }
}
