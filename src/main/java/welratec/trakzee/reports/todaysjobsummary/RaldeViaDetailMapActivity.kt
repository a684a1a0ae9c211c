/*
 * Previews one job summary entry on a map with a red checkpoint marker. The panel below shows the
 * location text and the same icon. The entry arrives serialized in the intent during `onCreate`
 * and is read when the base class reports that the map is ready.
 */
package welratec.trakzee.reports.todaysjobsummary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import app.binding.ActivityAlertDetailMapBinding
import welratec.trakzee.models.RaldeViaDetailItem

class RaldeViaDetailMapActivity : BaseMapActivity<ActivityAlertDetailMapBinding>(RaldeViaDetailMapInflater) {

    private lateinit var raldeViaDetailItem: RaldeViaDetailItem

    /**
     * Reads the container id from the binding, so the binding must already exist when the base
     * class asks.
     */
    override fun getFragmentContainerId(): Int = binding.mapContainer.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setupToolbar()
        enableHomeUp()
        
        // A missing or wrong-typed `raldeViaDetailItem` extra makes the cast throw and stops the
        // activity's creation.
        raldeViaDetailItem = intent.getSerializableExtra("raldeViaDetailItem") as RaldeViaDetailItem
        setActionBarTitle(getString(R.string.today_job_detail_preview))
    }

    override fun onMapInitialized() {
        try {
            val location = LatLng(raldeViaDetailItem.lat, raldeViaDetailItem.lon)
            addMarker(location, createMarkerBitmap())
            centerMapAt(location)

            binding.layAlertInfo.tvLocation.text = raldeViaDetailItem.location

            // The detail lines are blanked so no earlier text stays in the reused alert layout.
            binding.layAlertInfo.tvDetail.text = ""

            binding.layAlertInfo.tvSubDetail.text = ""

            binding.layAlertInfo.tvComment.text = raldeViaDetailItem.location

            // Uses the same drawable as the map marker so the panel and map match.
            binding.layAlertInfo.ivAlertIcon.setImageResource(R.drawable.ic_checkpoint_location_red)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_checkpoint_location_red)
        // Falls back to a transparent 20×20 bitmap when the drawable is unavailable; otherwise the
        // bitmap is rebuilt at the drawable's intrinsic size.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)

        drawable?.let {
            bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }
}
