package welratec.trakzee.main

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.dashboard.PlaybackHelper
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import app.ui2.MarkerListenerHost
import app.ui2.PlaybackSettingsDialog
import app.adapters.PlaybackTripAdapter
import app.base.ApiCallback
import app.base.BaseMapActivity
import app.binding.ActivityPlaybackBinding
import app.api.ApiResponse
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
    PlaybackSettingsDialog.ClickListener, MarkerListenerHost.MarkerAlertListener, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.OnPlaybackClickListener, TabLayout.d_2 {

    private var playbackSettingItem: PlaybackSettingItem? = null
    private var marker: Any? = null
    private lateinit var imageHelper: ImageHelper
    private var idleMinDuration = 0
    private var startPosition: LatLng? = null
    private var currentProgress = 0
    private var currentMarkerIndex = 0
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var vehicleId = 0
    private var fromTripDetail = false
    private var vehicleType: String? = null
    private var currentPosition: LatLng? = null
    private var currentLatLng2: LatLng? = null
    private var singleVehicleOptionItem: SingleVehicleOptionItem? = null
    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem
    private var selectedTabPosition = 0
    private var playbackPosition = 0
    private var tripPosition = 0
    private var playbackHelper: PlaybackHelper? = null
    private var playbackPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var routePaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var markerDetails2 = ArrayList<PlayBackMarkerDetail<*>>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var alertMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var flagMarkers = ArrayList<Any>()
    private var isFirstLoad = true
    private var datePosition = 1
    private var showStoppage = true
    private var showAlerts = true
    private var isTrackingEnabled = true
    private var speedIcon = R.drawable.four_x_speed
    private var currentStatus = ""
    private var currentFilterName = ""
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(this, result)
        }

    companion object {
        lateinit var instance: PlaybackActivity

        private fun applyBottomSheetHeight(newConfig: Configuration, activity: PlaybackActivity) {
            // Orientation 2 is landscape. Both branches currently set the same value, the header
            // height, on the bottom sheet behaviour.
            if (newConfig.orientation == 2) {
                activity.bottomSheetBehavior?.M0(
                    activity.getBinding().layBottomSheet.layHeader.height
                )
            } else {
                activity.bottomSheetBehavior?.M0(
                    activity.getBinding().layBottomSheet.layHeader.height
                )
            }
        }

        private fun onDateFilterResult(activity: PlaybackActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    activity.getStartCalendar().timeInMillis =
                        data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    activity.getEndCalendar().timeInMillis =
                        data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    activity.datePosition = data.getIntExtra("datePosition", 1)

                    activity.currentFilterName = ""
                    activity.updateDateLabels()

                    // Data is fetched only with location enabled; otherwise enabling location is
                    // requested instead.
                    if (activity.isLocationEnabled()) {
                        activity.fetchPlaybackData()
                    } else {
                        activity.enableLocation()
                    }

                    // The selection is saved only when datePosition indexes a known date range; an
                    // out-of-range position is applied but not persisted.
                    if (activity.datePosition < DateRangeHelper.fullDateRanges(activity).size) {
                        activity.saveFeature(
                            "playback_date_filter",
                            DateRangeHelper.fullDateRanges(activity)[activity.datePosition].key
                        )
                    }
                }
            }
        }
    }

    private fun fetchPlaybackData() {

        // Seconds on the end time are zeroed before the request, so the range ends at a whole
        // minute.
        getEndCalendar().set(Calendar.SECOND, 0)

        showLoading()
        currentPosition = null
        currentProgress = 0
        getBinding().layPlaybackControl.sbPlayback.progress = currentProgress

        getVtsService().getTripWisePlayback(
            getPreferences().getUserId(),
            vehicleId,
            getPreferences().getProjectId(),
            getStartCalendar().timeInMillis,
            getEndCalendar().timeInMillis,
            if (fromTripDetail) "NO" else "YES"
        )
            .G(io.reactivex.rxjava3.schedulers.Schedulers.c())
            .x(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .c(object : ApiCallback<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun d(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // Earlier results are cleared only when there were playback paths, so a
                        // previous empty load leaves nothing to reset.
                        if (getPlaybackTripPaths(this@PlaybackActivity).size > 0) {
                            getTripPaths(this@PlaybackActivity).clear()
                            getPlaybackTripPaths(this@PlaybackActivity).clear()
                            getMarkerDetails(this@PlaybackActivity).clear()
                            runRefreshPath(this@PlaybackActivity)
                        }
                        // Every new fetch resets playback speed to 4x and updates both speed
                        // buttons to match.
                        setSpeedMultiplier(this@PlaybackActivity, 4)
                        setSpeedIcon(this@PlaybackActivity, R.drawable.four_x_speed)
                        getBinding().layPlaybackControl.fabSpeed.setIcon(
                            ContextCompat.getDrawable(
                                this@PlaybackActivity,
                                getSpeedIconRes(this@PlaybackActivity)
                            )
                        )

                        getBinding().layPlaybackControl.fabSpeedSecondary.setIcon(
                            ContextCompat.getDrawable(
                                this@PlaybackActivity,
                                getSpeedIconRes(this@PlaybackActivity)
                            )
                        )

                        // A null data payload is treated the same as a response with no path
                        // points: hide the vehicle marker, reset the seek bar and show the
                        // not-available toast.
                        if (response.data != null) {
                            tripWisePlaybackAdapter.clear()

                            response.data?.let { data ->
                                tripWisePlaybackItem = data
                            }
                            tripWisePlaybackItem.trips.forEach { trip ->
                                trip.path.forEach { path ->
                                    getTripPaths(this@PlaybackActivity).add(path)
                                    getPlaybackTripPaths(this@PlaybackActivity).add(path)
                                }
                            }
                            tripWisePlaybackItem.tripInfo?.let { info ->
                                getBinding().layBottomSheet.tvDistance.text = "${info.distance} ${
                                    getSpeedUnit(this@PlaybackActivity).split("/")[0]
                                }"
                                getBinding().layBottomSheet.tvAlerts.text =
                                    "${info.alerts} ${getString(R.string.alert_s)}"
                                getBinding().layBottomSheet.tvRunningDuration.text =
                                    "${info.runningDuration} ${getString(R.string.hrs)}"
                                getBinding().layBottomSheet.tvStopDuration.text =
                                    "${info.stopDuration} ${getString(R.string.hrs)}"
                                getBinding().layBottomSheet.tvIdleDuration.text =
                                    "${info.idleDuration} ${getString(R.string.hrs)}"

                                val totalTime = getPathIndex(this@PlaybackActivity, info.time)
                                val runningTime =
                                    getPathIndex(this@PlaybackActivity, info.runningDuration)
                                val stopTime = getPathIndex(this@PlaybackActivity, info.stopDuration)
                                val idleTime = getPathIndex(this@PlaybackActivity, info.idleDuration)

                                // Each bar shows its duration as a percentage of the total time
                                getBinding().layBottomSheet.pbRunning.progress =
                                    runningTime * 100 / totalTime
                                getBinding().layBottomSheet.pbStop.progress =
                                    stopTime * 100 / totalTime
                                getBinding().layBottomSheet.pbIdle.progress =
                                    idleTime * 100 / totalTime
                            }

                            if (getTripPaths(this@PlaybackActivity).size > 0) {
                                // Trips are ordered by startMillis before parsing, so the trip
                                // list and playback run chronologically regardless of the server's
                                // order.
                                Collections.sort(tripWisePlaybackItem.trips) { o1: TripWisePlaybackItem.Trip, o2: TripWisePlaybackItem.Trip ->
                                    o1.startMillis.compareTo(o2.startMillis)
                                }
                                runParseTrips(this@PlaybackActivity)
                                // The tabs are rebuilt on each load in the order All, Running,
                                // Idle, Stop. getMarkersByType relies on these positions as types
                                // 0 to 3.
                                getBinding().layBottomSheet.tabLayout.I()

                                getBinding().layBottomSheet.tabLayout.i(
                                    getBinding().layBottomSheet.tabLayout.F()
                                        .t(getString(R.string.all))
                                )
                                getBinding().layBottomSheet.tabLayout.i(
                                    getBinding().layBottomSheet.tabLayout.F()
                                        .t(getString(R.string.running))
                                )
                                getBinding().layBottomSheet.tabLayout.i(
                                    getBinding().layBottomSheet.tabLayout.F()
                                        .t(getString(R.string.idle))
                                )
                                getBinding().layBottomSheet.tabLayout.i(
                                    getBinding().layBottomSheet.tabLayout.F()
                                        .t(getString(R.string.stop))
                                )

                                loadPlaybackData(
                                    this@PlaybackActivity,
                                    tripWisePlaybackItem,
                                    null,
                                    getTripPaths(this@PlaybackActivity),
                                    false
                                )
                            } else {
                                if (getLastMarker(this@PlaybackActivity) != null) {
                                    setMarkerVisibility(
                                        getLastMarker(this@PlaybackActivity)!!,
                                        false
                                    )
                                }
                                refreshSeekBar(this@PlaybackActivity)
                                showToast(getString(R.string.playback_data_is_not_available))
                            }
                        } else {
                            if (getLastMarker(this@PlaybackActivity) != null) {
                                setMarkerVisibility(getLastMarker(this@PlaybackActivity)!!, false)
                            }
                            refreshSeekBar(this@PlaybackActivity)
                            showToast(getString(R.string.playback_data_is_not_available))
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * The type is the tab position: 0 All, 1 Running, 2 Idle, 3 Stop. Any other value yields an
     * empty list.
     */
    private fun getMarkersByType(type: Int): ArrayList<PlayBackMarkerDetail<*>> {
        // Stamps the current alert visibility on every marker before filtering.
        markerDetails2.forEach { item ->
            item.showAlert = showAlerts
        }

        val list: ArrayList<PlayBackMarkerDetail<*>> = when (type) {
            // Hiding stoppage drops typeStop from the All tab and empties the Stop tab entirely.
            0 -> if (showStoppage) {
                // The cast relies on filter returning an ArrayList.
                markerDetails2.filter { p ->
                    p.type == "typeTrip" || p.type == "typeStop" || p.type == "typeIdle" || p.type == "typeLoad"
                } as ArrayList<PlayBackMarkerDetail<*>>

            } else {
                markerDetails2.filter { p ->
                    p.type == "typeTrip" || p.type == "typeIdle" || p.type == "typeLoad"
                } as ArrayList<PlayBackMarkerDetail<*>>

            }
            1 -> markerDetails2.filter { p -> p.type == "typeTrip" } as ArrayList<PlayBackMarkerDetail<*>>
            2 -> markerDetails2.filter { p -> p.type == "typeIdle" } as ArrayList<PlayBackMarkerDetail<*>>
            3 -> {
                if (showStoppage)
                    markerDetails2.filter { p -> p.type == "typeStop" } as ArrayList<PlayBackMarkerDetail<*>>
                else ArrayList()

            }
            else -> ArrayList()
        }
        return list
    }

    private fun applyFilters(
        showAlerts: Boolean,
        showIdle: Boolean,
        showInactive: Boolean,
        showDataPoints: Boolean,
        showToll: Boolean,
        showLoad: Boolean,
        minStopDuration: Int
    ) {

        markerDetails2.clear()
        var index = 0
        var pointIndex = 1
        var idleIndex = 1
        var loadIndex = 1
        var tollIndex = 1

        // Builds markerDetails2 from alertMarkerDetails in source order. index counts only kept
        // markers, so each kept marker's index is its position in markerDetails2 before the flag
        // reordering below.
        alertMarkerDetails.forEach { markerDetail ->

            var addMarker = false

            when (markerDetail.type) {
                "typeFlag" -> {
                    addMarker = true
                }

                "typeIdle" -> {
                    // An idle entry is kept only if it is enabled and its parsed duration reaches
                    // idleMinDuration. idleMinDuration is the field, not a parameter, and idleNo
                    // numbers only the idle entries that were kept.
                    if (showIdle && ExtraUtils.parseDuration(markerDetail.idleItem.duration) >= idleMinDuration) {
                        markerDetail.idleItem.idleNo = idleIndex.toString()
                        addMarker = true
                        idleIndex++
                    }
                }

                "typeStop" -> {
                    val stopItem = markerDetail.stopItem
                    if (stopItem.stopNo.equals("start", true) ||
                        stopItem.stopNo.equals("Continue", true) ||
                        stopItem.stopNo.equals("End", true)
                    ) {
                        stopItem.stopNo = stopItem.stopNo
                        addMarker = true
                    } else {
                        // Ordinary stops are kept only when their halt duration reaches
                        // minStopDuration. Start, Continue and End stops bypass the threshold.
                        addMarker = ExtraUtils.parseDuration(stopItem.halt) >= minStopDuration
                    }
                }

                "typeDataPoint" -> {
                    // The point number is assigned and advanced even when data points are hidden,
                    // so numbering stays stable across filter changes. The shared index advances
                    // only when the point is shown.
                    markerDetail.dataPointItem.marker = pointIndex.toString()
                    // Data points go to their own list but share the running index
                    if (showDataPoints) {
                        // dataPointMarkerDetails is never cleared here, so repeated filter passes
                        // append the same items again.
                        dataPointMarkerDetails.add(markerDetail)
                        markerDetail.index = index
                        index++
                    }

                    pointIndex++
                }

                "typeAlert" -> {
                    addMarker = showAlerts
                }

                "typeLoad" -> {
                    // Load and toll numbers advance for every event, whether or not it is shown,
                    // like the data points above.
                    markerDetail.loadEvent.loadNo = loadIndex.toString()
                    if (showLoad) {
                        addMarker = true
                    }
                    loadIndex++
                }

                "typeToll" -> {
                    markerDetail.tollItem.tollNo = tollIndex.toString()
                    if (showToll) {
                        addMarker = true
                    }
                    tollIndex++
                }
                "typeInactive" -> {
                    addMarker = showInactive
                }
            }

            if (addMarker) {
                markerDetail.index = index
                markerDetails2.add(markerDetail)
                index++
            }
        }

        // Move the start flag to the front and the end flag to the back
        var i = markerDetails2.size - 1
        if (i >= 0) {
            do {
                val markerDetail = markerDetails2[i]
                if (markerDetail.flagName.equals("start", true)) {
                    markerDetails2.removeAt(i)
                    markerDetails2.add(0, markerDetail)
                } else if (markerDetail.flagName.equals("end", true)) {
                    markerDetails2.removeAt(i)
                    markerDetails2.add(markerDetails2.size, markerDetail)
                }
                --i
            } while (i >= 0)
        }
        addTripMarkers()
    }

    private fun setupStickyHeader() {
        val headerDecor = MarkerListenerHost(
            R.layout.lay_playback_trip_sticky_header,
            resources.getDimensionPixelOffset(R.dimen.task_sticky_header),
            true,
            this
        )
        getBinding().layBottomSheet.rvTrips.addItemDecoration(headerDecor)
    }

    private fun drawMarkers() {
        // Previously drawn flag markers are removed before redrawing, so repeated calls do not
        // stack duplicates.
        if (flagMarkers.size > 0) {
            flagMarkers.forEach { marker ->
                removeMarker(marker)
            }
            flagMarkers.clear()
        }

        currentMarkerIndex = 0

        for (i in 0 until markerDetails2.size) {
            val markerDetail = markerDetails2[i]
            // Stops are drawn only while stoppage is shown; other non-flag types are not drawn
            // here.
            if (markerDetail.type.equals("typeStop", true) && showStoppage) {
                addStoppageMarker(markerDetail)
            } else if (markerDetail.type.equals("typeFlag", true)) {
                addFlagMarker(markerDetail)
                if (markerDetail.flagName.equals("start", true)) {
                    startPosition = markerDetail.flagItem.position()
                    // When the start flag is found and route points exist, the vehicle marker is
                    // shown and moved to the start flag. Its icon and angle come from the first
                    // route point.
                    if (marker != null && routePaths.size > 0) {
                        if (marker != null) {
                            setMarkerVisibility(marker!!, true)
                        }
                        currentLatLng2 = routePaths[0].position()
                        currentStatus = routePaths[0].status
                        changeMarkerPosition(
                            marker!!,
                            startPosition!!,
                            imageHelper.getVehicleMapIconResId(vehicleType, routePaths[0].status),
                            routePaths[0].angle.toFloat()
                        )
                    }
                }
            }
        }
    }
}
