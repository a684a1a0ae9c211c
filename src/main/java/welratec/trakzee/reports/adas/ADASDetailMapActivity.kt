/*
 * Shows one ADAS event on a map. onCreate calls init, which reads an
 * ADASDetailModel.AdasEventDetail from the adasDetailData extra, sets a fixed preview title and
 * hides the top layout's hiddenView. onMapInitialized later zooms to the event's lat and lng,
 * drops a marker and fills in the location and the time range.
 */
package welratec.trakzee.reports.adas

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import app.base.BaseMapActivity
import app.base.MapController
import app.binding.ActivityAdasdetailMapBinding
import com.google.android.gms.maps.model.LatLng
import com.gentrax.gentrax.R
import welratec.trakzee.models.ADASDetailModel

class ADASDetailMapActivity : BaseMapActivity<ActivityAdasdetailMapBinding>(ActivityAdasdetailMapBinding::inflate) {

    /**
     * Set only in init. Reading it unassigned in onMapInitialized throws inside the try, so the
     * error is only printed.
     */
    private lateinit var item: ADASDetailModel.AdasEventDetail

    private fun init() {
        setupToolbar()
        enableHomeUp()
        if (intent != null) {
            item =
                intent.getSerializableExtra("adasDetailData") as ADASDetailModel.AdasEventDetail
            setTitleText(getString(R.string.adas_preview))
        }

        binding.topLayout.hiddenView.visibility = View.GONE

    }

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        try {
            // Zoom to the event location
            zoomToCoordinates(item.lat, item.lng)
            
            // Add custom marker
            addMarker(LatLng(item.lat,item.lng),createMarkerBitmap(),offsetX = 0.5f, offsetY = 1.0f)


            binding.topLayout.locationText.text = item.location
            // Shows the span as start -- end: for example, 10:00 and 10:05 become "10:00 --
            // 10:05". A null value would print as the text null.
            binding.topLayout.eventTimeText.text = "${item.eventStartTime} -- ${item.eventEndTime}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws marker_point at its intrinsic size, or returns a blank 20 by 20 bitmap if the drawable
     * cannot be loaded.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        val bitmap = drawable?.let {
            createBitmap(it.intrinsicWidth, it.intrinsicHeight).apply {
                val canvas = Canvas(this)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        }
        return bitmap ?: createBitmap(20, 20)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


}
