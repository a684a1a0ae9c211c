package welratec.trakzee.reports.addgeofence

import android.view.LayoutInflater
import app.binding.ActivityAddGeofenceBinding

/**
 * Inflates the add-geofence screen binding from the given inflater; used as the binding factory
 * for the activity.
 */
internal object AddGeofenceInflater : Function1<LayoutInflater, ActivityAddGeofenceBinding> {
   override fun invoke(p1: LayoutInflater): ActivityAddGeofenceBinding = ActivityAddGeofenceBinding.inflate(p1)
}
