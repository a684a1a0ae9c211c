/*
 * Shows every tracked vehicle on a map and lets the user narrow that view by fleet status, by a
 * per-vehicle check table and by search. A repeating timer calls fetchLiveTrackingData. Each
 * response goes through processTrackingItems, which merges it into hashtableLive, fixes the marker
 * angles and hands the checks to LiveTrackingFilterDialog. Through onFilterApplied or a settings
 * toggle, filterVehicles then rebuilds the visible list and the camera bounds, and refreshMapView
 * draws the markers and places the camera. initState must run before any data arrives, because the
 * filtering code reads the collections it creates. Geofence drawing and selection are kept in step
 * with Room LiveData and the map settings dialog.
 */
package welratec.trakzee.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.DialogHelper
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import app.dashboard.GeofenceViewModel
import app.dashboard.LocateMeViewModel
import app.dashboard.MainViewModel
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable
import java.util.Hashtable
import app.ui2.BaseActivity
import app.ui2.BaseMapFragment
import app.ui2.MapSettingsDialog
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import app.adapters.LiveStatusFilterAdapter
import app.adapters.VehicleSearchAdapter
import org.osmdroid.views.MapView
import app.base.ApiCallback
import app.base.ParamsBuilder
import app.base.Resource
import app.binding.FragmentLiveTrackingBinding
import app.api.ApiResponse
import app.filter.LiveTrackingFilterDialog
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.models.FilterLiveTrackingCheck
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.widget.MySearchView
import app.ui.helpers.ApiErrorUtilsKt
import app.dashboard.FleetStatus
import app.map.MapProvider
import app.dashboard.ElapsedTimerViewModel
import welratec.trakzee.main.TimerLogger

/**
 * Receives results from two places: the vehicle filter dialog, through FilterCallback, and the map
 * settings dialog, through MapSettingsListener, for map type, labels, clustering, today's path and
 * geofence choices.
 */
class LiveTracking : BaseMapFragment<FragmentLiveTrackingBinding>(FragmentLiveTrackingBinding::inflate),
    LiveTrackingFilterDialog.FilterCallback, MapSettingsDialog.MapSettingsListener {

    companion object {
        /**
         * Lives in the companion object, so it is shared by every instance and outlives the view;
         * initState sets it back to ALL each time the view is set up.
         */
        private var currentFilter = FleetStatus.ALL
    }

    private lateinit var vehicleStatusFilterAdapter: LiveStatusFilterAdapter
    /**
     * Latest model for each vehicle id, from every response so far. Entries are only added or
     * replaced, so a vehicle that drops out of a later response keeps its last model here.
     */
    private lateinit var hashtableLive: Hashtable<Int, LiveTrackingModel>
    /**
     * False means the next refreshMapView fits the camera to the vehicles again. True means it
     * restores the saved zoom instead. Status changes and a dialog result with d set to true clear
     * this flag.
     */
    private var initialLoadDone = false
    /**
     * Vehicles that pass both the status filter and the check table, rebuilt on each call to
     * filterVehicles.
     */
    private lateinit var alLiveTrackData: ArrayList<LiveTrackingModel>
    /**
     * Copy of alLiveTrackData given to the search adapter and used for drawing markers. It is only
     * refreshed when the filtered list is not empty.
     */
    private var filteredTrackData: ArrayList<LiveTrackingModel>? = null
    /**
     * Last position per vehicle id. It is compared with the next position to tell whether the
     * vehicle moved.
     */
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>
    /**
     * Last heading per vehicle id, in degrees 0 to 359. It is reused when a stationary vehicle
     * reports an angle of 0.
     */
    private lateinit var htPrevAngle: Hashtable<Int, Int>
    /**
     * Keyed by vehicle id. A vehicle seen for the first time gets a checked entry, so new vehicles
     * are shown until the user unchecks them.
     */
    private var vehicleChecks = Hashtable<Int, FilterLiveTrackingCheck>() //setup filter
    /**
     * While true, each fetch sends the extra opening parameters. It is cleared only in onSuccess,
     * so a failed first call sends them again.
     */
    private var firstLoad: Boolean = true
    private var filterDialog: LiveTrackingFilterDialog? = null
    private var trackingItems: LiveTrackingItems? = null
    private var searchAdapter: VehicleSearchAdapter? = null
    private var spinnerDialog: MapSettingsDialog? = null
    /**
     * Positions used to fit the camera around several vehicles. Vehicles with the NODATA status
     * are left out when that status is the active filter.
     */
    private var boundsPoints: ArrayList<LatLng>? = null
    private lateinit var locateMeViewModel: LocateMeViewModel //locate me
    /**
     * Set by the locate-me button or the shared LocateMeViewModel, and passed to enableLocation
     * once the permission is confirmed.
     */
    private var locateRequested = false
    private lateinit var mTimerViewModel: ElapsedTimerViewModel
    /**
     * Lets only one request run per timer tick. It is cleared before a fetch and set again in the
     * API callback's onStart.
     */
    private var shouldFetchLiveData = true //for repeat api call
    private lateinit var activityResultLauncher: ActivityResultLauncher<String> //for gps permission
    private lateinit var mMainViewModel: MainViewModel
    /**
     * The geofence LiveData currently feeding the settings dialog. Its observers are removed
     * before a new one is attached, so repeated menu taps do not pile up observers.
     */
    private var geofenceSpinnerLiveData: LiveData<*>? = null

    //ui refresh
    private fun refreshMapView() {
        // Any exception is only printed, so a drawing failure leaves the map as it was.
        try {
            resetClusters()
            // Expired and suspended vehicles stay in the list and the search, but they get no
            // marker.
            filteredTrackData?.forEach { v ->
                if (!v.isExpire() && !v.isVehicleSuspend()) {
                    showMarker(v)
                }
            }

            // A non-null getCircles selects the first branch, which tunes clustering by zoom.
            // Otherwise the osmdroid branch adds the cluster manager as an overlay on the MapView.
            if (getCircles() != null) {
                // Above zoom 14.6, clustering is turned off so that each vehicle shows separately.
                // At 14.6 or below it follows the user's clustering preference.
                if (getCurrentZoom() > 14.6) {
                    getTrafficOverlay()?.isClusteringEnabled = false
                } else {
                    getTrafficOverlay()?.isClusteringEnabled = getAppPrefs().isClusteringOn()
                }
                getCircles()?.cluster()
            } else {
                // Casts the map object to osmdroid's MapView. invalidate makes the new overlay
                // draw.
                getMapObject()?.let { map ->
                    val mapView = map as MapView
                    mapView.overlays.add(getOsmClusterManager())
                    setTrafficEnabled(getAppPrefs().isClusteringOn())
                    getOsmClusterManager()?.attachTo(mapView)
                    mapView.invalidate()
                }
            }

            // An empty list clears initialLoadDone before the check below, so the branch that
            // follows runs resetZoom and sets the flag again.
            if (alLiveTrackData.size == 0) {
                initialLoadDone = false
                showToast(requireActivity().getString(R.string.no_vehicle_found))
            }
            // Fits the camera once per load. Example: one live vehicle centres on it; three
            // vehicles fit boundsPoints with 200 padding; none resets the zoom. Later redraws keep
            // the user's zoom through restoreZoom.
            if (!initialLoadDone) {
                initialLoadDone = true
                if (alLiveTrackData.size == 1) {
                    if (!alLiveTrackData[0].isExpire()) {
                        moveCameraTo(alLiveTrackData[0].getPosition())
                    }
                } else if (alLiveTrackData.size > 0) {
                    // Relies on filterVehicles having filled boundsPoints first; with a null
                    // boundsPoints the !! throws, and the outer catch prints it.
                    boundCamera(200, boundsPoints!!, true)
                } else {
                    resetZoom()
                }
            } else {
                restoreZoom()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //refresh state checks and adapter counts
    private fun refreshFilterState() {
        // Pushes the current checks and counts into the dialog, then reapplies the filters to the
        // map.
        filterDialog?.saveAndNotify(vehicleChecks, trackingItems)
        filterVehicles()
    }

    private fun setOtherMenuItemsVisible(
        menu: Menu,
        exceptId: MenuItem,
        visible: Boolean
    ) {
        // Compares by reference, so only the exact MenuItem passed in is skipped. Every other
        // item, at any position, is switched.
        val size = menu.size()
        for (i in 0 until size) {
            val menuItem = menu.getItem(i)

            if (menuItem !== exceptId) {
                menuItem.isVisible = visible
            }
        }
    }

    // trackMapTypeEvent for google
    private fun trackMapTypeEvent() {
        // Only map types 1 to 4 produce an event name. Any other stored value records nothing.
        val mapType = getAppPrefs().getMapType()
        val eventName: String? = when (mapType) {
            1 -> "live_tracking_inactive_roadmap"
            2 -> "live_tracking_inactive_satellite"
            3 -> "live_tracking_inactive_terrian"
            4 -> "live_tracking_inactive_hybrid"
            else -> null
        }

        eventName?.let {
            saveFeatureFlag("live_tracking_map_type", it)
        }
    }

    //filter vehicles based on status/selected
    private fun filterVehicles() {
        try {
            Log.e("vehicleFilter","vehicleFilter")
            // Updates the counts on the status list and the header count for the active status,
            // even when the list itself ends up empty.
            trackingItems?.let { model ->
                vehicleStatusFilterAdapter.setCountData(model)
                getBinding().tvVehicleCount.setText(
                    model.getVehicleCountByStatus(
                        currentFilter
                    )
                )
            }
            // Reuses the existing list when there is one, so boundsPoints is created on the first
            // call only.
            if (boundsPoints != null)
                boundsPoints?.clear()
            else
                boundsPoints = ArrayList<LatLng>()
            // Hashtable key order is not sorted, so alLiveTrackData comes out in no fixed vehicle
            // order.
            val keys: Set<Int> = hashtableLive.keys
            alLiveTrackData.clear()
            for (key in keys) {
                val m: LiveTrackingModel? = hashtableLive[key]
                val f: FilterLiveTrackingCheck? = vehicleChecks[key]
                // ALL matches any status, so only the check decides. Example: vehicles 1 RUNNING,
                // 2 STOP and 3 RUNNING, all checked, give [1, 2, 3] under ALL and [1, 3] under
                // RUNNING.
                if (currentFilter.getStatus().equals("ALL", true)) {
                    if (f != null && f.isChecked()) {
                        alLiveTrackData.add(m!!)
                        boundsPoints?.add(m.getPosition())
                    }
                } else {
                    // Other statuses need an exact, case-sensitive match between the vehicle's
                    // status and the filter's getStatus, as well as a checked entry.
                    if (m != null && m.getVehicleStatus() == currentFilter.getStatus() && f != null && f.isChecked()) {
                        // NODATA vehicles are listed but kept out of the bounds, so the camera
                        // does not fit to their positions.
                        if (currentFilter != FleetStatus.NODATA) {
                            boundsPoints?.add(m.getPosition())
                        }
                        alLiveTrackData.add(m)
                    }
                }
            }
            // Only a non-empty result replaces the search items and redraws the markers through
            // refreshMapView.
            if (alLiveTrackData.size > 0) {
                filteredTrackData?.clear()
                filteredTrackData?.addAll(alLiveTrackData)
                searchAdapter?.setItems(filteredTrackData!!)
                searchAdapter?.notifyDataSetChanged()
                refreshMapView()
            } else {
                // With nothing to show, only the clusters are cleared. filteredTrackData and the
                // search adapter keep their previous items.
                resetClusters()
                if (!initialLoadDone) {
                    initialLoadDone = true
                    resetZoom()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun processTrackingItems(response: ApiResponse<LiveTrackingItems>) {
        try {
            // The dialog selects the vehicles of the main screen's filter tree: it is made once the tree is in
            if (filterDialog == null && VTSApplication.getInstance().groupedItems.isNotEmpty()) {
                filterDialog = LiveTrackingFilterDialog(requireActivity(), this)
            }
            // The same model object is kept in trackingItems and extended below, so the vehicles
            // added here are in its vehicle list too.
            trackingItems = response.getData()
            response.getData()?.let { model ->
                AreaMeasurementCache.getTalmeRio().values.forEach { expiryData ->
                    //get all expired data and append it to the list
                    val suspended: Boolean = expiryData.isVehicleSuspend()
                    // A suspended vehicle is never also marked expired. Otherwise an expiry status
                    // of 0 means expired, and only then is the expiry date carried over.
                    val expire: Boolean = if (!suspended) expiryData.getExpiryStatus() == 0 else false
                    val expireDate: String = if (expire) expiryData.getExpiryDate() else ""
                    if (expire || suspended) {
                        // Expired and suspended vehicles from the cache join the response with the
                        // status "NODATA", so they appear in lists and counts but get no marker.
                        model.getVehicleList().add(
                            LiveTrackingModel(
                                expiryData.getVehicleId(),
                                expiryData.getVehicleNumber(),
                                expire,
                                expireDate,
                                suspended,
                                "NODATA"
                            )
                        )
                    }
                }
                // Runs for every vehicle in the list, including the ones added from the cache
                // above.
                for (m in model.getVehicleList()) {
                    // A known vehicle keeps its checked state and only takes the new status. This
                    // is what keeps the user's choices across refreshes.
                    if (vehicleChecks.containsKey(m.getVehicleId())) {
                        vehicleChecks[m.getVehicleId()]!!.setVehicleStatus(m.getVehicleStatus()) //data refresh
                    } else {
                        // New vehicles start checked. The key is the vehicle id as a string.
                        vehicleChecks[m.getVehicleId()] = FilterLiveTrackingCheck(
                            "" + m.getVehicleId(),
                            true,
                            m.getVehicleStatus()
                        )
                    }

                    // Starts from the angle the server reported. It is replaced only when the
                    // vehicle moved or when it reports 0 while standing still.
                    var previousAngle = m.getAngle()
                    try {
                        // The first sighting of a vehicle just stores its reported angle. Later
                        // sightings compare the stored position with the new one.
                        if (htLastLatLng.containsKey(m.getVehicleId())) {
                            if (distanceMeters(
                                    htLastLatLng[m.getVehicleId()]!!.latitude,
                                    m.getLat(),
                                    htLastLatLng[m.getVehicleId()]!!.longitude,
                                    m.getLon()
                                ) > 0
                            ) {
                                // The result of ExtraUtils.distanceBetween from the last position
                                // to the new one, cut to Int, becomes the heading. Example: -90
                                // becomes 270 after the correction below.
                                previousAngle =
                                    ExtraUtils.distanceBetween(
                                        htLastLatLng[m.getVehicleId()],
                                        m.getPosition()
                                    ).toInt(
                                    )
                                // Keeps headings in 0 to 359, so they can be reused for stationary
                                // updates.
                                if (previousAngle < 0) {
                                    previousAngle += 360
                                }
                                htPrevAngle[m.getVehicleId()] = previousAngle
                            } else {
                                // A stationary vehicle that reports 0 keeps its last heading, so
                                // its marker does not snap north. A missing stored heading throws
                                // in the !!, and the inner catch logs it.
                                if (previousAngle == 0) {
                                    previousAngle = htPrevAngle[m.getVehicleId()]!!
                                }
                                if (previousAngle < 0) previousAngle += 360
                            }
                        } else {
                            // On the first sighting, the reported angle becomes the stored
                            // heading.
                            htPrevAngle[m.getVehicleId()] = previousAngle
                        }
                        // The position is stored after the comparison, so the next response is
                        // measured against this one.
                        htLastLatLng[m.getVehicleId()] = m.getPosition()
                        m.setAngle(previousAngle.toInt())
                    } catch (e: Exception) {
                        Log.e("AngleProblem", "" + e.message)
                    }
                    // Stored even when the angle step failed, so a bad angle does not drop the
                    // vehicle.
                    hashtableLive[m.getVehicleId()] = m
                }
                // The map is redrawn only through the dialog's applyFilter. With no dialog yet,
                // the data is stored and the filterTreeLoaded observer in setupViews applies it
                // later.
                filterDialog?.saveAndNotify(vehicleChecks, trackingItems)
                filterDialog?.applyFilter(false)
            }
            // Hides the progress only when processing got this far. After an exception, the outer
            // catch shows "error" instead.
            setProgressVisible(false)
        } catch (e: Exception) {
            showMessage("error")
            e.printStackTrace()
        }
    }

    private fun trackStatusFilter(status: FleetStatus) {
        // Maps each shown status to its analytics event name. Any other FleetStatus value records
        // nothing.
        val eventName = when (status) {
            FleetStatus.ALL -> "live_tracking_total_vehicle"

            FleetStatus.RUNNING -> "live_tracking_running_vehicle"

            FleetStatus.STOP -> "live_tracking_stop_vehicle"

            FleetStatus.IDLE -> "live_tracking_idle_vehicle"

            FleetStatus.INACTIVE -> "live_tracking_inactive_vehicle"

            FleetStatus.NODATA -> "live_tracking_no_data_vehicle"

            else -> null
        }
        eventName?.let {
            saveFeatureFlag(
                "live_tracking_vehicle_status",
                it
            )
        }
    }

    private fun drawGeofences(list: ArrayList<GeofenceDataBean>?) {
        try {
            // A null list throws in the !!. The catch stops the loop, so geofences after a bad
            // entry are not drawn either.
            for (bean in list!!) {
                val geoType = bean.getGeotype()
                val region = bean.getRegion()
                val points = ArrayList<LatLng>()
                for (point in bean.getGeopoint()) {
                    points.add(LatLng(point.getLat(), point.getLon()))
                }
                drawGeofenceShape(points, region, geoType, bean.getFillColor(), bean.getStrokeColor())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun requestLocationPermission() {
        activityResultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun checkLocationPermission() {
        // Without fine location, a dialog explains why the permission is needed and launches the
        // request when tapped. The launcher's result then calls enableLocation or offers the
        // settings screen.
        if (!ExtraUtils.hasPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            DialogHelper.showSingleButtonDialog(requireActivity(), getString(R.string.gps_location_permission), getString(R.string.you_must_enable_current_location_permission), getString(R.string.enable), true, object : DialogHelper.ButtonListener {
                override fun onClick() {
                    requestLocationPermission()
                }
            })
        } else {
            // Permission is already granted, so locating starts straight away with the current
            // locateRequested flag.
            enableLocation(locateRequested)
        }
    }

    private fun distanceMeters(
        latA: Double,
        latB: Double,
        longA: Double,
        longB: Double
    ): Double {
        // Haversine distance on a sphere of 6371 km. Example: 0.001 degrees of latitude gives
        // 0.1112 km, returned as about 111.2 m.
        val R = 6371 // Radius of the earth in km
        val dLat: Double = Math.toRadians(latB - latA)
        val dLon: Double = Math.toRadians(longB - longA)
        val a: Double = sin(dLat / 2) * sin(dLat / 2) + (cos(Math.toRadians(latA)) * cos(
            Math.toRadians(latB)
        ) * sin(dLon / 2) * sin(dLon / 2))
        val c: Double = 2.0 * atan2(sqrt(a), sqrt(1 - a))
        var d = R * c // Distance in km
        d *= 1000
        // sqrt of the square gives the absolute value, so the result is never negative.
        // processTrackingItems only checks whether it is above 0.
        return sqrt(d.pow(2))
    }

    private fun buildStatusFilters(): ArrayList<FleetStatus> {
        // The dropdown lists every other FleetStatus value. The current one appears in the header
        // instead.
        val filters = ArrayList<FleetStatus>()
        val values = FleetStatus.values()
        for (status in values) {
            if (currentFilter != status) {
                filters.add(status)
            }
        }

        // Tints the circle behind the header with the current status's colour, taken from the
        // adapter, so the header matches the list entries.
        val bgDrawable =
            ContextCompat.getDrawable(requireActivity(), R.drawable.bg_circle_stroke)
        bgDrawable?.let {
            it.setTint(
                ContextCompat.getColor(
                    requireActivity(),
                    vehicleStatusFilterAdapter.getStatusColor(currentFilter)
                )
            )
            getBinding().viewStatusColor.setBackground(it)
        }
        getBinding().tvStatusName.setText(currentFilter.getLabel(requireContext()))
        return filters
    }

    override fun getMapLayoutId(): Int {
        return R.id.map_container
    }

    override fun getScreenName(): String {
        return "live_tracking"
    }

    override fun setupViews(rootView: View, bundle: Bundle?) {
        // Both ViewModels here are scoped to the fragment. The filterTreeLoaded and locate-me ones
        // below are scoped to the activity.
        mTimerViewModel = ViewModelProvider(this)[ElapsedTimerViewModel::class.java]
        mMainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        // Registered while the view is being set up, before the fragment is started, as
        // registerForActivityResult requires. onDestroyView unregisters it.
        activityResultLauncher = registerForActivityResult(
            RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                enableLocation(locateRequested)
            } else {
                (requireActivity() as BaseActivity<*>).showConfirmDialog(
                    getString(R.string.gps_location_permission),
                    getString(R.string.you_must_enable_current_location_permission),
                    getString(R.string.go_to_settings),
                    getString(R.string.cancel)
                )
            }
        }
        // initState must run before the timer starts, because the first fetch writes into the
        // collections it creates.
        initState()
        refreshData()

        //Timer Logic
        mTimerViewModel.elapsedSeconds.value = 0L
        // Makes the first response after a new view fit the camera to the vehicles.
        initialLoadDone = false
        mTimerViewModel.elapsedSeconds.observe(viewLifecycleOwner) { seconds ->
            if (seconds == null) return@observe
            if (!isNetworkConnected()) return@observe
            // A tick is ignored while shouldFetchLiveData is false, which also covers ticks that
            // come without a network connection.
            if (shouldFetchLiveData) {
                TimerLogger.log("getLiveTrackingData")
                shouldFetchLiveData = false
                fetchLiveTrackingData()
            }
            // Clearing the value consumes the tick. The observer then runs again with null and
            // returns early, so the same tick is not handled twice.
            mTimerViewModel.elapsedSeconds.value = null
        }
        // The first tick comes at once, and later ones every 30 seconds for as long as the view
        // observes.
        mTimerViewModel.startTimer(delay = 0L, interval = 30_000L)
        //End Timer Logic
        // The tree may come after the first vehicles (the live map as the start-up screen): they are filtered by it then
        ViewModelProvider(requireActivity())[MainViewModel::class.java].filterTreeLoaded.observe(viewLifecycleOwner) {
            // Acts only when data has already arrived and no dialog exists yet. Then it creates
            // the dialog, pushes the stored checks into it and applies them.
            if (filterDialog == null && trackingItems != null) {
                filterDialog = LiveTrackingFilterDialog(requireActivity(), this)
                filterDialog?.saveAndNotify(vehicleChecks, trackingItems)
                filterDialog?.applyFilter(false)
            }
        }

        // The share button is shown only when the response's is_share_location flag is true. The
        // label below follows the button's visibility.
        mMainViewModel.getShareLocationRights().observe(viewLifecycleOwner) { data ->
            when (data) {
                is Resource.Success -> {
                    // Assumes the success data is a JsonObject with a boolean is_share_location
                    // field. A missing field throws here.
                    val params = data.data as com.google.gson.JsonObject
                    val isShareLocation = params.get("is_share_location").asBoolean
                    getBinding().btnShare.setVisibility(if (isShareLocation) View.VISIBLE else View.GONE)
                    getBinding().root.findViewById<View>(R.id.shareLabel).setVisibility(getBinding().btnShare.getVisibility())
                }
                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(data, requireActivity())
                }
                else -> {}
            }
        }
    }

    // call live data
    fun fetchLiveTrackingData() {
        if (isNetworkConnected()) {
            // The extra opening arguments are sent only while firstLoad is true; later calls pass
            // null for each of them.
            getRemote().getLiveTrackingData(getAppPrefs().getUserId().toString(), if (firstLoad) "Open" else null, if (firstLoad) "2032" else null,
                if (firstLoad) "Overview" else null, if (firstLoad) getAppPrefs().getCompanyCode() else null, if (firstLoad) "0" else null)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(object : ApiCallback<ApiResponse<LiveTrackingItems>>(this) {

                        override fun onStart() {
                            super.onStart()
                            // Sets the flag back on start, so the next timer tick may begin a new
                            // request.
                            shouldFetchLiveData = true
                        }

                        override fun onSuccess(response: ApiResponse<LiveTrackingItems>) {
                            try {
                                // Cleared only on success, so a failed first call keeps the
                                // opening arguments for the next attempt.
                                firstLoad = false
                                getAppPrefs().setSource("From Tree")
                                processTrackingItems(response)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(t: Throwable) {
                            super.onError(t)
                            Log.e("TAG", "onError: Live Tracking" + t.message)
                        }
                    })
        } else showMessage(getString(R.string.no_internet))
    }


    /**
     * Reapplies the map type and redraws the vehicles already loaded, then wires the map's
     * listeners and buttons. It re-registers its observers against viewLifecycleOwner each time it
     * runs.
     */
    override fun updateMapContent() {
        spinnerDialog?.restoreMapTypeSelection()
        setMapType()
        if (alLiveTrackData.size > 0) {
            refreshMapView()
        }
        // The marker's tag is the LiveTrackingModel. An expired vehicle shows the expiry dialog, a
        // suspended one the suspension dialog, and any other opens the single-vehicle screen with
        // the model attached.
        setMarkerClickListener { tag ->
            if (tag is LiveTrackingModel) {
                if (tag.isExpire()) {
                    ExtraUtils.showExpiredDialog(requireActivity(), requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY), tag.getVehicleNumber(), tag.getExpireDate())
                } else if (tag.isVehicleSuspend()) {
                    ExtraUtils.showSuspendedDialog(requireActivity(), getString(R.string.object_suspend), tag.getVehicleNumber())
                } else {
                    startActivity(
                        Intent().setClassName(
                            requireActivity(),
                            "welratec.trakzee.main.tooltip.SingleVehicleActivity"
                        ).putExtra("openTooltipModel", tag as Serializable?)
                    )
                }
            }
        }

        locateRequested = false
        // The area measurement button is shown only for project id 37, and its label follows the
        // button's visibility.
        getBinding().btnAreaMeasurement.setVisibility(if (getAppPrefs().getProjectId() == 37) View.VISIBLE else View.GONE)
        getBinding().root.findViewById<View>(R.id.area_measurementLabel).setVisibility(getBinding().btnAreaMeasurement.getVisibility())
        getBinding().btnAreaMeasurement.setOnClickListener {
            AreaMeasurementCache.getPoints().clear()
            saveFeatureFlag("live_tracking", "live_tracking_area_measurement")
            requireActivity().startActivity(Intent().setClassName(requireContext(), "welratec.trakzee.main.AreaMeasurementActivity"))
        }
        getBinding().btnShare.setOnClickListener {
            AreaMeasurementCache.setShareEnabled(true)
            startActivity(Intent(requireActivity(), ShareLocationActivity::class.java))
        }
        // The shared locate-me flag can come from elsewhere in the activity. Google maps go
        // through enableLocation, and other providers add an overlay and centre on it.
        locateMeViewModel.getLocateMe().observe(viewLifecycleOwner) { d ->
            if (d) {
                locateRequested = true
                // Compares the map provider returned by createHelper with MAP_PROVIDER_GOOGLE.
                if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    enableLocation(locateRequested)
                }else{
                    addOverlayAndCenter()
                }
            }
        }

        // Get the SharedViewModel
        val viewModel = ViewModelProvider(requireActivity()).get(GeofenceViewModel::class.java)
        // Observe the data

        viewModel.getGeofenceLiveData().removeObservers(viewLifecycleOwner)
        // Observers for this owner are removed just above, so repeated calls keep one geofence
        // observer. Every list clears all overlays first, and drawing also needs screen right
        // "3194".
        viewModel.getGeofenceLiveData().observe(viewLifecycleOwner) { list ->
            clearAllOverlays()
            if (list.size > 0 && getScreenRights("3194").value as Boolean) {
                drawGeofences(list)
            }
        }
        // Observe geofence changes
        val geofenceLiveData = getAppDatabase().getGeofenceDetailDao().observeAll()
        // Each change to the geofence table makes the activity reload geofences, which in turn
        // feeds the shared GeofenceViewModel observed above.
        geofenceLiveData.observe(viewLifecycleOwner) {
            // Reload geofences in BaseActivity
            (requireActivity() as BaseActivity<*>).loadGeofences()
        }
    }

    fun initState() {
        // Resets the shared status filter, so every new view starts with ALL.
        currentFilter = FleetStatus.ALL
        // The status filter's list is made with the view: the vehicles may arrive before the options menu
        getBinding().rvStatusFilter.layoutManager = LinearLayoutManager(requireActivity())
        vehicleStatusFilterAdapter =
            LiveStatusFilterAdapter(requireActivity())
        vehicleStatusFilterAdapter.replaceItems(buildStatusFilters())
        getBinding().rvStatusFilter.adapter = vehicleStatusFilterAdapter
        setupMapFragment()
        // Fresh collections on each call, so vehicles, positions and headings from an earlier view
        // are dropped.
        hashtableLive = Hashtable()
        alLiveTrackData = ArrayList()
        filteredTrackData = ArrayList<LiveTrackingModel>()
        htLastLatLng = Hashtable()
        htPrevAngle = Hashtable()
        mMainViewModel.fetchShareLocationRights()

        // Screen right "3194" is passed to the dialog, alongside the same check used for drawing
        // geofences.
        spinnerDialog =
            MapSettingsDialog(requireActivity(), R.style.FullScreenDialogFilter, getScreenRights("3194").value as Boolean)
        spinnerDialog?.setIntegrationListener(this)
        //locate me
        locateMeViewModel =
            ViewModelProvider(requireActivity())[LocateMeViewModel::class.java]
        // Clears any pending request left in the activity-scoped LocateMeViewModel, so it does not
        // trigger locating when the observer attaches.
        locateMeViewModel.getLocateMe().value = false
        locateRequested = false
        // Records the tap, marks locating as requested, then checks the permission before
        // enableLocation runs.
        getBinding().btnLocateMe.setOnClickListener {
            saveFeatureFlag(
                "live_tracking",
                "live_tracking_current_location"
            )
            locateRequested = true
            checkLocationPermission()
        }

        //End Locate Me
        getBinding().btnLocateMe.setOnClickListener {
            saveFeatureFlag(
                "live_tracking",
                "live_tracking_current_location"
            )
            locateRequested = true
            checkLocationPermission()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_live_tracking, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        // Both lookups use R.id.menu_search; the !! throws if the menu has no such item.
        val msv = menu.findItem(R.id.menu_search)!!.actionView as MySearchView
        msv.maxWidth = Int.MAX_VALUE
        val autoCompleteTextView =
            msv.findViewById<AutoCompleteTextView>(R.id.search_src_text)!!
        // A threshold of 0 lets the dropdown open with no text typed.
        autoCompleteTextView.threshold = 0
        autoCompleteTextView.setDropDownBackgroundResource(android.R.color.transparent)
        autoCompleteTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        autoCompleteTextView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        val magIcon = msv.findViewById<View>(R.id.search_plate)!!
        magIcon.background = null
        msv.queryHint = requireActivity().getString(R.string.search)

        searchAdapter = VehicleSearchAdapter(requireActivity())
        autoCompleteTextView.setAdapter(searchAdapter)
        autoCompleteTextView.dropDownVerticalOffset =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4.6f,
                requireActivity().resources.displayMetrics
            )
                .toInt()

        // Widens the dropdown to the full screen width each time its anchor changes layout.
        msv.findViewById<View>(autoCompleteTextView.dropDownAnchor)
            ?.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val screenWidth = requireActivity().resources.displayMetrics.widthPixels
                autoCompleteTextView.dropDownWidth = screenWidth
            }

        // Looks the picked vehicle up in the adapter, fills the query with its number and submits
        // it. It then handles the vehicle like a marker tap: expired, suspended or opening the
        // single-vehicle screen.
        autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            ExtraUtils.hideKeyboard(requireActivity(), msv)
            val liveTrackingModel = searchAdapter?.getItem(position) as? LiveTrackingModel
            liveTrackingModel?.let {
                // The true argument submits the query as well as setting its text.
                msv.setQuery(it.getVehicleNumber(),true)
                if (it.isExpire()) {
                    ExtraUtils.showExpiredDialog(requireActivity(), requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY), it.getVehicleNumber(), it.getExpireDate())
                } else if (it.isVehicleSuspend()) {
                    ExtraUtils.showSuspendedDialog(requireActivity(), getString(R.string.object_suspend), it.getVehicleNumber())
                } else {
                    startActivity(
                        Intent().setClassName(
                            requireActivity(),
                            "welratec.trakzee.main.tooltip.SingleVehicleActivity"
                        ).putExtra("openTooltipModel", it as Serializable)
                    )
                }
            }
        }

//      hide menu items while expanding the searchView
        msv.setOnSearchClickListener {
            // Tapping the search icon hides every other menu item, matching what the expand
            // listener below does.
            setOtherMenuItemsVisible(
                menu,
                searchItem!!,
                false
            )
        }

        // Collapsing restores the other menu items and expanding hides them again. Returning true
        // lets the expand or collapse go ahead.
        searchItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                setOtherMenuItemsVisible(
                    menu,
                    searchItem,
                    true
                )
                return true
            }

            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                saveFeatureFlag("live_tracking", "live_tracking_search")
                setOtherMenuItemsVisible(
                    menu,
                    searchItem,
                    false
                )
                return true
            }
        })

        // Live Tracking Map Type menu logic
        val mg = com.google.gson.Gson()
        val mjson = getAppPrefs().getMapTypeJson()
        // Reads the map types from the stored JSON; if there is none or it is empty, the map type
        // button and its label stay hidden.
        val mapTypeModel: MapTypeBean? = mg.fromJson(mjson, MapTypeBean::class.java)
        if (mapTypeModel != null && mapTypeModel.getTypes().size > 0) {
            getBinding().btnMapType.setVisibility(View.VISIBLE)
        } else {
            getBinding().btnMapType.setVisibility(View.GONE)
        }
        getBinding().root.findViewById<View>(R.id.map_typeLabel).setVisibility(getBinding().btnMapType.getVisibility())
        // The click handler does nothing when the JSON held no model.
        getBinding().btnMapType.setOnClickListener {
            mapTypeModel?.let { model ->
                var selectedItem = 0
                val items = model.getTypes()
                val lstItems = arrayOfNulls<CharSequence>(items.size)
                // Lists the type names and preselects the stored type, which defaults to the first
                // row when the stored id is not in the list.
                for (i in 0 until items.size) {
                    lstItems[i] = items[i].getTypeName()
                    if (items[i].getTypeId() == getAppPrefs().getMapType()) {
                        selectedItem = i
                        getAppPrefs().setMapType(items[i].getTypeId())
                    }
                }
                // setCancelable(false) means the dialog closes only through Save or Cancel.
                com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogStyle).setCancelable(false)
                    .setTitle(getString(R.string.map_type))
                    .setSingleChoiceItems(lstItems, selectedItem, null)
                    .setPositiveButton(getString(R.string.save)) { dialog, _ ->
                        val selectedPosition = (dialog as AlertDialog).listView.checkedItemPosition
                        // Stores the checked row's type id and applies it. Cancel leaves the
                        // stored type as it was.
                        getAppPrefs().setMapType(items[selectedPosition].getTypeId())
                        setMapType()

                        // The map type event is recorded only for Google maps, since its names
                        // cover types 1 to 4.
                        if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_GOOGLE) {
                            trackMapTypeEvent()
                        }
                        VTSApplication.getInstance().getManager()?.refreshMap()
                        dialog.dismiss()
                    }
                    .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog?.dismiss()
                    }.show()
            }
        }
        //end map type
        //live tracking status filter logic starts here (its adapter is made in initState)

        val anim = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_down)
        val slideUp = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_up)

        // Toggles the status list, sliding it down to show it and sliding it up before hiding it
        // at the animation's end.
        getBinding().layoutStatusFilter.setOnClickListener {
            if (getBinding().rvStatusFilter.getVisibility() != View.VISIBLE) {
                getBinding().rvStatusFilter.startAnimation(anim)
                getBinding().rvStatusFilter.setVisibility(View.VISIBLE)
            } else {
                getBinding().rvStatusFilter.startAnimation(slideUp)
                slideUp.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        getBinding().rvStatusFilter.setVisibility(View.GONE)
                    }
                })
            }
        }
        // Choosing a status clears initialLoadDone so the camera refits, records the event, tells
        // the dialog and rebuilds the list without the chosen entry. This listener does not call
        // filterVehicles itself.
        vehicleStatusFilterAdapter.itemClickListener = { _, data ->
            initialLoadDone = false
            currentFilter = data
            trackStatusFilter(currentFilter)
            filterDialog?.onStatusChanged(currentFilter)
            vehicleStatusFilterAdapter.clearItems()
            vehicleStatusFilterAdapter.replaceItems(buildStatusFilters())
            getBinding().rvStatusFilter.startAnimation(slideUp)
            slideUp.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    getBinding().rvStatusFilter.setVisibility(View.GONE)
                }
            })
        }
        //end live tracking status filter logic
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in setupViews, so each new view registers its own launcher.
        activityResultLauncher.unregister()
    }

    override fun onOptionsItemSelected(menu: MenuItem): Boolean {
        when (menu.itemId) {
            R.id.menu_filter -> {
                saveFeatureFlag(
                    "live_tracking",
                    "live_tracking_filter"
                )
                // No dialog exists until the filter tree and vehicles have arrived, and until then
                // the tap only records the event.
                filterDialog?.show()
            }
            R.id.menu_more ->{
                // Move API call to background thread
                val addOpt =
                    io.reactivex.rxjava3.core.Observable.fromCallable { getAppDatabase().getGeofenceDetailDao().getAll() }
                // Takes a one-off snapshot of all geofences on the IO thread, then on the main
                // thread attaches a live observer to feed the settings dialog.
                addOpt.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()) // Run on background thread
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()) // Observe on main thread
                    .subscribe { fencelist ->
                        geofenceSpinnerLiveData?.removeObservers(viewLifecycleOwner)
                        // Replaces the previous spinner source, whose observers were removed just
                        // above, so only one observer updates the dialog.
                        val geofencList = getAppDatabase().getGeofenceDetailDao().observeAll()
                        geofenceSpinnerLiveData = geofencList
                        // Observe geofence changes
                        geofencList.observe(viewLifecycleOwner) {
                            // Builds an "All" entry with id "0" followed by one entry per geofence
                            // with its own checked state. onCheckSelected treats "0" as select
                            // all.
                            val spinnerItems = ArrayList<SpinnerItem>()
                            val siDefault = SpinnerItem()
                            siDefault.setSpinnerId("0")
                            siDefault.setSpinnerText("All")
                            siDefault.setImageId(-1)
                            // "All" is checked when the snapshot's count equals the live list's
                            // count. It does not look at the entries' checked flags.
                            if (fencelist != null && fencelist.size == it.size){
                                siDefault.setChecked(true)
                            }
                            spinnerItems.add(siDefault)
                            for (key in it) {
                                val si = SpinnerItem()
                                si.setSpinnerId(key.getGeofenceId().toString())
                                si.setSpinnerText(key.getGeoName())
                                si.setImageId(ImageHelper.getInstance(requireActivity()).getGeofenceIconResId(key.getGeoType()))
                                si.setChecked(key.isCheck())
                                spinnerItems.add(si)
                            }
                            spinnerDialog?.applySpinnerSelection(spinnerItems)
                        }

                        // Shows the dialog right after the observer is attached, while the items
                        // from the observer's first result fill it in.
                        spinnerDialog?.show()
                    }
            }
        }
        return super.onOptionsItemSelected(menu)
    }

    override fun onFilterApplied(filters: Hashtable<Int, FilterLiveTrackingCheck>?, d: Boolean) {
        // A true d makes the next redraw fit the camera again instead of keeping the zoom.
        if (d) {
            initialLoadDone = false
        }
        // The dialog's table replaces the fragment's own, so later responses update this table. A
        // null table throws in the !!.
        vehicleChecks = filters!!
        refreshFilterState()
    }

    override fun onTodayPathToggled(checked: Boolean) {
        if (checked) {
            saveFeatureFlag("live_tracking", "live_tracking_show_today_path")
        }
        if (isNetworkConnected()) {
            // Reloads the data before saving the setting to the server. The save's result is
            // ignored apart from hiding the loader on start.
            refreshData()
            // Sends the user id, project id and the stored show_today_path preference, read at the
            // time of the call.
            getRemote().saveTooltipCustomization(
                ParamsBuilder.build(
                    Pair("user_id", getAppPrefs().getUserId()),
                    Pair("project_id", getAppPrefs().getProjectId()),
                    Pair("show_today_path", getAppPrefs().isShowTodayPath()),
                )).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<com.google.gson.JsonObject>>(this) {
                    // Hides the loading indicator as the request starts, so this background save
                    // shows no progress.
                    override fun onStart() {
                        super.onStart()
                        hideLoading()
                    }
                    override fun onSuccess(result: ApiResponse<com.google.gson.JsonObject>) {
                    }
                })
        }
    }

    override fun onMapTypeChanged() {
        spinnerDialog?.restoreMapTypeSelection()
        setMapType()
        VTSApplication.getInstance().getManager()?.refreshMap()
    }

    override fun onCheckSelected(key: String) {
        saveFeatureFlag("live_tracking", "live_tracking_geofence")
        // Move API call to background thread
        val addOpt: io.reactivex.rxjava3.core.Observable<Unit> =
            io.reactivex.rxjava3.core.Observable.fromCallable {
                // An empty key unchecks every geofence.
                if (key == ""){
                    getAppDatabase().getGeofenceDetailDao().setAllChecked(false)
                }else if(key == "0"){
                    getAppDatabase().getGeofenceDetailDao().setAllChecked(true)
                }else{
                    // Any other key is a comma-separated list of ids, such as "12,15". Everything
                    // is unchecked first, then only those ids are checked.
                    getAppDatabase().getGeofenceDetailDao().setAllChecked(false)
                    getAppDatabase().getGeofenceDetailDao().updateCheckedByIds(true, key.split(","))
                }
            }
        // The database writes run on the IO thread. On the main thread, onNext makes the activity
        // reload geofences, and errors are ignored.
        addOpt.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<Unit> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
                }

                override fun onNext(unit: Unit) {
                    (requireActivity() as BaseActivity<*>).loadGeofences()
                }

                override fun onError(e: Throwable) {
                }
            })

        // Dismisses the dialog at once, before the database update has finished.
        spinnerDialog?.dismiss()
    }

    override fun onLabelToggled(checked: Boolean) {
        if (checked) {
            saveFeatureFlag("live_tracking", "live_tracking_show_label")
        }
        // Saves the zoom first, so that filterVehicles, through refreshMapView's restoreZoom,
        // redraws the labels without moving the camera.
        saveZoom()
        filterVehicles()
    }

    override fun onOptionToggled(checked: Boolean) {
        if (checked) {
            saveFeatureFlag("live_tracking", "live_tracking_show_cluster")
        }
        // Same order as for labels: the zoom is kept while the markers are rebuilt.
        saveZoom()
        // Applies the clustering choice before the markers are redrawn by filterVehicles.
        setTrafficEnabled(checked)
        filterVehicles()
    }
}
