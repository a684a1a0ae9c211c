/*
 * Shows one stoppage on a map. onCreate only sets up the toolbar. When the base map reports it is
 * ready, onMapInitialized reads the stoppage item from the intent, centres the camera on its
 * coordinates, drops a numbered marker there and fills the text fields around the map.
 */
package welratec.trakzee.reports.stoppage

import android.graphics.Bitmap
import android.os.Bundle
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import app.binding.ActivityStoppageDetailMapBinding
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.StoppageDetailItem

class StoppageMapActivity : BaseMapActivity<ActivityStoppageDetailMapBinding>(
    ActivityStoppageDetailMapBinding::inflate
) {

    override fun getFragmentContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onMapInitialized() {
        try {

            // A missing extra, or one of another type, makes this cast throw; the catch below then
            // leaves the screen with no marker or text.
            val detailData = intent.getSerializableExtra("stoppageDetailData") as StoppageDetailItem
            setTitleText(getString(R.string.stoppage_preview))

            // One bitmap serves as both the map marker and the header icon, so it is built only
            // once.
            val bitmap: Bitmap = ImageHelper(this).createStoppageMarker(detailData.stopNo)

            zoomToCoordinates(detailData.lat, detailData.lon)
            addMarker(LatLng(detailData.lat, detailData.lon), bitmap)

            binding.tvArrivalTime.text = "${detailData.arrivalDate} ${detailData.arrivalTime}"
            binding.tvLocation.text = detailData.location
            binding.tvParking.text = detailData.parking
            binding.ivStoppageMarker.setImageBitmap(bitmap)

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
