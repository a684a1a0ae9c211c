package welratec.trakzee.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gentrax.gentrax.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import app.dashboard.GeofenceViewModel
import app.ui2.PlaybackMarkerList
import app.ui2.PlaybackSettingsDialog
import app.adapters.PlaybackTripAdapter
import app.base.BaseMapActivity
import app.binding.ActivityPlaybackBinding
import java.text.DecimalFormat
import java.util.Hashtable
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(), View.OnClickListener,
    PlaybackSettingsDialog.ClickListener, PlaybackMarkerList.MarkerAlertListener, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.OnPlaybackClickListener, TabLayout.OnTabSelectedListener {

    private lateinit var htDateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private var selectedTabPosition: Int = 0
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapter
    private var isTracking: Boolean = false
    private var haltThreshold: Int = 0
    private var idleMinDuration: Int = 0
    private var speedLimit: Int = 0
    private var defaultSpeedLimit = 0
    private var indexTimeLine = 0
    private var settingsDialog: PlaybackSettingsDialog? = null
    private var currentProgress = 0
    private var angle = 0f
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var isPlaying = false
    private var vehicleId = 0
    private var imeiNo: Long = 0
    private var fromTripDetail = false
    private var isMeasurementMode = false
    private var isAreaMeasurementVisible = false
    private var isCameraLocked = false
    private var vehicleOption: SingleVehicleOptionItem? = null
    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem

    private var inactiveCount = 0
    private var alertCount = 0
    private var alertIndex = 0
    private var idleCount = 0
    private var isAutoZoom: Boolean = true
    private var tripPaths: ArrayList<TripWisePlaybackItem.Trip.Path> = ArrayList()
    private var routePaths: ArrayList<TripWisePlaybackItem.Trip.Path> = ArrayList()
    private var alMarkerDetail: ArrayList<PlayBackMarkerDetail<*>> = ArrayList()
    private var alDataPointMarkerDetail: ArrayList<PlayBackMarkerDetail<*>> = ArrayList()

    private var isSpeedAboveLimit: Boolean = true
    private var applySpeed: Boolean = true
    private var datePosition: Int = 1
    /**
     * Playback step delays, from slowest to fastest; a smaller value means the marker advances
     * more often.
     */
    private val speedIntervals = arrayOf(1000, 800, 600, 250, 150, 50, 30)
    private var speedUnit: String = "km/h"

    private var showStoppage = true
    private var showAlerts = true
    private var isFollowing = true
    private var showDataPoints = true
    private var showIdle = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var speedIconRes = R.drawable.four_x_speed
    private var currentStatus: String = ""

    private val activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Returns the selected tab with that day's totals keyed for the header view. Trips are grouped
     * by a dd-MM-yyyy date key, so two items share totals when their timestamps fall on the same
     * calendar day. With no entry for the day an empty table is returned rather than null.
     */
    override fun getDayHeader(position: Int): Pair<Int, Hashtable<String, String?>?> {
        val recent = DateRangeHelper.formatMillis(
            "dd-MM-yyyy",
            tripWisePlaybackAdapter.getItem(position).date
        )
        val data = htDateWiseTripData.get(recent)
        if (data != null) {
            val dayTrips: String = data.tripCount.toString()
            val dayDistance = data.distanceCount
            val dayDuration = data.timeCount.toString() + " " + getString(R.string.hrs)
            val dayAlerts = data.alertsCount.toString() + " " + getString(R.string.alert_s)
            val formatted = DecimalFormat("#.##").format(dayDistance)
            // The distance unit is the part of the speed unit before the slash, so "km/h" gives
            // "km" and a distance of 12.345 shows as "12.35 km".
            val split = speedUnit.split("/")
            val dayDistanceWithUnit = "$formatted ${split[0]}"

            val tabData = Hashtable<String, String?>()
            tabData["totalTripDuration"] = dayDuration
            tabData["totalTripDistance"] = dayDistanceWithUnit
            tabData["totalTripAlert"] = dayAlerts
            return Pair(selectedTabPosition, tabData)
        }
        return Pair(selectedTabPosition, Hashtable())
    }

    // A date header is shown for the first item and wherever the date changes from the previous item
    override fun isDateHeaderVisible(position: Int): Boolean {
        var isHeader = true
        if (position != 0) {
            val date = DateRangeHelper.formatMillis(
                "dd-MM-yyyy",
                tripWisePlaybackAdapter.getItem(position).date
            )
            if (date == DateRangeHelper.formatMillis(
                    "dd-MM-yyyy",
                    tripWisePlaybackAdapter.getItem(position - 1).date
                )
            ) {
                isHeader = false
            }
        }
        return isHeader
    }


    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("playbackConfigChange", isTracking))
        // Backing out is staged: an open bottom sheet is collapsed first and consumes the press,
        // then measurement views are left, and only in auto-zoom state is the activity finished.
        // The result is set before any early return, so whichever step finishes the activity
        // reports whether tracking was on.
        if (bottomSheetBehavior?.p0() != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.R0(BottomSheetBehavior.STATE_COLLAPSED)
            return
        }

        // Leaving a single marker or area view returns to the trip playback panel rather than the
        // trip list; measurement mode stays set, so a further back press takes the else branch.
        if (isMeasurementMode && (isAreaMeasurementVisible || isCameraLocked)) {
            isAreaMeasurementVisible = false
            isCameraLocked = false
            bottomSheetBehavior?.R0(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.M0(0)
            binding.layoutDataPoint.root.visibility = View.GONE
            binding.layoutTripPlayback.root.visibility = View.VISIBLE
            binding.layoutMapHeader.headerPanel.visibility = View.VISIBLE
            binding.layoutTripPlayback.playbackContainer.post { collapseTripPanel(this) }
        } else {
            // Auto-zoom is true only when no trip or marker playback is showing, so this is the
            // state in which back leaves the screen.
            if (isAutoZoom) {
                super.onBackPressed()
                return
            }
            // Restoring the list view resets the map layout, re-expands the sheet if playback came
            // from a trip tap, and sets auto-zoom back so the next back press finishes the
            // activity.
            applyConfiguration(resources.configuration)
            if (isMeasurementMode) {
                bottomSheetBehavior?.R0(BottomSheetBehavior.STATE_EXPANDED)
            }
            isMeasurementMode = false
            isAutoZoom = true
            hideTripPanel()
            binding.layoutTripPlayback.root.visibility = View.GONE
            binding.layoutDataPoint.root.visibility = View.GONE
            binding.layoutMapHeader.headerPanel.visibility = View.VISIBLE
            binding.layoutBottomSheet.bottomSheetHeader.post { restoreMapPanel(this) }
        }
    }

    override fun U0(tab: TabLayout.Tab?) {}


    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.btnBack || id == R.id.btnPlaybackExit) {
            onBackPressed()
        } else if (id == R.id.btnPlaybackPlay) {
            if (isPlaying) {
                isPlaying = false
                binding.layoutTripPlayback.btnPlaybackPlay.setImageResource(R.drawable.ic_playback_play_white)
                stopPlayback()
            } else {
                isPlaying = true
                binding.layoutTripPlayback.btnPlaybackPlay.setImageResource(R.drawable.ic_playback_pause_white)
                startPlayback()
            }
        } else if (id == R.id.panelStartDate ||
            id == R.id.panelEndDate
        ) {
                // The date range cannot be changed when opened from a trip detail, since playback
                // is tied to that trip.
                if (!fromTripDetail) {
                    activityLauncher.launch(
                        Intent(this, ReportDateDialogFilter::class.java)
                            .putExtra("from", startCalendar.time.time)
                            .putExtra("to", endCalendar.time.time)
                            .putExtra("showTime", true)
                            .putExtra("showInterval", false)
                            .putExtra("playbackDateRange", true)
                            .putExtra("isFromSingleVehicle", true)
                            .putExtra("datePosition", datePosition)
                    )
                }
        } else if (id == R.id.btnTripPlay) {
            // Trip playback needs at least one route path; with none only a notice is shown and
            // the screen state is left unchanged.
            if (routePaths.size > 0) {
                isAutoZoom = false
                permissionHelper.setStatusBarColor(
                    this,
                    R.color.colorWhite
                )
                bottomSheetBehavior?.M0(0)
                bottomSheetBehavior?.R0(BottomSheetBehavior.STATE_COLLAPSED)
                binding.btnAreaMeasurement.visibility = View.GONE
                binding.layoutTripPlayback.root.visibility = View.VISIBLE
                binding.layoutTripPlayback.playbackContainer.post { applyTopPadding(this) }
                prepareTripPlayback()
                // Posted so the close action runs after the current layout pass, once the playback
                // panel has been made visible.
                Handler(Looper.getMainLooper()).post {
                    clickCloseButton(this)
                }
            } else {
                showToast(this@PlaybackActivity.getString(R.string.playback_data_is_not_available))
            }
        } else if (id == R.id.ivSetting) {
            settingsDialog?.show()
        } else if (id == R.id.panelVideo) {
            if (isLocationEnabled()) {
                startActivity(
                    Intent(this, PlaybackVideoChannelListActivity::class.java)
                        .putExtra("toolTipModel", vehicleOption)
                        .putExtra("vehicle_id", vehicleId)
                        .putExtra("imeiNo", imeiNo)
                        .putExtra("from", startCalendar.time.time)
                        .putExtra("to", endCalendar.time.time)
                )
            } else {
                enableLocation()
            }
        } else if (id == R.id.fabMainHorizontal) {
            binding.layoutTripPlayback.fabMainHorizontal.m()
        } else if (id == R.id.fabMain) {
            binding.layoutTripPlayback.fabMain.m()
        } else if (id == R.id.btnPrevious) {

            // Stepping uses the all-marker list while the area view is shown and the data-point
            // list otherwise; indexTimeLine is an index into whichever list is active and is reset
            // to 0 whenever filters change.
            val marker =
                if (isAreaMeasurementVisible) alMarkerDetail else alDataPointMarkerDetail
            // Mirrors the next button: at index 1 this press moves to index 0, so the previous
            // button is greyed before stepping.
            if (indexTimeLine == 1) {
                binding.layoutDataPoint.btnPrevious.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.report_divider_color
                    )
                )
            }
            if (indexTimeLine > 0) {
                binding.layoutDataPoint.btnNext.setColorFilter(ContextCompat.getColor(this, R.color.colorTrakzeeLogo))
                indexTimeLine -= 1
                showDetail(marker[indexTimeLine])
            }
        } else if (id == R.id.btnNext) {
            val marker =
                if (isAreaMeasurementVisible) alMarkerDetail else alDataPointMarkerDetail
            // The next button is greyed one step before the end, because after this press the
            // index will sit on the last item. For a list of 5 markers it greys at index 3, moving
            // to 4.
            if (indexTimeLine == marker.size - 2) {
                binding.layoutDataPoint.btnNext.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.report_divider_color
                    )
                )
            }
            if (indexTimeLine < marker.size - 1) {
                binding.layoutDataPoint.btnPrevious.setColorFilter(
                    ContextCompat.getColor(
                        this,
                        R.color.colorTrakzeeLogo
                    )
                )
                indexTimeLine += 1
                showDetail(marker[indexTimeLine])
            }
        } else if (id == R.id.btnAreaMeasurement) {
            // The shared cache is cleared before refilling so paths from an earlier playback are
            // not carried into the measurement screen.
            AreaMeasurementCache.playbackPaths.clear()
            val intent = Intent(this, AreaMeasurementActivity::class.java)
            AreaMeasurementCache.playbackPaths.addAll(routePaths)
            AreaMeasurementCache.speedLimit = speedLimit
            AreaMeasurementCache.isSpeedAboveLimit = isSpeedAboveLimit
            startActivity(intent)

        }
    }

    override fun onTripClick(
        tripWisePlaybackItem: TripWisePlaybackItem,
        trip: TripWisePlaybackItem.Trip
    ) {
        // A trip tap is ignored while the playback panel is already visible, so one trip cannot be
        // opened over another.
        if (binding.layoutTripPlayback.root.visibility != View.VISIBLE) {
            isMeasurementMode = true
            isAutoZoom = false
            bottomSheetBehavior?.M0(0)
            bottomSheetBehavior?.R0(BottomSheetBehavior.STATE_COLLAPSED)
            binding.btnAreaMeasurement.visibility = View.GONE
            binding.btnAreaMeasurement.visibility = View.GONE
            binding.layoutTripPlayback.root.visibility = View.VISIBLE
            binding.layoutTripPlayback.playbackContainer.post { showTripDetails(this, tripWisePlaybackItem, trip) }
        }
    }

    override fun m(tab: TabLayout.Tab?) {}

    /**
     * Switching tabs reloads the list with markers of that type ordered by date; the list scrolls
     * to the top only when it has items, and otherwise the no-data notice is shown.
     */
    override fun a0(tab: TabLayout.Tab?) {
        if (tab != null) {
            selectedTabPosition = tab.g()
            val mutableList = getMarkersByType(tab.g())
            // Sorting is skipped for lists of zero or one item, which are already in order.
            if (mutableList.size > 1) {
                mutableList.sortWith(MarkerDetailDateComparator())
            }
            tripWisePlaybackAdapter.updateData(tripWisePlaybackItem, mutableList)
            if (mutableList.size > 0) {
                binding.layoutBottomSheet.rvTrips.smoothScrollToPosition(0)
                binding.layoutBottomSheet.tvNoData.visibility = View.GONE
            } else {
                binding.layoutBottomSheet.tvNoData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns the default speed limit despite its name.
     */
    fun getSelectedTabPositionValue(): Int {
        return defaultSpeedLimit
    }

    companion object {
        lateinit var instance: PlaybackActivity
    }

    /**
     * Each filter change saves the current zoom, reapplies all filters with the new flag, and
     * restores the zoom, so toggling a layer does not move the camera. The step index is reset
     * because the filtered marker list may be shorter than before.
     */
    override fun onLoadChanged(enabled: Boolean) {
        if (enabled) saveFeature(
            "playback_setting", "playback_show_load"
        )
        showLoad = enabled
        saveCurrentZoom()

        applyFilters(
            showAlerts, showIdle, showInactive, showDataPoints, showToll, enabled,
            haltThreshold
        )

        setLoadVisible(enabled)
        indexTimeLine = 0
        restoreSavedZoom()
    }

    override fun onIdleSettingsChanged(enabled: Boolean, minDuration: Int) {
        if (enabled) saveFeature(
            "playback_setting", "playback_show_idle"
        )
        saveCurrentZoom()
        showIdle = enabled
        idleMinDuration = minDuration

        applyFilters(
            showAlerts, enabled, showInactive, showDataPoints, showToll, showLoad,
            haltThreshold
        )

        setIdleVisible(enabled)
        indexTimeLine = 0
        restoreSavedZoom()
    }

    /**
     * The threshold is stored before filtering so later filter changes reuse the same halt
     * threshold.
     */
    override fun onStoppageSettingsChanged(threshold : Int, enabled: Boolean) {
        if (enabled) saveFeature(
            "playback_setting", "playback_show_stoppage"
        )
        showStoppage  = enabled
        saveCurrentZoom()
        haltThreshold = threshold
        applyFilters(
            showAlerts, showIdle, showInactive, showDataPoints, showToll, showLoad,
            threshold
        )
        drawMarkers()
        indexTimeLine = 0
        restoreSavedZoom()
    }
    override fun onRouteChanged(enabled: Boolean) {
        if (enabled) saveFeature(
            "playback_setting", "playback_show_route"
        )
        saveCurrentZoom()
        isFollowing = enabled
        setRouteVisible(enabled)
        restoreSavedZoom()
    }

    /**
     * This only records the flag; the data points take effect on the next filter pass started by
     * another setting.
     */
    override fun onDataPointsChanged(enabled: Boolean) {
        if (enabled) saveFeature(
            "playback_setting", "playback_show_data_points"
        )
        showDataPoints = enabled
    }

    override fun onInactiveChanged(enabled: Boolean) {
        if (enabled) saveFeature(
            "playback_setting", "playback_show_inactive"
        )
        saveCurrentZoom()
        showInactive = enabled
        applyFilters(
            showAlerts, showIdle, enabled, showDataPoints, showToll, showLoad,
            haltThreshold
        )
        setInactiveVisible(enabled)
        indexTimeLine = 0
        restoreSavedZoom()
    }

    override fun onMapInitialized() {
        setFragmentPadding(0, resources.getDimension(R.dimen.playback_map_scale_top_margin).toInt(), 0, 0)
        setViewPadding(0, 0, 0, binding.layoutBottomSheet.bottomSheetHeader.height)
        // Marker taps open the detail view for the tapped point.
        setPlaybackClickCallback { osmMarker, pb ->
            // Ignore taps on the currently active alarm marker
            if (osmMarker != getActiveAlarmMarker()) {
                runShowMarkerDetail(this, pb)
            }
        }

        val viewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)
        viewModel.getGeofenceData()
            .observe(this, Observer<ArrayList<GeofenceDataBean>> { geofenceDataBeans ->
                removeOsmOverlays()
                // Geofences are drawn only when data exists and the screen right allows it; old
                // overlays are removed first so repeated updates do not stack shapes.
                if (geofenceDataBeans.size > 0 && (
                            getScreenRights("3194").e() as Boolean)
                ) {
                    handleGeofenceData(this, geofenceDataBeans)
                }
            })
        loadGeofences()
    }

    override fun onMarkerSelected(markerDetail: PlayBackMarkerDetail<*>) {
        bottomSheetBehavior?.M0(0)
        bottomSheetBehavior?.R0(BottomSheetBehavior.STATE_COLLAPSED)
        binding.btnAreaMeasurement.visibility = View.GONE
        showMarker(markerDetail)
    }

    /**
     * Only one of the two floating menus is visible per orientation. The newly shown one copies
     * the speed icon and the open or closed state of the other, so rotating keeps the speed menu
     * as it was.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.layoutTripPlayback.fabMainHorizontal.visibility = View.VISIBLE
            binding.layoutTripPlayback.fabMain.visibility = View.GONE
            binding.layoutTripPlayback.fabMainHorizontal.setIcon(ContextCompat.getDrawable(this, speedIconRes)!!)
            if (binding.layoutTripPlayback.fabMain.v()) {
                binding.layoutTripPlayback.fabMainHorizontal.q()
            } else {
                binding.layoutTripPlayback.fabMainHorizontal.m()
            }
        } else {
            binding.layoutTripPlayback.fabMainHorizontal.visibility = View.GONE
            binding.layoutTripPlayback.fabMain.visibility = View.VISIBLE
            binding.layoutTripPlayback.fabMain.setIcon(ContextCompat.getDrawable(this, speedIconRes)!!)
            if (binding.layoutTripPlayback.fabMainHorizontal.v()) {
                binding.layoutTripPlayback.fabMain.q()
            } else {
                binding.layoutTripPlayback.fabMain.m()
            }
        }
        // The layout is reapplied only when the sheet's peek height is not zero, that is, while
        // the trip list is showing rather than a playback view.
        if (bottomSheetBehavior?.o0() != 0) {
            applyConfiguration(newConfig)
        }
    }
}
