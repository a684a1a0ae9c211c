/*
 * Builds ActivityAddGeofenceBinding from a LayoutInflater, so the inflation step can be passed
 * around as a function.
 */
package welratec.trakzee.reports.addgeofence

import android.view.LayoutInflater
import app.binding.ActivityAddGeofenceBinding

internal object AddGeofenceInflater : Function1<LayoutInflater, ActivityAddGeofenceBinding> {
   override fun invoke(inflater: LayoutInflater): ActivityAddGeofenceBinding = ActivityAddGeofenceBinding.inflate(inflater)
}
