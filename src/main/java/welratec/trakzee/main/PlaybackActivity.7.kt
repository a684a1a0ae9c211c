package welratec.trakzee.main

import app.adapters.PlaybackTripAdapter
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.SeekBar
import app.base.BaseMapActivity
import app.binding.ActivityPlaybackBinding
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import app.ui2.MarkerListenerHost
import app.ui2.PlaybackSettingsDialog
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.TripWisePlaybackItem

class PlaybackActivity :
    BaseMapActivity<ActivityPlaybackBinding>(),
    View.OnClickListener,
    PlaybackSettingsDialog.ClickListener,
    MarkerListenerHost.MarkerAlertListener,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.OnPlaybackClickListener, TabLayout.OnTabSelectedListener {

    companion object {
        /**
         * Reading instance before it is assigned throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: PlaybackActivity
    }

    /**
     * Must be assigned before fitCameraToRouteBottom or collapseTripPanel runs, otherwise reading
     * it throws.
     */
    private lateinit var alLatLng: ArrayList<LatLng?>
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapter
    private var isTracking: Boolean = false
    private var marker: Any? = null

    private lateinit var imageHelper: ImageHelper
    private var haltThreshold = 0
    private var idleMinDuration = 0
    private var speedLimit = 0
    private var defaultSpeedLimit = 0
    private var currentIndex = 0
    private var playbackSettingsDialog: PlaybackSettingsDialog? = null

    private var currentProgress: Int = 0

    private var angle = 0f
    private var anchorOffset = 0f
    private var currentMarkerIndex = 0
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var vehicleType: String? = null
    private var isMeasurementMode = false
    private var isAreaMeasurementVisible = false
    private var currentLatLng: LatLng? = null
    private var isCameraLocked = false
    private var currentPrivateMode: Boolean = false
    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem
    private var inactiveCount = 0
    private var alertCount = 0

    private var isAutoZoom = true

    private var playPathItems = ArrayList<PlayPathItem>()

    private var tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var routePaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    private var markerDetails2 = ArrayList<PlayBackMarkerDetail<*>>()
    private var dataPointDetails = ArrayList<PlayBackMarkerDetail<*>>()

    private var flagMarkers = ArrayList<Any>()
    private var alertMarkers =
        ArrayList<Any>()
    private var alarmMarkers =
        ArrayList<Any>()
    private var inactiveMarkers =
        ArrayList<Any>()
    private var cameraMarkers =
        ArrayList<Any>()
    private var extraMarkers =
        ArrayList<Any>()
    private var alertItems =
        ArrayList<Any>()

    // Points collected for the polyline that is being drawn
    private val latLngHistory = ArrayList<LatLng?>()

    private var isSpeedAboveLimit = true
    private var applySpeed = true
    private var pathColor = Color.BLUE
    private var speedUnit = "km/h"

    private var showAlerts = true
    private var isFollowing = true
    private var showDataPoints = true
    private var showIdle = true
    private var showInactive = true
    private var showToll = true
    private var showLoad = true
    private var speedIconRes = R.drawable.four_x_speed
    private var currentStatus = ""

    private fun applyTopPadding() {
        setMapPadding(
            0,
            0,
            0,
            binding.layTripDetail.clTripDetail.height
        )
    }

    private fun fitCameraToRouteBottom() {
        applyTopPadding()
        // Fits the camera to all route points with 150 px padding, on top of the bottom padding
        // taken from the trip panel.
        boundCamera(150, alLatLng, true)
    }

    private fun collapseTripPanel() {
        setMapPadding(0, 0, 0, binding.layTripDetail.clTripDetail.height)
        boundCamera(150, alLatLng, true)
    }

    private fun onMeasurementButtonClick(view: View) {
        toggleMeasurementView()
    }

    private fun toggleMeasurementView() {
        // Leaving marker-detail view inside measurement mode returns to the trip panel. Otherwise
        // the trip panel is hidden and the full bottom sheet with the trip route is shown.
        if (isMeasurementMode && (isAreaMeasurementVisible || isCameraLocked)) {
            isAreaMeasurementVisible = false
            isCameraLocked = false
            binding.btnAreaMeasurement.visibility = View.VISIBLE
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            // A peek height of 0 hides the collapsed sheet completely instead of leaving a strip
            // visible.
            bottomSheetBehavior?.peekHeight = 0

            binding.layMarkerDetail.root.visibility = View.GONE
            binding.layTripDetail.root.visibility = View.VISIBLE
            // Posted so the trip panel's height is measured before it becomes the bottom map
            // padding.
            binding.layTripDetail.clTripDetail.post { fitCameraToRouteBottom() }
        } else {
            applyConfiguration(resources.configuration)
            if (isMeasurementMode) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            isMeasurementMode = false
            isAutoZoom = true
            hideTripPanel()
            binding.layPlaybackControl.clPlaybackControl.visibility = View.VISIBLE

            binding.layTripDetail.root.visibility = View.GONE
            binding.layMarkerDetail.root.visibility = View.GONE

            // Posted so the bottom sheet's measured height is available for the padding set in
            // showTripRouteBottom.
            binding.layBottomSheet.clBottomSheet.post { showTripRouteBottom() }
        }
    }

    private fun showTripRouteBottom() {
        setMapPadding(0, 0, 0, binding.layBottomSheet.clBottomSheet.height)
        prepareTripPlayback()
        // A null trip together with tripPaths plays back the whole route rather than a single
        // trip.
        setPlaybackItem(tripWisePlaybackItem, null, tripPaths, false)
    }

    private fun showMarker(detail: PlayBackMarkerDetail<*>) {
        isAreaMeasurementVisible = isMeasurementMode
        isAutoZoom = false
        binding.btnAreaMeasurement.visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.peekHeight =
            0

        binding.layMarkerDetail.root.visibility = View.VISIBLE
        binding.layPlaybackControl.clPlaybackControl.visibility = View.GONE

        if (binding.layTripDetail.root.visibility == View.VISIBLE) {
            binding.layTripDetail.root.visibility = View.GONE
        }

        // Data points use their own detail panel and their own list for currentIndex. They lock
        // the camera instead of showing area measurement.
        if (detail.type == "typeDataPoint") {
            isAreaMeasurementVisible = false
            isCameraLocked = true

            binding.layMarkerDetail.clMarkerDetail.visibility = View.GONE
            binding.layMarkerDetail.clDataPointDetail.visibility = View.VISIBLE
            // If no entry has a matching index, currentIndex keeps its previous value.
            for (index in dataPointDetails.indices) {
                if (dataPointDetails[index].index == detail.index) {
                    currentIndex = index
                    break
                }
            }

            // Posted so the panel has been laid out and its height is known when it is used as map
            // padding.
            binding.layMarkerDetail.clDataPointDetail.post { focusDataPointMarker(detail) }
            return
        }

        isAreaMeasurementVisible = true
        isCameraLocked = false

        binding.layMarkerDetail.clMarkerDetail.visibility = View.VISIBLE
        binding.layMarkerDetail.clDataPointDetail.visibility = View.GONE

        for (index in markerDetails2.indices) {
            if (markerDetails2[index].index == detail.index) {
                currentIndex = index
                break
            }
        }
        updateNavigationIcons()

        binding.layMarkerDetail.clMarkerDetail.post { focusTripMarker(detail) }
    }

    private fun focusDataPointMarker(detail: PlayBackMarkerDetail<*>) {
        setMapPadding(0, binding.layMarkerDetail.clDataPointDetail.height, 0, 0)
        showDetail(detail)
    }

    private fun focusTripMarker(detail: PlayBackMarkerDetail<*>) {
        setMapPadding(0, binding.layMarkerDetail.clMarkerDetail.height, 0, 0)
        showDetail(detail)
    }

    private fun clickCloseButton() {
        binding.layTripDetail.btnClose.performClick()
    }

    private fun showTripDetails(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        setMapPadding(0, 0, 0, binding.layTripDetail.clTripDetail.height)
        // Passes the selected trip and its own path, so only that trip is played back.
        setPlaybackItem(tripWisePlaybackItem, trip, trip.path, true)
    }

    private fun restoreMapPanel() {
        setMapPadding(0, 0, 0, binding.layBottomSheet.clBottomSheet.height)
        prepareTripPlayback()
        setPlaybackItem(tripWisePlaybackItem, null, tripPaths, false)
    }

    private fun updatePaddingFromSheet() {
        var configuration = resources.configuration
        applyConfiguration(configuration)
        // Bottom padding follows the sheet's peek height, so the map content stays above the
        // visible part of the sheet.
        bottomSheetBehavior?.let { sheet ->
            setMapPadding(0, 0, 0, sheet.peekHeight)
        }
    }

    private fun addAlertMarker(
        detail: PlayBackMarkerDetail<*>
    ) {
        val item = detail.alertDetail
        // A failure on one item is printed and that marker is skipped, so the remaining markers
        // are still added.
        try {
            val address = item.position()
            val alertMarker = imageHelper.createAlertMarker(item.alertNo, 0)

            val mapMarker = addPlaybackMarker(detail, address, alertMarker, 0.5f, 0.5f, 0f)
            item.marker = mapMarker
            alertMarkers.add(mapMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addDataPointMarker(detail: PlayBackMarkerDetail<*>) {
        val item = detail.dataPointItem
        try {
            val address = item.position()
            val dataPointMarker = imageHelper.createDataPointMarker()

            val mapMarker = addPlaybackMarker(detail, address, dataPointMarker, 0.5f, 0.5f, 0f)
            item.marker = mapMarker
            cameraMarkers.add(mapMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addFlagMarker(detail: PlayBackMarkerDetail<*>) {
        try {
            val latLng = detail.flagItem.position()
            val flagMarker = imageHelper.createStoppageMarker(detail.flagName)

            // Anchor (0, 1) pins the bottom-left corner of the flag icon to the position, so the
            // pole stands on the point. The other markers are centred with (0.5, 0.5).
            val mapMarker = addPlaybackMarker(detail, latLng, flagMarker, 0f, 1f, 0f)
            detail.flagItem.marker = mapMarker
            flagMarkers.add(mapMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addIdleMarker(detail: PlayBackMarkerDetail<*>) {
        val item: TripWisePlaybackItem.Trip.Idle = detail.idleItem
        try {
            val latLng = item.position()
            val idleMarker = imageHelper.createIdleMarker(item.idleNo)

            val mapMarker = addPlaybackMarker(detail, latLng, idleMarker, 0.5f, 0.5f, 0f)
            item.marker = mapMarker
            alarmMarkers.add(mapMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addInactiveMarker(
        detail: PlayBackMarkerDetail<*>
    ) {
        val item: TripWisePlaybackItem.Inactive = detail.inactiveItem
        try {
            val latLng = item.position()
            val inactiveMarker = imageHelper.createInactiveMarker(item.inactiveNo)

            val mapMarker = addPlaybackMarker(detail, latLng, inactiveMarker, 0.5f, 0.5f, 0f)
            item.marker = mapMarker
            inactiveMarkers.add(mapMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addLoadEventMarker(detail: PlayBackMarkerDetail<*>) {
        val item: TripWisePlaybackItem.Trip.LoadEvent = detail.loadEvent
        try {
            // Locale.ENGLISH keeps the lower-casing independent of the device locale, so "LOADING"
            // always matches. Any other event value counts as unloading.
            val isLoading = item.event.lowercase(Locale.ENGLISH) == "loading"

            val latLng = item.position()
            val icon = imageHelper.createLoadingMarker(isLoading)

            val marker = addPlaybackMarker(detail, latLng, icon, 0.5f, 0.5f, 0f)
            item.marker = marker
            extraMarkers.add(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws the route as one polyline per call. It returns early when there are no route paths or
     * when hasMoreData is false, so no polyline is added in either case.
     */
    private fun drawPlaybackPaths(hasMoreData: Boolean) {
        try {
            if (routePaths.size <= 0) {
                return
            }
            if (!hasMoreData) {
                return
            }
            if (applySpeed) {
                for (index in routePaths.indices) {
                    val path = routePaths[index]
                    val nextPath = LatLng(path.lat, path.lon)
                    // The first point's speed against the limit picks the starting colour
                    if (index == 0) {
                        pathColor = Color.BLUE
                        if (isSpeedAboveLimit) {
                            // Integer.parseInt throws on a speed that is not a plain integer, such
                            // as "12.5" or an empty string. The outer catch then ends drawing for
                            // this call, so no polyline is added.
                            if (Integer.parseInt(path.speed) >= speedLimit) {
                                pathColor = Color.RED
                            }
                        } else {
                            if (Integer.parseInt(path.speed) <= speedLimit) {
                                pathColor = Color.GREEN
                            }
                        }
                    }
                    if (path.isPrivateMode) {
                        drawPrivatePathPoint(path)
                    } else {
                        drawSpeedPathPoint(path)
                    }

                    currentLatLng = nextPath
                    currentPrivateMode = path.isPrivateMode

                    // On the last point, the collected latLngHistory becomes one polyline. Its id
                    // is kept in alertItems, and the history is cleared so the next call starts
                    // empty.
                    if (routePaths.size - 1 == index) {
                        currentLatLng = null
                        currentPrivateMode = false //Reset

                        val polylineId = if (path.isPrivateMode && currentPrivateMode) {
                            addStyledPolyline(R.color.colorPrivateMode, 20, latLngHistory)
                        } else {
                            addPolyLine(pathColor, 6, latLngHistory)
                        }
                        alertItems.add(polylineId)
                        latLngHistory.clear()
                    }
                }
            } else {
                // Without speed colouring, every route is drawn in blue and each point goes
                // through drawPrivatePathPoint.
                pathColor = Color.BLUE
                for (index in routePaths.indices) {
                    drawPrivatePathPoint(routePaths[index])

                    currentLatLng = routePaths[index].position()
                    currentPrivateMode = routePaths[index].isPrivateMode

                    if (routePaths.size - 1 == index) {
                        currentLatLng = null
                        currentPrivateMode = false //Reset

                        val polylineId = if (routePaths[index].isPrivateMode && currentPrivateMode) {
                            addStyledPolyline(R.color.colorPrivateMode, 20, latLngHistory)
                        } else {
                            addPolyLine(pathColor, 6, latLngHistory)
                        }
                        alertItems.add(polylineId)
                        latLngHistory.clear()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error", e)
        }
    }

    private fun addStoppageMarker(
        detail: PlayBackMarkerDetail<*>
    ) {
        val item: TripWisePlaybackItem.Stoppage = detail.stopItem
        // The halt is converted to seconds before the threshold check. Stoppages shorter than
        // haltThreshold get no marker.
        val seconds = ExtraUtils.haltToSeconds(item.halt)
        val name = item.stopNo
        try {
            if (seconds < haltThreshold) {
                return
            }

            val latLng = item.position()
            val icon = imageHelper.createStoppageMarker(name)

            val mapMarker = addPlaybackMarker(detail, latLng, icon, 0.5f, 0.5f, 0f)
            flagMarkers.add(mapMarker)
            item.marker = mapMarker

            // Counts only stoppages that were actually drawn. Skipped or failed ones leave the
            // counter unchanged.
            currentMarkerIndex++
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSpeedSettingsChanged(
        applySpeed: Boolean,
        isAbove: Boolean,
        checkValue: String
    ) {
        if (applySpeed) {
            saveFeature("playback_setting", "playback_apply_speed")
        }

        // An empty checkValue falls back to defaultSpeedLimit, and the limit is 0 when speed
        // colouring is off. A non-numeric value makes Integer.parseInt throw here, before any
        // state is changed.
        speedLimit = if (applySpeed) {
            if (checkValue.equals("", ignoreCase = true)) {
                defaultSpeedLimit
            } else {
                Integer.parseInt(checkValue)
            }
        } else {
            0
        }

        // "Above" mode can only be on while speed colouring is applied. Otherwise the first-point
        // check in drawPlaybackPaths uses the "below" branch.
        isSpeedAboveLimit = applySpeed && isAbove
        this.applySpeed = applySpeed

        // Pending markers are flushed before the redraw, so the new paths are drawn after them.
        flushPendingMarkers()

        drawPlaybackPaths(isFollowing)
    }

    override fun onAlertChanged(enabled: Boolean) {
        if (enabled) saveFeature("playback_setting", "playback_show_alerts")
        // The current zoom is saved before the filters add or remove markers and restored
        // afterwards, so toggling a filter does not move the camera.
        saveCurrentZoom()
        showAlerts = enabled
        // The marker list is rebuilt by the filters, so an index into the old list would point at
        // the wrong entry.
        currentIndex = 0
        applyFilters(
            showAlerts,
            showIdle,
            showInactive,
            showDataPoints,
            showToll,
            showLoad,
            this.haltThreshold,
        )
        processAlertMarkers(enabled)
        restoreSavedZoom()
    }

    override fun onTollChanged(enabled: Boolean) {
        if (enabled) saveFeature("playback_setting", "playback_show_toll")
        saveCurrentZoom()
        showToll = enabled
        applyFilters(
            showAlerts,
            showIdle,
            showInactive,
            showDataPoints,
            showToll,
            showLoad,
            this.haltThreshold,
        )
        refreshMarkers(enabled)
        // The reset happens after refreshMarkers here, unlike onAlertChanged, where it happens
        // before the filters run.
        currentIndex = 0
        restoreSavedZoom()
    }

    override fun getSectionTitle(position: Int): String = tripWisePlaybackAdapter.getSectionTitle(position)

    fun setTrackingEnabled(enabled: Boolean) {
        isTracking = enabled
    }

    /**
     * The map fragment is placed in R.id.mapContainer.
     */
    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onPlanRouteChanged(isPlanRoute: Boolean) {}

}
