package welratec.trakzee.main

import android.os.Bundle
import app.base.BaseMapActivity
import app.binding.ActivityJobPlaybackBinding

/**
 * Playback of a job's trip, opened from the job detail with the vehicle and the job's actual
 * start/end. The playback settings dialog reads the vehicle's default speed here and marks the
 * settings as changed so the path is drawn again.
 */
class PlaybackJobActivity : BaseMapActivity<ActivityJobPlaybackBinding>(PlaybackJobInflaterFunction) {

    private var defaultSpeed = 0
    private var playbackConfigChanged = false
    private var vehicleId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        intent?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            setActionBarTitle(it.getStringExtra("vehicleNo") ?: "")
        }
    }

    override fun onMapInitialized() {}

    fun getDefaultSpeed(): Int = defaultSpeed

    fun setPlaybackConfigChanged(changed: Boolean) {
        playbackConfigChanged = changed
    }
}
