/*
 * Shows the location of one job entry on the map. onCreate reads a serialized RaldeViaDetailItem
 * from the "jobDetail3Item" extra and sets a fixed title. When the base map reports ready,
 * onMapInitialized places a red checkpoint marker at the item's lat/lon, centres on it and writes
 * the location into the alert info panel. The lateinit item is assigned in onCreate and only read
 * in the map callback, where any exception is printed and the panel keeps its inflated contents.
 */
package welratec.trakzee.reports.jobwaste

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import app.binding.ActivityAlertDetailMapBinding
import welratec.trakzee.models.RaldeViaDetailItem

class JobDetailMapActivity: BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {
    private lateinit var raldeViaDetailItem: RaldeViaDetailItem
    /**
     * The id is read from the bound view, so this only works once binding has been inflated.
     */
    override fun getFragmentContainerId(): Int = binding.mapContainer.id

    override fun onMapInitialized() {
        try {
            val alertLatLng = LatLng(
                raldeViaDetailItem.lat,
                raldeViaDetailItem.lon
            )
            addMarker(
                alertLatLng,
                createMarkerBitmap()
            )
            centerMapAt(alertLatLng)
            // The comment and location fields both show the item's location, while the detail and
            // sub-detail fields are blanked.
            binding.layAlertInfo.tvComment.text = raldeViaDetailItem.location
            binding.layAlertInfo.tvDetail.text = ""
            binding.layAlertInfo.tvSubDetail.text = ""
            binding.layAlertInfo.tvLocation.text = raldeViaDetailItem.location
            // The panel icon uses the same drawable as the map marker.
            binding.layAlertInfo.ivAlertIcon.setImageResource(R.drawable.ic_checkpoint_location_red)
        }catch(e:Exception){
            e.printStackTrace()
        }
    }
    private fun createMarkerBitmap(): Bitmap {

        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_checkpoint_location_red)
        return if (drawable != null) {
            val bitmap = createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } else {
            // If the drawable cannot be loaded, a blank 20x20 bitmap is returned so addMarker
            // still gets a bitmap.
            createBitmap(20, 20)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        // There is no intent null check here, unlike the temperature map screen. A missing or
        // mismatched extra makes the cast throw before any map callback runs.
        raldeViaDetailItem = intent.getSerializableExtra("jobDetail3Item") as RaldeViaDetailItem
        setActionBarTitle(getString(R.string.job_detail_preview))
    }
}
