/*
 * Plays back a vehicle's recorded route for a chosen date range on a map. It also shows a
 * bottom-sheet list of trips, stops and idles, and a detail card for any tapped marker.
 * fetchPlaybackData requests the trip-wise data, sorts the trips, flattens their points into
 * tripPaths and hands them to setPlaybackItem, which rebuilds routePaths, the numbered marker
 * details, the speed-coloured route lines and every marker layer, then runs applyFilters.
 * applyFilters derives the shown list tripMarkerDetails from the full snapshot alertMarkerDetails,
 * so each settings callback only changes a flag or threshold and reruns it. A CountDownTimer steps
 * currentProgress through routePaths to move the vehicle marker, and the seek bar, speed menu and
 * Previous/Next buttons read and reset that same shared state.
 */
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
import app.ui2.PlaybackSettingsDialog
import java.util.Hashtable
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlayPathItem
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TripWisePlaybackItem
import app.dashboard.PlaybackViewModel
import app.ui2.MarkerListenerHost
import java.util.Locale
import app.ui.helpers.StringUtilsKt.getCurrencySymbol
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.TripWisePlaybackItem.HeaderValues
import android.content.res.Configuration
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.MapController
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Calendar
import java.util.Collections
import app.base.ApiCallback
import app.base.Resource
import app.api.ApiResponse
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dashboard.GeofenceViewModel
import java.text.DecimalFormat
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonParser
import toan.android.floatingactionmenu.FloatingActionsMenu
import welratec.trakzee.extra.VTSApplication

/**
 * The activity implements every listener interface itself, so the settings dialog, the
 * sticky-header decoration, the seek bar, the trip adapter and the tab layout all call back into
 * this one object and work on the fields below.
 */
open class PlaybackActivity : BaseMapActivity<ActivityPlaybackBinding>(ActivityPlaybackBinding::inflate),
    View.OnClickListener,
    PlaybackSettingsDialog.ClickListener,
    MarkerListenerHost.MarkerAlertListener,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapter.OnPlaybackClickListener,
    TabLayout.OnTabSelectedListener {
    /**
     * Points currently drawn and played. setPlaybackItem replaces its content with the list it is
     * given: either all trips' points (tripPaths) or a single trip's path.
     */
    private var routePaths = ArrayList<TripWisePlaybackItem.Trip.Path>()

    /**
     * The marker list currently in use by the bottom-sheet tabs, the Previous/Next buttons and
     * drawMarkers. applyFilters rebuilds it from alertMarkerDetails on every call, and
     * loadTripMarkers then appends one typeTrip row per trip.
     */
    private var tripMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()

    /**
     * Positions of routePaths in the same order, used to fit the camera around the route. onCreate
     * creates it; it must exist before setPlaybackItem clears and refills it.
     */
    private lateinit var alLatLng: ArrayList<LatLng>

    private var markerDetails: ArrayList<PlayBackMarkerDetail<*>>? = null

    private var playPathItems = ArrayList<PlayPathItem>()

    /**
     * Every point of every trip, in trip start order, filled by the success handler of
     * fetchPlaybackData. Returning from a single trip passes this list back to setPlaybackItem to
     * show the whole range again.
     */
    private var tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()

    private lateinit var imageHelper: ImageHelper
    /**
     * Idle-event map markers made by addIdleMarker. setIdleVisible removes and rebuilds them on
     * every call, unlike the other layers, which are only shown or hidden once built.
     */
    private var alarmMarkers =
        ArrayList<Any>()
    /**
     * Inactive-period map markers made by addInactiveMarker.
     */
    private var inactiveMarkers =
        ArrayList<Any>()
    /**
     * Toll map markers made by addTollMarker. While it is non-empty, refreshMarkers only toggles
     * these and builds no new ones.
     */
    private var filteredItems = ArrayList<Any>()

    /**
     * When false, the route is drawn in one colour with only private-mode segments styled apart,
     * and the speed limit is ignored.
     */
    private var applySpeed: Boolean = true
    /**
     * Points of the current single-colour run that are not yet on the map. A colour change or the
     * last point turns them into one polyline and empties the list.
     */
    private val latLngHistory = ArrayList<LatLng>()

    /**
     * True paints points at or above speedLimit red (others blue). False paints points at or below
     * it green (others blue). onSpeedSettingsChanged forces it false when speed colouring is off.
     */
    private var isSpeedAboveLimit = true
    /**
     * Speed limit from the saved settings, used when the settings dialog returns an empty speed
     * value.
     */
    private var defaultSpeedLimit = 0
    private var speedLimit = 0
    /**
     * Minimum duration an idle event needs to get a marker and a list row; shorter idles are
     * skipped and not numbered.
     */
    private var idleMinDuration = 0
    /**
     * Minimum halt a stop needs: addStoppageMarker compares the stop's halt in seconds against it,
     * and applyFilters receives it as minStopDuration.
     */
    private var haltThreshold = 0

    /**
     * Position of the marker whose card is open, within tripMarkerDetails or dataPointDetails
     * depending on the card type. Reset to 0 whenever the filters change the list.
     */
    private var currentIndex = 0
    /**
     * Position of the point the timer showed last; cleared on the final point and at each new
     * fetch.
     */
    private var currentPosition: LatLng? = null
    /**
     * Index in routePaths of the next point the timer will show. It equals routePaths.size once
     * the last point has been shown, and the following tick resets it.
     */
    private var currentProgress = 0

    /**
     * The running playback timer, or null before the first start. stopPlayback cancels it without
     * clearing it.
     */
    private var playTimer: CountDownTimer? = null

    /**
     * Rotation passed to changeMarkerPosition for the vehicle icon. It stays 0 for object types
     * accepted by isAllowedObjectName.
     */
    private var angle = 0f
    /**
     * Anchor used for both axes when the vehicle marker is first added: 0.5 centres the icon, 0
     * pins its top-left corner.
     */
    private var anchorOffset = 0f

    private var vehicleId = 0
    private var vehicleOption: SingleVehicleOptionItem? = null
    /**
     * Running alert number across all trips in one build. addTripMarkers resets it, and
     * addAlertMarkers increments it, so trip 2's first alert carries on from trip 1's last.
     */
    private var alertCount = 0

    /**
     * Running data-point number across trips, reset by addTripMarkers and incremented by
     * addPathMarkers.
     */
    private var alertIndex = 0
    /**
     * Set from the intent. When true, the date panels do not open the date filter and the request
     * sends "NO" instead of "YES".
     */
    private var fromTripDetail = false
    /**
     * True while a single trip opened from the list is shown; toggleMeasurementView and
     * onBackPressed use it to decide which view to return to.
     */
    private var isMeasurementMode = false
    /**
     * Set while a non-data-point marker card is open over a trip; it also picks which list
     * Previous/Next step through.
     */
    private var isAreaMeasurementVisible = false

    private var vehicleType: String? = null

    /**
     * True while the main list view is shown. Back only finishes the activity in that state;
     * opening a trip, a marker or the playback panel clears it.
     */
    private var isAutoZoom = true
    private var isPlaying = false
    /**
     * Index into speedIntervals, set by onFabClick to 1 through 6; the default 4 gives a 150 ms
     * tick.
     */
    private var speedMultiplier: Int = 4
    private var isTracking: Boolean = false
    private var speedUnit: String = "km/h"
    private var alertItems =
        ArrayList<Any>()
    /**
     * Opens the date range screen; its result is handled by onDateFilterResult, and onDestroy
     * unregisters it.
     */
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { onDateFilterResult(this, it) }
    private lateinit var tripWisePlaybackAdapter: PlaybackTripAdapter
    private var dateWiseTripData: Hashtable<String, TripWisePlaybackItem.HeaderValues>? = null
    private var currentLatLng2: LatLng? = null
    /**
     * Load and unload event markers made by addLoadEventMarker.
     */
    private var extraMarkers =
        ArrayList<Any>()
    /**
     * Data-point markers made by addDataPointMarker.
     */
    private var cameraMarkers =
        ArrayList<Any>()
    /**
     * Tab last chosen in the bottom sheet, returned with each day header so the header can match
     * the tab.
     */
    private var selectedTabPosition = 0
    /**
     * The moving vehicle marker. It is created on first use and then only moved, never removed by
     * clearMarkers.
     */
    private var marker: Any? = null
    /**
     * Device number from the intent, forwarded to the video channel screen.
     */
    private var imeiNo: Long = 0
    private var statusText = ""
    /**
     * True while a data-point card is open over a trip; back and toggleMeasurementView treat it
     * like an open marker card.
     */
    private var isCameraLocked = false
    /**
     * Full marker detail set for the current route, flags included. applyFilters filters it into
     * tripMarkerDetails, so toggling a layer back on can restore markers that an earlier filter
     * removed.
     */
    private var alertMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()

    private var markerRadius = 0
    /**
     * The playback settings dialog; ivSetting shows it, and its choices arrive at the on...Changed
     * callbacks below.
     */
    private lateinit var currentMarkerDetail: PlaybackSettingsDialog
    /**
     * Settings read from the stored JSON in onCreate and published through
     * playbackViewModel.playbackSettingItem.
     */
    private lateinit var playbackSetting: PlaybackSettingItem

    /**
     * Running number given to load events by addLoadMarkers.
     */
    private var dataPointCount = 0

    private var inactiveCount = 0
    /**
     * Running toll number, reset by addTripMarkers.
     */
    private var pointCount = 0
    private var idleCount = 0

    private lateinit var tripWisePlaybackItem: TripWisePlaybackItem
    /**
     * Icon of the current speed, shown on the collapsed speed menus and restored by
     * onMenuCollapsed.
     */
    private var speedIconRes = R.drawable.four_x_speed

    private var currentStatus = ""
    /**
     * Whether route lines are shown (the "show_route" setting); drawPlaybackPaths draws nothing
     * while it is false.
     */
    private var isFollowing = true
    /**
     * Tick interval in milliseconds for each speedMultiplier value: 1 gives 800 ms and 6 gives 30
     * ms. onFabClick never selects index 0.
     */
    private val speedIntervals = arrayOf(1000, 800, 600, 250, 150, 50, 30)

    /**
     * Data points of the current route, one per path point, filled by addPathMarkers; the
     * data-point card steps through this list.
     */
    private var dataPointDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var currentLatLng: LatLng? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var dateFormatter: PlaybackViewModel? = null
    /**
     * Index of the preset date range chosen on the filter screen, sent back to it when it opens
     * again.
     */
    private var datePosition = 1

    /**
     * Start and end flag markers and also stop markers, since addStoppageMarker adds to this list
     * too. drawMarkers removes them all before redrawing.
     */
    private var flagMarkers = ArrayList<Any>()

    /**
     * Colour of the run being collected in latLngHistory; set for the first point in
     * drawPlaybackPaths and switched at each threshold crossing.
     */
    private var pathColor = Color.BLUE

    private var showIdle = true

    private var showStoppage = true
    private var showInactive = true
    private var showDataPoints = true

    private var showLoad = true
    private var showToll = true
    /**
     * Alert map markers made by addAlertMarker.
     */
    private var alertMarkers =
        ArrayList<Any>()

    private var showAlerts = true

    /**
     * Private-mode flag of the previous route point, so drawPrivatePathPoint can tell whether the
     * segment joins two private points.
     */
    private var currentPrivateMode = false

    /**
     * Used as the running per-day duration in "HH:mm" while buildDateWiseTripData sums trips.
     * addTimeStrings treats an empty value as "00:00".
     */
    private var currentFilterName = ""
    private var playBackMarkerNumber: String? = null
    private var selectedIndex: Int = 0
    private var seekProgress: Int = 0
    private var seekMax: Int = 0
    private var isFirstLoad: Boolean = true
    private var isAutoFollow: Boolean = true
    private var totalDuration: String = ""

    // The trip's marker list under the name addTripMarkers and the area view use: setPlaybackItem clears, sorts and flags it as tripMarkerDetails.
    private val alMarkerDetail get() = tripMarkerDetails
    // The trip's data points (addPathMarkers fills them as dataPointDetails).
    private val alDataPointMarkerDetail get() = dataPointDetails
    private var loadCount = 0
    /**
     * Per-day totals keyed by the trip start date as "dd-MM-yyyy", read by getDayHeader for the
     * sticky headers.
     */
    private lateinit var htDateWiseTripData: Hashtable<String, HeaderValues>

    private var playbackSettingItem: PlaybackSettingItem? = null
    /**
     * Position of the start flag, taken by drawMarkers from the flag detail.
     */
    private var startPosition: LatLng? = null
    /**
     * Count of stop markers drawn by the last drawMarkers pass.
     */
    private var currentMarkerIndex = 0
    private var singleVehicleOptionItem: SingleVehicleOptionItem? = null
    private var playbackPosition = 0
    private var tripPosition = 0
    private var playbackHelper: PlaybackViewModel? = null
    /**
     * All points of the loaded range; its being non-empty tells the next successful fetch to clear
     * the previous data first.
     */
    private var playbackPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    /**
     * Data-point details that applyFilters keeps while data points are shown.
     */
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail<*>>()
    private var isTrackingEnabled = true
    private var speedIcon = R.drawable.four_x_speed
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(this, result)
        }
    private var playbackSettingsDialog: PlaybackSettingsDialog? = null
    // Previous and Next step on from the marker showMarker chose: the same index as currentIndex.
    private var indexTimeLine by ::currentIndex
    private var settingsDialog: PlaybackSettingsDialog? = null
    private lateinit var headerValues: Hashtable<String, TripWisePlaybackItem.HeaderValues>
    private lateinit var playbackViewModel: PlaybackViewModel

    companion object {
        /**
         * Set in onCreate to the most recently created PlaybackActivity.
         */
        lateinit var instance: PlaybackActivity

        /**
         * Sets the sheet's peek height to the header's measured height in both orientations
         * (orientation 2 is landscape). A header not yet laid out has height 0.
         */
        private fun applyBottomSheetHeight(newConfig: Configuration, activity: PlaybackActivity) {
            if (newConfig.orientation == 2) {
                activity.bottomSheetBehavior?.setPeekHeight(
                    activity.getBinding().layBottomSheet.layHeader.height
                )
            } else {
                activity.bottomSheetBehavior?.setPeekHeight(
                    activity.getBinding().layBottomSheet.layHeader.height
                )
            }
        }

        /**
         * Handles the date filter result. Missing "from" or "to" extras fall back to the current
         * time, and a cancelled result changes nothing.
         */
        private fun onDateFilterResult(activity: PlaybackActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    activity.getStartCalendar().timeInMillis =
                        data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    activity.getEndCalendar().timeInMillis =
                        data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    activity.datePosition = data.getIntExtra("datePosition", 1)

                    // Emptied so the next per-day duration sum starts from "00:00".
                    activity.currentFilterName = ""
                    activity.updateDateLabels()

                    // Data is only fetched with location enabled; otherwise enableLocation is
                    // asked for and no request is made here.
                    if (activity.isLocationEnabled()) {
                        activity.fetchPlaybackData()
                    } else {
                        activity.enableLocation()
                    }

                    // The preset key is saved only when datePosition indexes an existing entry of
                    // fullDateRanges, so a position past the list cannot throw.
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

    /**
     * Places one toll marker with a numbered icon centred on its point. The map marker is stored
     * on the toll item and in filteredItems so refreshMarkers and clearMarkers can reach it. A
     * failure is printed and that toll simply has no marker.
     */
    private fun addTollMarker(detail: PlayBackMarkerDetail<*>) {
        val tollPathItem = detail.tollItem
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

    /**
     * Removes every route polyline held in alertItems from the map and empties the list, so the
     * route can be drawn again without duplicates.
     */
    private fun flushPendingMarkers() {
        if (alertItems.size > 0) {
            alertItems.forEach { a: Any ->
                removePolyline(a)
            }
            alertItems.clear()
        }
    }

    // Moves the vehicle marker back to the first point and resets the playback controls
    private fun prepareTripPlayback() {
        currentProgress = 0
        currentLatLng = null
        // The vehicle marker is moved only when a marker and at least one route point exist, so
        // an empty route leaves the marker where it is.
        if (routePaths.size > 0) {
            if (marker != null) {
                if (routePaths.size > 0) {
                    currentLatLng2 = routePaths[0].position()
                    currentStatus = routePaths[0].status
                    // The marker goes to the first route point, and the icon and the rotation come
                    // from that point's status and angle. currentLatLng2 and
                    // currentStatus also take that first point's values.
                    changeMarkerPosition(
                        marker!!,
                        routePaths[0].position(),
                        imageHelper.getVehicleMapIconResId(vehicleType, routePaths[0].status),
                        routePaths[0].angle.toFloat()
                    )
                }
            }
        }
        // Playback state is reset before the timer is cancelled; with currentProgress back at 0,
        // the next start begins at the first point.
        isPlaying = false
        binding.layoutPlaybackControls.ivPlayPause.setImageResource(R.drawable.ic_playback_play_white)
        stopPlayback()
        try {
            // Fits the camera around all route points with 150 of padding; an error here is
            // printed and the speed reset below still runs.
            boundCamera(150, alLatLng, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Speed goes back to 4x (150 ms per tick), and the menu is collapsed and shows the 4x
        // icon.
        speedMultiplier = 4
        speedIconRes = R.drawable.four_x_speed
        binding.layoutPlaybackControls.fabSpeed.collapse()
        binding.layoutPlaybackControls.fabSpeed.setIcon(ContextCompat.getDrawable(this, speedIconRes))
    }

    // Fills the detail card for the selected playback marker and moves the map to its position.
    private fun showDetail(details: PlayBackMarkerDetail<*>) {
        // While tripMarkerDetails is empty, the whole card is left untouched, including the action
        // bar title and the camera.
        if (tripMarkerDetails.count() > 0) {
            // One stoppage background, tinted per marker type below and set as the count badge.
            val shape = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            binding.layPlaybackStoppage.layDuration.visibility = View.VISIBLE
            binding.layPlaybackStoppage.layLocation.visibility = View.VISIBLE
            // The title goes back to the route preview; the data-point branch later replaces it
            // with the point's time.
            val title = getString(R.string.route_preview)
            setActionBarTitle(title)
            // Each card starts in map view with the extra figures hidden; ivListView opens them
            // and ivMapView closes them again.
            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
            binding.layPlaybackStoppage.ivMapView.visibility = View.VISIBLE
            binding.layPlaybackStoppage.ivListView.visibility = View.VISIBLE
            binding.layPlaybackStoppage.ivMapView.setOnClickListener { showMapView() }
            binding.layPlaybackStoppage.ivListView.setOnClickListener { showListView() }

            binding.layPlaybackStoppage.btnAlertVideo.visibility = View.GONE
            binding.layPlaybackStoppage.btnVideoPlayer.visibility = View.GONE
            // Stop navigation shows for stops only; the stop branch shows it again.
            binding.layPlaybackStoppage.ivStopNavigation.visibility = View.GONE
            // A data point's row and place show on its own card only; its branch shows them again.
            (binding.layPlaybackStoppage.tvStatus.parent as View).visibility = View.GONE
            binding.layPlaybackStoppage.tvDataPointLocation.visibility = View.GONE

            // INVISIBLE keeps the badge's space in the layout while it is hidden; the branches
            // show it again where needed.
            binding.layPlaybackStoppage.ivLoadEvent.visibility = View.INVISIBLE
            binding.layPlaybackStoppage.tvCount.visibility = View.INVISIBLE
            try {
                // Each branch fills the card for its type and yields the item's position. An
                // unknown type yields null, so the `!!` below throws, the catch prints it, and the
                // camera does not move.
                val latLngs =
                    when (details.type) {
                        "typeStop" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.VISIBLE
                            val d = details.stopItem
                            // The stop number comes from addTripMarkers (1, 2, ...) or, for named
                            // stops, from the data itself.
                            val stopNo = details.stopItem.stopNo
                            binding.layPlaybackStoppage.tvLocation.setText(d.location)
                            binding.layPlaybackStoppage.tvStartTime.setText(d.arrival)
                            binding.layPlaybackStoppage.tvEndTime.setText(d.departure)
                            binding.layPlaybackStoppage.tvCount.text = stopNo

                            if (shape != null) {
                                shape.setTint(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.color_highlight
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }
                            binding.layPlaybackStoppage.tvType.setText(getString(R.string.parking) + " - ")
                            binding.layPlaybackStoppage.tvDuration.setText(d.halt)

                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.color_highlight
                                )
                            )

                            // Speeds and distances take their units from vehicleInfo; with no
                            // vehicleInfo the unit text reads "null".
                            binding.layPlaybackStoppage.tvAvgSpeed.setText("${d.avgSpeed} ${tripWisePlaybackItem.vehicleInfo?.speedUnit}")
                            binding.layPlaybackStoppage.tvMaxSpeed.setText("${d.maxSpeed} ${tripWisePlaybackItem.vehicleInfo?.speedUnit}")
                            binding.layPlaybackStoppage.tvAlertCount.setText("${d.noOfAlert}")
                            binding.layPlaybackStoppage.tvTotalDistance.setText("${d.distance.totalDistance} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}")
                            binding.layPlaybackStoppage.tvLastStopDistance.setText("${d.distance.fromLastStop} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}")
                            binding.layPlaybackStoppage.tvDifferenceDistance.setText("${d.distance.differenceDistance} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}")
                            binding.layPlaybackStoppage.tvLastStopDuration.setText("${d.duration.fromLastStop} hrs")
                            binding.layPlaybackStoppage.tvTotalDuration.setText("${d.duration.totalDuration} hrs")
                            binding.layPlaybackStoppage.tvDifferenceDuration.setText("${d.duration.differenceDuration} hrs")


                            binding.layPlaybackStoppage.ivStopNavigation.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.ivStopNavigation.setOnClickListener { openStopInMaps(d) }
                            d.position()
                        }
                        "typeAlert" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            val d = details.alertDetail
                            val alertNo = d.alertNo
                            if (shape != null) {
                                shape.setTint(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.alert_red
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }

                            binding.layPlaybackStoppage.tvCount.text = alertNo
                            binding.layPlaybackStoppage.tvLocation.setText(d.location)
                            binding.layPlaybackStoppage.tvDuration.setText("")
                            // Private-mode alerts and alerts of category 85 or 86 show their
                            // information text; all others show their type.
                            val alertType =
                                if (d.type.equals(
                                        "Private_mode",
                                        true
                                    )
                                ) {
                                    d.information
                                } else if (d.category == 85 || d.category == 86) {
                                    d.information
                                } else {
                                    d.type
                                }
                            binding.layPlaybackStoppage.tvType.setText(alertType)
                            binding.layPlaybackStoppage.tvStartTime.setText("--")
                            binding.layPlaybackStoppage.tvEndTime.setText(d.alertDateTime)

                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.alert_red
                                )
                            )
                            // The video layout is only made visible here and is never hidden in
                            // this method. The video buttons, hidden near the top of every call,
                            // show again for an alert with a video.
                            if (!d.videoUrl.isBlank()) {
                                binding.layPlaybackStoppage.layVideo.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.btnAlertVideo.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.btnVideoPlayer.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.btnAlertVideo.setOnClickListener { openAlertVideoUrl(d) }
                                binding.layPlaybackStoppage.btnVideoPlayer.setOnClickListener { openVideoPlayer(d) }
                            }
                            d.position()
                        }
                        "typeIdle" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            // As the stop branch, idle markers show layStoppage, which a toll
                            // card before them hid.
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE

                            val it = details.idleItem
                            if (shape != null) {
                                shape.setTint(ContextCompat.getColor(this, R.color.idle))
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }

                            binding.layPlaybackStoppage.tvCount.text = it.idleNo
                            binding.layPlaybackStoppage.tvLocation.setText(it.location)
                            binding.layPlaybackStoppage.tvType.setText(getString(R.string.idling) + " - ")
                            binding.layPlaybackStoppage.tvDuration.setText(it.duration)
                            binding.layPlaybackStoppage.tvStartTime.setText(it.startDateTime)
                            binding.layPlaybackStoppage.tvEndTime.setText(it.endDateTime)

                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.idle
                                )
                            )
                            it.position()
                        }
                        "typeInactive" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            // The inactive branch hides a stop's figures left by a stop card.
                            // layMoreInfo was already hidden at the top of the method.
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE

                            val it = details.inactiveItem
                            if (shape != null) {
                                shape.setTint(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.inactive_color
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }

                            binding.layPlaybackStoppage.tvCount.text = it.inactiveNo
                            binding.layPlaybackStoppage.tvStartTime.setText(it.inactiveDateTime)
                            binding.layPlaybackStoppage.tvEndTime.setText(it.activeDateTime)
                            binding.layPlaybackStoppage.tvLocation.setText(it.inactiveLocation)
                            binding.layPlaybackStoppage.tvType.setText(getString(R.string.inactive) + " - ")
                            binding.layPlaybackStoppage.tvDuration.setText(it.duration)

                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.inactive_color
                                )
                            )
                            it.position()
                        }
                        "typeFlag" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            val it = details.flagItem
                            binding.layPlaybackStoppage.tvLocation.setText(it.location)
                            if (shape != null) {
                                shape.setTint(ContextCompat.getColor(this, R.color.running))
                                binding.layPlaybackStoppage.tvCount.background = shape
                            }

                            binding.layPlaybackStoppage.tvType.setTextColor(ContextCompat.getColor(this, R.color.running))
                            // Flags have no duration, and the row keeps its space while hidden.
                            binding.layPlaybackStoppage.layDuration.visibility = View.INVISIBLE
                            binding.layPlaybackStoppage.tvStartTime.text = it.time
                            binding.layPlaybackStoppage.tvEndTime.text = "--"
                            // A start flag shows its time as start and uses the start icon; every
                            // other flag name is treated as the end. The flag icon replaces the
                            // tinted badge set just above.
                            if (details.flagName!!.lowercase(Locale.getDefault())
                                    .equals("start", true)
                            ) {
                                binding.layPlaybackStoppage.tvStartTime.text = it.time
                                binding.layPlaybackStoppage.tvEndTime.text = "--"
                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_start_flag)
                            } else {
                                binding.layPlaybackStoppage.tvStartTime.text = "--"
                                binding.layPlaybackStoppage.tvEndTime.text = it.time
                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_end_flag)
                            }
                            // The badge text is emptied so only the flag icon shows.
                            binding.layPlaybackStoppage.tvCount.text = ""
                            it.position()
                        }
                        "typeDataPoint" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            // A data point has its own row and place below; the badge, type and
                            // times belong to the other markers.
                            binding.layPlaybackStoppage.layStoppage.visibility = View.GONE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            (binding.layPlaybackStoppage.tvStatus.parent as View).visibility = View.VISIBLE
                            binding.layPlaybackStoppage.tvDataPointLocation.visibility = View.VISIBLE
                            val it = details.dataPointItem
                            // Time follows the device's 12 or 24 hour setting, e.g. "05-03-2024
                            // 14:30" or "05-03-2024 2:30 pm" style.
                            val dateFormat =
                                if (ExtraUtils.isTwentyFourHour()) "HH:mm" else "h:mm a"
                            val format = "dd-MM-yyyy $dateFormat"
                            val dataTime = DateRangeHelper.formatMillis(format, it.millis)
                            setActionBarTitle(dataTime)
                            binding.layPlaybackStoppage.tvStatus.text = it.status
                            binding.layPlaybackStoppage.odometerView.setValue(it.odometer)
                            binding.layPlaybackStoppage.tvSpeed.text = it.speed
                            binding.layPlaybackStoppage.tvSpeedUnit.text = speedUnit
                            // Distance since the route's first point, two decimals: a point at km
                            // 152.4 on a route starting at km 150.0 shows "2.40". Needs routePaths
                            // to hold at least one point.
                            val distance = String.format("%.2f", it.km - routePaths[0].km)
                            binding.layPlaybackStoppage.tvDistance.text = distance
                            binding.layPlaybackStoppage.tvDistanceUnit.text =
                                speedUnit.split("/")[0]
                            // Fuel shows only when it is a real value, not blank or "--". The
                            // separate unit label shows only when the value has no space: "12.5"
                            // shows the label, while "12.5 L" carries its own unit.
                            if (it.fuel.isNotEmpty() && !it.fuel.isBlank() && it.fuel != "--") {
                                binding.layPlaybackStoppage.layFuel.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.tvFuel.text = it.fuel
                                binding.layPlaybackStoppage.tvFuelUnit.visibility = View.GONE
                                val array = it.fuel.split(" ")
                                if (array.size == 1) {
                                    binding.layPlaybackStoppage.tvFuelUnit.visibility = View.VISIBLE
                                }
                            } else {
                                binding.layPlaybackStoppage.layFuel.visibility = View.GONE
                            }

                            binding.layPlaybackStoppage.tvDataPointLocation.text = it.location
                            it.position()
                        }
                        "typeToll" -> {
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.GONE
                            // Toll cards hide the shared location row and show their own toll
                            // location. Every call shows layLocation again at its top.
                            binding.layPlaybackStoppage.layLocation.visibility = View.GONE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            val d = details.tollItem
                            if (shape != null) {
                                shape.setTint(ContextCompat.getColor(this, R.color.toll_color))
                                binding.layPlaybackStoppage.tvTollNo.background = shape
                            }
                            binding.layPlaybackStoppage.tvTollNo.text = d.tollNo
                            binding.layPlaybackStoppage.tvTollLocation.text = d.location
                            // The currency symbol goes directly before the cost, with no space.
                            binding.layPlaybackStoppage.tvTollCost.text =
                                "${getCurrencySymbol(d.currencyUnit)}${d.tollCost}"
                            d.position()
                        }
                        "typeLoad" -> {
                            binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layToll.visibility = View.GONE
                            binding.layPlaybackStoppage.layStoppage.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.layStopDetail.visibility = View.GONE
                            binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
                            val loadEvent = details.loadEvent
                            binding.layPlaybackStoppage.tvLocation.setText(loadEvent.location)
                            val startTime =
                                "${loadEvent.startDate} ${loadEvent.startTime} - (${loadEvent.startWeight} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            val endTime =
                                "${loadEvent.endDate} ${loadEvent.endTime} - (${loadEvent.endWeight} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            binding.layPlaybackStoppage.tvStartTime.text = startTime
                            binding.layPlaybackStoppage.tvEndTime.text = endTime
                            // A "loading" event (any letter case) gets the loading icon; every
                            // other event is shown as unloading.
                            if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading") {
                                binding.layPlaybackStoppage.ivLoadEvent.background =
                                    ContextCompat.getDrawable(this, R.drawable.ic_loading)
                            } else {
                                binding.layPlaybackStoppage.ivLoadEvent.background =
                                    ContextCompat.getDrawable(this, R.drawable.ic_unloading)
                            }
                            binding.layPlaybackStoppage.tvType.text = "${details.loadEvent.event} - "
                            binding.layPlaybackStoppage.tvDuration.text =
                                "${loadEvent.duration}(${loadEvent.weightDifference} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            binding.layPlaybackStoppage.tvType.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorLoadEvent
                                )
                            )
                            loadEvent.position()
                        }
                        else -> null
                    }
                // Above zoom 15.6 moveCamera is used, otherwise moveToLocation; both get the
                // item's position.
                if (getCurrentZoom() > 15.6) moveCamera(latLngs!!) else moveToLocation(latLngs!!)
                // Posted so the card's bottom edge is read after it has been laid out with its new
                // content; the map padding then clears the card.
                binding.layPlaybackStoppage.root.post { setMapPadding(0, binding.layPlaybackStoppage.root.bottom, 0, 0) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Moves the vehicle marker and the readouts to route point i without playing. Nothing happens
     * for an empty route, for i past the last point, or once the timer has run past the end.
     */
    private fun seekToPosition(i: Int) {
        if (routePaths.size > 0) {
            if (i == routePaths.size || currentProgress >= routePaths.size) return
            val km = routePaths[0].km
            // The path shown is the one at the new progress i, the point the seek bar shows.
            val path = routePaths[i]
            this.currentProgress = i
            // The listener is taken off while setting the progress so this change does not call
            // onProgressChanged and re-enter this method.
            binding.layPlaybackControl.seekBar.setOnSeekBarChangeListener(null)
            binding.layPlaybackControl.seekBar.progress = this.currentProgress
            binding.layPlaybackControl.seekBar.setOnSeekBarChangeListener(this)
            val position = LatLng(path.lat, path.lon)
            // Object types accepted by isAllowedObjectName are never rotated; all others are
            // centred and turned by the point's heading.
            if (Utility.isAllowedObjectName(vehicleType)) {
                angle = 0f
            } else {
                anchorOffset = 0.5f
                angle = path.angle.toFloat()
                // without a heading, turn the marker along the bearing from the previous position
                if (angle == 0f && currentLatLng != null && currentLatLng !== position) {
                    Log.e("new Angle", "" + Utility.distanceBetween(currentLatLng, position))
                    angle = Utility.distanceBetween(currentLatLng, position)
                }
            }
            binding.layPlaybackControl.tvTime.text =
                DateUtility.formatMillis(
                    if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                    path.millis
                ).lowercase(Locale.getDefault())
            binding.layPlaybackControl.tvSpeed.text = path.speed
            binding.layPlaybackControl.tvSpeedUnit.text = speedUnit
            // Speed, date and distance come from the point at i, with distance measured from the
            // route's first point, as in startPlayback.
            binding.layPlaybackControl.tvDate.text = DateUtility.formatMillis("dd-MM-yyyy", path.millis)
            binding.layPlaybackControl.tvDistance.text = String.format("%.2f", path.km - km)
            binding.layPlaybackControl.tvDistanceUnit.text = speedUnit.split("/")[0]
            currentLatLng = position
            // On the last point the previous position is cleared, so a later seek has no stale
            // position to compare against.
            if ((routePaths.size - 1) == this.currentProgress) {
                currentLatLng = null
            }
            // The marker is created on first use, centred or pinned by anchorOffset; later calls
            // only move it and swap its icon for the point's status.
            if (marker == null) {
                currentLatLng2 = routePaths[0].position()
                currentStatus = routePaths[0].status
                marker = addMarker(
                    path.position(),
                    imageHelper.getVehicleMapIconResId(vehicleType, path.status),
                    anchorOffset,
                    anchorOffset
                )
            } else {
                currentLatLng2 = routePaths[0].position()
                currentStatus = routePaths[0].status
                changeMarkerPosition(
                    marker!!,
                    path.position(),
                    imageHelper.getVehicleMapIconResId(vehicleType, path.status),
                    angle
                )
            }
            // At progress 0 the camera stays where setPlaybackItem fitted it around the whole
            // route.
            if (this.currentProgress != 0) {
                moveCameraTo(position)
            }
        }
    }

    /**
     * Freezes the seek bar at the current progress, used when a fetch returns no points.
     */
    private fun disableSeekBar() {
        binding.layPlaybackControl.seekBar.isEnabled = false
        binding.layPlaybackControl.seekBar.progress = this.currentProgress
    }

    /**
     * Rebuilds the map for one list of points: everything from the previous route is cleared, the
     * marker details are built and flagged, every layer is drawn and filtered, and the vehicle
     * marker goes to the first point. trip is null for the whole range. potentialOnly is true for
     * a single trip and skips stoppages, inactive periods and tolls. An empty list makes
     * routePaths[0] throw; the catch hides the loader and shows a toast.
     */
    private fun setPlaybackItem(
        item: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip?,
        list: ArrayList<TripWisePlaybackItem.Trip.Path>, potentialOnly: Boolean
    ) {
        try {
            binding.layPlaybackControl.seekBar.isEnabled = true
            this.currentProgress = 0
            // Progress is set with the listener detached so the reset does not trigger
            // seekToPosition.
            binding.layPlaybackControl.seekBar.setOnSeekBarChangeListener(null)
            binding.layPlaybackControl.seekBar.progress = this.currentProgress
            binding.layPlaybackControl.seekBar.setOnSeekBarChangeListener(this)
            this.latLngHistory.clear()
            clearMarkers()
            currentLatLng = null
            alLatLng.clear()
            tripMarkerDetails.clear()
            dataPointDetails.clear()
            alertMarkerDetails.clear()
            routePaths.clear()
            routePaths.addAll(list)

            for (path in routePaths) {
                alLatLng.add(path.position())
            }
            // addTripMarkers fills tripMarkerDetails before the sort, so the details end up in time
            // order ahead of the flags added next.
            addTripMarkers(item, trip, potentialOnly)
            tripMarkerDetails.sortWith(compareBy { it.date })
            // The start flag is inserted at position 0 with number 1 and the first point's time.
            // The end flag is appended with the list size before the add as its number.
            tripMarkerDetails.add(
                0, PlayBackMarkerDetail(
                    routePaths[0].millis,
                    "typeFlag",
                    1,
                    routePaths[0],
                    "start"
                )
            )
            tripMarkerDetails.add(
                PlayBackMarkerDetail(
                    routePaths[routePaths.size - 1].millis,
                    "typeFlag",
                    tripMarkerDetails.size,
                    routePaths[routePaths.size - 1], "end"
                )
            )
            // The full snapshot that applyFilters filters from; tripMarkerDetails itself is
            // cleared and refilled there.
            alertMarkerDetails.addAll(tripMarkerDetails)
            // Layers are drawn before the filter pass so their map markers exist when visibility
            // is later toggled.
            setRouteVisible(isFollowing)
            processAlertMarkers(showAlerts)
            setInactiveVisible(showInactive)
            // Each layer gets its own switch; the toll markers are drawn by refreshMarkers.
            setIdleVisible(showIdle)
            refreshMarkers(showToll)
            setLoadVisible(showLoad)
            // Data point markers are only built when potentialOnly is true.
            if (potentialOnly) {
                updateDataPointMarkers(showDataPoints)
            }
            drawMarkers()
            applyFilters(
                showAlerts,
                showIdle,
                showInactive,
                showDataPoints,
                showToll,
                showLoad,
                haltThreshold
            )

            boundCamera(150, alLatLng, true)
            // The settings dialog offers the load option only when vehicleInfo reports a load
            // attachment; missing vehicleInfo counts as false.
            if (currentMarkerDetail != null) {
                currentMarkerDetail!!.setLoadEventVisible(
                    item.vehicleInfo?.isLoadAttached ?: false
                )
            }
            if (routePaths.size > 0) {
                val path = routePaths[0]
                var km = routePaths[0].km
                // Objects accepted by isAllowedObjectName are pinned at their top-left and
                // unrotated, others are centred and turned; any type containing "laptop" is
                // centred anyway.
                anchorOffset =
                    if (Utility.isAllowedObjectName(vehicleType)) 0.0f else 0.5f
                angle = if (!Utility.isAllowedObjectName(vehicleType)) path.angle.toFloat() else 0.0f
                if (vehicleType != null && vehicleType!!.contains("laptop", true)) {
                    anchorOffset = 0.5f
                }
                if (marker == null) {
                    currentLatLng2 = path.position()
                    currentStatus = path.status
                    marker = addMarker(
                        path.position(),
                        imageHelper.getVehicleMapIconResId(vehicleType, path.status),
                        anchorOffset,
                        anchorOffset
                    )
                } else {
                    currentLatLng2 = path.position()
                    currentStatus = path.status
                    changeMarkerPosition(
                        marker!!,
                        path.position(),
                        imageHelper.getVehicleMapIconResId(vehicleType, path.status),
                        angle
                    )
                }
                binding.layPlaybackControl.tvTime.text =
                    DateUtility.formatMillis(
                        if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                        path.millis
                    )
                binding.layPlaybackControl.tvSpeed.text = path.speed
                binding.layPlaybackControl.tvSpeedUnit.text = speedUnit
                binding.layPlaybackControl.tvDate.text = DateUtility.formatMillis("dd-MM-yyyy", path.millis)
                binding.layPlaybackControl.tvDistance.text = String.format("%.2f", path.km - km)
                binding.layPlaybackControl.tvDistanceUnit.text = speedUnit.split("/")[0]
            }
            // The seek bar runs over indices 0 to size - 1, so each step is one route point; an
            // empty route gives a max of -1.
            binding.layPlaybackControl.seekBar.max = routePaths.size - 1
        } catch (e: Exception) {
            setLoading(false)
            showToast("error set play back" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Shows the chosen range: dates in the session's pattern, times in 12 or 24 hour form per the
     * device setting.
     */
    private fun updateDateLabels() {
        binding.layDateSelection.tvFromDate.text = DateUtility.formatWithPattern(
            sessionHelper.datePattern,
            startCalendar.time
        )
        binding.layDateSelection.tvFromTime.text =
            DateUtility.formatWithPattern(
                Utility.getTimePattern(Utility.is24HourFormat()),
                startCalendar.time
            )
        binding.layDateSelection.tvToDate.text = DateUtility.formatWithPattern(
            sessionHelper.datePattern,
            endCalendar.time
        )
        binding.layDateSelection.tvToTime.text =
            DateUtility.formatWithPattern(
                Utility.getTimePattern(Utility.is24HourFormat()),
                endCalendar.time
            )
    }

    /**
     * Removes every marker layer from the map and empties its list, then removes the route lines.
     * The vehicle marker is not touched.
     */
    private fun clearMarkers() {
        if (flagMarkers.size > 0) {
            for (marker in flagMarkers) {
                removeMarker(marker)
            }
            flagMarkers.clear()
        }
        if (alertMarkers.size > 0) {
            for (marker in alertMarkers) {
                removeMarker(marker)
            }
            alertMarkers.clear()
        }
        if (alarmMarkers.size > 0) {
            for (marker in alarmMarkers) {
                removeMarker(marker)
            }
            alarmMarkers.clear()
        }
        if (inactiveMarkers.size > 0) {
            for (marker in inactiveMarkers) {
                removeMarker(marker)
            }
            inactiveMarkers.clear()
        }
        if (filteredItems.size > 0) {
            for (marker in filteredItems) {
                removeMarker(marker)
            }
            filteredItems.clear()
        }
        if (cameraMarkers.size > 0) {
            for (marker in cameraMarkers) {
                removeMarker(marker)
            }
            cameraMarkers.clear()
        }
        if (extraMarkers.size > 0) {
            for (marker in extraMarkers) {
                removeMarker(marker)
            }
            extraMarkers.clear()
        }
        flushPendingMarkers()
    }

    /**
     * Greys out whichever arrow cannot move. The last position is the count of non-trip rows minus
     * 1: with 5 such rows, index 4 greys Next and index 0 greys Previous. A single row counts as
     * last, so only Next is greyed.
     */
    private fun updateNavigationIcons() {
        if (currentIndex == (tripMarkerDetails.count { it.type != "typeTrip" } - 1)) {
            binding.layMarkerDetail.ivNext.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.report_divider_color
                )
            )
            binding.layMarkerDetail.ivPrevious.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.colorTrakzeeLogo
                )
            )
            return
        } else if (currentIndex == 0) {
            binding.layMarkerDetail.ivPrevious.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.report_divider_color
                )
            )
        } else {
            binding.layMarkerDetail.ivPrevious.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.colorTrakzeeLogo
                )
            )
        }
        binding.layMarkerDetail.ivNext.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.colorTrakzeeLogo
            )
        )
    }

    /**
     * Turns "HH:mm" into minutes, e.g. "02:30" gives 150. Text without a ":" or with non-numbers
     * is printed and counts as 0.
     */
    private fun parseMinutes(s: String): Int {
        var result = 0
        try {
            val p = s.split(":")
            result = (p[0].toInt()) * 60 + (p[1].toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Appends one typeTrip row per trip, numbered from the current list size, and then refreshes
     * the bottom-sheet list through the currently selected tab.
     */
    private fun loadTripMarkers() {
        try {
            // Trip entries take the current list size as their number, so numbering carries on
            // from entries already in tripMarkerDetails.
            tripWisePlaybackItem.trips.forEach {
                tripMarkerDetails.add(
                    PlayBackMarkerDetail(
                        it.startMillis,
                        "typeTrip",
                        tripMarkerDetails.size,
                        it, ""
                    )
                )
            }
            binding.layBottomSheet.tabLayout.getTabAt(
                binding.layBottomSheet.tabLayout.selectedTabPosition
            )?.let { onTabSelected(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Adds first to the day's running duration currentFilterName as clock times in UTC, e.g.
     * "01:45" + "00:30" gives "02:15". Sums of 24 hours or more wrap around.
     */
    @Throws(ParseException::class)
    private fun addTimeStrings(first: String?): String {
        // Parsing in UTC makes each "HH:mm" a plain offset from midnight, so adding the two
        // millisecond values adds the durations without any zone shift.
        val outputFormat = SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        if (currentFilterName == "") {
            currentFilterName = "00:00"
        }
        val time1 = outputFormat.parse(currentFilterName)
        val time2 = outputFormat.parse(first)
        val totalMillis = time1.time + time2.time
        val result = Date(totalMillis)
        return outputFormat.format(result)
    }

    /**
     * Once alert markers exist, this only shows or hides them. Otherwise it builds them when show
     * is true; hiding with none built does nothing.
     */
    private fun processAlertMarkers(show: Boolean) {
        try {
            if (alertMarkers.size > 0) {
                for (alertMarkerLine in alertMarkers) {
                    setMarkerVisibility(alertMarkerLine, show)
                }
            } else if (tripMarkerDetails.size > 0 && show) {
                setLoading(true)
                for (i in 0 until tripMarkerDetails.size) {
                    val markerDetail = tripMarkerDetails[i]
                    if (markerDetail.type.equals("typeAlert", true)) {
                        addAlertMarker(markerDetail)
                    }
                }
                setLoading(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error alert" + e.message)
        }
    }

    /**
     * Groups consecutive trips with the same startDate into one per-day header. Trips must be
     * sorted by start time, as onSuccess does. Example: day-1 trips of 10 km, 2 alerts, "01:00"
     * and 5 km, 1 alert, "00:30", then a day-2 trip of 3 km, 0 alerts, "00:20" store day 1 as (2
     * trips, 15, 3, "01:30") and day 2 as (1, 3, 0, "00:20").
     */
    private fun buildDateWiseTripData(){
        if (tripWisePlaybackItem.trips.size > 0) {
            htDateWiseTripData.clear()

            // Totals start from the first trip; the loop skips adding its distance and alerts
            // again at k = 0.
            var totalDistance = tripWisePlaybackItem.trips[0].totalDistance.toFloat()
            var alertCount = tripWisePlaybackItem.trips[0].alerts.size
            var tripCount = 1

            for (k in tripWisePlaybackItem.trips.indices) {
                if (k == 0) {
                    currentFilterName = addTimeStrings(tripWisePlaybackItem.trips[k].totalDuration)
                    continue
                }
                if (tripWisePlaybackItem.trips[k].startDate == tripWisePlaybackItem.trips[k - 1].startDate) {
                    tripCount++
                    totalDistance += tripWisePlaybackItem.trips[k].totalDistance.toFloat()
                    alertCount += tripWisePlaybackItem.trips[k].alerts.size
                    currentFilterName = addTimeStrings(tripWisePlaybackItem.trips[k].totalDuration)
                } else {
                    // A new date closes the previous day, keyed by the previous trip's start time,
                    // and the counters restart from trip k.
                    val key = DateRangeHelper.formatMillis(
                        "dd-MM-yyyy",
                        tripWisePlaybackItem.trips[k - 1].startMillis
                    )
                    htDateWiseTripData[key] = HeaderValues(
                        tripWisePlaybackItem.trips[k - 1].startDate,
                        tripCount,
                        totalDistance,
                        alertCount,
                        currentFilterName
                    )
                    currentFilterName = ""
                    currentFilterName = addTimeStrings(tripWisePlaybackItem.trips[k].totalDuration)
                    tripCount = 1

                    totalDistance = tripWisePlaybackItem.trips[k].totalDistance.toFloat()
                    alertCount = tripWisePlaybackItem.trips[k].alerts.size
                }
            }
            // The last day is never closed inside the loop, so it is stored here.
            val lastKey = DateRangeHelper.formatMillis(
                "dd-MM-yyyy",
                tripWisePlaybackItem.trips[tripWisePlaybackItem.trips.size - 1].startMillis
            )
            htDateWiseTripData[lastKey] = HeaderValues(
                tripWisePlaybackItem.trips[tripWisePlaybackItem.trips.size - 1].startDate,
                tripCount,
                totalDistance,
                alertCount,
                currentFilterName
            )
        }
    }
    /**
     * Shows or hides data-point markers once built; otherwise builds them only when isVisible is
     * true.
     */
    private fun updateDataPointMarkers(isVisible: Boolean) {
        try {
            if (cameraMarkers.size > 0) {
                for (marker in cameraMarkers) {
                    setMarkerVisibility(marker, isVisible)
                }
            } else {
                if (alDataPointMarkerDetail.size > 0) {
                    if (isVisible) {
                        setLoading(true)
                        for (i in alDataPointMarkerDetail.indices) {
                            if (alDataPointMarkerDetail[i].type.equals(
                                    "typeDataPoint",
                                    true
                                )
                            ) {
                                addDataPointMarker(alDataPointMarkerDetail[i])
                            }
                        }
                        setLoading(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error data point " + e.message)
        }
    }

    /**
     * Draws each geofence as a shape from its points, with its own name, type and colours. A null
     * list or bad entry is printed and the remaining geofences are not drawn.
     */
    private fun drawGeofences(geofenceDataBeans: ArrayList<GeofenceDataBean>?) {
        try {
            for (geofenceBean in geofenceDataBeans!!) {
                val geofenceType = geofenceBean.geotype
                val name = geofenceBean.region
                val latLngs = ArrayList<LatLng>()

                for (point in geofenceBean.geopoint) {
                    latLngs.add(LatLng(point.lat, point.lon))
                }

                drawGeoShape(
                    latLngs,
                    name,
                    geofenceType,
                    geofenceBean.fillColor,
                    geofenceBean.strokeColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only sets the area measurement button: visible when the session's project id is 37, gone
     * otherwise.
     */
    private fun hideTripPanel() {
        binding.btnAreaMeasurement.visibility =
            if (getSessionHelper().getProjectId() == 37) View.VISIBLE else View.GONE
    }

    private fun addTripMarkers(playback: TripWisePlaybackItem, currentTrip: TripWisePlaybackItem.Trip?, potentialOnly: Boolean) {
        // The counters are reset on every call; setPlaybackItem clears the list (tripMarkerDetails) before.
        markerRadius = 0
        alertCount = 0
        alertIndex = 0
        inactiveCount = 0
        pointCount = 0
        idleCount = 0
        loadCount = 0

        // Stoppages are sorted by arrival. The first is dropped when it arrives at or before the
        // first route point, and the last is dropped when it arrives at or after the final point.
        // Stops at the route ends are thereby not numbered. routePaths must already be filled, as
        // setPlaybackItem does.
        if (!potentialOnly && playback.stoppages.size > 0) {
            playback.stoppages.sortWith(compareBy { it.arrivalMillis })

            val firstArrivalMillis = playback.stoppages[0].arrivalMillis
            val lastArrivalMillis = playback.stoppages[playback.stoppages.size - 1].arrivalMillis

            if (firstArrivalMillis <= routePaths[0].millis) {
                playback.stoppages.removeAt(0)
            }

            if (lastArrivalMillis >= routePaths[routePaths.size - 1].millis) {
                playback.stoppages.removeAt(playback.stoppages.size - 1)
            }

            for (i in playback.stoppages.indices) {
                // Stops are numbered 1, 2, 3 in arrival order, and each detail's index is its
                // position in the list at insertion.
                val markerCount = markerRadius + 1
                playback.stoppages[i].stopNo = markerCount.toString()
                val detail = PlayBackMarkerDetail(
                    playback.stoppages[i].arrivalMillis,
                    "typeStop",
                    alMarkerDetail.size,
                    playback.stoppages[i],
                    playback.stoppages[i].stopNo
                )
                alMarkerDetail.add(detail)
                markerRadius = markerCount
            }
        }

        // Inactive periods are numbered 1, 2, ... in start order, continuing the shared list.
        if (!potentialOnly && playback.inactive.size > 0) {
            playback.inactive.sortWith(compareBy { it.inactiveMillis })
            for (i in playback.inactive.indices) {
                inactiveCount++
                playback.inactive[i].inactiveNo = inactiveCount.toString()

                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        playback.inactive[i].inactiveMillis,
                        "typeInactive",
                        alMarkerDetail.size,
                        playback.inactive[i],
                        playback.inactive[i].inactiveNo
                    )
                )
            }
        }

        // Tolls are numbered with pointCount in arrival order.
        if (!potentialOnly && playback.tollInfo.size > 0) {
            playback.tollInfo.sortWith(compareBy { it.arrivalMillis })
            for (i in playback.tollInfo.indices) {
                pointCount++
                playback.tollInfo[i].tollNo = pointCount.toString()

                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        playback.tollInfo[i].arrivalMillis,
                        "typeToll",
                        alMarkerDetail.size,
                        playback.tollInfo[i],
                        playback.tollInfo[i].tollNo
                    )
                )
            }
        }


        // With no single trip, every trip adds its alerts, idles, points and load events in trip
        // order, and the running numbers carry on from one trip to the next.
        if (currentTrip == null) {
            for (trip in playback.trips) {
                addAlertMarkers(trip)
                addIdleMarkers(trip)
                addPathMarkers(trip)
                addLoadMarkers(trip)
            }
        } else {
            addAlertMarkers(currentTrip)
            addIdleMarkers(currentTrip)
            addPathMarkers(currentTrip)
            addLoadMarkers(currentTrip)
        }
    }

    /**
     * Numbers the trip's own alerts first and then the alerts held inside its idle events. Each
     * alert's index records its position in tripMarkerDetails at insertion, and onAlertClick later
     * finds the alert by that index.
     */
    private fun addAlertMarkers(trip: TripWisePlaybackItem.Trip) {
        trip.alerts.sortWith(compareBy { it.alertMillis })

        for (i in trip.alerts.indices) {
            alertCount++
            trip.alerts[i].alertNo = alertCount.toString()
            trip.alerts[i].index = alMarkerDetail.size

            alMarkerDetail.add(
                PlayBackMarkerDetail(
                    trip.alerts[i].alertMillis,
                    "typeAlert",
                    alMarkerDetail.size,
                    trip.alerts[i],
                    trip.alerts[i].alertNo
                )
            )
        }

        for (idle in trip.idle) {
            idle.alerts.sortWith(compareBy { it.alertMillis })

            for (i in idle.alerts.indices) {
                alertCount++
                idle.alerts[i].alertNo = alertCount.toString()
                idle.alerts[i].index = alMarkerDetail.size

                alMarkerDetail.add(
                    PlayBackMarkerDetail(
                        idle.alerts[i].alertMillis,
                        "typeAlert",
                        alMarkerDetail.size,
                        idle.alerts[i],
                        idle.alerts[i].alertNo
                    )
                )
            }
        }
    }

    /**
     * Idle markers are always removed and rebuilt here, so a changed idleMinDuration renumbers
     * them. Only qualifying idles get numbers: with durations of 30, 120 and 300 and a minimum of
     * 60, the last two become 1 and 2.
     */
    private fun setIdleVisible(isVisible: Boolean) {
        try {
            if (alarmMarkers.size > 0) {
                for (marker in alarmMarkers) {
                    removeMarker(marker)
                }

                alarmMarkers.clear()
            }

            if (alMarkerDetail.size > 0) {
                if (isVisible) {
                    setLoading(true)
                    var idleNo = 0

                    for (i in alMarkerDetail.indices) {
                        if (alMarkerDetail[i].type.equals(
                                "typeIdle",
                                true
                            )
                        ) {
                            if (ExtraUtils.durationSeconds(alMarkerDetail[i].idleItem.duration) >= idleMinDuration) {
                                idleNo = idleNo + 1
                                alMarkerDetail[i].idleItem.idleNo = idleNo.toString()

                                addIdleMarker(alMarkerDetail[i])
                            }
                        }
                    }
                    setLoading(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error idle" + e.message)
        }
    }

    /**
     * Shows or hides inactive markers once built; otherwise builds them only when isVisible is
     * true.
     */
    private fun setInactiveVisible(isVisible: Boolean) {
        try {
            if (inactiveMarkers.size > 0) {
                for (marker in inactiveMarkers) {
                    setMarkerVisibility(marker, isVisible)
                }
            } else {
                if (alMarkerDetail.size > 0) {
                    if (isVisible) {
                        setLoading(true)
                        for (i in alMarkerDetail.indices) {
                            if (alMarkerDetail[i].type.equals(
                                    "typeInactive",
                                    true
                                )
                            ) {
                                addInactiveMarker(alMarkerDetail[i])
                            }
                        }
                        setLoading(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error inactive " + e.message)
        }
    }
    
    /**
     * Shows or hides load markers once built; otherwise builds them only when loadVisible is true.
     */
    private fun setLoadVisible(loadVisible: Boolean) {
        try {
            if (extraMarkers.size > 0) {
                for (marker in extraMarkers) {
                    setMarkerVisibility(marker, loadVisible)
                }
            } else {
                if (alMarkerDetail.size > 0) {
                    if (loadVisible) {
                        setLoading(true)
                        for (i in alMarkerDetail.indices) {
                            if (alMarkerDetail[i].type.equals(
                                    "typeLoad",
                                    true
                                )
                            ) {
                                addLoadEventMarker(alMarkerDetail[i])
                            }
                        }
                        setLoading(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error in load marker" + e.message)
        }
    }

    /**
     * Adds one point to the speed-coloured route. With limit 60 in above mode and speeds 40, 50,
     * 70, 80, 30: the first two collect in blue. At 70 the blue run is drawn and a red one starts.
     * At 30 the red run [70, 80] is drawn and a blue run starts, which drawPlaybackPaths draws at
     * the end. A non-numeric speed throws and is printed, and that point is not added.
     */
    private fun drawSpeedPathPoint(path: TripWisePlaybackItem.Trip.Path) {
        try {
            val position = LatLng(path.lat, path.lon)

            // Only the route's first point arrives with no previous position; it starts the run
            // here because the branches below need a previous point.
            if (currentLatLng == null) {
                latLngHistory.add(position)
            }

            if (isSpeedAboveLimit) {
                if (path.speed.toInt() >= speedLimit) {
                    if (currentLatLng != null) {
                        if (pathColor != Color.RED) {
                            if (latLngHistory.size != 0) {

                                // On a colour change, the segment from the previous point to this
                                // one is drawn in the old colour so the two runs join, and then
                                // the collected run is drawn as one line.
                                val polyline = drawRouteLine(currentLatLng!!, position, pathColor, 6)
                                alertItems.add(polyline)

                                val runPolyline = addPolyLine(pathColor, 6, latLngHistory)
                                alertItems.add(runPolyline)

                                latLngHistory.clear()
                            }
                        }

                        pathColor = Color.RED
                        latLngHistory.add(position)
                    }
                } else {
                    if (currentLatLng != null) {
                        if (pathColor != Color.BLUE) {
                            if (latLngHistory.size != 0) {

                                val polyline = drawRouteLine(currentLatLng!!, position, pathColor, 6)
                                alertItems.add(polyline)

                                val runPolyline = addPolyLine(pathColor, 6, latLngHistory)
                                alertItems.add(runPolyline)

                                latLngHistory.clear()
                            }
                        }

                        pathColor = Color.BLUE
                        latLngHistory.add(position)
                    }
                }
            } else {
                if (path.speed.toInt() <= speedLimit) {
                    if (currentLatLng != null) {
                        if (pathColor != Color.GREEN) {
                            if (latLngHistory.size != 0) {

                                val polyline = drawRouteLine(currentLatLng!!, position, pathColor, 6)
                                alertItems.add(polyline)

                                val runPolyline = addPolyLine(pathColor, 6, latLngHistory)
                                alertItems.add(runPolyline)

                                latLngHistory.clear()
                            }
                        }

                        pathColor = Color.GREEN
                        latLngHistory.add(position)
                    }
                } else {
                    if (currentLatLng != null) {
                        if (pathColor != Color.BLUE) {
                            if (latLngHistory.size != 0) {

                                val polyline = drawRouteLine(currentLatLng!!, position, pathColor, 6)
                                alertItems.add(polyline)

                                val runPolyline = addPolyLine(pathColor, 6, latLngHistory)
                                alertItems.add(runPolyline)

                                latLngHistory.clear()
                            }
                        }

                        pathColor = Color.BLUE
                        latLngHistory.add(position)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error in polyline", e)
        }
    }

    /**
     * Adds one point when speed colouring is off or the point is in private mode. A segment
     * joining two private points is drawn 20 wide in the private colour. The points collected
     * before it are then drawn as a normal line in pathColor, and the run restarts.
     */
    private fun drawPrivatePathPoint(path: TripWisePlaybackItem.Trip.Path) {
        try {
            val position = LatLng(path.lat, path.lon)

            if (currentLatLng == null) {
                latLngHistory.add(position)
            }

            if (currentLatLng != null) {
                if (path.isPrivateMode) {
                    if (currentPrivateMode) {
                        val polyline = addRouteLineStyled(
                            currentLatLng!!,
                            position,
                            R.color.colorPrivateMode,
                            20
                        )
                        alertItems.add(polyline)

                        val runPolyline = addPolyLine(pathColor, 6, latLngHistory)
                        alertItems.add(runPolyline)

                        latLngHistory.clear()
                    }
                }

                latLngHistory.add(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error in polyline", e)
        }
    }

    /**
     * Once route lines exist, this only passes the flag to each of them through
     * updateMarkerDraggable. Otherwise it draws the route when setVisible is true.
     */
    private fun setRouteVisible(setVisible: Boolean) {
        try {
            if (alertItems.size > 0) {
                for (item in alertItems) {
                    updateMarkerDraggable(item, setVisible)
                }
            } else {
                drawPlaybackPaths(setVisible)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error route" + e.message)
        }
    }

    /**
     * Turns each path point, sorted by time, into a numbered data-point detail. The number
     * continues across trips through alertIndex, and the index is the point's position in
     * dataPointDetails.
     */
    private fun addPathMarkers(
        currentPlayBackItem: TripWisePlaybackItem.Trip
    ) {

        currentPlayBackItem.path.sortWith(compareBy { it.millis })
        for (pathIndex in currentPlayBackItem.path.indices) {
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

    /**
     * Builds the toll markers on first show and toggles them afterwards. Only typeToll entries of
     * tripMarkerDetails are drawn, so after applyFilters only tolls kept by the filter get
     * markers.
     */
    private fun refreshMarkers(show: Boolean) {
        try {
            // A non-empty filtered list takes priority: only those items are shown or hidden, and
            // the markers in tripMarkerDetails are not rebuilt.
            if (filteredItems.size > 0) {
                filteredItems.forEach { setMarkerVisibility(it, show) }
            } else if (tripMarkerDetails.size > 0 && show) {
                setLoading(true)
                tripMarkerDetails.forEach {
                    // The cast only widens the element type, and addTollMarker takes any detail.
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
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("error inactive " + e.message)
        }
    }

    /**
     * Idle events are sorted by start and numbered with the running idleCount, which carries
     * across trips.
     */
    private fun addIdleMarkers(currentPlayBackItem: TripWisePlaybackItem.Trip) {

        currentPlayBackItem.idle.sortWith(compareBy { it.idleMillis })

        for (idleIndex in currentPlayBackItem.idle.indices) {
            idleCount++
            currentPlayBackItem.idle[idleIndex].idleNo = idleCount.toString()
            tripMarkerDetails.add(
                PlayBackMarkerDetail(
                    currentPlayBackItem.idle[idleIndex].idleMillis,
                    "typeIdle",
                    tripMarkerDetails.size,
                    currentPlayBackItem.idle[idleIndex],
                    currentPlayBackItem.idle[idleIndex].idleNo
                )
            )
        }
    }

    /**
     * Starts or resumes playback at currentProgress. Each tick shows routePaths[currentProgress]
     * and then advances it. After the last point, one more tick resets to the start and cancels
     * the timer through prepareTripPlayback. An empty route resets the controls and shows a
     * message.
     */
    private fun startPlayback() {
        if (routePaths.size > 0) {
            // Odometer at the first point, distances are shown relative to it
            val initOd = routePaths[0].km
            // Starting from the beginning clears the previous position, so the first point is not
            // compared with an old one.
            if (currentProgress == 0) {
                currentLatLng = null
            }


            try {

                // The duration is the current epoch time in milliseconds, which in practice never
                // runs out, so only stopPlayback ends the ticks. The tick interval comes from
                // speedIntervals.
                playTimer = object : CountDownTimer(
                    System.currentTimeMillis(), speedIntervals[speedMultiplier].toLong()
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // Reaching routePaths.size means every point has been shown, so the
                            // step counter resets to zero and the controls return to the play
                            // state.
                            if (currentProgress == routePaths.size) {
                                currentProgress = 0
                                isPlaying = false

                                binding.playbackControls.ivPlayPause.setImageResource(R.drawable.ic_playback_play_white)
                                prepareTripPlayback()
                            } else if (currentProgress != routePaths.size) {
                                val mPoint = routePaths[currentProgress]
                                // Move the seek bar without triggering its change listener
                                binding.playbackControls.sbPlayback.setOnSeekBarChangeListener(null)
                                binding.playbackControls.sbPlayback.progress = currentProgress
                                binding.playbackControls.sbPlayback.setOnSeekBarChangeListener(this@PlaybackActivity)

                                val mLatLng = LatLng(mPoint.lat, mPoint.lon)

                                if (ExtraUtils.isAllowedObjectName(vehicleType)) {
                                    angle = 0f
                                } else {
                                    anchorOffset = 0.5f
                                    angle = mPoint.angle.toFloat()
                                    // The tilt is replaced by the distance between consecutive
                                    // positions only when angle is zero and a previous
                                    // position exists. The check uses reference inequality, so two
                                    // equal but separate LatLng objects still pass.
                                    if (angle.toDouble() == 0.0 && currentLatLng != null && (currentLatLng !== mLatLng)) {

                                        Log.e("new Angle", "" + ExtraUtils.distanceBetween(currentLatLng, mLatLng))
                                        angle =
                                            ExtraUtils.distanceBetween(currentLatLng, mLatLng)
                                    }
                                }
                                val mTime = DateRangeHelper.formatMillis(
                                    if (ExtraUtils.is24HourFormat()) "HH:mm" else "h:mm a", mPoint.millis
                                ).lowercase(
                                    Locale.getDefault()
                                )
                                binding.playbackControls.tvTime.text = mTime
                                binding.playbackControls.tvSpeed.text = mPoint.speed
                                binding.playbackControls.tvSpeedUnit.text = speedUnit
                                binding.playbackControls.tvDate.text = DateRangeHelper.formatMillis("dd-MM-yyyy", mPoint.millis)
                                // Distance from the first point, e.g. km 152.40 against 150.00
                                // shows "2.40".
                                val km = mPoint.km - initOd
                                binding.playbackControls.tvDistance.text = String.format("%.2f", km)
                                binding.playbackControls.tvDistanceUnit.text = speedUnit.split("/")[0]

                                currentPosition = mLatLng

                                // On the last point currentPosition is cleared, so no further segment
                                // is taken from the final position.
                                if ((routePaths.size - 1) == currentProgress) {
                                    currentPosition = null
                                }
                                if (marker == null) {
                                    currentLatLng = mLatLng
                                    currentStatus = routePaths[0].status
                                    marker = addMarker(
                                        mPoint.position(),
                                        imageHelper.getVehicleMapIconResId(vehicleType, mPoint.status),
                                        anchorOffset,
                                        anchorOffset,
                                        0f
                                    )
                                } else {
                                    currentLatLng = mLatLng
                                    currentStatus = routePaths[0].status
                                    changeMarkerPosition(
                                        marker!!,
                                        mPoint.position(),
                                        imageHelper.getVehicleMapIconResId(vehicleType, mPoint.status),
                                        angle
                                    )
                                }

                                // Advancing after drawing makes the next tick take the following
                                // point; seeking changes currentProgress directly, so a resumed
                                // timer continues from the seeked point.
                                currentProgress = currentProgress + 1
                                moveCameraTo(mLatLng)

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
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

            // No route: the controls show zero distance and the play state, and the timer is
            // cancelled.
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

    /**
     * Load events are sorted by start time and numbered with dataPointCount.
     */
    private fun addLoadMarkers(currentPlayBackItem: TripWisePlaybackItem.Trip) {

        currentPlayBackItem.loadEvent.sortWith(compareBy { it.startTimeMillis })

        for (loadEventIndex in currentPlayBackItem.loadEvent.indices) {
            dataPointCount++
            currentPlayBackItem.loadEvent[loadEventIndex].loadNo = dataPointCount.toString()
            tripMarkerDetails.add(
                PlayBackMarkerDetail(
                    currentPlayBackItem.loadEvent[loadEventIndex].startTimeMillis,
                    "typeLoad",
                    tripMarkerDetails.size,
                    currentPlayBackItem.loadEvent[loadEventIndex],
                    currentPlayBackItem.loadEvent[loadEventIndex].loadNo
                )
            )
        }
    }


    /**
     * Cancels the timer but keeps currentProgress, so a later startPlayback resumes where playback
     * stopped.
     */
    private fun stopPlayback() {
        playTimer?.let {
            it.cancel()
        }

    }

    /**
     * Posted so the parameters change after the current layout pass. In landscape the panel is
     * capped at half the screen height, e.g. 540 px on a 1080 px tall screen; 0 leaves it
     * uncapped, as ConstraintLayout treats a 0 maximum.
     */
    private fun applyConfiguration(newConfig: Configuration) {
        binding.bottomSheet.panelContent.post {
            binding.bottomSheet.panelContent.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // In landscape the panel takes at most half of the screen height
                    matchConstraintMaxHeight =
                        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            resources.displayMetrics.heightPixels / 2
                        } else {
                            0
                        }
                }
                requestLayout()
            }
        }
    }

    /**
     * Requests the trip-wise playback for the chosen vehicle and range on an IO thread and handles
     * the answer on the main thread. The end time's seconds are zeroed first. Progress is reset
     * before the request.
     */
    private fun fetchPlaybackData() {

        getEndCalendar().set(Calendar.SECOND, 0)

        showLoading()
        currentPosition = null
        currentProgress = 0
        getBinding().layPlaybackControl.sbPlayback.progress = currentProgress

        getVtsService().getTripWisePlayback(
            getPreferences().getUserId().toString(),
            vehicleId,
            getPreferences().getProjectId(),
            getStartCalendar().timeInMillis,
            getEndCalendar().timeInMillis,
            if (fromTripDetail) "NO" else "YES"
        )
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onSuccess(response: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        // A previous range's data is cleared only when one was loaded; on the
                        // first load there is nothing to clear.
                        if (playbackPaths.size > 0) {
                            tripPaths.clear()
                            playbackPaths.clear()
                            tripMarkerDetails.clear()
                            clearMarkers()
                        }
                        // Every new range starts at 4x speed, and both speed menus show that icon.
                        speedMultiplier = 4
                        speedIconRes = R.drawable.four_x_speed
                        getBinding().layPlaybackControl.fabSpeed.setIcon(
                            ContextCompat.getDrawable(
                                this@PlaybackActivity,
                                speedIconRes
                            )
                        )

                        getBinding().layPlaybackControl.fabSpeedSecondary.setIcon(
                            ContextCompat.getDrawable(
                                this@PlaybackActivity,
                                speedIconRes
                            )
                        )

                        if (response.data != null) {
                            tripWisePlaybackAdapter.clear()

                            response.data?.let { data ->
                                tripWisePlaybackItem = data
                            }
                            // Trips are sorted by start time before their points are flattened.
                            // The route then runs in time order, and buildDateWiseTripData can
                            // group consecutive trips by date.
                            Collections.sort(tripWisePlaybackItem.trips) { o1: TripWisePlaybackItem.Trip, o2: TripWisePlaybackItem.Trip ->
                                o1.startMillis.compareTo(o2.startMillis)
                            }
                            tripWisePlaybackItem.trips.forEach { trip ->
                                trip.path.forEach { path ->
                                    tripPaths.add(path)
                                    playbackPaths.add(path)
                                }
                            }
                            tripWisePlaybackItem.tripInfo?.let { info ->
                                getBinding().layBottomSheet.tvDistance.text = "${info.distance} ${
                                    speedUnit.split("/")[0]
                                }"
                                getBinding().layBottomSheet.tvAlerts.text =
                                    "${info.alerts} ${getString(R.string.alert_s)}"
                                getBinding().layBottomSheet.tvRunningDuration.text =
                                    "${info.runningDuration} ${getString(R.string.hrs)}"
                                getBinding().layBottomSheet.tvStopDuration.text =
                                    "${info.stopDuration} ${getString(R.string.hrs)}"
                                getBinding().layBottomSheet.tvIdleDuration.text =
                                    "${info.idleDuration} ${getString(R.string.hrs)}"

                                // At least 1 so an empty trip (00:00) gives 0 % bars instead of failing before its message.
                                val totalTime = parseMinutes(info.time).coerceAtLeast(1)
                                val runningTime =
                                    parseMinutes(info.runningDuration)
                                val stopTime = parseMinutes(info.stopDuration)
                                val idleTime = parseMinutes(info.idleDuration)

                                // Each bar shows its duration as a percentage of the total time
                                getBinding().layBottomSheet.pbRunning.progress =
                                    runningTime * 100 / totalTime
                                getBinding().layBottomSheet.pbStop.progress =
                                    stopTime * 100 / totalTime
                                getBinding().layBottomSheet.pbIdle.progress =
                                    idleTime * 100 / totalTime
                            }

                            if (tripPaths.size > 0) {
                                buildDateWiseTripData()
                                // The four tabs are added in the order 0 all, 1 running, 2 idle, 3
                                // stop, which getMarkersByType uses as its type numbers.
                                getBinding().layBottomSheet.tabLayout.removeAllTabs()

                                getBinding().layBottomSheet.tabLayout.addTab(
                                    getBinding().layBottomSheet.tabLayout.newTab()
                                        .setText(getString(R.string.all))
                                )
                                getBinding().layBottomSheet.tabLayout.addTab(
                                    getBinding().layBottomSheet.tabLayout.newTab()
                                        .setText(getString(R.string.running))
                                )
                                getBinding().layBottomSheet.tabLayout.addTab(
                                    getBinding().layBottomSheet.tabLayout.newTab()
                                        .setText(getString(R.string.idle))
                                )
                                getBinding().layBottomSheet.tabLayout.addTab(
                                    getBinding().layBottomSheet.tabLayout.newTab()
                                        .setText(getString(R.string.stop))
                                )

                                setPlaybackItem(
                                    tripWisePlaybackItem,
                                    null,
                                    tripPaths,
                                    false
                                )
                            } else {
                                // No points: the vehicle marker is hidden, the seek bar frozen and
                                // a message shown; the previous markers were already cleared
                                // above.
                                if (marker != null) {
                                    setMarkerVisibility(
                                        marker!!,
                                        false
                                    )
                                }
                                disableSeekBar()
                                showToast(getString(R.string.playback_data_is_not_available))
                            }
                        } else {
                            if (marker != null) {
                                setMarkerVisibility(marker!!, false)
                            }
                            disableSeekBar()
                            showToast(getString(R.string.playback_data_is_not_available))
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Returns the rows for a tab. Tab 0 holds trips, idles and load events, plus stops when stops
     * are shown. Tab 1 holds trips only, tab 2 idles only, and tab 3 stops only, or nothing when
     * stops are hidden. Each row's showAlert flag is first set from showAlerts.
     */
    private fun getMarkersByType(type: Int): ArrayList<PlayBackMarkerDetail<*>> {
        tripMarkerDetails.forEach { item ->
            item.showAlert = showAlerts
        }

        val list: ArrayList<PlayBackMarkerDetail<*>> = when (type) {
            0 -> if (showStoppage) {
                tripMarkerDetails.filter { p ->
                    p.type == "typeTrip" || p.type == "typeStop" || p.type == "typeIdle" || p.type == "typeLoad"
                } as ArrayList<PlayBackMarkerDetail<*>>

            } else {
                tripMarkerDetails.filter { p ->
                    p.type == "typeTrip" || p.type == "typeIdle" || p.type == "typeLoad"
                } as ArrayList<PlayBackMarkerDetail<*>>

            }
            1 -> tripMarkerDetails.filter { p -> p.type == "typeTrip" } as ArrayList<PlayBackMarkerDetail<*>>
            2 -> tripMarkerDetails.filter { p -> p.type == "typeIdle" } as ArrayList<PlayBackMarkerDetail<*>>
            3 -> {
                if (showStoppage)
                    tripMarkerDetails.filter { p -> p.type == "typeStop" } as ArrayList<PlayBackMarkerDetail<*>>
                else ArrayList()

            }
            else -> ArrayList()
        }
        return list
    }

    /**
     * Rebuilds tripMarkerDetails from alertMarkerDetails under the given switches and thresholds.
     * It renumbers idles, loads, tolls and data points, moves the start and end flags to the ends,
     * adds the trip rows and redraws flags and stops.
     */
    private fun applyFilters(
        showAlerts: Boolean,
        showIdle: Boolean,
        showInactive: Boolean,
        showDataPoints: Boolean,
        showToll: Boolean,
        showLoad: Boolean,
        minStopDuration: Int
    ) {

        tripMarkerDetails.clear()
        // Idle numbers count only the idles kept, while load, toll and data-point numbers count
        // every event of their type, so a hidden load or toll keeps its number.
        var index = 0
        var pointIndex = 1
        var idleIndex = 1
        var loadIndex = 1
        var tollIndex = 1

        // Builds tripMarkerDetails from alertMarkerDetails in source order. index counts only kept
        // markers, so each kept marker's index is its position in tripMarkerDetails before the flag
        // reordering below.
        alertMarkerDetails.forEach { markerDetail ->

            var addMarker = false

            when (markerDetail.type) {
                "typeFlag" -> {
                    addMarker = true
                }

                "typeIdle" -> {
                    if (showIdle && ExtraUtils.parseDuration(markerDetail.idleItem.duration) >= idleMinDuration) {
                        markerDetail.idleItem.idleNo = idleIndex.toString()
                        addMarker = true
                        idleIndex++
                    }
                }

                "typeStop" -> {
                    // Named stops ("start", "Continue" or "End", any case) are always kept;
                    // numbered stops need a halt of at least minStopDuration.
                    val stopItem = markerDetail.stopItem
                    if (stopItem.stopNo.equals("start", true) ||
                        stopItem.stopNo.equals("Continue", true) ||
                        stopItem.stopNo.equals("End", true)
                    ) {
                        stopItem.stopNo = stopItem.stopNo
                        addMarker = true
                    } else {
                        addMarker = ExtraUtils.parseDuration(stopItem.halt) >= minStopDuration
                    }
                }

                "typeDataPoint" -> {
                    markerDetail.dataPointItem.marker = pointIndex.toString()
                    // Data points go to their own list but share the running index
                    if (showDataPoints) {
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
                tripMarkerDetails.add(markerDetail)
                index++
            }
        }

        // Move the start flag to the front and the end flag to the back
        var i = tripMarkerDetails.size - 1
        if (i >= 0) {
            do {
                val markerDetail = tripMarkerDetails[i]
                if (markerDetail.flagName.equals("start", true)) {
                    tripMarkerDetails.removeAt(i)
                    tripMarkerDetails.add(0, markerDetail)
                } else if (markerDetail.flagName.equals("end", true)) {
                    tripMarkerDetails.removeAt(i)
                    tripMarkerDetails.add(tripMarkerDetails.size, markerDetail)
                }
                --i
            } while (i >= 0)
        }
        // The trips join the list once the playback has loaded them.
        if (::tripWisePlaybackItem.isInitialized) loadTripMarkers()
        drawMarkers()
    }

    /**
     * Adds the sticky day headers to the trip list with this activity as their listener;
     * getSectionTitle, getDayHeader and isDateHeaderVisible below are this activity's side of that
     * interface.
     */
    private fun setupStickyHeader() {
        val headerDecor = MarkerListenerHost(
            R.layout.lay_playback_trip_sticky_header,
            resources.getDimensionPixelOffset(R.dimen.task_sticky_header),
            true,
            this
        )
        getBinding().layBottomSheet.rvTrips.addItemDecoration(headerDecor)
    }

    /**
     * Removes the flag and stop markers and draws them again from tripMarkerDetails, so it must
     * run after the list is rebuilt. Stops are drawn only while showStoppage is true. The start
     * flag also makes the vehicle marker visible again and puts it on the start.
     */
    private fun drawMarkers() {
        if (flagMarkers.size > 0) {
            flagMarkers.forEach { marker ->
                removeMarker(marker)
            }
            flagMarkers.clear()
        }

        currentMarkerIndex = 0

        for (i in 0 until tripMarkerDetails.size) {
            val markerDetail = tripMarkerDetails[i]
            if (markerDetail.type.equals("typeStop", true) && showStoppage) {
                addStoppageMarker(markerDetail)
            } else if (markerDetail.type.equals("typeFlag", true)) {
                addFlagMarker(markerDetail)
                if (markerDetail.flagName.equals("start", true)) {
                    startPosition = markerDetail.flagItem.position()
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

    /**
     * Sets the bottom map padding to the trip detail panel's measured height; callers post it so
     * that height is already laid out.
     */
    private fun applyTopPadding() {
        setMapPadding(
            0,
            0,
            0,
            binding.layTripDetail.clTripDetail.height
        )
    }

    /**
     * Keeps the route clear of the trip detail panel: padding first, then the camera fit that uses
     * it.
     */
    private fun fitCameraToRouteBottom() {
        applyTopPadding()
        boundCamera(150, alLatLng, true)
    }

    private fun collapseTripPanel() {
        setMapPadding(0, 0, 0, binding.layTripDetail.clTripDetail.height)
        boundCamera(150, alLatLng, true)
    }

    private fun onMeasurementButtonClick(view: View) {
        toggleMeasurementView()
    }

    /**
     * With a trip open and a marker card showing, it closes the card and goes back to the trip
     * detail view. Otherwise it leaves trip mode, expands the sheet when a trip was open, and
     * posts a rebuild of the whole range.
     */
    private fun toggleMeasurementView() {
        if (isMeasurementMode && (isAreaMeasurementVisible || isCameraLocked)) {
            isAreaMeasurementVisible = false
            isCameraLocked = false
            binding.btnAreaMeasurement.visibility = View.VISIBLE
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            bottomSheetBehavior?.peekHeight = 0

            binding.layMarkerDetail.root.visibility = View.GONE
            binding.layTripDetail.root.visibility = View.VISIBLE
            binding.layTripDetail.clTripDetail.post { fitCameraToRouteBottom() }
        } else {
            // The panel height cap is applied again here, and hideTripPanel brings the area
            // measurement button back for its project.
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

            binding.layBottomSheet.clBottomSheet.post { showTripRouteBottom() }
        }
    }

    /**
     * The sheet is measured by the time this runs, so the padding matches it. The vehicle marker
     * is reset before the whole range is rebuilt.
     */
    private fun showTripRouteBottom() {
        setMapPadding(0, 0, 0, binding.layBottomSheet.clBottomSheet.height)
        prepareTripPlayback()
        setPlaybackItem(tripWisePlaybackItem, null, tripPaths, false)
    }

    /**
     * Opens the detail card for a tapped or listed marker and hides the sheet and the playback
     * controls. A data point uses the data-point card and its position in dataPointDetails. Every
     * other marker uses the marker card and its position in tripMarkerDetails, and the arrows are
     * greyed to match. The card is filled after layout so its height can pad the map.
     */
    private fun showMarker(detail: PlayBackMarkerDetail<*>) {
        isAreaMeasurementVisible = isMeasurementMode
        isAutoZoom = false
        binding.btnAreaMeasurement.visibility = View.GONE
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior?.peekHeight =
            0

        binding.layMarkerDetail.root.visibility = View.VISIBLE
        binding.layPlaybackStoppage.root.visibility = View.VISIBLE
        binding.layPlaybackControl.clPlaybackControl.visibility = View.GONE

        if (binding.layTripDetail.root.visibility == View.VISIBLE) {
            binding.layTripDetail.root.visibility = View.GONE
        }

        if (detail.type == "typeDataPoint") {
            isAreaMeasurementVisible = false
            isCameraLocked = true

            binding.layMarkerDetail.clMarkerDetail.visibility = View.GONE
            binding.layMarkerDetail.clDataPointDetail.visibility = View.VISIBLE
            for (index in dataPointDetails.indices) {
                // Match by index rather than by object; an index that no data point has leaves
                // currentIndex unchanged.
                if (dataPointDetails[index].index == detail.index) {
                    currentIndex = index
                    break
                }
            }

            binding.layMarkerDetail.clDataPointDetail.post { focusDataPointMarker(detail) }
            return
        }

        isAreaMeasurementVisible = true
        isCameraLocked = false

        binding.layMarkerDetail.clMarkerDetail.visibility = View.VISIBLE
        binding.layMarkerDetail.clDataPointDetail.visibility = View.GONE

        for (index in tripMarkerDetails.indices) {
            if (tripMarkerDetails[index].index == detail.index) {
                currentIndex = index
                break
            }
        }
        updateNavigationIcons()

        binding.layMarkerDetail.clMarkerDetail.post { focusTripMarker(detail) }
    }

    /**
     * Pads the map from the top by the data-point card's height and then fills the card.
     */
    private fun focusDataPointMarker(detail: PlayBackMarkerDetail<*>) {
        setMapPadding(0, binding.layMarkerDetail.clDataPointDetail.height, 0, 0)
        showDetail(detail)
    }

    private fun focusTripMarker(detail: PlayBackMarkerDetail<*>) {
        setMapPadding(0, binding.layMarkerDetail.clMarkerDetail.height, 0, 0)
        showDetail(detail)
    }

    /**
     * Triggers the trip detail close button's click handler as if it were tapped.
     */
    private fun clickCloseButton() {
        binding.layTripDetail.btnClose.performClick()
    }

    /**
     * Shows only this trip's points with potentialOnly true, so stoppages, inactive periods and
     * tolls are skipped and data points are built.
     */
    private fun showTripDetails(tripWisePlaybackItem: TripWisePlaybackItem, trip: TripWisePlaybackItem.Trip) {
        setMapPadding(0, 0, 0, binding.layTripDetail.clTripDetail.height)
        setPlaybackItem(tripWisePlaybackItem, trip, trip.path, true)
    }

    /**
     * Pads the map by the sheet's peek height (0 when there is no sheet), resets the vehicle
     * marker and rebuilds the whole range.
     */
    private fun restoreMapPanel() {
        setMapPadding(0, 0, 0, bottomSheetBehavior?.peekHeight ?: 0)
        prepareTripPlayback()
        setPlaybackItem(tripWisePlaybackItem, null, tripPaths, false)
    }

    /**
     * Reapplies the panel height cap and pads the map by the sheet's peek height, once the sheet
     * has been laid out.
     */
    private fun updatePaddingFromSheet() {
        var configuration = resources.configuration
        applyConfiguration(configuration)
        bottomSheetBehavior?.let { sheet ->
            setMapPadding(0, 0, 0, sheet.peekHeight)
        }
    }

    /**
     * Places one alert marker, numbered with the alert's number and centred on its point. The map
     * marker is stored on the alert and in alertMarkers; a failure is printed.
     */
    private fun addAlertMarker(
        detail: PlayBackMarkerDetail<*>
    ) {
        val item = detail.alertDetail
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

    /**
     * Places one data-point marker, with the same icon for every point, centred on its position
     * and stored on the item and in cameraMarkers.
     */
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

    /**
     * The flag icon comes from the flag name and is anchored at its bottom-left corner (0, 1)
     * rather than centred.
     */
    private fun addFlagMarker(detail: PlayBackMarkerDetail<*>) {
        try {
            val latLng = detail.flagItem.position()
            val flagMarker = imageHelper.createStoppageMarker(detail.flagName)

            val mapMarker = addPlaybackMarker(detail, latLng, flagMarker, 0f, 1f, 0f)
            detail.flagItem.marker = mapMarker
            flagMarkers.add(mapMarker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The icon shows the idle number given by setIdleVisible or applyFilters.
     */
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

    /**
     * The icon shows the inactive number given by addTripMarkers.
     */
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

    /**
     * A "loading" event (any case) gets the loading icon, all others the unloading one.
     */
    private fun addLoadEventMarker(detail: PlayBackMarkerDetail<*>) {
        val item: TripWisePlaybackItem.Trip.LoadEvent = detail.loadEvent
        try {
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
     * Draws the whole route as polylines into alertItems, and hasMoreData is the show-route
     * switch. Speed mode colours runs by the limit and styles private segments; otherwise the
     * route is blue with private styling only. The last point always draws the run still
     * collected. A bad speed value stops drawing at that point and is printed.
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

                    // The position and private flag are stored after the point is handled, so the
                    // next point sees them as the previous ones.
                    currentLatLng = nextPath
                    currentPrivateMode = path.isPrivateMode

                    if (routePaths.size - 1 == index) {
                        currentLatLng = null

                        // The final run uses the private style when the last point is private,
                        // otherwise the current colour.
                        val polylineId = if (path.isPrivateMode && currentPrivateMode) {
                            addStyledPolyline(R.color.colorPrivateMode, 20, latLngHistory)
                        } else {
                            addPolyLine(pathColor, 6, latLngHistory)
                        }
                        alertItems.add(polylineId)
                        latLngHistory.clear()
                        currentPrivateMode = false //Reset
                    }
                }
            } else {
                pathColor = Color.BLUE
                for (index in routePaths.indices) {
                    drawPrivatePathPoint(routePaths[index])

                    currentLatLng = routePaths[index].position()
                    currentPrivateMode = routePaths[index].isPrivateMode

                    if (routePaths.size - 1 == index) {
                        currentLatLng = null

                        val polylineId = if (routePaths[index].isPrivateMode && currentPrivateMode) {
                            addStyledPolyline(R.color.colorPrivateMode, 20, latLngHistory)
                        } else {
                            addPolyLine(pathColor, 6, latLngHistory)
                        }
                        alertItems.add(polylineId)
                        latLngHistory.clear()
                        currentPrivateMode = false //Reset
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error", e)
        }
    }

    /**
     * Draws a stop marker unless its halt, in seconds, is below haltThreshold; the icon shows the
     * stop's number or name, and currentMarkerIndex counts the drawn stops.
     */
    private fun addStoppageMarker(
        detail: PlayBackMarkerDetail<*>
    ) {
        val item: TripWisePlaybackItem.Stoppage = detail.stopItem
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

            currentMarkerIndex++
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies new speed colouring from the settings dialog. An empty value uses the saved default
     * limit, and turning colouring off sets the limit to 0 and the mode to below. The route is
     * then removed and drawn again, as long as routes are shown.
     */
    override fun onSpeedSettingsChanged(
        applySpeed: Boolean,
        isAbove: Boolean,
        checkValue: String
    ) {
        if (applySpeed) {
            saveFeature("playback_setting", "playback_apply_speed")
        }

        // Example: colouring on, below mode, value "40" gives a limit of 40, so points at 40 or
        // less are green.
        speedLimit = if (applySpeed) {
            if (checkValue.equals("", ignoreCase = true)) {
                defaultSpeedLimit
            } else {
                Integer.parseInt(checkValue)
            }
        } else {
            0
        }

        isSpeedAboveLimit = applySpeed && isAbove
        this.applySpeed = applySpeed

        flushPendingMarkers()

        drawPlaybackPaths(isFollowing)
    }

    /**
     * The setting is saved only when turned on. The zoom is saved before the markers are rebuilt
     * and restored after, so toggling does not move the view.
     */
    override fun onAlertChanged(enabled: Boolean) {
        if (enabled) saveFeature("playback_setting", "playback_show_alerts")
        saveCurrentZoom()
        showAlerts = enabled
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

    /**
     * Same pattern as onAlertChanged: refilter the list, build or toggle the toll markers, reset
     * the card position and restore the zoom.
     */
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
        currentIndex = 0
        restoreSavedZoom()
    }

    /**
     * Header title for a list position, as the trip adapter formats it.
     */
    override fun getSectionTitle(position: Int): String = tripWisePlaybackAdapter.getFormattedDate(position)

    fun setTrackingEnabled(enabled: Boolean) {
        isTracking = enabled
    }

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onPlanRouteChanged(isPlanRoute: Boolean) {}

    /**
     * Returns the selected tab and the day's totals for the header above a list row. The row's
     * date is formatted as "dd-MM-yyyy" to match the keys of htDateWiseTripData. Distance keeps at
     * most two decimals, so 15.456 shows "15.46 km" and 15.0 shows "15 km". A day without totals
     * gives an empty table.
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


    /**
     * The result always carries isTracking, whichever branch runs. Back first collapses an open
     * sheet. It next leaves a marker card inside a trip, then finishes the activity from the main
     * view, and otherwise leaves trip mode and rebuilds the whole range.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("playbackConfigChange", isTracking))
        if (bottomSheetBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            return
        }

        if (isMeasurementMode && (isAreaMeasurementVisible || isCameraLocked)) {
            isAreaMeasurementVisible = false
            isCameraLocked = false
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            bottomSheetBehavior?.setPeekHeight(0)
            binding.layoutDataPoint.root.visibility = View.GONE
            binding.layPlaybackStoppage.root.visibility = View.GONE
            binding.layoutTripPlayback.root.visibility = View.VISIBLE
            binding.layoutMapHeader.headerPanel.visibility = View.VISIBLE
            // Posted so the playback panel is laid out before its height pads the map.
            binding.layoutTripPlayback.playbackContainer.post { collapseTripPanel() }
        } else {
            if (isAutoZoom) {
                super.onBackPressed()
                return
            }
            applyConfiguration(resources.configuration)
            applyBottomSheetHeight(resources.configuration, this)
            if (isMeasurementMode) {
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            }
            isMeasurementMode = false
            isAreaMeasurementVisible = false
            isCameraLocked = false
            isAutoZoom = true
            hideTripPanel()
            binding.layoutTripPlayback.root.visibility = View.GONE
            binding.layoutDataPoint.root.visibility = View.GONE
            binding.layPlaybackStoppage.root.visibility = View.GONE
            binding.layoutMapHeader.headerPanel.visibility = View.VISIBLE
            // Posted so the sheet header is measured before the map padding uses it.
            binding.layoutBottomSheet.bottomSheetHeader.post { restoreMapPanel() }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}


    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.btnBack || id == R.id.btnPlaybackExit) {
            onBackPressed()
        } else if (id == R.id.btnPlaybackPlay) {
            // The play button toggles: pause cancels the timer and keeps the position, and play
            // resumes from currentProgress.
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
                // The date range cannot be changed when the screen was opened from a trip detail.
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
            // Opens the playback panel over the whole route. The sheet is hidden, the marker is
            // reset to the start, and the trip detail panel is closed on the next main-loop pass.
            if (routePaths.size > 0) {
                isAutoZoom = false
                permissionHelper.setStatusBarColor(
                    this,
                    R.color.colorWhite
                )
                bottomSheetBehavior?.setPeekHeight(0)
                bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                binding.btnAreaMeasurement.visibility = View.GONE
                binding.layoutTripPlayback.root.visibility = View.VISIBLE
                binding.layoutTripPlayback.playbackContainer.post { applyTopPadding() }
                prepareTripPlayback()
                Handler(Looper.getMainLooper()).post {
                    clickCloseButton()
                }
            } else {
                showToast(this@PlaybackActivity.getString(R.string.playback_data_is_not_available))
            }
        } else if (id == R.id.ivSetting) {
            // currentMarkerDetail holds the settings dialog.
            currentMarkerDetail.show()
        } else if (id == R.id.panelVideo) {
            // The video list screen opens only with location enabled; otherwise enableLocation is
            // asked for.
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
            binding.layoutTripPlayback.fabMainHorizontal.collapse()
        } else if (id == R.id.fabMain) {
            binding.layoutTripPlayback.fabMain.collapse()
        } else if (id == R.id.btnPrevious) {

            // Stepping uses the all-marker list while the area view is shown and the data-point
            // list otherwise, less the list's trip rows (at its end), which have no card; indexTimeLine
            // is an index into whichever list is active and is reset to 0 whenever filters change.
            val marker =
                if (isAreaMeasurementVisible) alMarkerDetail.filter { it.type != "typeTrip" } else alDataPointMarkerDetail
            // Previous greys itself before stepping from 1 to 0, since 0 is the first position.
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
                if (isAreaMeasurementVisible) alMarkerDetail.filter { it.type != "typeTrip" } else alDataPointMarkerDetail
            // Next greys itself before stepping to the last position: with 5 entries, stepping
            // from 3 to 4.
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
            // The route is handed to the area measurement screen through AreaMeasurementCache,
            // emptied first so no points from an earlier route remain.
            AreaMeasurementCache.playbackPaths.clear()
            val intent = Intent(this, AreaMeasurementActivity::class.java)
            AreaMeasurementCache.playbackPaths.addAll(routePaths)
            AreaMeasurementCache.speedLimit = speedLimit
            AreaMeasurementCache.isSpeedAboveLimit = isSpeedAboveLimit
            startActivity(intent)

        }
    }

    /**
     * Opens a trip tapped in the list, unless the playback panel is already showing. The sheet is
     * hidden and trip mode is entered; showTripDetails is posted so the panel's height is measured
     * first.
     */
    override fun onTripClick(
        tripWisePlaybackItem: TripWisePlaybackItem,
        trip: TripWisePlaybackItem.Trip
    ) {
        if (binding.layoutTripPlayback.root.visibility != View.VISIBLE) {
            isMeasurementMode = true
            isAutoZoom = false
            bottomSheetBehavior?.setPeekHeight(0)
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
            binding.btnAreaMeasurement.visibility = View.GONE
            binding.btnAreaMeasurement.visibility = View.GONE
            binding.layoutTripPlayback.root.visibility = View.VISIBLE
            binding.layoutTripPlayback.playbackContainer.post { showTripDetails(tripWisePlaybackItem, trip) }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Fills the list for the chosen tab, date-sorted when there are at least two rows, and scrolls
     * to the top or shows the no-data text. Tabs exist only after a successful load has set
     * tripWisePlaybackItem.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            selectedTabPosition = tab.position
            val mutableList = getMarkersByType(tab.position)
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

    fun getSelectedTabPositionValue(): Int {
        return defaultSpeedLimit
    }

    /**
     * Same pattern as the other layer switches: save when turned on, refilter, build or toggle
     * load markers, reset the card position, restore the zoom.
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

    /**
     * The new minimum applies both to the list filter and to setIdleVisible, which rebuilds and
     * renumbers the idle markers.
     */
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
     * The threshold is stored in haltThreshold, used by addStoppageMarker, and passed to
     * applyFilters for the list. drawMarkers then redraws the stop markers with it.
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
    /**
     * Route lines are toggled or drawn for the first time through setRouteVisible.
     */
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
     * Only the stored switch changes here; it takes effect on the next applyFilters or rebuild.
     */
    override fun onDataPointsChanged(enabled: Boolean) {
        if (enabled) saveFeature(
            "playback_setting", "playback_show_data_points"
        )
        showDataPoints = enabled
    }

    /**
     * Same pattern as the other layer switches, for inactive periods.
     */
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

    /**
     * Sets up the map once it exists: a top margin for the scale, bottom padding for the sheet
     * header, marker taps and geofences. Taps on the vehicle marker itself are ignored. Each
     * geofence update removes the drawn overlays first, and geofences are drawn only when the list
     * is not empty and screen right "3194" is granted. loadGeofences requests the data.
     */
    override fun onMapInitialized() {
        setFragmentPadding(0, resources.getDimension(R.dimen.playback_map_scale_top_margin).toInt(), 0, 0)
        setViewPadding(0, 0, 0, binding.layoutBottomSheet.bottomSheetHeader.height)
        setPlaybackClickCallback { osmMarker, pb ->
            // Ignore taps on the currently active alarm marker
            if (osmMarker != marker) {
                onMarkerClick(pb)
            }
        }

        val viewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)
        viewModel.getGeofenceData()
            .observe(this, Observer<ArrayList<GeofenceDataBean>> { geofenceDataBeans ->
                removeOsmOverlays()
                if (geofenceDataBeans.size > 0 && (
                            getScreenRights("3194").first as Boolean)
                ) {
                    drawGeofences(geofenceDataBeans)
                }
            })
        loadGeofences()
    }

    /**
     * A marker tap hides the sheet and the area button before the card opens.
     */
    override fun onMarkerClick(markerDetail: PlayBackMarkerDetail<*>) {
        bottomSheetBehavior?.setPeekHeight(0)
        bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        binding.btnAreaMeasurement.visibility = View.GONE
        showMarker(markerDetail)
    }

    /**
     * Shows the horizontal speed menu in landscape and the vertical one in portrait, carrying over
     * the current speed icon and the expanded state. The panel height cap is applied only while
     * the sheet has a peek height; trip and marker views set it to 0.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.layoutTripPlayback.fabMainHorizontal.visibility = View.VISIBLE
            binding.layoutTripPlayback.fabMain.visibility = View.GONE
            binding.layoutTripPlayback.fabMainHorizontal.setIcon(ContextCompat.getDrawable(this, speedIconRes)!!)
            if (binding.layoutTripPlayback.fabMain.isExpanded) {
                binding.layoutTripPlayback.fabMainHorizontal.expand()
            } else {
                binding.layoutTripPlayback.fabMainHorizontal.collapse()
            }
        } else {
            binding.layoutTripPlayback.fabMainHorizontal.visibility = View.GONE
            binding.layoutTripPlayback.fabMain.visibility = View.VISIBLE
            binding.layoutTripPlayback.fabMain.setIcon(ContextCompat.getDrawable(this, speedIconRes)!!)
            if (binding.layoutTripPlayback.fabMainHorizontal.isExpanded) {
                binding.layoutTripPlayback.fabMain.expand()
            } else {
                binding.layoutTripPlayback.fabMain.collapse()
            }
        }
        if (bottomSheetBehavior?.peekHeight != 0) {
            applyConfiguration(newConfig)
        }
    }

    /**
     * Reads the vehicle and range from the intent and creates the lists, adapter and settings
     * dialog. It then wires every control and starts loading the saved settings. The first fetch
     * waits for those settings.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setupToolbar()
        // Full screen: hide the status bar
        if (Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        playbackViewModel = ViewModelProvider(this).get(
            PlaybackViewModel::class.java
        )
        playbackSetting = PlaybackSettingItem()
        instance = this
        getIntent()?.let {
            vehicleId = it.getIntExtra("vehicleId", 0)
            imeiNo = it.getLongExtra("imeiNo", 0)
            vehicleType = it.getStringExtra("vehicleType")
            statusText = it.getStringExtra("vehicleNo") ?: ""
            speedUnit = it.getStringExtra("speedUnit") ?: getString(R.string.km_hrs)
            endCalendar.timeInMillis = it.getLongExtra("to", 0)
            startCalendar.timeInMillis = it.getLongExtra("from", 0)
            binding.panelPlaybackHeader.toolbarPlayback.tvToolbarTitle.text = statusText
            binding.panelPlaybackLandscape.tvLandscapeTitle.text = statusText
            updateDateLabels()
            datePosition = getIntent().getIntExtra("datePosition", 1)
            fromTripDetail = it.getBooleanExtra("fromTripDetail", false)
            if (!fromTripDetail) {
                // Only the single vehicle screen sends the option item, so the cast runs only when
                // not opened from a trip detail.
                vehicleOption = it.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            }
            binding.panelPlaybackBottomSheet.ivStartDateTimeArrow.isGone = fromTripDetail
            binding.panelPlaybackBottomSheet.ivEndDateTimeArrow.isGone = fromTripDetail
        }
        // Called by hand so the speed menu matching the starting orientation is shown at once.
        resources.configuration.apply { onConfigurationChanged(this) }
        VTSApplication.getInstance().addActivity(this)
        alLatLng = ArrayList()
        hideTripPanel()
        imageHelper = ImageHelper(this)
        playPathItems = ArrayList()
        tripMarkerDetails = ArrayList()
        dataPointDetails = ArrayList()
        flagMarkers = ArrayList()
        alertMarkers = ArrayList()
        alarmMarkers = ArrayList()
        alertItems = ArrayList()
        htDateWiseTripData = Hashtable()
        markerDetails = ArrayList()
        bottomSheetBehavior = BottomSheetBehavior.from(binding.panelPlaybackBottomSheet.layoutBottomSheet)
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetListener())
        tripWisePlaybackAdapter = PlaybackTripAdapter(this, this, speedUnit)
        binding.panelPlaybackBottomSheet.rvTripWisePlayback.layoutManager = LinearLayoutManager(this)
        binding.panelPlaybackBottomSheet.rvTripWisePlayback.adapter = tripWisePlaybackAdapter
        binding.panelPlaybackBottomSheet.layoutSheetPeek.post { updatePaddingFromSheet() }
        // The dialog is told whether this is the job variant of the activity.
        currentMarkerDetail = PlaybackSettingsDialog(this, R.style.FullScreenDialogFilter, speedUnit, this is PlaybackJobActivity)
        currentMarkerDetail.setListener(this)
        setActionBarTitle(getString(R.string.route_preview))
        setToolbarColor(R.color.colorStoppage)
        setHomeIndicator(R.drawable.ic_back_white)
        setTitleColor(R.color.colorWhite)

        // Collapsed menus show the current speed icon, expanded ones a close icon
        binding.panelPlaybackControl.fabSpeedMenu.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuCollapsed() {
                binding.panelPlaybackControl.fabSpeedMenu.setIcon(
                    ContextCompat.getDrawable(this@PlaybackActivity, speedIconRes)!!
                )
            }

            override fun onMenuExpanded() {
                binding.panelPlaybackControl.fabSpeedMenu.setIcon(
                    ContextCompat.getDrawable(this@PlaybackActivity, R.drawable.ic_close_fab)!!
                )
            }
        })
        binding.panelPlaybackControl.fabSpeedMenuHorizontal.setOnFloatingActionsMenuUpdateListener(object :
            FloatingActionsMenu.OnFloatingActionsMenuUpdateListener {
            override fun onMenuCollapsed() {
                binding.panelPlaybackControl.fabSpeedMenuHorizontal.setIcon(
                    ContextCompat.getDrawable(this@PlaybackActivity, speedIconRes)!!
                )
            }

            override fun onMenuExpanded() {
                binding.panelPlaybackControl.fabSpeedMenuHorizontal.setIcon(
                    ContextCompat.getDrawable(this@PlaybackActivity, R.drawable.ic_close_fab)!!
                )
            }
        })
        binding.panelPlaybackLandscape.btnLandscapeSettings.setOnClickListener(this)
        binding.panelPlaybackBottomSheet.btnSheetToggle.setOnClickListener(this)
        binding.panelPlaybackHeader.btnHeaderSettings.setOnClickListener(this)
        binding.panelPlaybackHeader.btnHeaderMapType.setOnClickListener(this)
        binding.panelPlaybackControl.btnPlaybackToggle.setOnClickListener(this)
        binding.panelPlaybackControl.btnPlaybackReset.setOnClickListener(this)
        binding.panelPlaybackBottomSheet.layoutStartDateTime.setOnClickListener(this)
        binding.panelPlaybackBottomSheet.layoutEndDateTime.setOnClickListener(this)
        binding.panelPlaybackLandscape.btnLandscapeMapType.setOnClickListener(this)
        binding.panelPlaybackControl.fabSpeedMenu.setOnClickListener(this)
        binding.panelPlaybackControl.fabSpeedMenuHorizontal.setOnClickListener(this)
        binding.panelPlaybackControl.seekBarPlayback.setOnSeekBarChangeListener(this)
        binding.btnAreaMeasurement.setOnClickListener(this)
        binding.layMarkerDetail.btnPrevious.setOnClickListener(this)
        binding.layMarkerDetail.btnNext.setOnClickListener(this)
        // The video panel shows for a vehicle whose options carry its camera's video data (the single vehicle screen's playback).
        findViewById<View>(R.id.panelVideo).apply { setOnClickListener(this@PlaybackActivity); isGone = vehicleOption?.videoData == null }
        findViewById<View>(R.id.btnTripPlay).setOnClickListener(this)
        setupStickyHeader()
        binding.panelPlaybackHeader.toolbarPlayback.ivToolbarAction.setOnClickListener { onMeasurementButtonClick(it) }
        // The user's saved playback settings are loaded first and stored; a failed load keeps the
        // ones stored before.
        playbackViewModel.playbackSettingsData.observe(this) { loaded ->
        if (loaded is Resource.Success<*>) getPreferences().setPlayBackSettings(loaded.data.toString())
        // Each setting is read only when its key is present; missing keys keep the field defaults,
        // and the dialog's settings item is updated alongside.
        playbackViewModel.playbackSettingsJson = getPreferences().getPlaybackSetting()
        // Restore the saved playback settings
        JsonParser.parseString(getPreferences().getPlaybackSetting()).asJsonObject.apply {
            if (has("show_stoppage")) {
                showStoppage = get("show_stoppage").getAsBoolean()
                playbackSetting.showStoppage = showStoppage
                if (has("stoppage")) {
                    haltThreshold = get("stoppage").getAsInt()
                    playbackSetting.stoppage = haltThreshold
                }
            }
            if (has("apply_speed")) {
                applySpeed = get("apply_speed").getAsBoolean()
                playbackSetting.applySpeed = applySpeed
                if (has("speed")) {
                    speedLimit = get("speed").getAsInt()
                    playbackSetting.speed = speedLimit
                    defaultSpeedLimit = speedLimit
                }
                if (has("speed_type")) {
                    get("speed_type").getAsInt().apply {
                        // A speed type of 0 means below-limit colouring, and any other number
                        // means above.
                        isSpeedAboveLimit = this != 0
                        playbackSetting.speedType = this
                    }
                }
            }
            if (has("show_alert")) {
                showAlerts = get("show_alert").getAsBoolean()
                playbackSetting.showAlert = showAlerts
            }
            if (has("show_idle")) {
                showIdle = get("show_idle").getAsBoolean()
                playbackSetting.showIdle = showIdle
                if (has("idle")) {
                    idleMinDuration = get("idle").getAsInt()
                    playbackSetting.idle = idleMinDuration
                }
            }
            if (has("show_inactive")) {
                showInactive = get("show_inactive").getAsBoolean()
                playbackSetting.showInactive = showInactive
            }
            if (has("show_toll")) {
                showToll = get("show_toll").getAsBoolean()
                playbackSetting.showToll = showToll
            }
            if (has("show_route")) {
                isFollowing = get("show_route").getAsBoolean()
                playbackSetting.showRoute = isFollowing
            }
            if (has("show_datapoints")) {
                showDataPoints = get("show_datapoints").getAsBoolean()
                playbackSetting.showdatapoints = showDataPoints
            }
            if (has("show_load")) {
                showLoad = get("show_load").getAsBoolean()
                playbackSetting.showLoad = showLoad
            }
            playbackViewModel.playbackSettingItem.setValue(playbackSetting)
        }
        // Runs on each settings emission after they are applied, so the route is drawn with the
        // saved filters and colours.
        fetchPlaybackData()
        }
        playbackViewModel.loadPlaybackSettings()
        binding.panelPlaybackBottomSheet.tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * The timer is cancelled so no tick runs against a destroyed activity.
     */
    override fun onDestroy() {
        activityLauncher.unregister()
        stopPlayback()
        super.onDestroy()
    }

    /**
     * Sets the speed picked from either menu. Both menus are collapsed, and the timer is restarted
     * only while playing so the new interval applies.
     */
    fun onFabClick(view: View) {
        when (view.id) {
            R.id.fab_1x, R.id.fab_1x_Horizontal -> {
                speedMultiplier = 1
                speedIconRes = R.drawable.one_x_speed
            }

            R.id.fab_2x, R.id.fab_2x_Horizontal -> {
                speedMultiplier = 2
                speedIconRes = R.drawable.two_x_speed
            }

            R.id.fab_3x, R.id.fab_3x_Horizontal -> {
                speedMultiplier = 3
                speedIconRes = R.drawable.three_x_speed
            }

            R.id.fab_4x, R.id.fab_4x_Horizontal -> {
                speedMultiplier = 4
                speedIconRes = R.drawable.four_x_speed
            }

            R.id.fab_5x, R.id.fab_5x_Horizontal -> {
                speedMultiplier = 5
                speedIconRes = R.drawable.five_x_speed
            }

            R.id.fab_6x, R.id.fab_6x_Horizontal -> {
                speedMultiplier = 6
                speedIconRes = R.drawable.six_x_speed
            }
        }
        binding.panelPlaybackControl.fabSpeedMenu.collapse()
        binding.panelPlaybackControl.fabSpeedMenuHorizontal.collapse()
        stopPlayback()
        if (isPlaying) startPlayback()
        app.analytics.Analytics.logEvent(this, "playback_speed", speedMultiplier.toString() + "X")
    }

    /**
     * Every progress change, including one the user drags, moves the marker through
     * seekToPosition.
     */
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekToPosition(progress)
    }

    /**
     * Playback pauses while the user drags and resumes from the new point on release if it was
     * playing.
     */
    override fun onStartTrackingTouch(bar: SeekBar?) {
        stopPlayback()
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        if (isPlaying) startPlayback()
    }

    /**
     * Opens the card of the alert with this index from addAlertMarkers. Only alerts kept in
     * tripMarkerDetails by the filters can be found; otherwise nothing opens.
     */
    override fun onAlertClick(index: Int) {
        binding.btnAreaMeasurement.isGone = true
        tripMarkerDetails.find {
            it.type.equals("typeAlert", true) && it.alertDetail.index == index
        }?.also { showMarker(it) }
    }

    /**
     * Shows or hides the area measurement button as the sheet moves. Sheet changes are ignored
     * while the peek height is 0, as in the trip and marker views.
     */
    inner class BottomSheetListener : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheetView: View, slideOffset: Float) {}

        // The area measurement button is hidden while the sheet is dragged or expanded
        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_EXPANDED -> if (!(bottomSheetBehavior?.peekHeight != 0)) return else binding.btnAreaMeasurement.isGone = true
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    // Collapsing also expands the sheet's app bar again.
                    binding.panelPlaybackBottomSheet.appBarLayout.setExpanded(true)
                    if (!(bottomSheetBehavior?.peekHeight != 0))
                        return
                    else
                        binding.btnAreaMeasurement.isGone = false
                }
            }
        }
    }

    /**
     * Switches the card to map view: extra figures hidden, only the list toggle visible.
     */
    private fun showMapView() {
        binding.layPlaybackStoppage.layMoreInfo.visibility = View.GONE
        binding.layPlaybackStoppage.ivMapView.visibility = View.GONE
        binding.layPlaybackStoppage.ivListView.visibility = View.VISIBLE
    }

    /**
     * Switches the card to list view: extra figures shown, only the map toggle visible.
     */
    private fun showListView() {
        binding.layPlaybackStoppage.layMoreInfo.visibility = View.VISIBLE
        binding.layPlaybackStoppage.ivListView.visibility = View.GONE
        binding.layPlaybackStoppage.ivMapView.visibility = View.VISIBLE
    }

    // Opens navigation to the stop in the device's map app.
    private fun openStopInMaps(stop: TripWisePlaybackItem.Stoppage) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse("google.navigation:q=${stop.lat},${stop.lon}")))
    }

    /**
     * Opens the alert's video link in whatever app handles it.
     */
    private fun openAlertVideoUrl(alert: TripWisePlaybackItem.Trip.Alert) {
        startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(alert.videoUrl)))
    }

    private fun openVideoPlayer(alert: TripWisePlaybackItem.Trip.Alert) {
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.parse(alert.videoUrl), "video/*"))
    }

}
