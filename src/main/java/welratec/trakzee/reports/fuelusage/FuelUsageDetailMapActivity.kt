/*
 * Draws one fuel-usage trip on a map. The trip row and vehicle arrive as intent extras, and the
 * row's start and reach times set the calendars and fill the bottom sheet. Once the base class
 * reports the map ready, the stored path for that time window is fetched. The response's point
 * list fills alPath and widens bounds, then fitBoundsToPath draws a polyline with start and end
 * markers and fits the camera. The marker and polyline handles are kept so that a later load can
 * remove them first.
 */
package welratec.trakzee.reports.fuelusage

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.api.DataListResponse
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import app.base.BaseMapActivity
import app.base.MapController
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.binding.ActivityFuelUsageDetailMapBinding
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.PlayPathItem

class FuelUsageDetailMapActivity : BaseMapActivity<ActivityFuelUsageDetailMapBinding>(ActivityFuelUsageDetailMapBinding::inflate) {

    private var vehicleId = 0
    private var vehicleNo: String? = null

    private lateinit var fuelUsageDetail: FuelUsageDetailItem
    private lateinit var bsTrip: BottomSheetBehavior<*>

    private lateinit var alPath: ArrayList<LatLng>
    private var bounds: LatLngBounds.Builder? = null
    private var markerFactory: ImageHelper? = null
    private var panelHeight = 0

    private var startMarker: Any? = null
    private var endMarker: Any? = null
    private var polyline: Any? = null

    override fun getFragmentContainerId() = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()

        // The peek height is set in a posted runnable because layoutPeek has no measured height
        // until after layout. Reading it directly in onCreate would give 0.
        bsTrip = BottomSheetBehavior.from(binding.panelBottomSheet.root)
        binding.panelBottomSheet.layoutPeek.post { setupBottomSheet() }
        bsTrip.isHideable = true
        bsTrip.setBottomSheetCallback(null)

        alPath = ArrayList()
        markerFactory = ImageHelper(this)

        // tripDetailData is required, because the cast throws if it is missing. vehicleNo is
        // dereferenced with !! just after this block, so that extra must be present as well.
        intent?.let {
            fuelUsageDetail =
                getIntent().getSerializableExtra("tripDetailData") as FuelUsageDetailItem
            vehicleId = getIntent().getIntExtra("vehicleId", 0)
            vehicleNo = getIntent().getStringExtra("vehicleNo")
            startCalendar.timeInMillis = fuelUsageDetail.startMillis
            endCalendar.timeInMillis = fuelUsageDetail.reachMillis
            bindTripInfo()
        }
        setTitleText(vehicleNo!!)
        // bounds is created only here, and the path callback uses it with !!, so this must run
        // before any response arrives.
        bounds = LatLngBounds.Builder()
    }

    private fun setupBottomSheet() {
        bsTrip.peekHeight = binding.panelBottomSheet.layoutPeek.height
        bsTrip.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onMapInitialized() {
        binding.panelBottomSheet.root.post {
            panelHeight = binding.panelBottomSheet.layoutPeek.height
        }

        // The stored trip path is requested whatever the device's own location setting.
        loadTripPath()
    }

    /**
     * Removes any earlier polyline and markers before requesting, so a repeated load leaves no
     * stale drawing. The range is the trip's own start and reach times, in the same text format
     * the detail report sends.
     */
    private fun loadTripPath() {
        val fromDate =
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss",startCalendar.time)
        val toDate =
            DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss",endCalendar.time)
        Log.e("DATE", " Trip Detail Map fromDate :$fromDate\n toDate$toDate")

        if (startMarker != null) removeMarker(startMarker!!)
        if (endMarker != null) removeMarker(endMarker!!)
        if (polyline != null) removePolyline(polyline!!)
        setLoading(true)
        vtsService.getTripPath(preferences.userId.toString(), vehicleId, fromDate, toDate).enqueue(object : Callback<DataListResponse> {
            override fun onResponse(call: Call<DataListResponse>, response: Response<DataListResponse>) {
                try {
                    setLoading(false)
                    // alPath is cleared only for a successful body, so a failed reload keeps the
                    // old points. A null body, an unsuccessful response or null data all end in
                    // showServerError.
                    response.body()?.takeIf { it.isSuccess }?.also { alPath.clear() }?.data?.let {
                        if (it.isNotEmpty()) {
                            val jsonObject = it[0]
                            val pathPoints = jsonObject.getAsJsonArray("PATH")
                            // A line needs at least two points. A single point is treated like an
                            // empty list and only shows the no-data toast.
                            if (pathPoints.size() > 1) {
                                for (i in 0 until pathPoints.size()) {

                                    val item = Gson().fromJson(
                                        pathPoints[i].toString(),
                                        PlayPathItem::class.java
                                    )
                                    alPath.add(item.position)
                                    bounds!!.include(item.position)
                                }
                                fitBoundsToPath()
                            } else {
                                showToast(getString(R.string.no_data))
                            }
                        }else{
                            showToast(getString(R.string.no_data))
                        }
                    } ?: showServerError()
                } catch (e: Exception) {
                    e.printStackTrace()
                    showToast("error")
                }
            }

            // A network or conversion failure only clears the loading state and shows a toast. No
            // retry is made.
            override fun onFailure(call: Call<DataListResponse>, t: Throwable) {
                setLoading(false)
                showToast(getString(R.string.oops_something_wrong_server) + "onFailure")
            }
        })
    }

    private fun bindTripInfo() {
        try {
            bindLocation(
                binding.panelBottomSheet.tvStartInfo,
                fuelUsageDetail.startTime,
                fuelUsageDetail.startLocation
            )
            bindLocation(
                binding.panelBottomSheet.tvEndInfo,
                fuelUsageDetail.reachTime,
                fuelUsageDetail.reachLocation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first and last path points get the start and end markers. markerFactory is created in
     * onCreate, so its !! holds once that has run.
     */
    private fun fitBoundsToPath() {
        if (alPath.size > 0) {
            polyline = addPolyLine(Color.BLUE, 6, alPath)
            try {

                startMarker = addBitmapMarker(
                    alPath[0],
                    markerFactory?.createStoppageMarker("start")!!,
                    0.0f, 1.0f, data = null)

                endMarker = addBitmapMarker(
                    alPath[alPath.size - 1],
                    markerFactory?.createStoppageMarker("end")!!,
                    0.0f,1.0f, data = null)

                boundCamera(150, alPath, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the time prefix is coloured. For time 08:30 and location Depot, the source is "08:30
     * Depot" and the span covers indices 0 to 5, which leaves the location in the view's default
     * colour.
     */
    private fun bindLocation(view: TextView, time: String, location: String) {
        val source = "$time $location"
        val s = Spannable.Factory.getInstance().newSpannable(source)
        s.setSpan(ForegroundColorSpan(
            ContextCompat.getColor(this, R.color.color_dark)), 0, time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        view.setText(s, TextView.BufferType.SPANNABLE)
    }

    companion object
}
