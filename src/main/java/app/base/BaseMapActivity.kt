package app.base

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.map.MapProvider
import app.ui2.BaseActivity
import app.ui2.MapFragment
import app.vehicle.map.ItemSelectedCallback
import com.gentrax.gentrax.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.TilesOverlay
import osmmap.MapReadyCallback
import osmmap.MapViewFragment
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.models.PlayBackMarkerDetail
import java.util.Locale
import kotlin.math.abs
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polyline as OsmPolyline

/**
 * A screen with a map: Google Maps or OpenStreetMap, as the user chose. The map fragment goes into
 * the subclass's container ([getFragmentContainerId]); once the map is ready [onMapInitialized]
 * runs. Markers, lines and shapes are handed out as plain objects (a Google Marker/Polyline/... or
 * an osmdroid overlay) and taken back by the other methods, so subclasses need not know which map
 * is showing.
 */
abstract class BaseMapActivity<VB : ViewBinding>(inflate: (LayoutInflater) -> VB) : BaseActivity<VB>(inflate) {

    /** The provider chosen when the screen was created. */
    private var provider: MapProvider = MapProvider.MAP_PROVIDER_GOOGLE

    private var googleMap: GoogleMap? = null
    private var osmMapView: MapView? = null
    private var googleFragment: MapFragment? = null
    private var osmFragment: MapViewFragment? = null
    private var markerManager: MarkerManager? = null
    private var markerCollection: MarkerManager.Collection? = null
    private var mapClickListener: ((LatLng) -> Unit)? = null
    private var markerClickListener: ((Any, Any?) -> Unit)? = null
    private var markerDragListener: ((LatLng) -> Unit)? = null
    private var zoomChangeListener: ((Double) -> Unit)? = null
    private var savedZoom: Double? = null
    /** True until the OSM fragment's posted zoom to the minimum has run; camera moves wait for it. */
    private var osmZoomPending = false
    private val mapPadding = IntArray(4)
    private val geoShapes = ArrayList<Overlay>()

    /** Called once the map is ready; the map methods work from here on. */
    abstract fun onMapInitialized()

    /** The view id the map fragment goes into. */
    open fun getFragmentContainerId(): Int = getMapContainerId()

    /** Same as [getFragmentContainerId]. */
    open fun getMapContainerId(): Int = getFragmentId()

    /** Same as [getFragmentContainerId]. */
    open fun getFragmentId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        provider = TrackPreferences.getInstance(this).selectedMapProvider
        if (provider == MapProvider.MAP_PROVIDER_OSM) {
            val fragment = MapViewFragment()
            fragment.setOnMapReadyCallback(object : MapReadyCallback {
                override fun onMapReady(mapView: MapView) {
                    onOsmMapReady(mapView)
                }
            })
            osmFragment = fragment
            supportFragmentManager.beginTransaction().replace(getFragmentContainerId(), fragment).commit()
        } else {
            val fragment = MapFragment()
            fragment.setMapListener(object : ItemSelectedCallback {
                override fun onItemSelected(item: GoogleMap) {
                    onGoogleMapReady(item)
                }
            })
            googleFragment = fragment
            supportFragmentManager.beginTransaction().replace(getFragmentContainerId(), fragment).commit()
        }
    }

    private fun onGoogleMapReady(map: GoogleMap) {
        googleMap = map
        val manager = MarkerManager(map)
        markerManager = manager
        val collection = manager.newCollection()
        markerCollection = collection
        collection.setOnMarkerClickListener { marker ->
            val listener = markerClickListener
            listener?.invoke(marker, marker.tag)
            listener != null
        }
        collection.setOnMarkerDragListener(object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDragStart(marker: Marker) {}
            override fun onMarkerDrag(marker: Marker) {}
            override fun onMarkerDragEnd(marker: Marker) {
                markerDragListener?.invoke(marker.position)
            }
        })
        map.setOnMapClickListener { latLng -> mapClickListener?.invoke(latLng) }
        map.setOnCameraIdleListener { zoomChangeListener?.invoke(map.cameraPosition.zoom.toDouble()) }
        map.setPadding(mapPadding[0], mapPadding[1], mapPadding[2], mapPadding[3])
        onMapInitialized()
    }

    private fun onOsmMapReady(mapView: MapView) {
        osmMapView = mapView
        setMapPadding(mapPadding[0], mapPadding[1], mapPadding[2], mapPadding[3])
        mapView.overlays.add(0, MapEventsOverlay(object : MapEventsReceiver {
            override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
                val listener = mapClickListener ?: return false
                listener.invoke(LatLng(p.latitude, p.longitude))
                return true
            }

            override fun longPressHelper(p: GeoPoint): Boolean = false
        }))
        mapView.addMapListener(object : MapListener {
            override fun onScroll(event: ScrollEvent?): Boolean = false
            override fun onZoom(event: ZoomEvent?): Boolean {
                if (event != null) zoomChangeListener?.invoke(event.zoomLevel)
                return false
            }
        })
        osmZoomPending = true
        onMapInitialized()
        mapView.post { osmZoomPending = false }
    }

    // ------------------------------------------------------------------ the map itself

    /** The map: a GoogleMap or an osmdroid MapView; null until [onMapInitialized]. */
    val mapProviderView: Any?
        get() = googleMap ?: osmMapView

    /** Same as [mapProviderView]. */
    fun getMapView(): Any? = mapProviderView

    /** The Google marker collection this screen's markers go into. */
    fun getMarkerCollection(): MarkerManager.Collection {
        markerCollection?.let { return it }
        val map = googleMap ?: throw IllegalStateException("The Google map is not ready")
        val manager = markerManager ?: MarkerManager(map).also { markerManager = it }
        return manager.newCollection().also { markerCollection = it }
    }

    /** Called with the position of each tap on the map. */
    fun setMapClickListener(listener: (LatLng) -> Unit) {
        mapClickListener = listener
    }

    /** Called with a tapped marker and the data it carries (its tag). */
    fun setInfoWindowCallback(listener: (Any, Any?) -> Unit) {
        markerClickListener = listener
    }

    /** Called with a tapped marker that carries a playback detail, and that detail. */
    fun setPlaybackClickCallback(listener: (Any, PlayBackMarkerDetail<*>) -> Unit) {
        markerClickListener = { marker, data -> if (data is PlayBackMarkerDetail<*>) listener(marker, data) }
    }

    /** Called with a dragged marker's new position once the drag ends. */
    fun setMarkerDragListener(listener: (LatLng) -> Unit) {
        markerDragListener = listener
    }

    /** Called with the zoom level whenever the camera stops. */
    fun setZoomChangeListener(listener: (Double) -> Unit) {
        zoomChangeListener = listener
    }

    /** Padding around the map's content (camera fitting keeps clear of it). */
    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        mapPadding[0] = left
        mapPadding[1] = top
        mapPadding[2] = right
        mapPadding[3] = bottom
        googleMap?.setPadding(left, top, right, bottom)
        osmMapView?.setMapCenterOffset((left - right) / 2, (top - bottom) / 2)
    }

    /** Same as [setMapPadding]. */
    fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = setMapPadding(left, top, right, bottom)

    /** Margins of the map fragment's overlay (scale bar). */
    fun setFragmentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleFragment?.setMapMargins(left, top, right, bottom)
        osmFragment?.setMapMargins(left, top, right, bottom)
    }

    // ------------------------------------------------------------------ camera

    fun getCurrentZoom(): Float {
        googleMap?.let { return it.cameraPosition.zoom }
        osmMapView?.let { return it.zoomLevelDouble.toFloat() }
        return 0f
    }

    fun saveCurrentZoom() {
        savedZoom = getCurrentZoom().toDouble()
    }

    /** Goes back to the zoom of the last [saveCurrentZoom]. */
    fun restoreSavedZoom() {
        val zoom = savedZoom ?: return
        googleMap?.animateCamera(CameraUpdateFactory.zoomTo(zoom.toFloat()))
        osmMapView?.controller?.setZoom(zoom)
    }

    /** Centres the map on [latLng] at street zoom ([DEFAULT_ZOOM]), animated. */
    fun moveToLocation(latLng: LatLng) = animateCamera(latLng, 0f, DEFAULT_ZOOM)

    /** Same as [moveToLocation]. */
    fun centerMapAt(latLng: LatLng) = moveToLocation(latLng)

    /** Same as [moveToLocation]. */
    fun zoomToCoordinates(lat: Double, lng: Double) = moveToLocation(LatLng(lat, lng))

    /** Centres the map on [latLng] at [zoom]. */
    fun zoomToLatLng(zoom: Double, latLng: LatLng) = animateCamera(latLng, 0f, zoom.toFloat())

    /** Centres the map on [latLng] at [zoom], turned to [bearing], animated. */
    fun animateCamera(latLng: LatLng, bearing: Float, zoom: Float) {
        googleMap?.let { map ->
            val position = com.google.android.gms.maps.model.CameraPosition.Builder()
                .target(latLng).zoom(zoom).bearing(bearing).build()
            map.animateCamera(CameraUpdateFactory.newCameraPosition(position))
        }
        osmMove { view ->
            view.controller.setZoom(zoom.toDouble())
            view.controller.animateTo(GeoPoint(latLng.latitude, latLng.longitude))
            view.mapOrientation = -bearing
        }
    }

    /** Runs [move] on the OSM map now, or after the fragment's posted zoom to the minimum while that is pending. */
    private fun osmMove(move: (MapView) -> Unit) {
        val view = osmMapView ?: return
        if (osmZoomPending) view.post { move(view) } else move(view)
    }

    /** Centres the map on [latLng] without changing the zoom. */
    fun moveCameraTo(latLng: LatLng) {
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        osmMapView?.controller?.setCenter(GeoPoint(latLng.latitude, latLng.longitude))
    }

    /** Same as [moveCameraTo]. */
    fun moveCamera(latLng: LatLng) = moveCameraTo(latLng)

    /** Fits the camera to [points], keeping [padding] pixels free at the edges. */
    fun boundCamera(padding: Int, points: List<LatLng>, animate: Boolean) {
        if (points.isEmpty()) return
        if (points.size == 1) {
            if (animate) moveToLocation(points[0]) else {
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(points[0], DEFAULT_ZOOM))
                osmMove {
                    it.controller.setZoom(DEFAULT_ZOOM.toDouble())
                    it.controller.setCenter(GeoPoint(points[0].latitude, points[0].longitude))
                }
            }
            return
        }
        googleMap?.let { map ->
            val builder = LatLngBounds.Builder()
            points.forEach { builder.include(it) }
            val update = CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
            try {
                if (animate) map.animateCamera(update) else map.moveCamera(update)
            } catch (e: IllegalStateException) {
                // the map has no size yet; fit once it is laid out
                map.setOnMapLoadedCallback { map.moveCamera(update) }
            }
        }
        osmMapView?.let { view ->
            val box = BoundingBox.fromGeoPoints(points.map { GeoPoint(it.latitude, it.longitude) })
            view.post {
                // the zoom that fits the box inside the padding, as Google's padding does
                val zoom = MapView.getTileSystem().getBoundingBoxZoom(box,
                    view.width - 2 * padding - mapPadding[0] - mapPadding[2], view.height - 2 * padding - mapPadding[1] - mapPadding[3])
                // points all at one place give no zoom: then the closest one, as before
                view.zoomToBoundingBox(box, animate, padding, if (zoom == Double.MIN_VALUE) view.maxZoomLevel else zoom, null)
            }
        }
    }

    /** Same as [boundCamera]. */
    fun zoomToPoints(padding: Int, points: List<LatLng>, animate: Boolean) = boundCamera(padding, points, animate)

    // ------------------------------------------------------------------ markers

    /**
     * A marker at [latLng] showing [markerBitmap], anchored at ([offsetX], [offsetY]) of the
     * image (0.5/1 puts the bottom centre on the point) and turned by [rotation] degrees.
     */
    fun addMarker(
        latLng: LatLng,
        markerBitmap: Bitmap,
        offsetX: Float = 0.5f,
        offsetY: Float = 1f,
        rotation: Float = 0f
    ): Any = placeMarker(latLng, markerBitmap, offsetX, offsetY, rotation, null)

    /** [addMarker] with every argument given. */
    fun addMarker(coordinate: LatLng, bitmap: Bitmap, offsetX: Float, offsetY: Float): Any =
        placeMarker(coordinate, bitmap, offsetX, offsetY, 0f, null)

    /** A marker showing the drawable [iconRes], anchored at its centre by default. */
    fun addMarker(
        latLng: LatLng,
        iconRes: Int,
        offsetX: Float = 0.5f,
        offsetY: Float = 0.5f,
        rotation: Float = 0f
    ): Any = placeMarker(latLng, ExtraUtils.getBitmapFromDrawable(this, iconRes), offsetX, offsetY, rotation, null)

    /** A marker like [addMarker] that also carries [data] (the marker's tag). */
    fun addBitmapMarker(
        latLng: LatLng,
        bitmap: Bitmap,
        offsetX: Float = 0.5f,
        offsetY: Float = 1f,
        rotation: Float = 0f,
        data: Any? = null
    ): Any = placeMarker(latLng, bitmap, offsetX, offsetY, rotation, data)

    /** A playback marker carrying its [detail] (the marker's tag). */
    fun addPlaybackMarker(
        detail: Any?,
        latLng: LatLng,
        icon: Bitmap,
        offsetX: Float,
        offsetY: Float,
        rotation: Float
    ): Any = placeMarker(latLng, icon, offsetX, offsetY, rotation, detail)

    private fun placeMarker(
        latLng: LatLng,
        bitmap: Bitmap,
        offsetX: Float,
        offsetY: Float,
        rotation: Float,
        data: Any?
    ): Any {
        googleMap?.let {
            val options = MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(offsetX, offsetY)
                .rotation(rotation)
            val marker = getMarkerCollection().addMarker(options)
            marker.tag = data
            return marker
        }
        osmMapView?.let { view ->
            val marker = OsmMarker(view)
            marker.position = GeoPoint(latLng.latitude, latLng.longitude)
            marker.icon = BitmapDrawable(resources, bitmap)
            marker.setAnchor(offsetX, offsetY)
            marker.rotation = -rotation
            marker.relatedObject = data
            marker.setInfoWindow(null)
            marker.setOnMarkerClickListener { clicked, _ ->
                val listener = markerClickListener
                listener?.invoke(clicked, clicked.relatedObject)
                listener != null
            }
            marker.setOnMarkerDragListener(object : OsmMarker.OnMarkerDragListener {
                override fun onMarkerDrag(dragged: OsmMarker) {}
                override fun onMarkerDragStart(dragged: OsmMarker) {}
                override fun onMarkerDragEnd(dragged: OsmMarker) {
                    markerDragListener?.invoke(LatLng(dragged.position.latitude, dragged.position.longitude))
                }
            })
            view.overlays.add(marker)
            view.invalidate()
            return marker
        }
        // no map yet: a handle that the other methods ignore
        return Any()
    }

    fun removeMarker(marker: Any?) {
        when (marker) {
            is Marker -> {
                if (markerCollection?.remove(marker) != true) marker.remove()
            }
            is OsmMarker -> {
                osmMapView?.let {
                    it.overlays.remove(marker)
                    it.invalidate()
                }
            }
        }
    }

    /** Moves [marker] to [position] with the drawable [iconRes], turned by [rotation] degrees. */
    fun changeMarkerPosition(marker: Any, position: LatLng, iconRes: Int, rotation: Float) =
        moveMarker(marker, position, ExtraUtils.getBitmapFromDrawable(this, iconRes), rotation)

    /** Moves [marker] to [position] showing [bitmap]. */
    fun changeMarkerPosition(marker: Any, position: LatLng, bitmap: Bitmap) =
        moveMarker(marker, position, bitmap, null)

    /** Same as [changeMarkerPosition]. */
    fun updateMarker(marker: Any, position: LatLng, bitmap: Bitmap) = changeMarkerPosition(marker, position, bitmap)

    /** Same as [changeMarkerPosition]. */
    fun updateMarkerPosition(marker: Any, position: LatLng, bitmap: Bitmap) = changeMarkerPosition(marker, position, bitmap)

    /** Same as [changeMarkerPosition]. */
    fun updateMarkerPosition(marker: Any, position: LatLng, iconRes: Int) =
        moveMarker(marker, position, ExtraUtils.getBitmapFromDrawable(this, iconRes), null)

    private fun moveMarker(marker: Any, position: LatLng, bitmap: Bitmap, rotation: Float?) {
        when (marker) {
            is Marker -> {
                marker.position = position
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
                if (rotation != null) marker.rotation = rotation
            }
            is OsmMarker -> {
                marker.position = GeoPoint(position.latitude, position.longitude)
                marker.icon = BitmapDrawable(resources, bitmap)
                if (rotation != null) marker.rotation = -rotation
                osmMapView?.invalidate()
            }
        }
    }

    fun setMarkerVisibility(item: Any?, visible: Boolean) {
        when (item) {
            is Marker -> item.isVisible = visible
            is Polyline -> item.isVisible = visible
            is OsmMarker -> {
                item.setVisible(visible)
                osmMapView?.invalidate()
            }
            is Overlay -> {
                item.isEnabled = visible
                osmMapView?.invalidate()
            }
        }
    }

    /** Lets the user drag a marker; for a line, shows or hides it. */
    fun setMarkerDraggable(item: Any?, enabled: Boolean) {
        when (item) {
            is Marker -> item.isDraggable = enabled
            is OsmMarker -> item.isDraggable = enabled
            is Polyline, is OsmPolyline -> setMarkerVisibility(item, enabled)
        }
    }

    /** Same as [setMarkerDraggable]. */
    fun updateMarkerDraggable(item: Any?, enabled: Boolean) = setMarkerDraggable(item, enabled)

    // ------------------------------------------------------------------ lines and shapes

    /** A line through [points]; [color] is a colour or a colour resource. */
    fun addPolyLine(color: Int, width: Int, points: List<LatLng>): Any = drawPolyline(color, width, points, false)

    /** Same as [addPolyLine]. */
    fun addPolyline(color: Int, width: Int, points: List<LatLng>): Any = drawPolyline(color, width, points, false)

    /** A dashed line through [points]. */
    fun addStyledPolyline(color: Int, width: Int, points: List<LatLng>): Any = drawPolyline(color, width, points, true)

    /** A straight line from [from] to [to]. */
    fun drawLine(from: LatLng, to: LatLng, color: Int, width: Int): Any = drawPolyline(color, width, listOf(from, to), false)

    /** Same as [drawLine]. */
    fun drawRouteLine(from: LatLng, to: LatLng, color: Int, width: Int): Any = drawLine(from, to, color, width)

    /** A dashed straight line from [from] to [to]. */
    fun addRouteLineStyled(from: LatLng, to: LatLng, color: Int, width: Int): Any =
        drawPolyline(color, width, listOf(from, to), true)

    private fun drawPolyline(color: Int, width: Int, points: List<LatLng>, dashed: Boolean): Any {
        val argb = resolveColor(color)
        googleMap?.let { map ->
            val options = PolylineOptions().addAll(points).color(argb).width(width.toFloat())
            if (dashed) options.pattern(listOf(Dash(30f), Gap(20f)))
            return map.addPolyline(options)
        }
        osmMapView?.let { view ->
            val line = OsmPolyline(view)
            line.setPoints(points.map { GeoPoint(it.latitude, it.longitude) })
            line.outlinePaint.color = argb
            line.outlinePaint.strokeWidth = width.toFloat()
            if (dashed) line.outlinePaint.pathEffect = android.graphics.DashPathEffect(floatArrayOf(30f, 20f), 0f)
            line.setInfoWindow(null)
            view.overlays.add(line)
            view.invalidate()
            return line
        }
        return Any()
    }

    /** Removes a line or shape, or each of a list of them. */
    fun removePolyline(item: Any?) {
        when (item) {
            null -> return
            is Iterable<*> -> item.forEach { removePolyline(it) }
            is Polyline -> item.remove()
            is com.google.android.gms.maps.model.Polygon -> item.remove()
            is com.google.android.gms.maps.model.Circle -> item.remove()
            is Marker -> removeMarker(item)
            is Overlay -> osmMapView?.let {
                it.overlays.remove(item)
                it.invalidate()
            }
        }
    }

    /**
     * A geofence: a circle of [radius] metres around the first point for type 1, a line through
     * the points for type 4, an area bounded by the points otherwise. The colours are "#rrggbb"
     * texts; the fill is drawn see-through.
     */
    fun drawGeoShape(points: List<LatLng>, radius: Double, type: Int, fillColor: String?, strokeColor: String?): Any? {
        if (points.isEmpty()) return null
        val stroke = parseColor(strokeColor, Color.BLUE)
        val fill = (parseColor(fillColor, stroke) and 0x00FFFFFF) or 0x40000000
        googleMap?.let { map ->
            return when (type) {
                1 -> map.addCircle(
                    CircleOptions().center(points[0]).radius(radius).fillColor(fill).strokeColor(stroke).strokeWidth(3f)
                )
                4 -> map.addPolyline(PolylineOptions().addAll(points).color(stroke).width(6f))
                else -> map.addPolygon(
                    PolygonOptions().addAll(points).fillColor(fill).strokeColor(stroke).strokeWidth(3f)
                )
            }
        }
        osmMapView?.let { view ->
            val shape: Overlay = if (type == 4) {
                OsmPolyline(view).apply {
                    setPoints(points.map { GeoPoint(it.latitude, it.longitude) })
                    outlinePaint.color = stroke
                    setInfoWindow(null)
                }
            } else {
                Polygon(view).apply {
                    val geoPoints = if (type == 1) {
                        Polygon.pointsAsCircle(GeoPoint(points[0].latitude, points[0].longitude), radius)
                    } else {
                        ArrayList(points.map { GeoPoint(it.latitude, it.longitude) })
                    }
                    setPoints(geoPoints)
                    fillPaint.color = fill
                    outlinePaint.color = stroke
                    outlinePaint.strokeWidth = 3f
                    setInfoWindow(null)
                }
            }
            view.overlays.add(shape)
            geoShapes.add(shape)
            view.invalidate()
            return shape
        }
        return null
    }

    /** Removes every marker, line and shape from the map. */
    fun clearMapOverlays() {
        googleMap?.let {
            markerCollection?.clear()
            it.clear()
        }
        osmMapView?.let { view ->
            view.overlays.removeAll { it !is TilesOverlay && it !is MapEventsOverlay }
            view.invalidate()
        }
    }

    /** Same as [clearMapOverlays]. */
    fun clearMap() = clearMapOverlays()

    /** Removes the OSM geofence shapes of [drawGeoShape] before they are drawn again; markers and lines stay. */
    fun removeOsmOverlays() {
        osmMapView?.let { view ->
            view.overlays.removeAll(geoShapes)
            geoShapes.clear()
            view.invalidate()
        }
    }

    // ------------------------------------------------------------------ helpers

    /** Metres between two points. */
    fun getDistance(from: LatLng, to: LatLng): Double = SphericalUtil.computeDistanceBetween(from, to)

    /** Same as getScreenRights: (modify, view, add/delete) for [screenId]. */
    fun getUserPermissions(screenId: String): Triple<Boolean, Boolean, Boolean> = getScreenRights(screenId)

    /** Same as getScreenRights. */
    fun permissionsFor(screenId: String): Triple<Boolean, Boolean, Boolean> = getScreenRights(screenId)

    fun isNetworkAvailable(): Boolean = ExtraUtils.isNetworkAvailable()

    /** Shows or hides the loading indicator. */
    fun showProgress(show: Boolean) = setLoading(show)

    private fun resolveColor(color: Int): Int {
        // colour resources have ids 0x7fXXXXXX; a colour value that looks like one is
        // treated as a resource only when one exists
        if (color ushr 24 == 0x7f) {
            try {
                return ContextCompat.getColor(this, color)
            } catch (e: Exception) {
                // not a resource: use the value as it is
            }
        }
        return color
    }

    private fun parseColor(text: String?, fallback: Int): Int = try {
        if (text.isNullOrBlank()) fallback else Color.parseColor(if (text.startsWith("#")) text else "#$text")
    } catch (e: IllegalArgumentException) {
        fallback
    }

    companion object {
        /** Street level zoom. */
        const val DEFAULT_ZOOM = 16f
    }
}
