/*
 * Displays a geofence polygon taken from a report item. onCreate runs init, which copies the
 * intent's geofence points into geofencePoints according to the reportTag extra, swapping latitude
 * and longitude for one tag. Once the base map is ready, onMapInitialized checks the configured
 * provider, keeps the Google or osmdroid map handle and builds a PolygonDrawer with a black-tinted
 * circle as the vertex marker. drawGeofence then feeds every stored point into that drawer and
 * centres on the first one. The drag and points-changed callbacks do nothing.
 */
package welratec.trakzee.reports.jobwaste

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import app.map.MapProvider
import app.map.polygon.PolygonDrawer
import org.osmdroid.util.GeoPoint
import com.gentrax.gentrax.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import org.osmdroid.views.MapView
import app.binding.ActivityShowgeofenceBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.RaldeViaDetailItem

class ShowGeofenceActivity : BaseMapActivity<ActivityShowgeofenceBinding>(ActivityShowgeofenceBinding::inflate),
    GoogleMap.OnMarkerDragListener, PolygonDrawer.DrawPointsListener {
    /**
     * This list is filled only in init, before the map exists, and read by drawGeofence, which
     * passes the points to the drawer in this order.
     */
    private val geofencePoints = ArrayList<RaldeViaDetailItem.GeofencePoint>()
    private var googleMap: GoogleMap? = null
    private var osmMapView: MapView? = null
    /**
     * This stays null when the marker drawable fails to load; addGeofencePoint then adds nothing,
     * without any error.
     */
    private var geofenceOverlay: PolygonDrawer? = null
    override fun getFragmentContainerId(): Int = R.id.geoFenceMapContainer

    override fun onMapInitialized() {
        // MULTIPLY with black sets the colour channels of every pixel to zero while keeping alpha,
        // so the circle marker is drawn black.
        val markerIcon = ContextCompat.getDrawable(this, R.drawable.bg_circle_edge)
        if (markerIcon != null)
            markerIcon.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.black),
                PorterDuff.Mode.MULTIPLY
            )
        // The casts below assume mapProviderView matches this provider choice; a mismatch throws
        // ClassCastException.
        val mapProvider = VTSApplication.getInstance().createHelper()
        if(mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            val map = mapProviderView as GoogleMap
            googleMap = map
            if (markerIcon != null) {
                // The Google drawer takes a BitmapDescriptor, so the drawable is rasterized first;
                // the osmdroid drawer below takes the Drawable directly.
                geofenceOverlay = PolygonDrawer(
                    context = this,
                    mapProvider = mapProvider,
                    googleMap = map,
                    edgeMarkerDrawable = BitmapDescriptorFactory.fromBitmap(drawableToBitmap(markerIcon)),
                    strokeColor = "#3388ff",
                    fillColor = "#3388ff"
                )
            }
            googleMap?.setOnMarkerDragListener(this)
        } else {
            val mapView = mapProviderView as MapView
            osmMapView = mapView
            geofenceOverlay = markerIcon?.let {icon ->
                PolygonDrawer(
                    context = this,
                    mapProvider = MapProvider.MAP_PROVIDER_OSM,
                    mapView = mapView,
                    markerDrawable = icon,
                    strokeColor = "#3388ff",
                    fillColor = "#3388ff"
                )
            }
        }
        // This must run here, after the overlay is built; earlier, geofenceOverlay would still be
        // null and no vertex would be added.
        drawGeofence()
    }

    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes below 1, so
        // such drawables fall back to a 1x1 bitmap.
        val bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        // For a BitmapDrawable, its own bitmap is returned directly; only other drawable types are
        // rendered onto the new canvas.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun init() {
        setupToolbar()
        enableHomeUp()
        setTitleText(getString(R.string.geofence))
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        toolbar?.setNavigationIcon(R.drawable.ic_close_new)
        if (intent != null) {
            // A missing or unknown reportTag leaves geofencePoints empty, so drawGeofence draws
            // nothing and does not move the camera.
            when (intent.getStringExtra("reportTag")) {
                "raldeViaDetailItem" -> {
                    val showGeofence =
                        intent.getSerializableExtra("showGeofence") as RaldeViaDetailItem
                    for (value in showGeofence.geofencePoint) {
                        geofencePoints.add(value)
                        Log.e("TAG", "init: ${value.lat}")
                        Log.e("TAG", "init: ${value.lon}")
                    }
                }
                "jobDetail3Item" -> {
                    val showGeofence =
                        intent.getSerializableExtra("showGeofence") as RaldeViaDetailItem
                    for (value in showGeofence.geofencePoint) {
                        geofencePoints.add(value)
                    }
                }

                "objectDetailLevel3" -> {
                    val showGeofence =
                        intent.getSerializableExtra("showGeofence") as RaldeViaDetailItem

                    // Latitude and longitude are swapped for each point of this report
                    for (value in showGeofence.geofencePoint) {
                        geofencePoints.add(
                            RaldeViaDetailItem.GeofencePoint(
                                value.lon,
                                value.lat
                            )
                        )
                    }
                }
            }
        }

        // Tapping the close icon set above triggers the back action.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    private fun drawGeofence() {
        // An empty list also skips centring, so first() is only reached when at least one point
        // exists.
        if (geofencePoints.size > 0) {
            val latLongs = arrayListOf<LatLng>()
            for (point in geofencePoints) {
                latLongs.add(LatLng(point.lat, point.lon))
                addGeofencePoint(point.lat, point.lon)
            }
            centerMapAt(LatLng(geofencePoints.first().lat, geofencePoints.first().lon))
        }
    }

    /**
     * Builds the point in the form the current provider expects: LatLng for Google, GeoPoint for
     * the other providers.
     */
    private fun addGeofencePoint(latitude: Double, longitude: Double) {
        val mapProvider = VTSApplication.getInstance().createHelper()

        // The point type must match the provider geofenceOverlay was built for, since both come
        // from the same createHelper call.
        val latLng = when(mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> LatLng(latitude, longitude)
            else -> GeoPoint(latitude, longitude)
        }
        geofenceOverlay?.addVertex(latLng, true)
    }

    override fun onMarkerDragStart(marker: Marker) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        // Initialization is skipped if Places was already initialized. The API key comes from
        // permissionHelper.
        if (!Places.isInitialized()) {
            Places.initialize(this, permissionHelper.getMapApiKey())
        }
    }

    override fun onPointsChanged(points: List<Any>) {
    }

    override fun onMarkerDrag(marker: Marker) {
    }

    override fun onMarkerDragEnd(marker: Marker) {
    }

}
