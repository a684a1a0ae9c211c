/*
 * Shows on a map the route a vehicle took during one work-hour period, with start and end markers
 * and a bottom panel that gives the departure and arrival details. The period, vehicle id and
 * vehicle number come from the launching intent in onCreate. When the base map reports it is
 * ready, fetchTripPath asks the service for the path in that time range. Its success callback
 * decodes the path, fills the panel text, draws the route, and then sets the sheet's peek height.
 */
package welratec.trakzee.reports.workhoursummary

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.base.ApiCallback
import app.base.BaseMapActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import app.binding.ActivityFuelUsageDetailMapBinding
import app.api.ApiResponse
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.WorkHourDetailItem
import com.google.maps.android.PolyUtil

class WorkHourDetailMapActivity :
    BaseMapActivity<ActivityFuelUsageDetailMapBinding>(ActivityFuelUsageDetailMapBinding::inflate) {

    /**
     * Its startMillis and endMillis set the inherited calendars, and those calendars set the time
     * range of the path query.
     */
    private lateinit var workHourDetailItem: WorkHourDetailItem
    private var vehicleId: Int = 0
    private var vehicleNo: String? = null
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var pathPoints: ArrayList<LatLng>
    private var imageHelper: ImageHelper? = null
    /**
     * This marker, endMarker and polyline keep the map objects that were last drawn, so the next
     * fetch can remove them before it draws again.
     */
    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var polyline: Any? = null
    private var panelHeight: Int = 0


    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()

        bottomSheetBehavior = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.isHideable = true
        bottomSheetBehavior.setBottomSheetCallback(null)

        pathPoints = arrayListOf()
        imageHelper = ImageHelper(this)

        // If the extras are missing, vehicleId stays 0.
        intent?.let {
            workHourDetailItem = it.getSerializableExtra("workHourDetailData") as WorkHourDetailItem
            startCalendar.timeInMillis = workHourDetailItem.startMillis
            endCalendar.timeInMillis = workHourDetailItem.endMillis
            vehicleId = it.getIntExtra("vehicleId", 0)
            vehicleNo = it.getStringExtra("vehicleNo")

        }

        setTitleText(vehicleNo!!)
    }

    override fun onMapInitialized() {
        // The post call waits until the panel has been laid out, because its height reads as 0
        // before the layout pass.
        binding.panelBottomSheet.root.post { panelHeight = binding.panelBottomSheet.layoutPanel.height }
        // The path is fetched once the map is ready.
        fetchTripPath()
    }

    @SuppressLint("SetTextI18n")
    private fun fetchTripPath() {
        // Both ends of the range go to the service as 24-hour date-time text, built from the
        // calendars that onCreate set.
        val fromDate = DateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", startCalendar.time)
        val toDate = DateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", endCalendar.time)
        Log.e("DATE", " Trip Detail Map fromDate :$fromDate\n toDate$toDate")
        // Old overlays are removed first, so a repeated fetch does not stack routes on top of each
        // other.
        startMarker?.let { removeMarker(it) }
        endMarker?.let { removeMarker(it) }
        polyline?.let { removePolyline(it) }

        setLoading(true)
        // The request runs on the io scheduler, and the result is delivered on the main thread so
        // the callback can change views and the map.
        vtsService.getPathData(preferences.getUserId(), vehicleId, fromDate, toDate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<PathDataModel>>(this) {
                override fun onSuccess(response: ApiResponse<PathDataModel>) {
                    // pathData is an encoded polyline string, and decoding turns it into an
                    // ordered list of points from departure to arrival.
                    pathPoints = PolyUtil.decode(response.getData()?.pathData.orEmpty()) as ArrayList<LatLng>
                    binding.panelBottomSheet.tvStartInfo.text = "${response.getData()?.startInfo?.departTime} ${response.getData()?.startInfo?.location}"
                    binding.panelBottomSheet.tvEndInfo.text = "${response.getData()?.endInfo?.reachedTime} ${response.getData()?.endInfo?.location}"
                    drawPathAndMarkers()
                    // The peek height is set after layout, so the collapsed sheet is sized to the
                    // peek section holding the new start and end text.
                    binding.panelBottomSheet.layoutPanel.post {
                        bottomSheetBehavior.peekHeight = binding.panelBottomSheet.layoutPeek.height
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
    }

    private fun drawPathAndMarkers() {
        // With no points there is nothing to draw, and the first and last indexes below would not
        // exist.
        if (pathPoints.size > 0) {
            polyline = addPolyLine(Color.BLUE, 6, pathPoints)
            try {
                // The first point gets the start marker and the last point gets the end marker.
                startMarker = addBitmapMarker(
                    pathPoints[0],
                    imageHelper?.createStoppageMarker("start")!!, 0f, 1f, 0f
                )
                endMarker = addBitmapMarker(
                    pathPoints[pathPoints.size - 1],
                    imageHelper?.createStoppageMarker("end")!!, 0f, 1f, 0f
                )

                boundCamera(150, pathPoints, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object

}
