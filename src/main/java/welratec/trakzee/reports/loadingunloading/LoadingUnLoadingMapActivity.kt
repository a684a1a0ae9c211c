/*
 * Shows one loading or unloading event from a report on a map. In onMapInitialized it reads the
 * serialized LoadingUnloadingDetailItem from the intent, zooms to its coordinates, places an event
 * marker and fills the detail views. onCreate only sets up the toolbar and up navigation. Any
 * exception during the map setup is printed, and the screen keeps whatever was set before it.
 */
package welratec.trakzee.reports.loadingunloading

import android.os.Bundle
import app.base.BaseMapActivity
import app.binding.ActivityLoadingUnloadingDetailMapBinding
import com.google.android.gms.maps.model.LatLng
import com.gentrax.gentrax.R
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.LoadingUnloadingDetailItem
import java.util.Locale

class LoadingUnLoadingMapActivity :
    BaseMapActivity<ActivityLoadingUnloadingDetailMapBinding>(ActivityLoadingUnloadingDetailMapBinding::inflate) {

    override fun getFragmentContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onMapInitialized() {
        try {
            val item = intent.getSerializableExtra("loadingUnloadingDetail") as LoadingUnloadingDetailItem
            val title = getString(R.string.loading_unloading_detail_label)
            setTitleText(title)
            val iconFactory = ImageHelper(this)
            // Lowercasing with Locale.ENGLISH keeps the check independent of the device language,
            // so "Loading" picks the loading marker and "Unloading" or any other value picks the
            // other one.
            val bitmap = iconFactory.createLoadingMarker(item.event.lowercase(Locale.ENGLISH) == "loading")
            zoomToCoordinates(item.lat, item.lon)
            addMarker(
                LatLng(item.lat, item.lon),
                bitmap
            )
            binding.tvEventStart.text = item.eventStart
            binding.tvLocation.text = item.location
            binding.tvEvent.text = item.event
            binding.ivEvent.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
    }
}
