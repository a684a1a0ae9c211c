package app.map.polygon

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewTreeObserver
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import d4.b_2
import d4.c_2
import f4.a_2
import f4.l_2
import f4.n_2
import f4.o_2
import org.osmdroid.views.MapView
import we.f_2
import xf.MapProvider
import ye.e_2
import ye.k_2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Drags one corner or the center and keeps the four corners an axis-aligned rectangle. Corners are
 * kept in the fields firstEdgeMarker to fourthEdgeMarker, in the same order as the markers list
 * and points[0..3].
 */
class CircleEditor : e_2.b_2 {
    private var centerMarker: Any? = null
    private var firstEdgeMarker: Any? = null
    private var secondEdgeMarker: Any? = null
    private var thirdEdgeMarker: Any? = null
    private var fourthEdgeMarker: Any? = null
    private var polygon: Any? = null

    private var center: LatLng? = null // Store the current center
    private var listener: OnPointsChangedListener? = null
    private var fillColor: String = "#803388ff" // Default light blue fill
    private var strokeColor: String = "#3388ff" // Default border color

    private var markers = ArrayList<Any>()
    private var points = ArrayList<LatLng>()

    private var context: Context? = null
    private var googleMap: c_2? = null
    private var centerIcon: a_2? = null
    private var edgeIcon: a_2? = null
    private var mapProvider: MapProvider? = null
    private var markerCollection: a8.b_2.a_2? = null

    private var mapView: MapView? = null
    private var centerDrawable: Drawable? = null
    private var edgeDrawable: Drawable? = null

    interface OnPointsChangedListener {
        fun onPointsChanged(points: ArrayList<LatLng>)
    }

    companion object {}

    /**
     * Map-API constructor. mapView and the Drawable icons stay null, so this instance must only be
     * used with MAP_PROVIDER_GOOGLE.
     */
    constructor(
        context: Context,
        googleMap: c_2,
        mapProvider: MapProvider,
        centerMarkerDrawable: a_2,
        edgeMarkerDrawable: a_2,
        strokeColor: String,
        fillColor: String,
        markerCollection: a8.b_2.a_2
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
     * MapView constructor. googleMap, markerCollection and the a_2 icons stay null, so only the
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


    private fun createMarker(
        lat: Double,
        lng: Double,
        rotation: Float,
        marker: Drawable?,
        marker2: a_2?
    ): Any? {
        // Uses markerCollection on Google, so the Drawable argument is unused there. On OSM the
        // a_2 argument is unused.
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            return markerCollection?.i(
                l_2()
                    .d0(LatLng(lat, lng))
                    .Z(marker2)
                    .n(true)
                    .e0(rotation)
                    .c(0.5f, 0.5f)
                    .e(true)
            )
        } else {
            val marker1 = e_2(mapView) // Create Marker

            marker1.Y(f_2(lat, lng))
            marker1.a0(true)
            marker1.S(true)
            // OSM receives 360 minus the requested rotation, so 45 becomes 315.
            marker1.Z(360 - rotation)
            marker1.U(null)
            marker1.T(marker)
            marker1.R(true)
            marker1.P(0.5f, 0.5f)
            // This editor receives the OSM marker drag callbacks.
            marker1.X(this)

            // Marker overlays are added after the polygon, so they are drawn above it.
            mapView!!.overlays.add(marker1)
            return marker1
        }
    }

    private fun createPolygon(points: ArrayList<LatLng>): Any {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            // Both branches draw the outline 10 pixels wide, parsing fill and stroke from the
            // stored hex strings.
            return googleMap!!.c(
                o_2()
                    .e(Color.parseColor(fillColor)) // Fill color
                    .Y(Color.parseColor(strokeColor)) // Stroke color
                    .a0(10f) // Stroke width
                    .Z(0)
                    .c(points)
            )
        } else {
            val osmPolygon = k_2(mapView)
            osmPolygon.Q().setColor(Color.parseColor(fillColor)) // Fill color
            osmPolygon.R().setColor(Color.parseColor(strokeColor)) // Stroke color
            osmPolygon.R().setStrokeWidth(10f) // Stroke width
            osmPolygon.E(null)

            osmPolygon.Y(toGeoPoints(points))

            mapView!!.overlays.add(osmPolygon)
            return osmPolygon
        }
    }

    /**
     * Plain mean of the coordinates. An empty list divides by zero and yields NaN, not an
     * exception.
     */
    private fun computeCenter(points: List<LatLng>): LatLng {
        val size = points.size
        var lat = 0.0
        var lng = 0.0
        for (point in points) {
            lat += point.l
            lng += point.m
        }
        return LatLng(lat / size, lng / size)
    }

    /**
     * oppositeMarker is the corner that was dragged. adjacentMarker2 takes its first coordinate
     * and keeps its own second one. adjacentMarker1 keeps its own first coordinate and takes the
     * dragged corner's second one. Together the two neighbours stay aligned with the dragged
     * corner, so the shape remains a rectangle.
     */
    private fun updatePolygonFromMarkers(
        oppositeMarker: Any,
        adjacentMarker1: Any,
        adjacentMarker2: Any
    ) {
        when (mapProvider) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                // Move the adjacent markers to keep the rectangle shape
                val newLat = (oppositeMarker as f4.k_2).a().l
                val newLng = (adjacentMarker2 as f4.k_2).a().m

                adjacentMarker2.m(
                    LatLng(
                        newLat,
                        newLng
                    )
                )

                val newLat2 = (adjacentMarker1 as f4.k_2).a().l
                val newLng2 = (oppositeMarker).a().m

                adjacentMarker1.m(
                    LatLng(
                        newLat2,
                        newLng2
                    )
                )
                // Update polygon points
                points[0] = (firstEdgeMarker as f4.k_2).a()
                points[1] = (secondEdgeMarker as f4.k_2).a()
                points[2] = (thirdEdgeMarker as f4.k_2).a()
                points[3] = (fourthEdgeMarker as f4.k_2).a()
                // Update polygon
                (centerMarker as f4.k_2).m(center!!)
                (polygon as n_2).e(points)
                (polygon as n_2).d(Color.parseColor(fillColor))
            }

            MapProvider.MAP_PROVIDER_OSM -> {
                // Move the adjacent markers to keep the rectangle shape
                val newLat = (oppositeMarker as e_2).J().d()
                val newLng = (adjacentMarker2 as e_2).J().b()
                adjacentMarker2.Y(
                    f_2(
                        newLat,
                        newLng
                    )
                )

                val newLat2 = (adjacentMarker1 as e_2).J().d()
                val newLng2 = oppositeMarker.J().b()
                adjacentMarker1.Y(
                    f_2(
                        newLat2,
                        newLng2
                    )
                )
                // Update polygon points
                if (polygon != null) {
                    (polygon as k_2).Y(ArrayList())
                    removeOverlay(polygon)
                }

                points[0] = getMarkerPosition(firstEdgeMarker as e_2)
                points[1] = getMarkerPosition(secondEdgeMarker as e_2)
                points[2] = getMarkerPosition(thirdEdgeMarker as e_2)
                points[3] = getMarkerPosition(fourthEdgeMarker as e_2)

                (polygon as k_2).Y(toGeoPoints(points))
                (polygon as k_2).Q()
                    .setColor(Color.parseColor(fillColor))
                (centerMarker as e_2).Y(
                    f_2(
                        center!!.l,
                        center!!.m
                    )
                )
                // Update polygon
                mapView!!.overlays.add(polygon as k_2?)
            }

            else -> {}
        }
        updateMarkerRotation()
        // Mean of the four corners. For corners at (0,0), (0,2), (2,2), (2,0) this gives (1,1).
        center = computeCenter(points)
    }


    private fun toGeoPoints(pointList: ArrayList<LatLng>): ArrayList<f_2> {
        val geoPoints = ArrayList<f_2>()
        for (point in pointList) {
            geoPoints.add(
                f_2(
                    point.l,
                    point.m
                )
            )
        }
        return geoPoints
    }

    /**
     * All three drag callbacks route to onMarkerMoved, so the shape follows the marker throughout
     * a drag.
     */
    override fun c(marker: e_2?) {
        onMarkerMoved(marker!!)
    }

    override fun a(marker: e_2?) {
        onMarkerMoved(marker!!)
    }

    override fun b(marker: e_2?) {
        onMarkerMoved(marker!!)
    }

    private fun getMarkerPosition(marker: e_2): LatLng {
        return LatLng(marker.J().d(), marker.J().b())
    }

    /**
     * Returns the four diagonal points of a circle around centerP, in the order 45°, 135°, 225°,
     * 315°. latRadius is (180 / 3.14159) × 0.000313543512 ≈ 0.017965 degrees. lonRadius is widened
     * by 1 / cos(latitude). At 60° that gives 0.017965 / 0.5 ≈ 0.03593, so the shape covers the
     * same ground distance both ways.
     */
    private fun makeCirclePoints(centerP: f_2): ArrayList<LatLng> {
        val circlePoints = ArrayList<LatLng>()

        // Calculate the radius in degrees for latitude
        val latRadius = (180 / 3.14159) * 0.00031354351200087795

        // Calculate the radius in degrees for longitude (dependent on the latitude)
        val lonRadius = latRadius / cos(centerP.d() * (3.14159 / 180))

        var angle = 0
        // The loop runs 0..360 inclusive, but only the four diagonal angles are kept. With sin on
        // latitude and cos on longitude, 45° is top-right, 135° top-left, 225° bottom-left and
        // 315° bottom-right.
        while (angle <= 360) {  // 0 to 360 degrees
            val angleRad = 3.14159 / 180 * angle

            // Calculate the latitude and longitude for each point
            val lat = centerP.d() + (latRadius * sin(angleRad))
            val lon = centerP.b() + (lonRadius * cos(angleRad))

            // Keep only the diagonal points (45, 135, 225 and 315 degrees)
            if (angle % 45 == 0 && angle != 0 && angle != 90 && angle != 180 && angle != 270 && angle != 360) {
                // Create the LatLng point and add it to the list
                circlePoints.add(LatLng(lat, lon))
            }

            angle++
        }

        return circlePoints
    }


    private fun removeMarker(marker: Any?) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE)
            (marker as f4.k_2).g()
        else if (mapProvider == MapProvider.MAP_PROVIDER_OSM)
            mapView!!.overlays.remove(marker)
    }

    private fun removeOverlay(overlay: Any?) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE)
            (overlay as n_2).b()
        else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            mapView!!.overlays.remove(overlay)
        }
    }

    /**
     * Each corner is turned to face its diagonal opposite: first with third, second with fourth.
     * All four corner markers must exist.
     */
    private fun updateMarkerRotation() {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (firstEdgeMarker as f4.k_2).n(
                w7.g_2.d(
                    (firstEdgeMarker as f4.k_2).a(),
                    (thirdEdgeMarker as f4.k_2).a()
                )
                    .toFloat()
            )
            (thirdEdgeMarker as f4.k_2).n(
                w7.g_2.d(
                    (thirdEdgeMarker as f4.k_2).a(),
                    (firstEdgeMarker as f4.k_2).a()
                )
                    .toFloat()
            )
            (secondEdgeMarker as f4.k_2).n(
                w7.g_2.d(
                    (secondEdgeMarker as f4.k_2).a(),
                    (fourthEdgeMarker as f4.k_2).a()
                )
                    .toFloat()
            )
            (fourthEdgeMarker as f4.k_2).n(
                w7.g_2.d(
                    (fourthEdgeMarker as f4.k_2).a(),
                    (secondEdgeMarker as f4.k_2).a()
                )
                    .toFloat()
            )
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (firstEdgeMarker as e_2).Z(360 - w7.g_2.d(getMarkerPosition(firstEdgeMarker as e_2), getMarkerPosition(thirdEdgeMarker as e_2)).toFloat())
            (thirdEdgeMarker as e_2).Z(360 - w7.g_2.d(getMarkerPosition(thirdEdgeMarker as e_2), getMarkerPosition(firstEdgeMarker as e_2)).toFloat())
            (secondEdgeMarker as e_2).Z(360 - w7.g_2.d(getMarkerPosition(secondEdgeMarker as e_2), getMarkerPosition(fourthEdgeMarker as e_2)).toFloat())
            (fourthEdgeMarker as e_2).Z(360 - w7.g_2.d(getMarkerPosition(fourthEdgeMarker as e_2), getMarkerPosition(secondEdgeMarker as e_2)).toFloat())
        }
    }

    /**
     * A center drag shifts every corner by the center's displacement. A corner drag is delegated
     * with the opposite and neighbouring corners for that corner.
     */
    fun onMarkerMoved(marker: Any) {
        if (marker == centerMarker) {
            var i = 0
            if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                // Handle marker movement for OSM
                val distLat = (marker as e_2).J().d() - center!!.l
                val distLng = marker.J().b() - center!!.m
                val newPoints = ArrayList<f_2>((polygon as k_2).N().size)
                val iterator: Iterator<*> = markers.iterator()

                if (polygon != null) {
                    newPoints.clear()
                    if (polygon != null) removeOverlay(polygon)
                }


                while (iterator.hasNext()) {
                    val markers = iterator.next()
                    val marker1 = markers as e_2
                    val geoPoint = marker1.J()
                    val newLat = geoPoint.d() + distLat
                    val newLng = geoPoint.b() + distLng
                    val newGeoPoint = f_2(newLat, newLng)
                    marker1.Y(newGeoPoint)
                    newPoints.add(newGeoPoint)
                    // i follows the markers list order, which showCircle builds in the same order
                    // as points, so points[i] pairs with its own corner.
                    points[i] = getMarkerPosition(marker1)
                    ++i
                }
                (polygon as k_2).Y(newPoints)
                val centerMarker = centerMarker as e_2
                center = LatLng(centerMarker.J().d(), centerMarker.J().b())
                mapView!!.overlays.add(polygon as k_2?)
            } else if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                // On Google, a center drag clears the fill and disables corner dragging. The fill
                // colour value itself is kept.
                setMarkersVisible(false)
                val distLat = (marker as f4.k_2).a().l - center!!.l
                val distLng = marker.a().m - center!!.m
                val newPoints =
                    ArrayList<LatLng>((polygon as n_2).a().size)
                val iterator: Iterator<*> = markers.iterator()

                while (iterator.hasNext()) {
                    val markers = iterator.next()
                    val marker1 = markers as f4.k_2
                    val position = marker1.a()
                    val newLat = position.l + distLat
                    val newLng = position.m + distLng
                    val newcenter = LatLng(newLat, newLng)
                    marker1.m(newcenter)
                    newPoints.add(newcenter)
                    points[i] = newcenter
                    Log.e("points", "$i\t${(firstEdgeMarker as f4.k_2).a()}")
                    ++i
                }
                (polygon as n_2).e(newPoints)
                val centerMarker = centerMarker as f4.k_2
                center = LatLng(centerMarker.a().l, centerMarker.a().m)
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

        // On OSM, overlays are drawn in list order. Removing and re-adding the markers puts them
        // after the polygon, so they stay on top of it. The listener is only notified on this
        // provider.
        if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            firstEdgeMarker?.let { removeMarker(it) }
            secondEdgeMarker?.let { removeMarker(it) }
            thirdEdgeMarker?.let { removeMarker(it) }
            fourthEdgeMarker?.let { removeMarker(it) }
            centerMarker?.let { removeMarker(it) }

            mapView!!.overlays.add(firstEdgeMarker as e_2?)
            mapView!!.overlays.add(secondEdgeMarker as e_2?)
            mapView!!.overlays.add(thirdEdgeMarker as e_2?)
            mapView!!.overlays.add(fourthEdgeMarker as e_2?)
            mapView!!.overlays.add(centerMarker as e_2?)
            if (listener != null) {
                listener!!.onPointsChanged(points)
            }
        }
    }

    /**
     * markers holds only the four corners. The center marker is removed only when that list is
     * non-empty. The corner and center fields keep their old references.
     */
    fun clear() {
        if (polygon != null) {
            removeOverlay(polygon)
            polygon = null
        }
        // After clear(), polygon is null, so a later showCircle builds a new shape.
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
     * A null argument throws at !!. An unparsable colour string throws from Color.parseColor.
     */
    fun setFillColor(fillColorHex: String?) {
        fillColor = fillColorHex!!
        if (polygon != null) {
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE)
                (polygon as n_2).d(Color.parseColor(fillColor))
            else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (polygon as k_2).Q()
                    .setColor(Color.parseColor(fillColor))
                // The OSM view is invalidated so the new fill is redrawn.
                mapView!!.invalidate()
            }
        }
    }

    fun setOnPointsChangedListener(listener: OnPointsChangedListener?) {
        this.listener = listener
    }

    /**
     * Does nothing while a polygon already exists; call clear() first to redraw. When points are
     * given, center is recomputed from them and the center argument is ignored. Otherwise center
     * must be non-null, or points stays empty and indexing [0] throws.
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
                    makeCirclePoints(f_2(center.l, center.m)).let {
                        // Reorders the diagonal points so points[0..3] run bottom-left, top-left,
                        // top-right, bottom-right.
                        this.points.add(it[2]) // Bottom-left point

                        this.points.add(it[1]) // Top-left point

                        this.points.add(it[0]) // Top-right point

                        this.points.add(it[3]) // Bottom-right point
                    }
            }

            polygon = createPolygon(this.points!!)
            if (center != null)
                centerMarker = createMarker(center.l, center.m, 0f, centerDrawable, centerIcon)
            firstEdgeMarker =
                createMarker(
                    this.points!![0].l,
                    this.points!![0].m,
                    45f,
                    edgeDrawable,
                    edgeIcon
                )
            markers.add(firstEdgeMarker!!)
            secondEdgeMarker =
                createMarker(
                    this.points!![1].l,
                    this.points!![1].m,
                    315f,
                    edgeDrawable,
                    edgeIcon
                )
            markers.add(secondEdgeMarker!!)
            thirdEdgeMarker =
                createMarker(
                    this.points!![2].l,
                    this.points!![2].m,
                    225f,
                    edgeDrawable,
                    edgeIcon
                )
            markers.add(thirdEdgeMarker!!)
            fourthEdgeMarker =
                createMarker(
                    this.points!![3].l,
                    this.points!![3].m,
                    135f,
                    edgeDrawable,
                    edgeIcon
                )
            markers.add(fourthEdgeMarker!!)
            this.center = center
            updateMarkerRotation()
            // zoomToBounds receives the negation of animated.
            zoomToBounds(this.points, !animated)
        }
    }

    fun setColors(fillColor: String, strokeColor: String) {
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        if (polygon != null) {
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                (polygon as n_2).d(Color.parseColor(fillColor))
                (polygon as n_2).f(Color.parseColor(strokeColor))
            } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (polygon as k_2).Q()
                    .setColor(Color.parseColor(fillColor))
                (polygon as k_2).R()
                    .setColor(Color.parseColor(strokeColor))
                mapView!!.invalidate()
            }
        }
    }

    fun setStrokeColor(strokeColor: String?) {
        this.strokeColor = strokeColor!!
        if (polygon != null) {
            if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE)
                (polygon as n_2).f(Color.parseColor(strokeColor))
            else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                (polygon as k_2).R()
                    .setColor(Color.parseColor(strokeColor))
                mapView!!.invalidate()
            }
        }
    }


    /**
     * Does nothing until a polygon exists.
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

    private fun setMarkerDraggable(marker: Any, draggable: Boolean) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (marker as f4.k_2).r(draggable)
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (marker as e_2).a0(draggable)
        }
    }

    /**
     * Both getters return the live list, not a copy, so later drags change what a caller holds.
     */
    fun getPoints(): ArrayList<LatLng> {
        return points
    }

    fun getPointsList(): ArrayList<LatLng> {
        return points
    }

    /**
     * The padding of 150 is passed to both providers.
     */
    fun zoomToBounds(data: ArrayList<LatLng>, isAnimationEnable: Boolean) {
        val builder = LatLngBounds.a_2()
        val waypointsGeoPoints = ArrayList<df.a_2>()

        for (point in data) {
            builder.b(point)
            waypointsGeoPoints.add(df.a_2(point.l, point.m))
        }
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            if (isAnimationEnable) {
                // isAnimationEnable true calls e and false calls l.
                googleMap!!.e(b_2.b(builder.a(), 150))
            } else {
                googleMap!!.l(b_2.b(builder.a(), 150))
            }
        } else {
            try {
                // On OSM, the zoom waits for the next global layout, so the bounds are applied
                // once the view has a size. The listener then removes itself so it fires only
                // once.
                mapView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        mapView?.V(

                            we.a_2.c(waypointsGeoPoints),
                            isAnimationEnable, 150
                        )

                        mapView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                })

            } catch (ex: Exception) {
                Log.e("error", ex.message ?: "")
            }
        }


    }
}
