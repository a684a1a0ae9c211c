/*
 * Hosts an osmdroid MapView inside a binding fragment and prepares it for whoever registered a
 * ready callback. setupViews first hooks zoom events to the scale bar. Only when a callback was
 * set beforehand does it then clear the tile cache, bound the zoom, and add a tile overlay whose
 * source comes from the stored map-provider preference and whose colours follow night mode. It
 * then hides the zoom buttons and hands the map to that callback. onPause and onResume pass the
 * fragment lifecycle on to the map view, and setMapMargins moves the scale bar within its
 * ConstraintLayout.
 */
package osmmap

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.BaseBindingFragment
import app.binding.LayOsmMapViewBinding
import app.map.event.MapEvent
import app.map.event.MapViewListener
import app.map.event.ZoomEvent
import com.google.gson.Gson
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.MapTileProviderBase
import osmmap.MapTileSources
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.models.MapTypeBean

class MapViewFragment :
    BaseBindingFragment<LayOsmMapViewBinding>(LayOsmMapViewBinding::inflate) {
    /**
     * Set by setOnMapReadyCallback, which must be called before setupViews runs; while this is
     * null the whole map setup inside the let block is skipped and only the scale bar listener is
     * attached.
     */
    private var mapReadyListener: MapReadyCallback? = null
    override val screenName = ""

    companion object {
    }

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {

        binding.mapView.addMapListener(object : MapViewListener {
            override fun onMarkerEvent(event: MapEvent?): Boolean {
                return false
            }

            // Recomputes the scale bar from the new zoom level and the latitude span of the map
            // view that fired the event; both listener methods return false.
            override fun onZoomChanged(event: ZoomEvent?): Boolean {
                if (event != null) {
                    binding.scaleBar.updateScale(
                        event.zoomLevel.toFloat(), event.source.latitudeSpanDouble
                    )
                }
                return false
            }
        })
        val mapView = binding.mapView
        mapReadyListener?.let { contextCallback ->
            mapView.post {
                zoomToMinZoom(mapView)
            }
            mapView.tileProvider.clearTileCache()
            mapView.minZoomLevel = 3.0
            mapView.maxZoomLevel = 18.0
            val context = getContext()
            val tileProvider: MapTileProviderBase = MapTileProviderBasic(context).apply {
                // The preference holds a MapTypeBean as JSON; a null parse result or an unlisted
                // mapId falls back to the default source, and id 9 uses the same source as id 7.
                setTileSource(
                    Gson().fromJson(
                        TrackPreferences(requireContext()).mapProvider,
                        MapTypeBean::class.java
                    )?.let {
                        when (it.mapId) {
                            3 -> MapTileSources.defaultTileSource()
                            4 -> MapTileSources.mapType4Source(context)
                            7 -> MapTileSources.mapType7Source(context)
                            9 -> MapTileSources.mapType7Source(context)
                            10 -> MapTileSources.mapType10Source(context)
                            11 -> MapTileSources.mapType11Source(context)
                            else -> MapTileSources.defaultTileSource()
                        }
                    } ?: MapTileSources.defaultTileSource()
                )
            }
            val tilesOverlay = TilesOverlay(tileProvider, context)
            // Tiles get a dark filter in night mode and none otherwise
            when (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    tilesOverlay.setColorFilter(TilesOverlay.INVERT_COLORS)
                }

                Configuration.UI_MODE_NIGHT_NO, Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    tilesOverlay.setColorFilter(null)

                }
            }
            // The overlay is appended to the existing overlay list; the map view's own tile
            // provider is only touched by the cache clear above.
            mapView.overlays.add(tilesOverlay)

            mapView.zoomController.setVisibility(
                CustomZoomButtonsController.Visibility.NEVER
            )
            // Called last, so the caller receives a map with its zoom limits, overlay and hidden
            // zoom buttons already applied, though the posted zoom may still be pending.
            contextCallback.onMapReady(mapView)
        }
    }

    private fun zoomToMinZoom(mapView: MapView) {
        mapView.controller.setZoom(mapView.minZoomLevel)
    }

    override fun onPause() {
        // The map is paused before the fragment's own pause and resumed after its resume, so it is
        // only active while the fragment is.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    fun setOnMapReadyCallback(onMapReadyCallback: MapReadyCallback) {
        mapReadyListener = onMapReadyCallback
    }

    /**
     * Only the scale bar's margins change; assigning the params back makes the view request a new
     * layout so the margins take effect.
     */
    fun setMapMargins(left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = binding.scaleBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(left, top, right, bottom)
        binding.scaleBar.layoutParams = layoutParams
    }
}
