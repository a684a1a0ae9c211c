/*
 * Lets a user build a polygon by tapping vertices on either a Google map or an osmdroid MapView,
 * placing an edge marker at each vertex and redrawing the polygon after every change. The map,
 * markers, points and polygon are held as Any and cast according to mapProvider, so vertices
 * passed in must be LatLng for Google and GeoPoint for OSM. addVertex feeds addPoint, which
 * appends the vertex, redraws and then adds a marker; undo and clear take those lists back down.
 * Self-intersection is checked in screen pixels through the map's current projection, and a
 * listener is told about vertex changes.
 */
package app.map.polygon

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import app.map.MapProvider
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon

/**
 * points, vertices and markers grow together in addPoint, so index i in each refers to the same
 * vertex, which undo relies on when it drops the last entry of each.
 */
class PolygonDrawer {

    private val context: Context
    /**
     * Cast to GoogleMap or MapView at each use depending on mapProvider, so the constructor used
     * must match the provider passed with it.
     */
    private val map: Any // GoogleMap or MapView
    private val markers: MutableList<Any> // List of Markers
    private var points =  ArrayList<Any>()  // List of points that user taps
    private var strokeColor: String = "#3388ff" // Default stroke color
    private var fillColor: String = "#803388ff" // Default polygon fill color
    /**
     * Google path: null until the first drawPolygon assigns it. OSM path: one osmdroid Polygon
     * made in the constructor and refilled on every redraw.
     */
    private var polygon: Any? = null
    /**
     * BitmapDescriptor for Google and Drawable for OSM; addMarker casts it to the type its
     * provider needs.
     */
    private var edgeMarker: Any
    private var clickable: Boolean = false
    private var mapProvider: MapProvider
    /**
     * Holds the same objects as points; getLatLngs reads points while the listener receives
     * vertices.
     */
    private var vertices: ArrayList<Any> = ArrayList<Any>()
    private var listener: DrawPointsListener? = null

    interface DrawPointsListener {
        fun onPointsChanged(points: List<Any>)
    }

    /**
     * Goes through getLatLngs, so callers get LatLng values with either provider.
     */
    fun getPoints(): ArrayList<LatLng> {
        return getLatLngs()
    }

    fun getPolygon(): Any? {
        return polygon
    }

    //set colors of that polygon
    fun setColors(fillColor: String, strokeColor: String) {
        // Stored first so later redraws and restoreColors reuse them; with no polygon yet only the
        // stored values change.
        this.fillColor = fillColor
        this.strokeColor = strokeColor
        if (polygon != null)
        {
            setFillColor(polygon!!, fillColor)
            setStrokeColor(polygon!!, strokeColor)
        }
    }

        /**
         * Creates the osmdroid Polygon once; drawPolygon then reuses it instead of making a new
         * one on each redraw.
         */
        constructor(context: Context, mapView: MapView, mapProvider: MapProvider,markerDrawable: Drawable, strokeColor:String,fillColor:String,clickable:Boolean = false ){
        this.context = context
            markers = mutableListOf()
            map = mapView
            polygon = Polygon()
            this.mapProvider = mapProvider
            edgeMarker = markerDrawable
            this.strokeColor = strokeColor
            this.fillColor = fillColor
            this.clickable = clickable
    }

    /**
     * Leaves polygon null; the first redraw creates a Google polygon through addPolygon.
     */
    constructor(context: Context, googleMap: GoogleMap, mapProvider: MapProvider,edgeMarkerDrawable: BitmapDescriptor, strokeColor:String,fillColor:String,clickable:Boolean = false ){
        this.context = context
            markers = mutableListOf()
            map = googleMap
            this.mapProvider = mapProvider
            edgeMarker = edgeMarkerDrawable ?: BitmapDescriptorFactory.defaultMarker(120f)
            this.strokeColor = strokeColor
            this.fillColor = fillColor
            this.clickable = clickable
    }
    // Get polygon points (lat, lng)
     fun getLatLngs(): ArrayList<LatLng> {
         // GeoPoints are converted one by one, e.g. GeoPoint(10.0, 20.0) becomes LatLng(10.0,
         // 20.0); with no points the result is an empty list.
         val result = ArrayList<LatLng>()
         for (point in points) {
             result.add(toLatLng(point))
         }
         return result
    }
    // Undo last point and refresh map
    fun undo() {
        // Does nothing, and notifies no one, when there are no vertices.
        if (vertices.size > 0) {
            // Remove the last marker on the map
            val lastMarker = markers[markers.size - 1]
            removeMarker(lastMarker)

            markers.remove(lastMarker)
            vertices.removeAt(vertices.size - 1)
            points.removeAt(points.size - 1)

            // Redraw polygon without last point
            if (vertices.size > 0) {
                // When the removed vertex was the only one, redraw is skipped, but the listener
                // below still receives the now empty list.
                redraw(vertices)
            }
            listener?.onPointsChanged(vertices)
        }
    }
    // Clear polygon and all markers
    fun clear() {
        // Runs the listener even when nothing was drawn, so it always ends up seeing an empty
        // list.
        if (vertices.size > 0) {
            vertices.clear()
        }
        if (polygon != null) {
            // For OSM this empties and detaches the polygon but keeps the object in the field, so
            // a later redraw attaches it again.
            removePolygon(polygon!!)
        }
        points.clear()
        if (markers.size > 0) {
            for (marker in markers) {
                removeMarker(marker)
            }
            markers.clear()
        }
        // Notify listener
        listener?.onPointsChanged(vertices)
    }

    /**
     * The polygon is redrawn with the new vertex before its marker is added; redraw also informs
     * the listener.
     */
    private fun addPoint(point: Any) {
        points.add(point)
        vertices.add(point)
        redraw(vertices)
        val marker = addMarker(point)
        markers.add(marker)
    }

    /**
     * With readOnly the edge check is skipped. With fewer than three points there is no edge that
     * could be crossed, so the vertex is always added.
     */
    fun addVertex(latLng: Any, readOnly: Boolean) {
        if (readOnly) {
            // Add without checking for edge intersections
            addPoint(latLng)
        } else {
            // Checking if the added point is hitting the edge of polygon
            if (points.size > 2 && hitsEdge(latLng, points)) {
                // Highlight the polygon outline
                polygon?.let { setStrokeColor(it, "red") }

                // Restore colors after 2 seconds
                val handler = Handler(Looper.getMainLooper())
                // Only the polygon's stroke is turned red, while the strokeColor field is left
                // alone, so restoreColors restores the stored colour after 2000 ms on the main
                // looper. The rejected vertex is not added and the listener is not called.
                handler.postDelayed({ restoreColors(this) }, 2000) // 2000 ms = 2 sec
                return
            }
            addPoint(latLng)
        }
    }

   /**
    * Calls setColors with the stored values, which reapplies both paints to the current polygon.
    */
   private fun restoreColors(drawer: PolygonDrawer){
         drawer.setColors(drawer.fillColor, drawer.strokeColor)
    }

    private fun addMarker(point: Any): Any {
        // Anchor 0.5/0.5 centres the icon on the vertex. If map is not a GoogleMap or addMarker
        // returns null, a plain Any() is stored in markers instead.
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            val gMap = map as? GoogleMap
            return gMap?.addMarker(
                MarkerOptions()
                    .position(point as LatLng)
                    .draggable(false)
                    .visible(true)
                    .anchor(0.5f, 0.5f)
                    .icon(edgeMarker as BitmapDescriptor)
            ) ?: Any()
        } else {
            // The osmdroid marker gets no info window, so tapping it does not open a popup.
            val osmMap = map as MapView
            val temp = Marker(osmMap)
            temp.setPosition(point as GeoPoint)
            temp.setFlat(true)
            temp.setVisible(true)
            temp.setInfoWindow(null)
            temp.setAnchor(0.5f, 0.5f)
            temp.setIcon(edgeMarker as Drawable)
            osmMap.getOverlayManager().add(temp)
            osmMap.getController().setZoom(osmMap.getZoomLevelDouble())
            return temp
        }
    }

    /**
     * Takes the object addMarker returned and removes it the same way for the current provider.
     */
    private fun removeMarker(marker: Any) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (marker as com.google.android.gms.maps.model.Marker).remove()
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            val osmMap = map as MapView
            osmMap.getOverlayManager().remove(marker as Marker)
            osmMap.getController().setZoom(osmMap.getZoomLevelDouble())
        }
    }

    /**
     * Tells the listener before drawing, then replaces any existing polygon with one built from
     * the given points.
     */
    private fun redraw(points: ArrayList<Any>) {
        listener?.onPointsChanged(vertices)

        if (polygon != null) removePolygon(polygon!!)
        drawPolygon(points)
    }

    /**
     * Color.parseColor takes #RRGGBB or #AARRGGBB strings, and also names such as "red", so the
     * stored strings must use one of these forms.
     */
    private fun drawPolygon(pts: ArrayList<Any>) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            val pointsList = ArrayList<LatLng>()
            for (point in pts) {
                pointsList.add(point as LatLng)
            }

            val polygonOptions = PolygonOptions()
                .fillColor(android.graphics.Color.parseColor(fillColor)) // Apply fill color
                .strokeColor(android.graphics.Color.parseColor(strokeColor)) // Apply stroke color

            polygonOptions.addAll(pointsList)

            // A new Google Polygon is created on every redraw; it only becomes clickable when the
            // drawer was built with clickable true.
            polygon = (map as GoogleMap).addPolygon(polygonOptions)
            if (clickable) (polygon as com.google.android.gms.maps.model.Polygon).setClickable(true)
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            // removePolygon has already emptied this Polygon before each redraw, so adding all
            // points does not repeat any.
            for (point in pts) {
                (polygon as Polygon).addPoint(point as GeoPoint)
            }
            (polygon as Polygon).getFillPaint().setColor(android.graphics.Color.parseColor(fillColor)) // Apply fill color
            (polygon as Polygon).getOutlinePaint().setColor(android.graphics.Color.parseColor(strokeColor)) // Apply stroke color
            val osmMap = map as MapView
            osmMap.getOverlayManager().add(polygon as Polygon)
        }
    }

    private fun removePolygon(polygon: Any) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (polygon as com.google.android.gms.maps.model.Polygon).remove()
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (polygon as Polygon).setPoints(ArrayList())
            (map as MapView).getOverlayManager().remove(polygon as Polygon)
        }
    }

    /**
     * mapSize is the index of the last stored point. The loop tests the new segment, from that
     * last point to the tapped point, against edges i to i+1 for i up to mapSize-2, which leaves
     * out the edge ending at the last point because it shares an endpoint. Example: with A,B,C,D
     * mapSize is 3, so D→P is tested against AB and BC but not CD.
     */
    private fun hitsEdge(point: Any, points: ArrayList<Any>): Boolean {
        val mapSize = points.size - 1

        for (i in 0 until mapSize - 1) {
            val pt0 = toScreenPoint(points[i])
            val pt1 = toScreenPoint(points[i + 1])
            val pt2 = toScreenPoint(points[mapSize])
            val pt3 = toScreenPoint(point)

            var inter = segmentsIntersect(
                pt0.x.toDouble(), pt0.y.toDouble(),
                pt1.x.toDouble(), pt1.y.toDouble(),
                pt2.x.toDouble(), pt2.y.toDouble(),
                pt3.x.toDouble(), pt3.y.toDouble()
            )

            if (inter) {
                if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
                    val osmMap = map as MapView
                    osmMap.controller.setZoom(osmMap.zoomLevelDouble)
                }
                return true
            }
        }
        return false
    }


    /**
     * Google returns a new Point from its projection; osmdroid fills result. Both depend on the
     * current camera, so the check uses what is on screen at the moment of the tap.
     */
    private fun toScreenPoint(latLng: Any): Point {
        val result = Point()
        return if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            val gMap = map as GoogleMap
            val projection = gMap.projection
            projection.toScreenLocation(latLng as LatLng)
        } else {
            val osmMap = map as MapView
            val projection = osmMap.projection
            projection.toPixels(latLng as GeoPoint, result)
        }
    }

    private fun toLatLng(latLng: Any): LatLng {
        return if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            latLng as LatLng
        } else {
            val point = latLng as GeoPoint
            LatLng(point.getLatitude(), point.getLongitude())
        }
    }

    private fun setFillColor(polygon: Any, color: String) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (polygon as com.google.android.gms.maps.model.Polygon).setFillColor(android.graphics.Color.parseColor(color))
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (polygon as Polygon).getFillPaint().setColor(android.graphics.Color.parseColor(color))
            (map as MapView).invalidate()
        }
    }

    private fun setStrokeColor(polygon: Any, color: String) {
        if (mapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
            (polygon as com.google.android.gms.maps.model.Polygon).setStrokeColor(android.graphics.Color.parseColor(color))
        } else if (mapProvider == MapProvider.MAP_PROVIDER_OSM) {
            (polygon as Polygon).getOutlinePaint().setColor(android.graphics.Color.parseColor(color))
            (map as MapView).invalidate()
        }
    }

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setListener(IDrawPoints: DrawPointsListener) {
        this.listener = IDrawPoints
    }

    /**
     * Segment one runs P1→P2 and segment two runs P3→P4. num1/den and num2/den are the positions
     * along each segment, and both must fall in [0,1]; the sign branches check this without
     * dividing. Example: P1(0,0) P2(2,0) P3(1,-1) P4(1,1) gives den=4, num1=2, num2=2, so the
     * segments cross.
     */
    private fun segmentsIntersect(
        x1: Double,
        y1: Double,
        x2: Double,
        y2: Double,
        x3: Double,
        y3: Double,
        x4: Double,
        y4: Double,
    ): Boolean {
        // A zero-length segment, such as a tap on the same pixel as the last point, never counts
        // as a hit.
        if (x1 == x2 && y1 == y2) return false

        if (x3 == x4 && y3 == y4) return false
        val dx1 = x2 - x1
        val dy1 = y2 - y1
        val dx2 = x3 - x4
        val dy2 = y3 - y4
        val startDx = x1 - x3
        val startDy = y1 - y3
        val den = dx2 * dy1 - dy2 * dx1
        val num1 = dy2 * startDx - dx2 * startDy
        if (den > 0) {
            if (num1 < 0 || num1 > den) {
                return false
            }
        } else if (den < 0) {
            if (num1 > 0 || num1 < den) {
                return false
            }
        }
        val num2 = dx1 * startDy - dy1 * startDx

        if (den > 0) {
            if (num2 < 0 || num2 > den) {
                return false
            }
        } else if (den < 0) {
            if (num2 > 0 || num2 < den) {
                return false
            }
        }

        // Parallel segments: the expression is zero only when P3 lies on the line through P1 and
        // P2. The segments are then reported as touching only if their x and y ranges overlap.
        if (den == 0.0) {
            if (y1 * x2 + y3 * x1 - x1 * y2 - x3 * y1 + x3 * y2 - y3 * x2 == 0.0) {
                if (x3 <= x1 && x1 <= x4 || x4 <= x1 && x1 <= x3 || x3 <= x2 && x2 <= x4 || x4 <= x2 && x2 <= x3 || x1 <= x3 && x3 <= x2 || x2 <= x3 && x3 <= x1) {
                    if (y3 <= y1 && y1 <= y4 || y4 <= y1 && y1 <= y3 || y3 <= y2 && y2 <= y4 || y4 <= y2 && y2 <= y3 || y1 <= y3 && y3 <= y2 || y2 <= y3 && y3 <= y1) {
                        return true
                    }
                }
            }
            return false
        }
        return true
    }
}
