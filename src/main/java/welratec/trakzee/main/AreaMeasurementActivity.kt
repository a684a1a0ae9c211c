/*
 * Lets the user outline areas on a map and read their perimeter and area, using either Google Maps
 * or osmdroid as chosen by VTSApplication's createHelper. Map taps add vertices to the current
 * PolygonDrawer, and the bottom panels show the last vertex, the perimeter and the area as the
 * vertex count grows. Finishing stores the drawer with its shape in polygonsByIndex and starts a
 * fresh drawer, up to 10 areas. Tapping a finished area outside drawing mode zooms to it, places a
 * marker at its bounds center and opens an info window whose click deletes it. A trip path cached
 * in AreaMeasurementCache is drawn as speed-colored polylines under the areas. onMapInitialized
 * must run before any tap, because it sets googleMap or mapView and creates the first drawer.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.gentrax.gentrax.R
import app.base.BaseMapActivity
import app.base.MapController
import app.binding.ActivityAreaMeasurementBinding
import app.map.polygon.PolygonDrawer
import welratec.trakzee.main.AreaMeasurementMarkerInfoWindowForGoogle
import app.ui2.AreaInfoWindow as AreaMeasurementMarkerInfoWindowForOsm
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Hashtable
import app.map.MapProvider
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker as OsmMarker
import org.osmdroid.views.overlay.Polygon as OsmPolygon
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.TripWisePlaybackItem

@Suppress("UNCHECKED_CAST")
class AreaMeasurementActivity : BaseMapActivity<ActivityAreaMeasurementBinding>(ActivityAreaMeasurementBinding::inflate), GoogleMap.OnMarkerDragListener, PolygonDrawer.DrawPointsListener {

    override fun getFragmentContainerId(): Int = R.id.areaMeasurementMapContainer

    /**
     * Called by the PolygonDrawer this activity registers with setListener. Only under OSM does it
     * track points here: hasMeasurement becomes true for a non-empty list and false for an empty
     * one. Under Google, hasMeasurement changes only in addPolygonPoint.
     */
    override fun onPointsChanged(points: List<Any>) {
        points?.let {
            if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_OSM) {
                hasMeasurement = it.isNotEmpty()
            }
        }
    }

    /**
     * Binds the provider's map object, creates the info window and the first drawer. The Google
     * drawer takes the vertex icon as a BitmapDescriptor built by drawableToBitmap, while the OSM
     * drawer takes the Drawable itself. If iconDrawable is null, draggablePolygon stays null and
     * taps add no vertices.
     */
    override fun onMapInitialized() {
        setFragmentPadding(0, resources.getDimension(R.dimen.playback_map_scale_top_margin).toInt(), 0, 0)


        if (VTSApplication.getInstance().createHelper()==MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap = mapProviderView as GoogleMap
            areaMeasurementGoogleInfoWindow = AreaMeasurementMarkerInfoWindowForGoogle(this)

            googleMap?.let {
                iconDrawable?.let { drawable ->
                    draggablePolygon = PolygonDrawer(
                        this, it, MapProvider.MAP_PROVIDER_GOOGLE,
                        BitmapDescriptorFactory.fromBitmap(drawableToBitmap(drawable)),
                        strokeColor, fillColor, true
                    )
                }
            }
            googleMap?.setOnMarkerDragListener(this)
        } else {
            val view = mapProviderView as MapView
            mapView = view
            areaMeasurementOsmInfoWindow = AreaMeasurementMarkerInfoWindowForOsm(R.layout.lay_area_measurement_info_window, view)
            // Under OSM, clicking the info window deletes the selected area. The Google equivalent
            // is registered on the map when the first area is finished.
            areaMeasurementOsmInfoWindow.setClickListener { onOsmInfoWindowDelete() }

            mapView?.let {
                draggablePolygon = iconDrawable?.let { drawable ->
                    PolygonDrawer(
                        this, it, MapProvider.MAP_PROVIDER_OSM,
                        drawable, strokeColor, fillColor,true
                    )
                }
            }
        }
        // Restores the cached trip: it clears earlier overlays, draws the polylines and collects
        // every position into alLatLng. alLatLng is initialized only on this path, so
        // zoomToSavedArea checks the cache again before reading it.
        if (AreaMeasurementCache.getPlaybackTripPath().isNotEmpty()) {
            if (overlays.isNotEmpty()) removePolyline(overlays)
            alLatLng = ArrayList()
            alPlaybackTripPath = AreaMeasurementCache.getPlaybackTripPath()
            speedLimit = AreaMeasurementCache.getSpeedLimit()
            speedAboveLimit = AreaMeasurementCache.isSpeedAboveLimit()
            drawTripPolylines()
            for (path in alPlaybackTripPath) {
                alLatLng.add(path.position())
            }
        }

        // The listener is attached after the drawer exists. A null drawer is skipped.
        draggablePolygon?.setListener(this)
        setMapClickListener { latLng -> addPolygonPoint(latLng) }
        // Posted so the start panel has been laid out and its height is known when zoomToSavedArea
        // sets the padding.
        binding.layStart.startPanel.post {
            zoomToSavedArea()
        }
    }

    private fun zoomToSavedArea() {
        // Bottom padding is the start panel height minus 10, so the fitted trip stays above the
        // panel.
        setMapPadding(0, 0, 0, binding.layStart.startPanel.height - 10)
        if (AreaMeasurementCache.getPlaybackTripPath().isNotEmpty()) {
            boundCamera(150, alLatLng, true)
        }
    }

    private fun onBackClicked() { onBackPressed() }

    private fun onCreateButtonClick() { onToolClicked(binding.layCreate.tvCreateAreaMeasurement) }

    private fun onDrawButtonClick() { onToolClicked(binding.layMeasurement.tvUndo) }

    private fun onClearButtonClick() { onToolClicked(binding.layMeasurement.tvFinishMeasurement) }

    /**
     * Empties the selected area by calling undo on its drawer once for each point it held, then
     * removes it from polygonsByIndex. selectedIndex comes from the last polygon click. With no
     * areas left, the screen returns to drawing mode with the start panel. Otherwise the create
     * panel shows with Create re-enabled. Example: deleting one of 10 areas leaves 9, which
     * enables Create again and hides the limit note.
     */
    private fun deleteSelectedArea() {
        val selectedPair = polygonsByIndex[selectedIndex]
        for (point in selectedPair!!.first.getPoints()) {
            val polygonPair = polygonsByIndex[selectedIndex]
            polygonPair!!.first.undo()
        }

        measurementCount--
        polygonsByIndex.remove(selectedIndex)
        closeMarkerInfo()
        removeMarker(marker)
        if (measurementCount == 0) {
            drawingMode = true
            binding.layStart.startPanel.setVisibility(View.VISIBLE)
            binding.layCreate.createPanel.setVisibility(View.GONE)
            binding.layStart.startPanel.post { fitMapAboveStartPanel() }
        } else {
            binding.layStart.startPanel.setVisibility(View.GONE)
            binding.layCreate.createPanel.setVisibility(View.VISIBLE)
            binding.layCreate.tvCreateAreaMeasurement.setEnabled(true)
            binding.layCreate.tvLimitReached.setVisibility(View.GONE)
            binding.layCreate.createPanel.post { fitMapAboveDrawPanel() }
        }
    }

    /**
     * Casts marker to the current provider's marker type and closes its info window if open.
     */
    private fun closeMarkerInfo() {
        val provider = VTSApplication.getInstance().createHelper()
        if (provider == MapProvider.MAP_PROVIDER_GOOGLE) {
            if ((marker as Marker).isInfoWindowShown()) (marker as Marker).hideInfoWindow()
        } else {
            if ((marker as OsmMarker).isInfoWindowShown()) (marker as OsmMarker).closeInfoWindow()
        }
    }

    /**
     * Handles map taps. Any selection marker is removed first, even when the tap is then ignored
     * because 10 areas are stored or drawing mode is off. After adding the vertex, the panels are
     * reset and rows are revealed by vertex count: one or more shows the last vertex, two or more
     * adds the perimeter, three or more adds the area and enables Finish. Example: the third tap
     * gives size 3, so all three rows show.
     */
    @SuppressLint("SetTextI18n")
    private fun addPolygonPoint(latLng: LatLng) {
        if (marker != null) { closeMarkerInfo(); removeMarker(marker) }
        // At most 10 measurements, and only while a new area is being drawn
        if (measurementCount >= 10 || !drawingMode) return

        if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_GOOGLE) {
            draggablePolygon?.addVertex(LatLng(latLng.latitude, latLng.longitude), false)
        } else {
            draggablePolygon?.addVertex(GeoPoint(latLng.latitude, latLng.longitude), false)
        }

        if (!hasMeasurement) hasMeasurement = true
        binding.layStart.startPanel.setVisibility(View.VISIBLE)
        binding.layCreate.createPanel.setVisibility(View.GONE)
        binding.layMeasurement.measurementPanel.setVisibility(View.GONE)
        binding.layMeasurement.locationContainer.setVisibility(View.VISIBLE)
        binding.layMeasurement.perimeterContainer.setVisibility(View.GONE)
        binding.layMeasurement.areaContainer.setVisibility(View.GONE)
        binding.layMeasurement.actionContainer.setVisibility(View.VISIBLE)

        if (draggablePolygon?.getPoints()!!.size > 0) {
            binding.layStart.startPanel.setVisibility(View.GONE)
            binding.layMeasurement.measurementPanel.setVisibility(View.VISIBLE)
            binding.layMeasurement.tvUndo.setOnClickListener { onDrawButtonClick() }
            binding.layMeasurement.tvFinishMeasurement.setOnClickListener { onClearButtonClick() }
            val lastPoint = draggablePolygon?.getPoints()!![draggablePolygon?.getPoints()!!.size - 1]
            // The first line is the degree text from formatCoordinate and the second is decimal
            // degrees to six places, latitude before longitude.
            binding.layMeasurement.tvLocation.setText(
                (formatCoordinate(lastPoint.latitude, true) + "/" +
                        formatCoordinate(lastPoint.longitude, false) + "\n" +
                        String.format("%.6f", lastPoint.latitude) + "/" +
                        String.format("%.6f", lastPoint.longitude))
            )
        }

        if (draggablePolygon?.getPoints()!!.size > 1) {
            binding.layMeasurement.perimeterContainer.setVisibility(View.VISIBLE)
            binding.layMeasurement.tvPerimeter.setText(formatPerimeter(draggablePolygon?.getPoints()!!))
        }

        if (draggablePolygon?.getPoints()!!.size > 2) {
            binding.layMeasurement.areaContainer.setVisibility(View.VISIBLE)
            binding.layMeasurement.tvFinishMeasurement.setEnabled(true)
            binding.layMeasurement.tvArea.setText(formatArea(draggablePolygon?.getPoints()!!))
        }

        // Posted so the padding uses the panel height after the visibility changes above take
        // effect.
        binding.layMeasurement.measurementPanel.post { fitMapAboveInfoPanel() }
    }

    /**
     * Dispatches on the clicked view's id. onCreateButtonClick passes the Create view,
     * onDrawButtonClick passes tvUndo and onClearButtonClick passes tvFinishMeasurement, so each
     * wrapper selects one branch.
     */
    @SuppressLint("SetTextI18n")
    private fun onToolClicked(view: View) {
        if (marker != null) { closeMarkerInfo(); removeMarker(marker) }

        when (view.id) {
            R.id.tvCreateAreaMeasurement -> {
                drawingMode = true
                binding.layCreate.createPanel.setVisibility(View.GONE)
                binding.layStart.startPanel.setVisibility(View.VISIBLE)
            }
            // Finish leaves drawing mode and resets every panel before checking the limit. At 10
            // stored areas the UI still resets, but nothing is stored.
            R.id.tvFinishMeasurement -> {
                drawingMode = false
                binding.layCreate.createPanel.setVisibility(View.VISIBLE)
                binding.layStart.startPanel.setVisibility(View.GONE)
                binding.layMeasurement.measurementPanel.setVisibility(View.GONE)
                binding.layMeasurement.locationContainer.setVisibility(View.VISIBLE)
                binding.layMeasurement.perimeterContainer.setVisibility(View.GONE)
                binding.layMeasurement.areaContainer.setVisibility(View.GONE)
                binding.layMeasurement.actionContainer.setVisibility(View.VISIBLE)
                binding.layMeasurement.tvFinishMeasurement.setEnabled(false)
                binding.layCreate.tvCreateAreaMeasurement.setEnabled(true)
                binding.layCreate.tvLimitReached.setVisibility(View.GONE)

                if (measurementCount >= 10) return

                // Requires a current drawer. The stored drawer keeps its shape on the map, and a
                // new drawer replaces it for the next area.
                val finishedPolygon = draggablePolygon!!
                // The finished drawer and its shape are stored under the next unused key. Click
                // handlers later find the selected area by comparing against this shape.
                val key = (polygonsByIndex.keys.maxOrNull() ?: -1) + 1
                polygonsByIndex[key] = Pair(finishedPolygon, finishedPolygon.getPolygon())

                // Under Google, polygon-click and info-window-click handlers are set on the map
                // itself, replacing the same handlers on each finish. Under OSM, the click handler
                // is attached to the stored polygon, read back from the pair's second value.
                if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    googleMap?.setOnPolygonClickListener { polygon -> onGooglePolygonClick(polygon) }
                    googleMap?.setOnInfoWindowClickListener { onInfoWindowClick(it) }
                    googleMap?.let {
                        iconDrawable?.let { drawable ->
                            draggablePolygon = PolygonDrawer(
                                this, it, MapProvider.MAP_PROVIDER_GOOGLE,
                                BitmapDescriptorFactory.fromBitmap(drawableToBitmap(drawable)),
                                strokeColor, fillColor, true
                            )
                        }
                    }
                } else {
                    (polygonsByIndex[key]!!.second as OsmPolygon).setOnClickListener { polygon, mapView, geoPoint -> onOsmPolygonClick(polygon, mapView, geoPoint) }

                    mapView?.let {
                        draggablePolygon = iconDrawable?.let { drawable ->
                            PolygonDrawer(
                                this, it, MapProvider.MAP_PROVIDER_OSM,
                                drawable, strokeColor, fillColor,true
                            )
                        }
                    }
                }
                binding.layCreate.createPanel.post { fitMapAboveDrawPanel() }
                // The count rises only after the area is stored. Keys are one past the highest key
                // in use, so they stay distinct after areas are deleted.
                measurementCount++
                draggablePolygon?.setListener(this)
                // At exactly 10 areas, Create is disabled and the limit note shown.
                // deleteSelectedArea reverses both.
                if (measurementCount == 10) {
                    binding.layCreate.tvCreateAreaMeasurement.setEnabled(false)
                    binding.layCreate.tvLimitReached.setVisibility(View.VISIBLE)
                }
            }
            // Removes the last vertex, then sets every row by the remaining count, hiding rows
            // that addPolygonPoint would only ever reveal. Example: going from 3 vertices to 2
            // hides the area row, disables Finish and keeps the perimeter. Going to 0 brings back
            // the start panel.
            R.id.tvUndo -> {
                draggablePolygon?.undo()
                if (draggablePolygon?.getPoints()!!.size > 0) {
                    binding.layStart.startPanel.setVisibility(View.GONE)
                    binding.layMeasurement.measurementPanel.setVisibility(View.VISIBLE)
                    val lastPoint = draggablePolygon?.getPoints()!![draggablePolygon?.getPoints()!!.size - 1]
                    binding.layMeasurement.tvLocation.setText(
                        formatCoordinate(lastPoint.latitude, true) + "/" +
                                formatCoordinate(lastPoint.longitude, false) + "\n" +
                                String.format("%.6f", lastPoint.latitude) + "/" +
                                String.format("%.6f", lastPoint.longitude)
                    )
                } else {
                    binding.layStart.startPanel.setVisibility(View.VISIBLE)
                    binding.layMeasurement.measurementPanel.setVisibility(View.GONE)
                }

                if (draggablePolygon?.getPoints()!!.size > 1) {
                    binding.layMeasurement.perimeterContainer.setVisibility(View.VISIBLE)
                    binding.layMeasurement.tvPerimeter.setText(formatPerimeter(draggablePolygon?.getPoints()!!))
                } else {
                    binding.layMeasurement.perimeterContainer.setVisibility(View.GONE)
                }

                if (draggablePolygon?.getPoints()!!.size > 2) {
                    binding.layMeasurement.areaContainer.setVisibility(View.VISIBLE)
                    binding.layMeasurement.tvFinishMeasurement.setEnabled(true)
                    binding.layMeasurement.tvArea.setText(formatArea(draggablePolygon?.getPoints()!!))
                } else {
                    binding.layMeasurement.tvFinishMeasurement.setEnabled(false)
                    binding.layMeasurement.areaContainer.setVisibility(View.GONE)
                }

                // Padding follows whichever panel is now visible.
                if (binding.layStart.startPanel.visibility == View.VISIBLE) {
                    binding.layStart.startPanel.post { fitMapAboveEditPanel() }
                } else {
                    binding.layMeasurement.measurementPanel.post { fitMapAboveResultsPanel() }
                }
            }
        }
    }

    /**
     * True while a new area is being drawn. Taps add vertices only in this mode, and clicks on
     * finished polygons are ignored in it.
     */
    private var drawingMode = true
    private lateinit var mapHelper: ImageHelper

    /**
     * Finished areas keyed by one past the highest key in use at finish time. The value pairs the drawer
     * with its map shape, either a Google or an OSM polygon.
     */
    private var polygonsByIndex = Hashtable<Int, Pair<PolygonDrawer, Any?>>()
    /**
     * Color strings handed to every PolygonDrawer this activity creates.
     */
    private var fillColor = "#803388ff"
    private var strokeColor = "#3388ff"
    /**
     * Number of stored areas, kept between 0 and 10 by the checks in addPolygonPoint and
     * onToolClicked.
     */
    private var measurementCount = 0
    private var hasMeasurement = false
    /**
     * Key in polygonsByIndex of the last clicked area, and -1 until a click matches one.
     */
    private var selectedIndex = -1
    /**
     * Vertex icon tinted in onCreate. Drawers are created only when it is non-null.
     */
    private var iconDrawable: Drawable? = null
    private var draggablePolygon: PolygonDrawer? = null
    /**
     * Current selection marker, either a Google Marker or an OsmMarker, or null when nothing is
     * selected.
     */
    private var marker: Any? = null
    private var googleMap: GoogleMap? = null
    private var mapView: MapView? = null
    private lateinit var areaMeasurementGoogleInfoWindow: AreaMeasurementMarkerInfoWindowForGoogle
    private lateinit var areaMeasurementOsmInfoWindow: AreaMeasurementMarkerInfoWindowForOsm
    private lateinit var alLatLng: ArrayList<LatLng>
    private var alPlaybackTripPath: ArrayList<TripWisePlaybackItem.Trip.Path> = ArrayList()
    /**
     * Everything added to the map for the trip, so removePolyline can clear it on the next
     * restore.
     */
    private var overlays: ArrayList<Any?> = ArrayList()
    /**
     * Points of the trip segment being built in the current color.
     */
    private val segmentPoints = ArrayList<LatLng>()
    /**
     * Previous trip point, read by addTripPoint. Null before the first point and after the last
     * one.
     */
    private var lastPoint: LatLng? = null
    private var lineColor = Color.BLUE
    /**
     * True colors points at or above the limit red and the rest blue. False colors points at or
     * below the limit green and the rest blue.
     */
    private var speedAboveLimit = true
    /**
     * A limit of 0 draws the whole trip as one blue line.
     */
    private var speedLimit = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        mapHelper = ImageHelper(this)

        // MULTIPLY with black tints the vertex icon before either provider's drawer uses it.
        iconDrawable = ContextCompat.getDrawable(this, R.drawable.bg_circle_edge)
        iconDrawable?.setColorFilter(
            PorterDuffColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.MULTIPLY)
        )

        binding.ivBack.setOnClickListener { onBackClicked() }
        binding.layCreate.tvCreateAreaMeasurement.setOnClickListener { onCreateButtonClick() }
    }

    /**
     * Splits the absolute value into whole degrees and the fractional degree, held in minutes.
     * seconds is floor(minutes × 60) and is printed before the apostrophe, and secondsFormatted is
     * what remains, in seconds. Example: 12.5125 gives degrees 12, seconds 30.0 and
     * secondsFormatted 1845 − 1800 = 45, printed as 12° 30.0' 45.00" N. The hemisphere comes from
     * the sign, so 0 gives N or E.
     */
    private fun formatCoordinate(value: Double, isLatitude: Boolean): String {
        val degrees = Math.floor(Math.abs(value)).toInt()
        val minutes = Math.abs(value) - degrees
        val seconds = Math.floor(minutes * 60)

        val secondsFormatted = (minutes * 3600 - seconds * 60)

        val direction = if (isLatitude) ({
            if (value < 0) "S" else "N"
        }()) else ({
            if (value < 0) "W" else "E"
        }())

        return "$degrees° $seconds' ${String.format("%.2f", secondsFormatted)}\" $direction"
    }

    /**
     * computeArea returns square meters on the sphere. Hectares are square meters × 0.0001, and
     * acres are square meters ÷ 4046.85642 rounded HALF_EVEN. The constants are built from strings
     * so BigDecimal holds them as written. Example: 10000 m² gives "2.47 Acres (1.00 Hectares)".
     */
    private fun formatArea(points: ArrayList<LatLng>): String {
        val areaSqMeters = SphericalUtil.computeArea(points)
        val acresDecimal = BigDecimal(areaSqMeters)
        val hectaresDecimal = acresDecimal.multiply(BigDecimal(0.0001.toString()))
        val hectares = hectaresDecimal.toFloat()
        val acres = acresDecimal.divide(BigDecimal(4046.85642.toString()), RoundingMode.HALF_EVEN).toFloat()
        return String.format("%.2f", acres) + " Acres (" + String.format("%.2f", hectares) + " Hectares)"
    }

    /**
     * computeLength sums great-circle distances between consecutive points only, so no edge from
     * the last vertex back to the first is counted. Example: 1000 m gives "3280.80 Feet (0.62
     * Miles) Perimeter".
     */
    private fun formatPerimeter(points: ArrayList<LatLng>): String {
        val meters = SphericalUtil.computeLength(points)
        return String.format("%.2f", 3.2808 * meters) + " Feet (" + String.format("%.2f", meters * 0.000621371) + " Miles) Perimeter"
    }

    /**
     * The first point sets the starting color. Every point then goes through addTripPoint, which
     * flushes a segment at each color change, and the last point flushes whatever remains.
     * Integer.parseInt throws on a non-numeric speed, which is caught and logged, stopping the
     * drawing at that point.
     */
    private fun drawTripPolylines() {
        try {
            if (alPlaybackTripPath.size > 0) {
                if (speedLimit == 0) {
                    val points = ArrayList<LatLng>()
                    for (path in alPlaybackTripPath) {
                        points.add(path.position())
                    }
                    val polyline = addPolyline(Color.BLUE, 6, points)
                    overlays.add(polyline)
                    overlays.add(polyline)
                } else {
                    for (i in 0 until alPlaybackTripPath.size) {
                        val path = alPlaybackTripPath[i]
                        val latLng = LatLng(path.lat, path.lon)
                        if (i == 0) {
                            lineColor = Color.BLUE
                            if (speedAboveLimit) {
                                if (Integer.parseInt(path.speed) >= speedLimit) {
                                    lineColor = Color.RED
                                }
                            } else if (Integer.parseInt(path.speed) <= speedLimit) {
                                lineColor = Color.GREEN
                            }
                        }
                        // addTripPoint must run before lastPoint moves, because it reads lastPoint
                        // as the previous point.
                        addTripPoint(path)
                        lastPoint = latLng
                        if (alPlaybackTripPath.size - 1 == i) {
                            // Cleared so a later run starts with no previous point.
                            lastPoint = null
                            val polyline = addPolyline(lineColor, 6, segmentPoints)
                            overlays.add(polyline)
                            overlays.add(polyline)
                            segmentPoints.clear()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error", e)
        }
    }

    // Adds a trip point to the current segment; when the speed band changes, the finished segment is drawn first
    private fun addTripPoint(path: TripWisePlaybackItem.Trip.Path) {
        try {
            val latLng = LatLng(path.lat, path.lon)
            if (lastPoint == null) {
                segmentPoints.add(latLng)
            }
            if (speedAboveLimit) {
                if (Integer.parseInt(path.speed) >= speedLimit) {
                    if (lastPoint == null) {
                        return
                    }
                    if (lineColor != Color.RED && segmentPoints.size != 0) {
                        overlays.add(drawLine(lastPoint!!, latLng, lineColor, 6))
                        overlays.add(addPolyline(lineColor, 6, segmentPoints))
                        segmentPoints.clear()
                    }
                    lineColor = Color.RED
                } else {
                    if (lastPoint == null) {
                        return
                    }
                    if (lineColor != Color.BLUE && segmentPoints.size != 0) {
                        overlays.add(drawLine(lastPoint!!, latLng, lineColor, 6))
                        overlays.add(addPolyline(lineColor, 6, segmentPoints))
                        segmentPoints.clear()
                    }
                    lineColor = Color.BLUE
                }
            } else if (Integer.parseInt(path.speed) <= speedLimit) {
                if (lastPoint == null) {
                    return
                }
                if (lineColor != Color.GREEN && segmentPoints.size != 0) {
                    overlays.add(drawLine(lastPoint!!, latLng, lineColor, 6))
                    overlays.add(addPolyline(lineColor, 6, segmentPoints))
                    segmentPoints.clear()
                }
                lineColor = Color.GREEN
            } else {
                if (lastPoint == null) {
                    return
                }
                if (lineColor != Color.BLUE && segmentPoints.size != 0) {
                    overlays.add(drawLine(lastPoint!!, latLng, lineColor, 6))
                    overlays.add(addPolyline(lineColor, 6, segmentPoints))
                    segmentPoints.clear()
                }
                lineColor = Color.BLUE
            }
            segmentPoints.add(latLng)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("error", "error in polyline", e)
        }
    }

    private fun onOsmInfoWindowDelete() { deleteSelectedArea() }

    companion object

    /**
     * Each fit helper sets the bottom padding to its panel's height minus 10. The info and results
     * variants both measure the measurement panel.
     */
    private fun fitMapAboveEditPanel() {
        setMapPadding(0, 0, 0, binding.layStart.startPanel.height - 10)
    }

    private fun fitMapAboveDrawPanel() {
        setMapPadding(0, 0, 0, binding.layCreate.createPanel.height - 10)
    }

    private fun fitMapAboveInfoPanel() {
        setMapPadding(0, 0, 0, binding.layMeasurement.measurementPanel.height - 10)
    }

    private fun fitMapAboveResultsPanel() {
        setMapPadding(0, 0, 0, binding.layMeasurement.measurementPanel.height - 10)
    }

    /**
     * Returns a BitmapDrawable's own bitmap when it has one. Otherwise the drawable is drawn into
     * a bitmap of its intrinsic size, or 1×1 when that size is unknown or not positive, as
     * ColorDrawable reports −1.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        }
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    private fun fitMapAboveStartPanel() {
        setMapPadding(0, 0, 0, binding.layStart.startPanel.height - 10)
    }

    /**
     * Outside drawing mode, fits the camera to the clicked polygon and finds its key by comparing
     * with each stored shape. If no stored shape matches, selectedIndex keeps its earlier value.
     * The marker sits at the bounds center with a transparent-background icon anchored at bottom
     * center, and carries the info window.
     */
    private fun onGooglePolygonClick(polygon: Polygon) {
        if (drawingMode) return

        // Remove a previously existing measurement marker
        marker?.let { removeMarker(it) }

        val builder = LatLngBounds.Builder()
        for (point in polygon.points) {
            builder.include(point)
        }
        val bounds = builder.build()

        boundCamera(150, polygon.points as ArrayList<LatLng>, true)

        for (i in polygonsByIndex.keys) {
            if (polygonsByIndex[i]!!.second == polygon) {
                selectedIndex = i
                break
            }
        }

        val perimeterText = formatPerimeter(polygon.points as ArrayList<LatLng>)
        val areaText = formatArea(polygon.points as ArrayList<LatLng>)

        val iconGenerator = IconGenerator(this)
        iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))
        marker = addBitmapMarker(
            bounds.center,
            iconGenerator.makeIcon(),
            0.5f,
            1.0f
        )
        showMarkerInfo(marker!!, areaText, perimeterText)
    }

    /**
     * Clicking the Google info window deletes the area in selectedIndex. The marker argument is
     * not read.
     */
    private fun onInfoWindowClick(googleMarker: Marker) { deleteSelectedArea() }

    /**
     * Follows the same steps as the Google handler, converting osmdroid points to LatLng for the
     * bounds, the camera and the formatting. Returns true on every path, including drawing mode.
     */
    private fun onOsmPolygonClick(polygon: OsmPolygon, mapView: MapView, geoPoint: GeoPoint): Boolean {
        if (drawingMode) return true

        marker?.let { removeMarker(it) }

        val points = ArrayList<LatLng>()
        val boundsBuilder = LatLngBounds.Builder()
        for (pos in polygon.actualPoints) {
            boundsBuilder.include(LatLng(pos.latitude, pos.longitude))
            points.add(LatLng(pos.latitude, pos.longitude))
        }
        val bounds = boundsBuilder.build()

        boundCamera(150, points, true)

        for (i in polygonsByIndex.keys) {
            if (polygonsByIndex[i]!!.second == polygon) {
                selectedIndex = i
                break
            }
        }

        val perimeterText = formatPerimeter(points)
        val areaText = formatArea(points)

        val iconGenerator = IconGenerator(this)
        iconGenerator.setBackground(ColorDrawable(Color.TRANSPARENT))
        marker = addBitmapMarker(
            bounds.center,
            iconGenerator.makeIcon(),
            0.5f,
            1.0f
        )
        showMarkerInfo(marker!!, areaText, perimeterText)
        return true
    }

    /**
     * Under Google, one adapter set on the map serves every marker. Under OSM, the window is
     * attached to each marker. In both cases an open window is closed, the texts are set and the
     * window is shown again. Other providers are ignored.
     */
    private fun showMarkerInfo(marker: Any, areaText: String, perimeterText: String) {
        when (VTSApplication.getInstance().createHelper()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> {
                googleMap?.setInfoWindowAdapter(areaMeasurementGoogleInfoWindow)
                val googleMarker = marker as Marker
                if (googleMarker.isInfoWindowShown()) googleMarker.hideInfoWindow()
                googleMarker.setInfoWindowAnchor(0.5f, 1.0f)
                areaMeasurementGoogleInfoWindow.setAreaInfo(areaText, perimeterText)
                hideLoading()
                googleMarker.showInfoWindow()
            }
            MapProvider.MAP_PROVIDER_OSM -> {
                val osmMarker = marker as OsmMarker
                osmMarker.setInfoWindow(areaMeasurementOsmInfoWindow)
                if (osmMarker.isInfoWindowShown()) osmMarker.closeInfoWindow()
                osmMarker.setInfoWindowAnchor(0.5f, 1.0f)
                areaMeasurementOsmInfoWindow.setAreaInfo(areaText, perimeterText)
                hideLoading()
                osmMarker.showInfoWindow()
            }
            else -> {}
        }
    }

    /**
     * Required by OnMarkerDragListener, which onMapInitialized registers on the Google map. Drag
     * events have no effect here.
     */
    override fun onMarkerDrag(p0: Marker) {}

    override fun onMarkerDragEnd(p0: Marker) {}

    override fun onMarkerDragStart(p0: Marker) {}
}
