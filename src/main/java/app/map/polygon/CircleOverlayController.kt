/*
 * Draws a circle with a draggable center marker and an edge handle on either a Google map or an
 * osmdroid MapView, chosen by mapProvider; the map, circle, markers and icon are held as Any and
 * cast per provider at each use. showCircle builds the overlay and both markers, then fits the
 * camera around them. Moving the center shifts the circle and handle, and moving the handle sets a
 * new radius (at least 1000 m) and snaps the handle back to bearing 135°. The Google path
 * registers no drag listener here, so its drags reach onMarkerMoved only through a caller.
 * showCircle does nothing while a circle exists, so clear must come before drawing a new one.
 */
package app.map.polygon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewTreeObserver
import app.geo.GeoPoint
import app.map.MapProvider
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.SphericalUtil
import com.google.maps.android.collections.MarkerManager
import org.osmdroid.util.BoundingBox
import app.geo.GeoPoint as GeoPosition
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polygon

/**
 * Implements the osmdroid drag listener so that addMarker can register this controller on each
 * osmdroid marker it creates.
 */
class CircleOverlayController : OsmMarker.OnMarkerDragListener {
    private lateinit var context: Context
    /**
     * Holds a MapView or a GoogleMap depending on the constructor used; every use casts according
     * to mapProvider, so mapProvider must match the constructor.
     */
    private lateinit var map: Any
    private lateinit var strokeColor: String
    private lateinit var fillColor: String
    private lateinit var mapProvider: MapProvider

    /**
     * A Circle on Google or a Polygon on osmdroid; null means nothing is drawn, and setColors,
     * setRadius and setFillVisible then only store values or do nothing.
     */
    private var circle: Any? = null

    private var centerMarker: Any? = null

    /**
     * Sits on the circle's edge at bearing 135° from the center; its distance from the center
     * becomes the radius when it is dragged.
     */
    private var handleMarker: Any? = null

    /**
     * A BitmapDescriptor on Google or a Drawable on osmdroid; addMarker uses it as the icon for
     * both the center and the handle marker.
     */
    private var centerDrawable: Any? = null
    /**
     * In meters; showCircle converts its kilometre argument before storing it here.
     */
    var radius: Double = 5000.0
        private set
    /**
     * The center is kept separately from the marker position and read by setRadius,
     * fitCircleInView and handle placement; onMarkerMoved updates it after center drags.
     */
    private var centerLat: Double = 0.0
    private var centerLng: Double = 0.0


    private var circleChangeListener: CircleChangeListener? = null

    /**
     * On Google, markers are added through this collection instead of directly to the map.
     */
    private var markerCollection: MarkerManager.Collection? = null

    /**
     * osmdroid variant; leaves markerCollection null, which the osmdroid path never reads.
     */
    constructor(
        context: Context, mapView: MapView, mapProvider: MapProvider,
        centerMarkerDrawable: Drawable,
        strokeColor: String,
        fillColor: String
    ) {
        this.context = context
        this.map = mapView
        this.mapProvider = mapProvider
        this.centerDrawable = centerMarkerDrawable
        this.strokeColor = strokeColor
        this.fillColor = fillColor
    }

    /**
     * Google variant; the collection supplied here is where addMarker places both markers.
     */
    constructor(
        context: Context, googleMap: GoogleMap, mapProvider: MapProvider,
        centerMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String, markerCollection: MarkerManager.Collection
    ) {
        this.context = context


        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.map = googleMap
        this.mapProvider = mapProvider
        this.centerDrawable = centerMarkerDrawable
        centerDrawable = centerMarkerDrawable ?: BitmapDescriptorFactory.defaultMarker()

        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.markerCollection = markerCollection
    }

    /**
     * Colors go through Color.parseColor, so they must be strings like "#RRGGBB" or "#AARRGGBB",
     * or parsing throws IllegalArgumentException. The values are stored even without a circle, so
     * createRadiusOverlay uses them later. osmdroid needs invalidate to redraw the changed paints.
     */
    fun setColors(
        fillColor: String,
        strokeColor: String
    ) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        if (circle != null) {
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (circle as Circle).fillColor = Color.parseColor(fillColor)
                (circle as Circle).strokeColor = Color.parseColor(strokeColor)
            } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (circle as Polygon).fillPaint.color = Color.parseColor(fillColor)
                (circle as Polygon).outlinePaint.color = Color.parseColor(strokeColor)
                (map as MapView).invalidate()
            }

        }
    }

    /**
     * Only the osmdroid center-drag branch of onMarkerMoved calls this listener.
     */
    fun setCircleChangeListener(onCircleChange: CircleChangeListener) {

        this.circleChangeListener = onCircleChange
    }

    /**
     * Without a circle the new radius is not even stored. Google updates the circle in place;
     * osmdroid rebuilds the polygon around the stored center and re-adds it, then moves the center
     * marker to the end of the overlay list so it is drawn above the polygon.
     */
    fun setRadius(newRadius: Double) {
        if (circle != null) {
            radius = newRadius
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (circle as Circle).radius = newRadius
            } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                // Empties the polygon and takes it off the map; setPoints below refills it before
                // it is re-added.
                removeOverlay(circle!!)
                (map as MapView).overlays.remove(circle as Polygon)
                (circle as Polygon).setPoints(
                    Polygon.pointsAsCircle(
                        GeoPosition(centerLat, centerLng), newRadius
                    )
                )

                (map as MapView).overlays.add(circle as Polygon)
                (map as MapView).overlays.remove(centerMarker as OsmMarker)
                (centerMarker as OsmMarker).setDraggable(true)
                (map as MapView).overlays.add((centerMarker as OsmMarker))
            }
        }

    }


    /**
     * Hides the fill by drawing it fully transparent, then restores the field so a later call can
     * bring the real color back. Example: with fill "#5500FF00", setFillVisible(false) draws
     * "#00000000" while fillColor stays "#5500FF00".
     */
    fun setFillVisible(visible: Boolean) {
        if (circle != null) {
            val storedFillColor = fillColor
            setColors(if (visible) fillColor else "#00000000", strokeColor)
            fillColor = storedFillColor
        }

    }

    /**
     * Creates the overlay and adds it to the map; any provider other than Google takes the
     * osmdroid branch.
     */
    private fun createRadiusOverlay(radius: Double, lat: Double, lng: Double): Any {

        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {

            return (map as GoogleMap).addCircle(
                CircleOptions()
                    .center(LatLng(lat, lng))
                    .radius(radius)
                    .fillColor(Color.parseColor(fillColor))
                    .strokeColor(Color.parseColor(strokeColor))
                    .strokeWidth(10f)
                    .clickable(true)
            )

        } else {


            // osmdroid has no circle overlay here, so a polygon whose points approximate the
            // circle is used.
            val polygon = Polygon(
                (map as MapView)
            )

            polygon.points = Polygon.pointsAsCircle(
                GeoPosition(lat, lng),
                radius
            )

            polygon.fillPaint.color = Color.parseColor(fillColor)
            polygon.outlinePaint.color = Color.parseColor(strokeColor)

            // With no info window, tapping the polygon opens no popup.
            polygon.infoWindow = null

            polygon.outlinePaint.strokeWidth = 10f
            (map as MapView).overlays.add(polygon)

            return polygon
        }
    }

    /**
     * Great-circle destination on a sphere of radius 6371009 m. Example: from (0, 0), bearing 0
     * and distance 111195 m, the angular distance is about 0.01745 rad, sinToLat = sin(1°), y = 0,
     * so the result is (1°, 0°).
     */
    private fun computeDestination(
        origin: LatLng,
        distance: Double,
        bearingDegrees: Double
    ): GeoPosition {
        val bearingRad = Math.toRadians(bearingDegrees)
        val angularDistance = distance / 6371009.0 // Earth radius
        val fromLat = Math.toRadians(origin.latitude)
        val fromLng = Math.toRadians(origin.longitude)

        val cosAngularDistance = Math.cos(angularDistance)
        val sinAngularDistance = Math.sin(angularDistance)
        val sinFromLat = Math.sin(fromLat)
        val cosFromLat = Math.cos(fromLat)

        val sinToLat =
            sinFromLat * cosAngularDistance + cosFromLat * sinAngularDistance * Math.cos(
                bearingRad
            )
        val toLat = Math.asin(sinToLat)
        val y = Math.sin(bearingRad) * sinAngularDistance * cosFromLat
        val x = cosAngularDistance - sinFromLat * sinToLat
        // The longitude is not wrapped, so a point past the antimeridian can come back above 180°
        // or below -180°.
        val toLng = fromLng + Math.atan2(y, x)

        return GeoPosition(Math.toDegrees(toLat), Math.toDegrees(toLng))
    }

    /**
     * On osmdroid the polygon's points are emptied before the polygon is removed from the overlay
     * list.
     */
    private fun removeOverlay(item: Any) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (item as Circle).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (circle as Polygon).points = ArrayList()
                (map as MapView).overlays.remove(item as Polygon)
            }
        }
    }

    /**
     * On osmdroid dragging is switched off before the marker leaves the overlay list.
     */
    private fun removeMarker(item: Any) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                (item as Marker).remove()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                (item as OsmMarker).setDraggable(false)
                (map as MapView).overlays.remove(item as OsmMarker)
            }
        }
    }

    /**
     * Returns the new marker: flat, centered on its position and draggable. If markerCollection is
     * null, a plain Any is returned instead of a Marker. On osmdroid the controller registers
     * itself as the marker's drag listener.
     */
    private fun addMarker(lat: Double, lng: Double): Any {
        return when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                markerCollection?.addMarker(
                    MarkerOptions()
                        .position(LatLng(lat, lng))
                        .draggable(true)
                        .visible(true)
                        .anchor(.5f, .5f)
                        .icon(centerDrawable as BitmapDescriptor?)
                        .flat(true)
                ) ?: Any()
            }
            else -> {
                val marker = OsmMarker(
                    map as MapView
                )
                marker.setPosition(GeoPosition(lat, lng))
                marker.setFlat(true)
                marker.setInfoWindow(null)
                marker.setVisible(true)
                marker.setIcon(centerDrawable as Drawable)
                marker.setAnchor(0.5f, 0.5f)
                marker.setDraggable(true)
                marker.setOnMarkerDragListener(this)
                (map as MapView).overlays.add(marker)
                marker
            }
        }
    }

    /**
     * Builds points at radius × √2 to the north, east, south and west; for 5000 m each point is
     * about 7071 m from the center. osmdroid zooms to their bounding box, while Google uses the
     * bounds from boundsAround. Both wait before moving the camera: Google until its map-loaded
     * callback fires, osmdroid until the next layout pass. Both use 150 px padding.
     */
    fun fitCircleInView(animate: Boolean, radius: Double) {
        val halfCircle = LatLng(centerLat, centerLng)
        val north = computeDestination(halfCircle, radius * Math.sqrt(2.0), 0.0)
        val east = computeDestination(halfCircle, radius * Math.sqrt(2.0), 90.0)
        val south = computeDestination(halfCircle, radius * Math.sqrt(2.0), 180.0)
        val west = computeDestination(halfCircle, radius * Math.sqrt(2.0), 270.0)

        val listOfPoints: ArrayList<GeoPoint> = ArrayList()
        listOfPoints.add(GeoPoint(north.latitude, north.longitude))
        listOfPoints.add(GeoPoint(east.latitude, east.longitude))
        listOfPoints.add(GeoPoint(south.latitude, south.longitude))
        listOfPoints.add(GeoPoint(west.latitude, west.longitude))

        val bounds: LatLngBounds =
            welratec.trakzee.extra.ExtraUtils.boundsAround(
                LatLng(centerLat, centerLng), radius
            )

        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (map as GoogleMap).setOnMapLoadedCallback(
                GoogleMap.OnMapLoadedCallback { animateToBounds(animate, this, bounds) }
            )
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            val bb = BoundingBox.fromGeoPoints(listOfPoints)
            try {
                (map as MapView).viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    // The listener removes itself after its first call, so the zoom runs once and
                    // not on every later layout pass.
                    override fun onGlobalLayout() {


                        (map as MapView).zoomToBoundingBox(bb, animate, 150)
                        (map as MapView).viewTreeObserver.removeOnGlobalLayoutListener(this)

                    }


                })
            } catch (e: Exception) {
                // Errors while registering the layout listener are only logged and are not thrown
                // again.
                Log.e("error", e.message ?: "")
            }

        }

    }

    companion object {
        /**
         * Fits bounds with 150 px padding, jumping the camera when animate is false and animating
         * it otherwise.
         */
        private fun animateToBounds(
            animate: Boolean,
            controller: CircleOverlayController,
            bounds: LatLngBounds
        ) {
            if (!animate) {
                (controller.map as GoogleMap).moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150))
            } else {
                (controller.map as GoogleMap).animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150))
            }

        }
    }

    /**
     * Gives a LatLng on Google and the osmdroid marker's position otherwise, or LatLng(0, 0)
     * before any marker exists, so callers must check the runtime type.
     */
    val centerPosition: Any
        get() = if (centerMarker != null) {
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (centerMarker as Marker).position
            } else {
                (centerMarker as OsmMarker).position
            }

        } else {
            LatLng(0.0, 0.0)
        }

    /**
     * After the final position is applied, the camera is fitted to the circle again with
     * animation.
     */
    override fun onMarkerDragEnd(marker: OsmMarker) {
        onMarkerMoved(marker)
        fitCircleInView(true, radius)
    }

    override fun onMarkerDragStart(marker: OsmMarker) {

    }

    /**
     * Called repeatedly while dragging, so the circle follows the marker live.
     */
    override fun onMarkerDrag(marker: OsmMarker) {
        onMarkerMoved(marker)
    }

    /**
     * A marker equal to centerMarker moves the circle; any other marker is treated as the handle.
     */
    fun onMarkerMoved(marker: Any) {
        if (marker == centerMarker) {
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                // The fill is hidden while the center moves, and this branch never turns it back
                // on; setFillVisible(true) or setColors shows it again.
                setFillVisible(false)
                val newCenter = (centerMarker as Marker).position
                (circle as Circle).center = newCenter
                this.centerLat = newCenter.latitude
                this.centerLng = newCenter.longitude
                // Keeps the handle southeast of the new center at the same radius.
                val edgePoint = computeDestination(newCenter, radius, 135.0)
                (handleMarker as Marker).position =
                    LatLng(edgePoint.latitude, edgePoint.longitude)
            } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                // The circle and both markers are taken off the map, then re-added in order:
                // polygon first and center marker after it, so the marker is drawn on top.
                removeOverlay(circle!!)
                removeMarker(centerMarker!!)
                removeMarker(handleMarker!!)
                (circle as Polygon).setPoints(
                    Polygon.pointsAsCircle(
                        (centerMarker as OsmMarker).position,
                        radius
                    )
                )
                (map as MapView).overlays.add(circle as Polygon)

                centerLat = (centerMarker as OsmMarker).position.latitude
                centerLng = (centerMarker as OsmMarker).position.longitude

                (centerMarker as OsmMarker).setDraggable(true)
                (map as MapView).overlays.add((centerMarker as OsmMarker))

                val edgePoint = computeDestination(LatLng(centerLat, centerLng), radius, 135.0)
                // The handle is replaced by a new marker rather than moved; the old one was
                // removed above.
                handleMarker = addMarker(edgePoint.latitude, edgePoint.longitude)
                // Listeners hear about center changes only on osmdroid.
                if (circleChangeListener != null) {
                    circleChangeListener!!.onCenterChanged(LatLng(centerLat, centerLng))
                }
            }
        } else {
            val circleCenter = LatLng(centerLat, centerLng)
            val handlePos: LatLng
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                handlePos = (handleMarker as Marker).position
            } else {
                val position = (handleMarker as OsmMarker).position
                handlePos = LatLng(position.latitude, position.longitude)
            }
            // Distance in meters, clamped to at least 1000. Example: a handle dragged 400 m from
            // the center gives a radius of 1000, and the handle is snapped 1000 m to the
            // southeast.
            var newRadius = SphericalUtil.computeDistanceBetween(circleCenter, handlePos)
            if (newRadius < 1000) newRadius = 1000.0

            // Snap the handle to be directly SE of the center
            val edgePoint = computeDestination(LatLng(centerLat, centerLng), newRadius, 135.0)
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (handleMarker as Marker).position =
                    LatLng(edgePoint.latitude, edgePoint.longitude)
            } else {
                (handleMarker as OsmMarker).position = edgePoint
            }
            // Stores the radius and redraws the circle around the unchanged center.
            setRadius(newRadius)
        }
    }

    /**
     * Nulling each field lets the next showCircle create a fresh circle and markers.
     */
    fun clear() {
        if (circle != null) {
            removeOverlay(circle!!)
            circle = null
        }
        if (centerMarker != null) {
            removeMarker(centerMarker!!)
            centerMarker = null
        }
        if (handleMarker != null) {
            removeMarker(handleMarker!!)
            handleMarker = null
        }
    }

    /**
     * Takes the radius in kilometres, so 5 becomes 5000 m. It does nothing while a circle exists.
     * The handle is created before the center marker, so on osmdroid the center marker comes later
     * in the overlay list and is drawn on top.
     */
    fun showCircle(
        lat: Double,
        lng: Double,
        radius: Double,
        animate: Boolean
    ) {
        if (circle == null) {
            this.centerLat = lat
            this.centerLng = lng
            this.radius = radius * 1000
            this.circle = createRadiusOverlay(this.radius, lat, lng)
            val edgePoint = computeDestination(
                LatLng(lat, lng),
                this.radius, 135.0
            )
            handleMarker = addMarker(edgePoint.latitude, edgePoint.longitude)
            centerMarker = addMarker(lat, lng)
            // fitCircleInView receives animate.
            fitCircleInView(animate, this.radius)
        }

    }

    /**
     * Receives the new center after the center marker is dragged on osmdroid.
     */
    interface CircleChangeListener {
        fun onCenterChanged(latLng: LatLng)
    }
}
