package welratec.trakzee.main

/**
 * Playback of a job's trip, opened from the job detail with the vehicle and the job's actual
 * start/end. The playback settings dialog reads the vehicle's default speed here and marks the
 * settings as changed so the path is drawn again.
 */
class PlaybackJobActivity : PlaybackActivity() {

    fun getDefaultSpeed(): Int = getSelectedTabPositionValue()

    fun setPlaybackConfigChanged(changed: Boolean) {
        setTrackingEnabled(changed)
    }
}
