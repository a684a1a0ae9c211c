/*
 * Shows on a map the route a vehicle drove during one AC detail entry, with start and end markers
 * and a bottom sheet of depart and reach info. onCreate reads the item, the vehicle id and the
 * vehicle number from the launching intent. It also sets the inherited start and end calendars
 * from the item's start and reach millis. Once the map is ready, loadTripPath formats that range,
 * clears any previous route and fetches the encoded path. On success the path is decoded and the
 * sheet text is filled. drawRoute then adds the polyline, markers and camera bounds, and the
 * sheet's peek is set after layout.
 */
package welratec.trakzee.reports.ac

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gentrax.gentrax.R
import app.api.ApiResponse
import app.base.ApiCallback
import app.base.BaseMapActivity
import app.binding.ActivityFuelUsageDetailMapBinding
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.PathDataModel

class AcDetailMapActivity :
    BaseMapActivity<ActivityFuelUsageDetailMapBinding>(ActivityFuelUsageDetailMapBinding::inflate) {

    override fun getFragmentContainerId(): Int = R.id.mapContainer
    /**
     * This is assigned in onCreate from the intent, and reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var acDetailItem: AcDetailItem

    /**
     * This stays 0 if the intent lacks vehicleId, and it is sent as-is in the path request.
     */
    private var vehicleId = 0
    private var vehicleNo: String? = null
    private lateinit var bsTrip: BottomSheetBehavior<*>

    private lateinit var alPath: ArrayList<LatLng>

    /**
     * These hold the handles returned by the base class's add methods, so the next load can remove
     * the old route before drawing a new one.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var pathPolyline: Any? = null
    private var markerHelper: ImageHelper? = null
    /**
     * This is filled by storePanelHeight once the sheet has been laid out.
     */
    private var panelHeight = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        // Being hideable lets the sheet be swiped fully away instead of stopping at its peek.
        bsTrip.isHideable = true

        alPath = ArrayList()
        markerHelper = ImageHelper(this)

        intent?.let {
            acDetailItem = it.getSerializableExtra("acDetailData") as AcDetailItem
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo")

            // The base class's calendars set the time window that loadTripPath sends.
            startCalendar.timeInMillis = acDetailItem.startMillis
            endCalendar.timeInMillis = acDetailItem.reachMillis
        }
        setTitleText(vehicleNo!!)
    }

    override fun onMapInitialized() {
        // Posting defers the read until the sheet has been measured, because a height read before
        // layout is 0.
        binding.panelBottomSheet.root.post { storePanelHeight() }

        // The recorded path loads whatever the device's own location setting.
        loadTripPath()
    }

    private fun storePanelHeight() {
        panelHeight = binding.panelBottomSheet.layoutPeek.height
    }

    private fun setPanelPeek() {
        // The peek equals the summary row's height, so the collapsed sheet shows only the start
        // and end info.
        bsTrip.peekHeight = binding.panelBottomSheet.layoutPeek.height
        bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun loadTripPath() {
        // Both ends use the same 24-hour, second-precision pattern, so 2:05:30 PM prints its time
        // part as 14:05:30.
        val fromDate = DateRangeHelper.formatWithPattern(
            "yyyy-MM-dd HH:mm:ss",
            startCalendar.time
        )
        val toDate = DateRangeHelper.formatWithPattern(
            "yyyy-MM-dd HH:mm:ss",
            endCalendar.time
        )
        Log.e("DATE", " Trip Detail Map fromDate :$fromDate\n toDate$toDate")

        // Clear old route
        startMarker?.let { removeMarker(it) }
        endMarker?.let { removeMarker(it) }
        pathPolyline?.let { removePolyline(it) }

        setLoading(true)
        // Network work runs on the io scheduler, and the callback runs on the main thread, where
        // onSuccess updates views.
        vtsService.getPathData(preferences.userId, vehicleId, fromDate, toDate)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<PathDataModel>>(this) {
                override fun onSuccess(response: ApiResponse<PathDataModel>) {
                    // PolyUtil decodes the encoded polyline into points, and a missing pathData
                    // falls back to an empty string, so drawRoute draws nothing.
                    alPath = com.google.maps.android.PolyUtil.decode(response.data?.pathData ?: "") as ArrayList<LatLng>

                    // Each label joins the time and the location with a space.
                    binding.panelBottomSheet.tvStartInfo.text =
                        "${response.data?.startInfo?.departTime} ${response.data?.startInfo?.location}"
                    binding.panelBottomSheet.tvEndInfo.text =
                        "${response.data?.endInfo?.reachedTime} ${response.data?.endInfo?.location}"

                    drawRoute()
                    // This is posted so the peek height is read after the new text has been laid
                    // out.
                    binding.panelBottomSheet.layoutPeek.post { setPanelPeek() }
                }
            })
    }

    private fun drawRoute() {
        // An empty path draws nothing, and the old route has already been removed.
        if (alPath.size > 0) {
            pathPolyline = addPolyLine(Color.BLUE, 6, alPath)

            try {
                val startLatLng: LatLng = alPath[0]
                val startIcon: Bitmap = markerHelper?.createStoppageMarker("start")!!
                startMarker = addBitmapMarker(startLatLng, startIcon, 0.0f, 1.0f, 0.0f)

                // For a single-point path, the start and end markers land on the same spot.
                val endLatLng: LatLng = alPath[alPath.size - 1]
                val endIcon: Bitmap = markerHelper?.createStoppageMarker("end")!!
                endMarker = addBitmapMarker(endLatLng, endIcon, 0.0f, 1.0f, 0.0f)

                // This frames the camera around the whole path.
                boundCamera(150, alPath, true)

            } catch (e: Exception) {
                // A marker failure is only logged, and the polyline drawn above stays on the map.
                e.printStackTrace()
            }
        }
    }

    companion object
}
