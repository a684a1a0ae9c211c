/*
 * Hosts a Google map inside a child SupportMapFragment and configures it once the map is ready:
 * traffic layer and map type from preferences, a dark or default style from the system night mode,
 * and compass off. Callers register an item-selected listener, which is given the map as soon as
 * it is ready, and a ready callback that runs only after the map has loaded and the overlay has
 * been fitted to the camera. Each callback is read only when its event fires, so a caller must set
 * it before then.
 */
package app.ui2

import androidx.constraintlayout.widget.ConstraintLayout
import android.os.Bundle
import android.view.View
import app.binding.LayBaseGoogleMapBinding
import app.vehicle.map.ItemSelectedCallback
import com.gentrax.gentrax.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import app.ui2.MapStyleLoader

class MapFragment : BaseBindingFragment<LayBaseGoogleMapBinding>(
    LayBaseGoogleMapBinding::inflate
), OnMapReadyCallback {
    override val screenName = ""
    private var mapReadyCallback: (() -> Unit)? = null
    private var mapListener: ItemSelectedCallback? = null

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        addMapFragment()
    }

    private fun addMapFragment() {
        // A new map fragment is made on every setupViews call, and replace drops any earlier one
        // in the container, for example after the view is recreated.
        val mapHostFragment = SupportMapFragment.newInstance()

        // Add or replace fragment dynamically
        childFragmentManager.beginTransaction()
            .replace(R.id.baseMapContainer, mapHostFragment)
            .commit()

        // onMapReady is called on the main thread once the map is available.
        mapHostFragment.getMapAsync(this)
    }

    private fun fitCameraToBounds(googleMap: GoogleMap) {
        try {
            // Reads the camera as it stands after loading; if the overlay fit fails, the error is
            // logged and the ready callback below still runs.
            val zoom = googleMap.cameraPosition.zoom
            val latitude = googleMap.cameraPosition.target.latitude
            binding.mapOverlay.fitBounds(zoom, latitude)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mapReadyCallback?.invoke()
    }

    fun setMapListener(callback: ItemSelectedCallback) {
        mapListener = callback
    }

    override fun onMapReady(googleMap: GoogleMap) {
            googleMap.setTrafficEnabled(appPrefs.isTrafficLayer)
            googleMap.getUiSettings().setCompassEnabled(false)

            try {
                // Stored positions map one-to-one onto map types (3 terrain, 4 hybrid): none are
                // swapped. Any other value keeps the map's current type.
                when (appPrefs.mapTypePosition) {
                    1  -> googleMap.setMapType(1)
                    2  -> googleMap.setMapType(2)
                    3  -> googleMap.setMapType(3)
                    4  -> googleMap.setMapType(4)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Apply night mode styling
            when (requireContext().resources.configuration.uiMode and 
                android.content.res.Configuration.UI_MODE_NIGHT_MASK){
                // Night mode loads the dark style from a raw resource; day or undefined mode
                // clears any style, so a map created after switching back does not keep the dark
                // one.
                android.content.res.Configuration.UI_MODE_NIGHT_YES -> {
                    val mapStyleJson = MapStyleLoader.load(
                        requireContext(),
                        R.raw.google_dark_map_style
                    )
                    googleMap.setMapStyle(mapStyleJson)
                }
                android.content.res.Configuration.UI_MODE_NIGHT_NO,
                android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                    googleMap.setMapStyle(null)
                }
            }

            // The listener gets the map before loading finishes, so the camera fit and the ready
            // callback have not yet run at this point.
            mapListener?.onItemSelected(googleMap)

        // Fit camera to bounds once the map has loaded
        googleMap.setOnMapLoadedCallback {
            fitCameraToBounds(googleMap)
        }
    }

    fun setMapReadyCallback(callback: (() -> Unit)?) {
        mapReadyCallback = callback
    }

    fun setMapMargins(start: Int, top: Int, end: Int, bottom: Int) {
        try {
            val params = binding.mapOverlay.layoutParams
            // The cast throws when the overlay's parent is not a ConstraintLayout; the catch logs
            // the error and leaves the margins unchanged.
            val params2 = params as ConstraintLayout.LayoutParams
            params2.setMargins(start, top, end, bottom)
            binding.mapOverlay.layoutParams = params2
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
