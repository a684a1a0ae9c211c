/*
 * Shows one ignition trip on a map. onCreate reads the trip, vehicle id and vehicle number from
 * the intent and copies the trip's start and reach times into the base class's calendars. Once the
 * map is ready, loadTripPath sends that range to the path service, fetching on an IO thread and
 * handling the reply on the main thread. The reply fills the bottom sheet's start and end text,
 * and drawRoute draws the line and its two end markers.
 */
package welratec.trakzee.reports.ignition

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import app.api.ApiResponse
import app.base.ApiCallback
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding.ActivityFuelUsageDetailMapBinding
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.PathDataModel

class IgnitionDetailMapActivity
    : BaseMapActivity<ActivityFuelUsageDetailMapBinding>(
    ActivityFuelUsageDetailMapBinding::inflate
) {
    companion object

    // Holds the trip's startMillis and reachMillis, which set the range loadTripPath asks for.
    private lateinit var ignitionDetail: IgnitionDetailItem
    private var vehicleId: Int = 0
    private var vehicleNo: String? = null
    private var panelHeight = 0
    private var markerIconHelper: ImageHelper? = null
    // Starts empty and is replaced by each decoded response; drawRoute reads its first and last
    // points.
    private lateinit var path: ArrayList<LatLng>

    private lateinit var bottomSheet: BottomSheetBehavior<*>
    // The marker and line handles are kept so loadTripPath can remove the old overlays through the
    // base class before it draws again.
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var pathPolyline: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        bottomSheet = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheet.isHideable = true
        bottomSheet.setBottomSheetCallback(null)

        path = ArrayList()
        markerIconHelper = ImageHelper(this)
        intent?.run {
            // The intent must carry "ignitionDetailData" of this type, or the cast throws while
            // the activity is being created.
            ignitionDetail = getSerializableExtra("ignitionDetailData") as IgnitionDetailItem
            vehicleId = getIntExtra("vehicleId", 0)
            vehicleNo = getStringExtra("vehicleNo")
            startCalendar.timeInMillis = ignitionDetail.startMillis
            endCalendar.timeInMillis = ignitionDetail.reachMillis
        }

        // A missing "vehicleNo" extra leaves this null, so the non-null assertion throws here.
        setTitleText(vehicleNo!!)
    }

    override fun getFragmentContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onMapInitialized() {
        // Posting waits until the sheet has been laid out, because a height read before layout
        // comes back as zero.
        binding.panelBottomSheet.root.post { panelHeight = binding.panelBottomSheet.layoutPanel.height }
        // The stored path is requested whatever the device's own location setting.
        loadTripPath()
    }

    private fun loadTripPath() {
        // Both bounds use the same pattern, so a trip from 08:05:00 to 09:40:30 is sent as those
        // two strings with the date in front.
        val fromDate = DateRangeHelper.format("yyyy-MM-dd HH:mm:ss", startCalendar.time)
        val toDate = DateRangeHelper.format("yyyy-MM-dd HH:mm:ss", endCalendar.time)

        Log.e("DATE", " Trip Detail Map fromDate :" + fromDate + "\n toDate" + toDate)
        // Clearing the earlier overlays first means a repeated load does not leave a stale route
        // beside the new one.
        startMarker?.let { removeMarker(it) }
        endMarker?.let { removeMarker(it) }
        pathPolyline?.let { removePolyline(it) }

        setLoading(true)

        vtsService.getPathData(preferences.userId, vehicleId, fromDate, toDate)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object :
                ApiCallback<ApiResponse<PathDataModel>>(this) {
                override fun onSuccess(response: ApiResponse<PathDataModel>) {

                    // decode turns the encoded polyline string into points. A null pathData throws
                    // here, before any text is set.
                    path = com.google.maps.android.PolyUtil.decode(response.data?.pathData!!) as ArrayList<LatLng>

                    // If the info object or its fields are null, Kotlin's nullable string plus
                    // writes the word null into the text rather than failing.
                    binding.panelBottomSheet.tvStartInfo.text =
                        response.data?.startInfo?.departTime + " " + response.data?.startInfo?.location
                    binding.panelBottomSheet.tvEndInfo.text =
                        response.data?.endInfo?.reachedTime + " " + response.data?.endInfo?.location

                    drawRoute()

                    // Collapse the sheet down to its header once the panel is laid out
                    binding.panelBottomSheet.layoutPanel.post {
                        bottomSheet.peekHeight = binding.panelBottomSheet.layoutPeek.height
                        bottomSheet.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })

    }

    private fun drawRoute() {

        // An empty path draws nothing and leaves the camera where it was.
        if (path.size > 0) {

            pathPolyline = addPolyLine(Color.BLUE, 6, path)

            try {
                // With a one-point path, the start and end markers land on the same spot.
                startMarker = addBitmapMarker(
                    path[0],
                    markerIconHelper?.createStoppageMarker("start")!!,
                    0f,
                    1f,
                    0f
                )
                endMarker = addBitmapMarker(
                    path[path.size - 1],
                    markerIconHelper?.createStoppageMarker("end")!!,
                    0f,
                    1f,
                    0f
                )
                // This runs after both markers are added. An exception from the marker helper or
                // from this call is only printed, so the line may stay without markers.
                boundCamera(150, path, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
