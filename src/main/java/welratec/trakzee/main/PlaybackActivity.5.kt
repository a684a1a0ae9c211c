package welratec.trakzee.main

import app.adapters.PlaybackTripAdapter
import android.content.res.Configuration
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import app.binding.ActivityPlaybackBinding
import app.base.BaseMapActivity
import app.base.MapController
import app.ui2.MarkerListenerHost
import app.ui2.PlaybackSettingsDialog
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import java.util.Locale

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(),
    View.OnClickListener,
    PlaybackSettingsDialog.ClickListener,
    MarkerListenerHost.MarkerAlertListener,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.OnPlaybackClickListener,
    TabLayout.OnTabSelectedListener {
    var currentProgress = 0
    private var currentStatus = ""
    private var alertIndex = 0
    private var idleCount = 0
    var alertCount = 0
    var inactiveCount = 0
    var dataPointCount = 0
    var tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    var routePaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    var speedMultiplier = 4
    var currentLatLng: LatLng? = null

    private var playTimer: CountDownTimer? = null
    var isAreaMeasurementVisible = false

    private var markerDetails2 = ArrayList<PlayBackMarkerDetail<*>>()
    private var showStoppage = true
    private var isFollowing = true
    private var showIdle = true

    private var dataPointDetails = ArrayList<PlayBackMarkerDetail<*>>()

    var filteredItems = ArrayList<Any>()
    var speedIconRes = R.drawable.four_x_speed
    val speedIntervals = arrayOf(1000, 800, 600, 250, 150, 50, 30)
    private var speedUnit: String = "km/h"
    var isPlaying = false

    companion object {
        lateinit var instance: PlaybackActivity
    }

    private fun addPathMarkers(
        currentPlayBackItem: TripWisePlaybackItem.Trip
    ) {

        // Points are sorted by time before numbering, so data point numbers follow chronological
        // order across trips because alertIndex is never reset here.
        currentPlayBackItem.path.sortWith(compareBy { it.millis })
        for (pathIndex in currentPlayBackItem.path.indices) {
            // alertIndex keeps counting across calls, so numbering continues from the previous
            // trip; the first point of all is "1".
            alertIndex++
            currentPlayBackItem.path[pathIndex].dataPointNo = alertIndex.toString()
            dataPointDetails.add(
                PlayBackMarkerDetail(
                    currentPlayBackItem.path[pathIndex].millis,
                    "typeDataPoint",
                    dataPointDetails.size,
                    currentPlayBackItem.path[pathIndex],
                    currentPlayBackItem.path[pathIndex].location
                )
            )
        }
    }

    private fun refreshMarkers(show: Boolean) {
        try {
            // A non-empty filtered list takes priority: only those items are shown or hidden, and
            // the markers in markerDetails2 are not rebuilt.
            if (filteredItems.size > 0) {
                filteredItems.forEach { setMarkerVisibility(it, show) }
            } else if (markerDetails2.size > 0 && show) {
                setLoading(true)
                markerDetails2.forEach {
                    // This cast is unchecked because the list holds PlayBackMarkerDetail<*>; only
                    // the type string decides how an entry is drawn.
                    val markerData = it as PlayBackMarkerDetail<Any?>
                    when {

                        markerData.type.equals(
                            "typeToll",
                            true
                        ) -> addTollMarker(markerData)


                    }
                }
                setLoading(false)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
            showToast("error inactive " + e1.message)
        }
    }

    private fun addIdleMarkers(currentPlayBackItem: TripWisePlaybackItem.Trip) {

        // Idle events are numbered in time order; idleCount continues across trips.
        currentPlayBackItem.idle.sortWith(compareBy { it.idleMillis })

        for (idleIndex in currentPlayBackItem.idle.indices) {
            idleCount++
            currentPlayBackItem.idle[idleIndex].idleNo = idleCount.toString()
            markerDetails2.add(
                PlayBackMarkerDetail(
                    currentPlayBackItem.idle[idleIndex].idleMillis,
                    "typeIdle",
                    markerDetails2.size,
                    currentPlayBackItem.idle[idleIndex],
                    currentPlayBackItem.idle[idleIndex].idleNo
                )
            )
        }
    }

    private fun startPlayback() {
        if (routePaths.size > 0) {
            // Odometer at the first point, distances are shown relative to it
            val initOd = routePaths[0].km
            // Starting from the beginning clears the previous position so the first tick does not
            // use a stale point for the tilt.
            if (currentProgress == 0) {
                currentLatLng = null
            }


            try {

                // The timer runs for the current epoch-millis span, so in practice it never
                // finishes and playback ends only through cancel or the end-of-path check in
                // onTick.
                playTimer = object : CountDownTimer(
                    System.currentTimeMillis(), speedIntervals[speedMultiplier].toLong()
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Reaching tripPaths.size means every point has been shown, so the
                            // step counter resets to zero and the controls return to the play
                            // state.
                            if (currentIndex == tripPaths.size) {
                                currentStep = 0
                                isPlaying = false

                                binding.playbackControls.ivPlayPause.setImageResource(R.drawable.ic_playback_play_white)
                                refreshPlayback()
                            } else if (currentIndex != tripPaths.size) {
                                val mPoint = tripPaths[currentIndex]
                                // Move the seek bar without triggering its change listener
                                binding.playbackControls.sbPlayback.setOnSeekBarChangeListener(null)
                                binding.playbackControls.sbPlayback.progress = currentIndex
                                binding.playbackControls.sbPlayback.setOnSeekBarChangeListener(this@PlaybackActivity)

                                val mLatLng = LatLng(mPoint.lat, mPoint.lon)

                                if (ExtraUtils.isAllowedObjectName(tripTitle)) {
                                    cameraTilt = 0f
                                } else {
                                    cameraZoom = 0.5f
                                    cameraTilt = mPoint.angle.toFloat()
                                    // The tilt is replaced by the distance between consecutive
                                    // positions only when mapZoomStart is zero and a previous
                                    // position exists. The check uses reference inequality, so two
                                    // equal but separate LatLng objects still pass.
                                    if (mapZoomStart.toDouble() == 0.0 && currentLatLng != null && (currentLatLng !== mLatLng)) {

                                        Log.e("new Angle", "" + ExtraUtils.distanceBetween(currentLatLng, mLatLng))
                                        cameraTilt =
                                            ExtraUtils.distanceBetween(currentLatLng, mLatLng)
                                    }
                                }
                                val mTime = DateRangeHelper.formatMillis(
                                    if (ExtraUtils.is24HourFormat()) "hh:mm" else "h:mm a", mPoint.millis
                                ).lowercase(
                                    Locale.getDefault()
                                )
                                binding.playbackControls.tvTime.text = mTime
                                binding.playbackControls.tvSpeed.text = mPoint.speed
                                binding.playbackControls.tvSpeedUnit.text = speedUnit
                                binding.playbackControls.tvDate.text = DateRangeHelper.formatMillis("dd-MM-yyyy", mPoint.millis)
                                // Distance is relative to the first route point, e.g. an odometer
                                // of 1250.40 against a start of 1200.15 shows "50.25".
                                val km = mPoint.km - initOd
                                binding.playbackControls.tvDistance.text = String.format("%.2f", km)
                                // The distance unit is the part of the speed unit before the
                                // slash, so "km/h" gives "km".
                                binding.playbackControls.tvDistanceUnit.text = speedUnit.split("/")[0]

                                lastLatLng = mLatLng

                                // On the last point lastLatLng is cleared, so no further segment
                                // is taken from the final position.
                                if ((tripPaths.size - 1) == currentIndex) {
                                    lastLatLng = null
                                }
                                if (lastMarker == null) {
                                    currentLatLng = tripPaths[0].position()
                                    status = tripPaths[0].status
                                    marker2 = MapController.applyChange(
                                        this@PlaybackActivity,
                                        mPoint.position(),
                                        imageHelper.getVehicleMapIconResId(tripTitle, mPoint.status),
                                        mapZoomEnd,
                                        mapZoomEnd,
                                        0f
                                    )
                                } else {
                                    currentLatLng = tripPaths[0].position()
                                    status = tripPaths[0].status
                                    changeMarkerPosition(
                                        lastMarker!!,
                                        mPoint.position(),
                                        imageHelper.getVehicleMapIconResId(tripTitle, mPoint.status),
                                        mapZoomStart
                                    )
                                }

                                // The next tick reads the point after this one; the seek bar shows
                                // the index of the point just drawn.
                                currentStep = currentIndex + 1
                                moveCameraTo(mLatLng)

                            }
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }
                    }

                    override fun onFinish() {

                    }
                }
                playTimer?.start()
            } catch (e: Exception) {
                showToast("error in play ")
                e.printStackTrace()
            }
        } else {

            currentProgress = 0
            isPlaying = false
            seekToPosition(currentProgress)
            binding.playbackControls.ivPlayPause.setImageResource(R.drawable.ic_playback_play_white)
            binding.playbackControls.tvDistance.text = "0.0"
            binding.playbackControls.tvDistanceUnit.text = speedUnit.split("/")[0]
            stopPlayback()
            showToast(getString(R.string.playback_data_is_not_available))

        }
    }

    private fun addLoadMarkers(currentPlayBackItem: TripWisePlaybackItem.Trip) {

        // Load events are numbered in time order, sharing dataPointCount rather than a counter of
        // their own.
        currentPlayBackItem.loadEvent.sortWith(compareBy { it.startTimeMillis })

        for (loadEventIndex in currentPlayBackItem.loadEvent.indices) {
            dataPointCount++
            currentPlayBackItem.loadEvent[loadEventIndex].loadNo = dataPointCount.toString()
            markerDetails2.add(
                PlayBackMarkerDetail(
                    currentPlayBackItem.loadEvent[loadEventIndex].startTimeMillis,
                    "typeLoad",
                    markerDetails2.size,
                    currentPlayBackItem.loadEvent[loadEventIndex],
                    currentPlayBackItem.loadEvent[loadEventIndex].loadNo
                )
            )
        }
    }


    private fun stopPlayback() {
        // The timer is only cancelled, not cleared, so playTimer still refers to the old timer
        // afterwards.
        playTimer?.let {
            it.cancel()
        }

    }

    private fun applyConfiguration(newConfig: Configuration) {
        // The change is posted so it runs after the current layout pass, once the panel has its
        // layout params for the new orientation.
        binding.bottomSheet.panelContent.post {
            binding.bottomSheet.panelContent.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // In landscape the panel takes at most half of the screen height
                    matchConstraintMaxHeight =
                        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            resources.displayMetrics.heightPixels / 2
                        } else {
                            // In portrait, zero lifts the height cap for a match-constraint
                            // dimension.
                            0
                        }
                }
                requestLayout()
            }
        }
    }

}
