/*
 * Shows a single geofence visit from a report on a map, with the visit's details filled in from
 * the item passed in the launching intent. onCreate reads the intent extras and registers an
 * observer on the view model's geofence map detail data. onMapInitialized then requests the
 * details for that vehicle, geofence and arrival-to-departure window. When a successful result
 * arrives, the observer draws the geofence shape and the travelled path with entry and exit
 * markers, then fits the camera to the geofence. onMapInitialized reads fields that only onCreate
 * sets, so it must run after onCreate.
 */
package welratec.trakzee.reports.geofence

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.model.LatLng

import java.util.ArrayList

import app.base.BaseMapActivity
import app.base.Resource
import app.binding.ActivityGeofenceMapBinding
import app.reports.BaseReportViewModel
import app.ui.helpers.ApiErrorUtilsKt.showStateError

import com.gentrax.gentrax.R

import welratec.trakzee.models.GeofenceReportDetailItem

class GeoFenceMapActivity : BaseMapActivity<ActivityGeofenceMapBinding>(ActivityGeofenceMapBinding::inflate) {
    private lateinit var geoFenceItem: GeofenceReportDetailItem
    private lateinit var geoFenceName: String
    private var vehicleId: Int = 0
    private var geofenceId: Int = 0
    private lateinit var baseReportViewModel: BaseReportViewModel

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    /**
     * If this runs before onCreate has set the view model and the detail item, the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    override fun onMapInitialized() {
        baseReportViewModel.getGeofenceMapDetails(
            vehicleId,
            geofenceId,
            geoFenceItem.arrivalTimeMillies,
            geoFenceItem.departureTimeMillies
        )
        showLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseReportViewModel = ViewModelProvider(this)[BaseReportViewModel::class.java]
        setupToolbar()
        enableHomeUp()
        geoFenceItem =
            intent.getSerializableExtra("geofenceDetailData") as GeofenceReportDetailItem
        geoFenceName = intent.getStringExtra("geofenceName").toString()
        // A missing vehicle or geofence id falls back to 0, and that 0 is still sent in the detail
        // request.
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        geofenceId = intent.getIntExtra("geofence_id", 0)
        setTitleText(geoFenceName)

        // Every emission hides the loading indicator first, including states that are neither
        // success nor error.
        baseReportViewModel.getGeofenceMapDetail().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    // The text fields come from the intent's item, not from the response, so they
                    // are filled only once a request succeeds.
                    populateViews()
                    val type = it.data.geofenceData.geofenceTypeId
                    val radius = it.data.geofenceData.region
                    val latLngs: List<LatLng> = it.data.geofenceData.geofencePoint.map { point ->
                        LatLng(point.latitude, point.longitude)
                    }
                    drawGeoShape(latLngs, radius.toDouble(), type, it.data.geofenceData.fillColor, it.data.geofenceData.strokeColor)

                    // Path positions keep their order, so the first is the entry point and the
                    // last the exit point; with one position both markers land on the same spot.
                    val allLatLongs: ArrayList<LatLng>  = arrayListOf()
                    it.data.geofenceData.path.forEach {path ->
                        allLatLongs.add(path.position)
                    }
                    // This guard is needed because first() and last() throw NoSuchElementException
                    // on an empty list.
                    if (allLatLongs.isNotEmpty()) {
                        addMarker(
                            allLatLongs.first(),
                            createMarkerBitmap(R.drawable.ic_geofence_enter),
                            0.5f,
                            0.5f,
                            0.0f
                        )


                        addPolyLine(ContextCompat.getColor(applicationContext, R.color.report_path_color), 5, allLatLongs)
                        addMarker(
                            allLatLongs.last(),
                            createMarkerBitmap(R.drawable.ic_geofence_exit),
                            0.5f,
                            0.5f,
                            0.0f
                        )
                    }

                    // The camera fits the geofence outline points, not the path; any exception
                    // here is only printed, and the shapes and markers already drawn remain.
                    try {
                        boundCamera(150, latLngs, true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                is Resource.Error -> showStateError(it, this)
                else -> {}
            }
        }
    }

    private fun populateViews() = with(binding) {
        tvGeofenceNo.text = geoFenceItem.geofenceNo
        tvArrivalLocation.text = geoFenceItem.arrivalLocation
        tvDepartLocation.text = geoFenceItem.departLocation
        tvArrivalTime.text = geoFenceItem.arrivalTime
        tvDepartureTime.text = geoFenceItem.departureTime
        tvDuration.text = geoFenceItem.duration
        tvTravelDistance.text = geoFenceItem.travelDistance
        tvDistanceUnit.text = geoFenceItem.distanceUnit
    }

    // Falls back to an empty 20x20 bitmap when the drawable cannot be loaded.
    private fun createMarkerBitmap(markerId: Int): Bitmap {
        val vectorDrawable = ContextCompat.getDrawable(applicationContext, markerId)
        val bitmap: Bitmap = if (vectorDrawable != null) {
            // The bitmap takes the drawable's intrinsic size; a drawable with no intrinsic size
            // (reported as -1) would make createBitmap throw.
            val bitmap = Bitmap.createBitmap(vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Without setBounds a drawable has empty bounds and draws nothing, so the bounds are
            // set to the full canvas.
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
            bitmap
        } else Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        return bitmap
    }
}
