/*
 * Lets a user edit a four-corner shape on either a Google map or an osmdroid MapView, choosing the
 * branch by mapProvider on each call. showCircle seeds four corners from the diagonal points of a
 * small ellipse around a center. It then draws a polygon, a center marker and four draggable
 * corner markers, and frames the camera on them. Dragging a corner goes through onMarkerMoved to
 * updatePolygonFromMarkers, which moves the two neighbouring corners so the edges stay parallel to
 * the lat/lng axes, then refreshes points, the center and the marker rotations. Dragging the
 * center shifts every corner by the same offset, and the map objects are typed Any and cast to
 * Google or osmdroid types per branch.
 */
package app.map.polygon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewTreeObserver
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import org.osmdroid.views.MapView
import org.osmdroid.util.GeoPoint
import app.map.MapProvider
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon as OsmPolygon
import kotlin.math.cos
import kotlin.math.sin

/**
 * Registered as the drag listener of every osmdroid marker it creates; Google-side moves reach the
 * editor through the public onMarkerMoved.
 */
class CircleEditor : Marker.OnMarkerDragListener {
    /**
     * Each field holds a Google Marker or an osmdroid Marker, depending on mapProvider. For points
     * made from a center, showCircle lays the corners out as first = bottom-left, second =
     * top-left, third = top-right and fourth = bottom-right, so first/third and second/fourth are
     * diagonal pairs.
     */
    private var centerMarker: Any? = null
    private var firstEdgeMarker: Any? = null
    private var secondEdgeMarker: Any? = null
    private var thirdEdgeMarker: Any? = null
    private var fourthEdgeMarker: Any? = null
    /**
     * Null until showCircle draws. showCircle does nothing while this is set, and clear sets it
     * back to null.
     */
    private var polygon: Any? = null

    /**
     * Reference for center drags: the offset applied to the corners is the center marker's new
     * position minus this value, so both branches update it after every move.
     */
    private var center: LatLng? = null // Store the current center
    private var listener: OnPointsChangedListener? = null
    /**
     * Colors are #AARRGGBB or #RRGGBB strings read by Color.parseColor, which throws
     * IllegalArgumentException on a format it does not know; the 80 alpha here gives a
     * half-transparent fill.
     */
    private var fillColor: String = "#803388ff" // Default light blue fill
    private var strokeColor: String = "#3388ff" // Default border color

    /**
     * Holds only the four corner markers, in first..fourth order. A center drag walks this list
     * and writes points[i] by the same index, so this order has to match points.
     */
    private var markers = ArrayList<Any>()
    /**
     * Corner coordinates in the same order as the corner markers. Indexes 0..3 are overwritten in
     * place on each drag, so the list needs four entries once the shape is shown.
     */
    private var points = ArrayList<LatLng>()

    private var context: Context? = null
    private var googleMap: GoogleMap? = null
    private var centerIcon: BitmapDescriptor? = null
    private var edgeIcon: BitmapDescriptor? = null
    private var mapProvider: MapProvider? = null
    /**
     * Google markers are added through this collection rather than through the map directly; when
     * it is null, createMarker returns null for Google.
     */
    private var markerCollection: com.google.maps.android.collections.MarkerManager.Collection? = null

    private var mapView: MapView? = null
    private var centerDrawable: Drawable? = null
    private var edgeDrawable: Drawable? = null

    /**
     * After an OSM drag the listener gets the editor's live points list, not a copy.
     */
    interface OnPointsChangedListener {
        fun onSquarePointsChanged(points: ArrayList<LatLng>?)
    }

    companion object {}

    /**
     * Google-map constructor: mapView and the Drawable icons stay null, so only the Google
     * branches may run on this instance.
     */
    constructor(
        context: Context,
        googleMap: GoogleMap,
        mapProvider: MapProvider,
        centerMarkerDrawable: BitmapDescriptor,
        edgeMarkerDrawable: BitmapDescriptor,
        strokeColor: String,
        fillColor: String,
        markerCollection: com.google.maps.android.collections.MarkerManager.Collection
    ) : super() {
        this.context = context
        this.strokeColor = strokeColor
        this.fillColor = fillColor

        this.googleMap = googleMap
        this.centerIcon = centerMarkerDrawable
        this.edgeIcon = edgeMarkerDrawable
        this.mapProvider = mapProvider
        this.markers = ArrayList()
        this.points = ArrayList()
        this.centerIcon = centerMarkerDrawable
        this.edgeIcon = edgeMarkerDrawable
        this.strokeColor = strokeColor
        this.fillColor = fillColor
        this.markerCollection = markerCollection
    }

    /**
     * MapView constructor. googleMap, markerCollection and the BitmapDescriptor icons stay null, so only the
     * non-Google branches may run on this instance.
     */
    constructor(
        context: Context,
        mapView: MapView,
        mapProvider: MapProvider,
        centerMarkerDrawable: Drawable,
        edgeMarkerDrawable: Drawable,
        strokeColor: String,
        fillColor: String
    ) {
        this.context = context
        this.strokeColor = strokeColor
        this.fillColor = fillColor

        this.mapView = mapView
        this.centerDrawable = centerMarkerDrawable
        this.edgeDrawable = edgeMarkerDrawable
        this.mapProvider = mapProvider
        this.markers = ArrayList()
        this.points = ArrayList()
        this.strokeColor = strokeColor
        this.fillColor = fillColor
    }


    /**
     * Builds one draggable, flat, center-anchored marker at the given spot and adds it to the map.
     * The rotation goes to Google as given but to osmdroid as 360 - rotation, so 45 becomes 315;
     * the class mirrors rotation values this way for osmdroid throughout.
     */
    private fun createMarker(
        lat: Double,
        lng: Double,
        rotation: Float,
        marker: Drawable?,
        marker2: BitmapDescriptor?
    ): Any? {
        // Uses markerCollection on Google, so the Drawable argument is unused there. On OSM the
        // BitmapDescriptor argument is unused.
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            return markerCollection?.addMarker(
                MarkerOptions()
                    .position(LatLng(lat, lng))
                    .icon(marker2)
                    .draggable(true)
                    .rotation(rotation)
                    .anchor(0.5f, 0.5f)
                    .flat(true)
            )
        } else {
            val marker1 = Marker(mapView) // Create Marker

            marker1.position = GeoPoint(lat, lng)
            marker1.isDraggable = true
            marker1.isFlat = true
            marker1.rotation = 360 - rotation
            // With no info window, tapping a corner opens no popup.
            marker1.setInfoWindow(null)
            marker1.icon = marker
            marker1.setPanToView(true)
            marker1.setAnchor(0.5f, 0.5f)
            // osmdroid drag events come back to the onMarkerDrag* methods below.
            marker1.setOnMarkerDragListener(this)

            // Appended to the overlay list; osmdroid draws overlays in list order, so later
            // additions sit on top.
            mapView!!.overlays.add(marker1)
            return marker1
        }
    }

    /**
     * Draws the fill and a 10 px outline through points in list order. It returns the Google
     * Polygon or the osmdroid Polygon as Any for later casts.
     */
    private fun createPolygon(points: ArrayList<LatLng>): Any {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            return googleMap!!.addPolygon(
                PolygonOptions()
                    .fillColor(Color.parseColor(fillColor)) // Fill color
                    .strokeColor(Color.parseColor(strokeColor)) // Stroke color
                    .strokeWidth(10f) // Stroke width
                    .zIndex(0f)
                    .addAll(points)
            )
        } else {
            val osmPolygon = OsmPolygon(mapView)
            osmPolygon.fillPaint.setColor(Color.parseColor(fillColor)) // Fill color
            osmPolygon.outlinePaint.setColor(Color.parseColor(strokeColor)) // Stroke color
            osmPolygon.outlinePaint.setStrokeWidth(10f) // Stroke width
            osmPolygon.setInfoWindow(null)

            // osmdroid takes GeoPoint, so the LatLng list is copied into a new list first.
            osmPolygon.setPoints(toGeoPoints(points))

            mapView!!.overlays.add(osmPolygon)
            return osmPolygon
        }
    }

    /**
     * Plain arithmetic mean of the latitudes and longitudes: corners at lat 10 and 12 and lng 20
     * and 24 give (11, 22). An empty list divides 0.0 by 0 and gives NaN.
     */
    private fun computeCenter(points: List<LatLng>): LatLng {
        val size = points.size
        var lat = 0.0
        var lng = 0.0
        for (point in points) {
            lat += point.latitude
            lng += point.longitude
        }
        return LatLng(lat / size, lng / size)
    }

    /**
     * The first argument is the corner just moved. adjacentMarker2 takes its latitude and keeps
     * its own longitude, adjacentMarker1 keeps its latitude and takes its longitude, and the
     * diagonal corner stays put. Example: dragging first to (9, 19) with second at (11, 20) and
     * fourth at (10, 22) moves fourth to (9, 22) and second to (11, 19).
     */
    private fun updatePolygonFromMarkers(
        oppositeMarker: Any,
        adjacentMarker1: Any,
        adjacentMarker2: Any
    ) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // Move the adjacent markers to keep the rectangle shape
                val newLat = (oppositeMarker as com.google.android.gms.maps.model.Marker).position.latitude
                val newLng = (adjacentMarker2 as com.google.android.gms.maps.model.Marker).position.longitude

                adjacentMarker2.setPosition(
                    LatLng(
                        newLat,
                        newLng
                    )
                )

                val newLat2 = (adjacentMarker1 as com.google.android.gms.maps.model.Marker).position.latitude
                val newLng2 = (oppositeMarker).position.longitude

                adjacentMarker1.setPosition(
                    LatLng(
                        newLat2,
                        newLng2
                    )
                )
                // Update polygon points
                points[0] = (firstEdgeMarker as com.google.android.gms.maps.model.Marker).position
                points[1] = (secondEdgeMarker as com.google.android.gms.maps.model.Marker).position
                points[2] = (thirdEdgeMarker as com.google.android.gms.maps.model.Marker).position
                points[3] = (fourthEdgeMarker as com.google.android.gms.maps.model.Marker).position
                // Update polygon
                center = computeCenter(points)
                (centerMarker as com.google.android.gms.maps.model.Marker).setPosition(center!!)
                (polygon as Polygon).setPoints(points)
                (polygon as Polygon).setFillColor(Color.parseColor(fillColor))
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // Move the adjacent markers to keep the rectangle shape
                val newLat = (oppositeMarker as Marker).position.latitude
                val newLng = (adjacentMarker2 as Marker).position.longitude
                adjacentMarker2.setPosition(
                    GeoPoint(
                        newLat,
                        newLng
                    )
                )

                val newLat2 = (adjacentMarker1 as Marker).position.latitude
                val newLng2 = oppositeMarker.position.longitude
                adjacentMarker1.setPosition(
                    GeoPoint(
                        newLat2,
                        newLng2
                    )
                )
                // Update polygon points
                if (polygon != null) {
                    (polygon as OsmPolygon).setPoints(ArrayList())
                    removeOverlay(polygon)
                }

                points[0] = getMarkerPosition(firstEdgeMarker as Marker)
                points[1] = getMarkerPosition(secondEdgeMarker as Marker)
                points[2] = getMarkerPosition(thirdEdgeMarker as Marker)
                points[3] = getMarkerPosition(fourthEdgeMarker as Marker)

                center = computeCenter(points)
                (polygon as OsmPolygon).setPoints(toGeoPoints(points))
                (polygon as OsmPolygon).fillPaint
                    .setColor(Color.parseColor(fillColor))
                (centerMarker as Marker).setPosition(
                    GeoPoint(
                        center!!.latitude,
                        center!!.longitude
                    )
                )
                // Update polygon
                mapView!!.overlays.add(polygon as OsmPolygon?)
            }

            else -> {}
        }
        // A corner move changes both diagonals, so every corner is turned again.
        updateMarkerRotation()
        center = computeCenter(points)
    }


    /**
     * Copies into a new list in the same order and leaves the input unchanged.
     */
    private fun toGeoPoints(pointList: ArrayList<LatLng>): ArrayList<GeoPoint> {
        val geoPoints = ArrayList<GeoPoint>()
        for (point in pointList) {
            geoPoints.add(
                GeoPoint(
                    point.latitude,
                    point.longitude
                )
            )
        }
        return geoPoints
    }

    /**
     * All three osmdroid drag phases run the same update, so the shape follows the marker during
     * the drag as well as at its start and end. A null marker throws at !!.
     */
    override fun onMarkerDrag(marker: Marker?) {
        onMarkerMoved(marker!!)
    }

    override fun onMarkerDragEnd(marker: Marker?) {
        onMarkerMoved(marker!!)
    }

    override fun onMarkerDragStart(marker: Marker?) {
        onMarkerMoved(marker!!)
    }

    /**
     * Converts an osmdroid GeoPoint position to a LatLng for the shared math and storage.
     */
    private fun getMarkerPosition(marker: Marker): LatLng {
        return LatLng(marker.position.latitude, marker.position.longitude)
    }

    /**
     * Returns four points around centerP at 45, 135, 225 and 315 degrees, in that order. sin sets
     * the latitude offset and cos the longitude offset, so 45 is north-east, 135 north-west, 225
     * south-west and 315 south-east.
     */
    private fun makeCirclePoints(centerP: GeoPoint): ArrayList<LatLng> {
        val circlePoints = ArrayList<LatLng>()

        // Calculate the radius in degrees for latitude
        val latRadius = (180 / 3.14159) * 0.00031354351200087795

        // Calculate the radius in degrees for longitude (dependent on the latitude)
        val lonRadius = latRadius / cos(centerP.latitude * (3.14159 / 180))

        // Steps one degree at a time from 0 to 360 inclusive, but the filter below keeps only four
        // angles.
        var angle = 0
        while (angle <= 360) {  // 0 to 360 degrees
            val angleRad = 3.14159 / 180 * angle

            // Calculate the latitude and longitude for each point
            val lat = centerP.latitude + (latRadius * sin(angleRad))
            val lon = centerP.longitude + (lonRadius * cos(angleRad))

            // Keep only the diagonal points (45, 135, 225 and 315 degrees)
            if (angle % 45 == 0 && angle != 0 && angle != 90 && angle != 180 && angle != 270 && angle != 360) {
                // Create the LatLng point and add it to the list
                circlePoints.add(LatLng(lat, lon))
            }

            angle++
        }

        return circlePoints
    }


    /**
     * Google markers remove themselves, while osmdroid ones are dropped from the overlay list; any
     * other provider value does nothing.
     */
    private fun removeMarker(marker: Any?) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE)
            (marker as com.google.android.gms.maps.model.Marker).remove()
        else if (mapProvider == MapProvider.MAP_PROVIDER_OSM)
            mapView!!.overlays.remove(marker)
    }

    /**
     * Same split as removeMarker, applied to the polygon.
     */
    private fun removeOverlay(overlay: Any?) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE)
            (overlay as Polygon).remove()
        else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            mapView!!.overlays.remove(overlay)
        }
    }

    /**
     * Turns each corner to face its diagonal partner, first with third and second with fourth,
     * using SphericalUtil.computeHeading, which returns degrees clockwise from north in -180..180.
     * osmdroid gets 360 minus the heading, so 45 becomes 315 and -135 becomes 495, the same
     * direction as 135. All four corners have to exist or the casts throw.
     */
    private fun updateMarkerRotation() {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (firstEdgeMarker as com.google.android.gms.maps.model.Marker).setRotation(
                com.google.maps.android.SphericalUtil.computeHeading(
                    (firstEdgeMarker as com.google.android.gms.maps.model.Marker).position,
                    (thirdEdgeMarker as com.google.android.gms.maps.model.Marker).position
                )
                    .toFloat()
            )
            (thirdEdgeMarker as com.google.android.gms.maps.model.Marker).setRotation(
                com.google.maps.android.SphericalUtil.computeHeading(
                    (thirdEdgeMarker as com.google.android.gms.maps.model.Marker).position,
                    (firstEdgeMarker as com.google.android.gms.maps.model.Marker).position
                )
                    .toFloat()
            )
            (secondEdgeMarker as com.google.android.gms.maps.model.Marker).setRotation(
                com.google.maps.android.SphericalUtil.computeHeading(
                    (secondEdgeMarker as com.google.android.gms.maps.model.Marker).position,
                    (fourthEdgeMarker as com.google.android.gms.maps.model.Marker).position
                )
                    .toFloat()
            )
            (fourthEdgeMarker as com.google.android.gms.maps.model.Marker).setRotation(
                com.google.maps.android.SphericalUtil.computeHeading(
                    (fourthEdgeMarker as com.google.android.gms.maps.model.Marker).position,
                    (secondEdgeMarker as com.google.android.gms.maps.model.Marker).position
                )
                    .toFloat()
            )
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (firstEdgeMarker as Marker).setRotation(360 - com.google.maps.android.SphericalUtil.computeHeading(getMarkerPosition(firstEdgeMarker as Marker), getMarkerPosition(thirdEdgeMarker as Marker)).toFloat())
            (thirdEdgeMarker as Marker).setRotation(360 - com.google.maps.android.SphericalUtil.computeHeading(getMarkerPosition(thirdEdgeMarker as Marker), getMarkerPosition(firstEdgeMarker as Marker)).toFloat())
            (secondEdgeMarker as Marker).setRotation(360 - com.google.maps.android.SphericalUtil.computeHeading(getMarkerPosition(secondEdgeMarker as Marker), getMarkerPosition(fourthEdgeMarker as Marker)).toFloat())
            (fourthEdgeMarker as Marker).setRotation(360 - com.google.maps.android.SphericalUtil.computeHeading(getMarkerPosition(fourthEdgeMarker as Marker), getMarkerPosition(secondEdgeMarker as Marker)).toFloat())
        }
    }

    /**
     * Public entry for any marker move; it compares the marker by equality against the center and
     * the four corners. A corner move passes the dragged corner first, then the neighbour that
     * keeps its latitude, then the one that keeps its longitude.
     */
    fun onMarkerMoved(marker: Any) {
        if (marker == centerMarker) {
            var i = 0
            if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                // Handle marker movement for OSM
                val distLat = (marker as Marker).position.latitude - center!!.latitude
                val distLng = marker.position.longitude - center!!.longitude
                val newPoints = ArrayList<GeoPoint>((polygon as OsmPolygon).actualPoints.size)
                val iterator: Iterator<*> = markers.iterator()

                if (polygon != null) {
                    newPoints.clear()
                    if (polygon != null) removeOverlay(polygon)
                }


                // Walks markers in first..fourth order, so i matches each corner's index in
                // points.
                while (iterator.hasNext()) {
                    val markers = iterator.next()
                    val marker1 = markers as Marker
                    val geoPoint = marker1.position
                    val newLat = geoPoint.latitude + distLat
                    val newLng = geoPoint.longitude + distLng
                    val newGeoPoint = GeoPoint(newLat, newLng)
                    marker1.setPosition(newGeoPoint)
                    newPoints.add(newGeoPoint)
                    points[i] = getMarkerPosition(marker1)
                    ++i
                }
                (polygon as OsmPolygon).setPoints(newPoints)
                val centerMarker = centerMarker as Marker
                // The stored center becomes the dragged position, so the next drag event measures
                // its offset from here and not from where the drag began.
                center = LatLng(centerMarker.position.latitude, centerMarker.position.longitude)
                // Re-adding the polygon puts it after the markers in the overlay list; the marker
                // re-adds at the end of this method bring them back above it.
                mapView!!.overlays.add(polygon as OsmPolygon?)
            } else if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                setMarkersVisible(false)
                val distLat = (marker as com.google.android.gms.maps.model.Marker).position.latitude - center!!.latitude
                val distLng = marker.position.longitude - center!!.longitude
                val newPoints =
                    ArrayList<LatLng>((polygon as Polygon).points.size)
                val iterator: Iterator<*> = markers.iterator()

                while (iterator.hasNext()) {
                    val markers = iterator.next()
                    val marker1 = markers as com.google.android.gms.maps.model.Marker
                    val position = marker1.position
                    val newLat = position.latitude + distLat
                    val newLng = position.longitude + distLng
                    val newcenter = LatLng(newLat, newLng)
                    marker1.setPosition(newcenter)
                    newPoints.add(newcenter)
                    // points receives the same shifted value as the marker.
                    points[i] = newcenter
                    Log.e("points", "$i\t${(firstEdgeMarker as com.google.android.gms.maps.model.Marker).position}")
                    ++i
                }
                (polygon as Polygon).setPoints(newPoints)
                val centerMarker = centerMarker as com.google.android.gms.maps.model.Marker
                center = LatLng(centerMarker.position.latitude, centerMarker.position.longitude)
            }
        } else if (marker == fourthEdgeMarker) {
            updatePolygonFromMarkers(
                fourthEdgeMarker!!,
                thirdEdgeMarker!!,
                firstEdgeMarker!!
            )
        } else if (marker == firstEdgeMarker) {
            updatePolygonFromMarkers(
                firstEdgeMarker!!,
                secondEdgeMarker!!,
                fourthEdgeMarker!!
            )
        } else if (marker == secondEdgeMarker) {
            updatePolygonFromMarkers(
                secondEdgeMarker!!,
                firstEdgeMarker!!,
                thirdEdgeMarker!!
            )
        } else if (marker == thirdEdgeMarker) {
            updatePolygonFromMarkers(
                thirdEdgeMarker!!,
                fourthEdgeMarker!!,
                secondEdgeMarker!!
            )
        }

        // On OSM every marker is removed and appended again so it comes after the polygon in the
        // overlay list and draws above it. This runs after any call, including one with a marker
        // that matched nothing above.
        if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            firstEdgeMarker?.let { removeMarker(it) }
            secondEdgeMarker?.let { removeMarker(it) }
            thirdEdgeMarker?.let { removeMarker(it) }
            fourthEdgeMarker?.let { removeMarker(it) }
            centerMarker?.let { removeMarker(it) }

            mapView!!.overlays.add(firstEdgeMarker as Marker?)
            mapView!!.overlays.add(secondEdgeMarker as Marker?)
            mapView!!.overlays.add(thirdEdgeMarker as Marker?)
            mapView!!.overlays.add(fourthEdgeMarker as Marker?)
            mapView!!.overlays.add(centerMarker as Marker?)
            // This OSM path is the only place that notifies the listener, and it passes the live
            // points list.
            if (listener != null) {
                listener!!.onSquarePointsChanged(points)
            }
        }
    }

    /**
     * Removes the polygon and, when corners exist, the four corners and the center marker, then
     * empties points. Since polygon ends up null, a later showCircle draws a new shape.
     */
    fun clear() {
        if (polygon != null) {
            removeOverlay(polygon)
            polygon = null
        }
        if (markers.isNotEmpty()) {
            for (marker in markers) {
                removeMarker(marker)
            }
            markers.clear()
            if (centerMarker != null)
                removeMarker(centerMarker)
        }
        points.clear()
    }

    /**
     * A null argument throws at !!. A Google polygon redraws through its setter, while osmdroid
     * changes only the Paint, so invalidate asks the MapView to redraw.
     */
    fun setFillColor(fillColorHex: String?) {
        fillColor = fillColorHex!!
        if (polygon != null) {
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE)
                (polygon as Polygon).setFillColor(Color.parseColor(fillColor))
            else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (polygon as OsmPolygon).fillPaint
                    .setColor(Color.parseColor(fillColor))
                mapView!!.invalidate()
            }
        }
    }

    /**
     * Passing null stops notifications.
     */
    fun setOnPointsChangedListener(listener: OnPointsChangedListener?) {
        this.listener = listener
    }

    /**
     * Does nothing while a polygon exists. Given points, it adopts that list itself, not a copy,
     * and recomputes the center from them, ignoring the center argument; otherwise it builds four
     * corners around center. At least four points are needed, or the index reads below throw.
     */
    fun showCircle(center: LatLng?, points: ArrayList<LatLng>?, animated: Boolean) {
        var center = center
        if (polygon == null) {
            if (points != null) {
                this.points = points
                center = computeCenter(points)
            } else {
                this.points = ArrayList() // Create a list to hold the points

                if (center != null)
                    // Reorders the 45/135/225/315-degree points into bottom-left, top-left,
                    // top-right, bottom-right, which sets which corner each marker field holds.
                    makeCirclePoints(GeoPoint(center.latitude, center.longitude)).let {
                        this.points.add(it[2]) // Bottom-left point

                        this.points.add(it[1]) // Top-left point

                        this.points.add(it[0]) // Top-right point

                        this.points.add(it[3]) // Bottom-right point
                    }
            }

            polygon = createPolygon(this.points!!)
            if (center != null)
                centerMarker = createMarker(center.latitude, center.longitude, 0f, centerDrawable, centerIcon)
            // The starting rotations 45, 315, 225 and 135 are replaced right after by
            // updateMarkerRotation.
            firstEdgeMarker =
                createMarker(
                    this.points!![0].latitude,
                    this.points!![0].longitude,
                    45f,
                    edgeDrawable,
                    edgeIcon
                )
            markers.add(firstEdgeMarker!!)
            secondEdgeMarker =
                createMarker(
                    this.points!![1].latitude,
                    this.points!![1].longitude,
                    315f,
                    edgeDrawable,
                    edgeIcon
                )
            markers.add(secondEdgeMarker!!)
            thirdEdgeMarker =
                createMarker(
                    this.points!![2].latitude,
                    this.points!![2].longitude,
                    225f,
                    edgeDrawable,
                    edgeIcon
                )
            markers.add(thirdEdgeMarker!!)
            fourthEdgeMarker =
                createMarker(
                    this.points!![3].latitude,
                    this.points!![3].longitude,
                    135f,
                    edgeDrawable,
                    edgeIcon
                )
            markers.add(fourthEdgeMarker!!)
            // Stored only now, after center may have been recomputed from the given points.
            this.center = center
            updateMarkerRotation()
            // zoomToBounds receives animated.
            zoomToBounds(this.points, animated)
        }
    }

    /**
     * Both colors are stored first, so a later createPolygon uses them even when nothing is drawn
     * yet.
     */
    fun setColors(fillColor: String, strokeColor: String) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        if (polygon != null) {
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (polygon as Polygon).setFillColor(Color.parseColor(fillColor))
                (polygon as Polygon).setStrokeColor(Color.parseColor(strokeColor))
            } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (polygon as OsmPolygon).fillPaint
                    .setColor(Color.parseColor(fillColor))
                (polygon as OsmPolygon).outlinePaint
                    .setColor(Color.parseColor(strokeColor))
                mapView!!.invalidate()
            }
        }
    }

    /**
     * Same pattern as setFillColor, for the outline: null throws at !!, and osmdroid needs
     * invalidate to redraw.
     */
    fun setStrokeColor(strokeColor: String?) {
        this.strokeColor = strokeColor!!
        if (polygon != null) {
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE)
                (polygon as Polygon).setStrokeColor(Color.parseColor(strokeColor))
            else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (polygon as OsmPolygon).outlinePaint
                    .setColor(Color.parseColor(strokeColor))
                mapView!!.invalidate()
            }
        }
    }


    /**
     * No marker is shown or hidden here: besides the fill, only the dragging of the four corners
     * is turned off or on, and the center marker keeps its draggable flag.
     */
    fun setMarkersVisible(visible: Boolean) {
        if (polygon != null) {
            // Hiding only clears the fill on the map; the configured fill color is kept
            val savedFillColor = fillColor
            setFillColor(if (visible) fillColor else "#00000000")
            fillColor = savedFillColor
            setMarkerDraggable(firstEdgeMarker!!, visible)
            setMarkerDraggable(secondEdgeMarker!!, visible)
            setMarkerDraggable(thirdEdgeMarker!!, visible)
            setMarkerDraggable(fourthEdgeMarker!!, visible)
        }
    }

    /**
     * Sets the draggable flag on a Google or osmdroid marker, chosen by mapProvider; any other
     * provider value does nothing.
     */
    private fun setMarkerDraggable(marker: Any, draggable: Boolean) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (marker as com.google.android.gms.maps.model.Marker).isDraggable = draggable
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (marker as Marker).isDraggable = draggable
        }
    }

    /**
     * Both getters return the live list, so a caller's changes alter the editor's points and the
     * in-place index writes made on drags.
     */
    fun getPoints(): ArrayList<LatLng> {
        return points
    }

    fun getPointsList(): ArrayList<LatLng> {
        return points
    }

    /**
     * Frames all given points with 150 px padding on Google and a 150 px border on osmdroid.
     * LatLngBounds.Builder.build throws IllegalStateException when data is empty, and only the
     * Google branch calls it.
     */
    fun zoomToBounds(data: ArrayList<LatLng>, isAnimationEnable: Boolean) {
        val builder = LatLngBounds.builder()
        val waypointsGeoPoints = ArrayList<GeoPoint>()

        for (point in data) {
            builder.include(point)
            waypointsGeoPoints.add(GeoPoint(point.latitude, point.longitude))
        }
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            if (isAnimationEnable) {
                googleMap!!.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
            } else {
                googleMap!!.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
            }
        } else {
            try {
                // Fitting a bounding box needs the view's size, so the zoom waits for the next
                // global layout, then removes its own listener so it runs once.
                mapView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mapView?.zoomToBoundingBox(

                            org.osmdroid.util.BoundingBox.fromGeoPoints(waypointsGeoPoints),
                            isAnimationEnable, 150
                        )

                        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })

            } catch (ex: Exception) {
                // A failure to register is only logged, and the camera stays where it is.
                Log.e("error", ex.message ?: "")
            }
        }


    }
}
