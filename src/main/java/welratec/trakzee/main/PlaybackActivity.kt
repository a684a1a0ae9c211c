package welratec.trakzee.main

import app.adapters.PlaybackTripAdapter
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.binding.ActivityPlaybackBinding
import app.dialog.MarkerAlertDialog
import app.ui2.PlaybackSettingsDialog
import java.util.Hashtable
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import app.dashboard.PlaybackViewModel

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(ActivityPlaybackBinding::inflate),
    View.OnClickListener,
    PlaybackSettingsDialog.ClickListener,
    MarkerAlertDialog.MarkerAlertListener,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.OnPlaybackClickListener,
    TabLayout.OnTabSelectedListener {

    companion object {
        lateinit var instance: PlaybackActivity
    }

    private var routePaths: ArrayList<TripWisePlaybackItem.Trip.Path> = arrayListOf()
    private var markerDetails2: ArrayList<PlayBackMarkerDetail<*>> = arrayListOf()

    private lateinit var alLatLng: ArrayList<com.google.android.gms.maps.model.LatLng>

    private var markerDetails: ArrayList<PlayBackMarkerDetail<*>>? = null
    private var playPathItems: ArrayList<PlayPathItem> = arrayListOf()
    private var tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private lateinit var imageHelper: ImageHelper
    private var alarmMarkers = ArrayList<Any>()
    private var inactiveMarkers = ArrayList<Any>()
    private var filteredItems = ArrayList<Any>()

    private var applySpeed: Boolean = true
    private val latLngHistory = ArrayList<com.google.android.gms.maps.model.LatLng>()
    private var isSpeedAboveLimit = true
    private var defaultSpeedLimit = 0
    private var speedLimit = 0
    private var idleMinDuration = 0
    private var haltThreshold = 0

    private var currentIndex = 0
    private var currentPosition: LatLng? = null
    private var currentProgress = 0
    private var playTimer: CountDownTimer? = null
    private var angle = 0f
    private var anchorOffset = 0f

    private var vehicleId = 0
    private var vehicleOption: SingleVehicleOptionItem? = null
    private var alertCount = 0
    private var alertIndex = 0
    private var fromTripDetail: Boolean = false

    private var isMeasurementMode: Boolean = false
    private var isAreaMeasurementVisible: Boolean = false

    private var vehicleType: String? = null
    private var isAutoZoom = true
    private var isPlaying = false
    private var speedMultiplier: Int = 4
    private var isTracking = false

    private var speedUnit = "km/h"
    private var alertItems = ArrayList<Any>()
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { onDateFilterResult(it) }

    private var tripWisePlaybackAdapter: PlaybackTripAdapter? = null
    private var dateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>? = null
    private var currentLatLng2: LatLng? = null
    private var extraMarkers = arrayListOf<Any>()
    private var cameraMarkers = arrayListOf<Any>()
    private var selectedTabPosition = 0
    private var marker: Any? = null
    private var imeiNo: Long = 0
    private var statusText = ""
    private var isCameraLocked = false

    private var alertMarkerDetails = arrayListOf<PlayBackMarkerDetail<*>>()
    private var markerRadius = 0
    private var currentMarkerDetail: PlaybackSettingsDialog? = null
    private var playbackSetting: PlaybackSettingItem? = null

    private var dataPointCount = 0
    private var inactiveCount = 0
    private var pointCount = 0
    private var idleCount = 0

    private var tripWisePlaybackItem: TripWisePlaybackItem? = null
    private var speedIconRes = R.drawable.four_x_speed

    private var currentStatus = ""
    private var isFollowing = true
    /**
     * Tick intervals from slowest to fastest. A larger index gives a shorter interval and faster
     * playback.
     */
    private val speedIntervals = arrayOf(1000, 800, 600, 250, 150, 50, 30)

    private var dataPointDetails = arrayListOf<PlayBackMarkerDetail<*>>()
    private var currentLatLng: LatLng? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var dateFormatter: PlaybackViewModel? = null
    private var datePosition = 1

    private var flagMarkers = ArrayList<Any>()
    private var pathColor = Color.BLUE

    private var showIdle = true
    private var showStoppage = true
    private var showInactive = true
    private var showDataPoints = true

    private var showLoad = true
    private var showToll = true

    private var alertMarkers = ArrayList<Any>()
    private var showAlerts = true
    private var currentPrivateMode = false

    private var currentFilterName = ""

    /**
     * Places a toll marker centred on its position with no rotation, and keeps it on the toll item
     * and in filteredItems so it can be found later.
     */
    private fun addTollMarker(detail: PlayBackMarkerDetail<*>) {
        val tollPathItem = detail.tollItem
        // Any failure while building the icon or adding the marker is logged and skipped, so one
        // bad toll entry leaves the others unaffected.
        try {
            val latLng = tollPathItem.position()
            val tollIcon = imageHelper.createTollMarker(tollPathItem.tollNo)
            val tollMarker = addPlaybackMarker(detail, latLng, tollIcon, 0.5f, 0.5f, 0f)
            tollPathItem.marker = tollMarker
            filteredItems.add(tollMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun flushPendingMarkers() {
        // Removes every pending overlay from the map, then empties the list, so a later call finds
        // nothing to remove.
        if (alertItems.size > 0) {
            alertItems.forEach { a: Any ->
                removePolyline(a)
            }
            alertItems.clear()
        }
    }

    // Moves the vehicle marker back to the first point and resets the playback controls
    private fun prepareTripPlayback() {
        // Resets the playback position to the first point; progress starts again from zero.
        currentProgress = 0
        currentLatLng = null
        // The vehicle marker is moved only when a current position, a marker and at least one
        // route point all exist, so an empty route leaves the marker where it is.
        if (currentPosition != null) {
            if (marker != null) {
                if (routePaths.size > 0) {
                    currentLatLng2 = routePaths[0].position()
                    currentStatus = routePaths[0].status
                    // The marker goes to currentPosition, while the icon and the rotation come
                    // from the first route point's status and angle. currentLatLng2 and
                    // currentStatus also take that first point's values.
                    changeMarkerPosition(
                        marker!!,
                        currentPosition!!,
                        imageHelper.getVehicleMapIconResId(vehicleType, routePaths[0].status),
                        routePaths[0].angle.toFloat()
                    )
                }
            }
        }
        // The play flag and the play icon are reset before the timer is stopped, so the controls
        // show "play" even if stopping fails.
        isPlaying = false
        binding.layoutPlaybackControls.ivPlayPause.setImageResource(R.drawable.ic_playback_play_white)
        stopPlayback()
        // A camera fit failure is logged and ignored, so the speed reset below still runs.
        try {
            // Fits the camera to every point in alLatLng with 150 padding. alLatLng is lateinit,
            // so using it before it is assigned throws, and that exception is caught here.
            boundCamera(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Restores the default 4x speed. speedMultiplier and speedIconRes must change together, or
        // the speed button shows the wrong icon.
        speedMultiplier = 4
        speedIconRes = R.drawable.four_x_speed
        binding.layoutPlaybackControls.fabSpeed.m()
        binding.layoutPlaybackControls.fabSpeed.setIcon(ContextCompat.getDrawable(this, speedIconRes))
    }

}
