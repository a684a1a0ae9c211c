/*
 * Shows a single ADAS/DMS object event on a map. onCreate calls init, which reads the event from
 * the adasDetailData extra, sets a fixed preview title and hides the top layout's hiddenView. When
 * onMapInitialized runs, it marks and zooms to the event's lat and lon and shows its location and
 * event time.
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
import welratec.trakzee.models.AdasDmsObjectDetailItem

class ADASDMSDetailActivity : BaseMapActivity<ActivityAdasdetailMapBinding>(ActivityAdasdetailMapBinding::inflate) {

    /**
     * Assigned only in init. If onMapInitialized reads it unassigned, the exception is caught and
     * printed, and the panel text stays unset.
     */
    private lateinit var item: AdasDmsObjectDetailItem

    private fun init() {
        setupToolbar()
        enableHomeUp()
        if (intent != null) {
            item =
                intent.getSerializableExtra("adasDetailData") as AdasDmsObjectDetailItem
            setTitleText(getString(R.string.adas_preview))
        }

        // This sits outside the intent check, so the view is hidden on every launch.
        binding.topLayout.hiddenView.visibility = View.GONE

    }

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        try {
            // Add custom marker
            addMarker(LatLng(item.lat,item.lon),createMarkerBitmap(),offsetX = 0.5f, offsetY = 1.0f)

            // Zoom to the event location
            zoomToCoordinates(item.lat, item.lon)

            binding.topLayout.locationText.text = item.location
            binding.topLayout.eventTimeText.text = item.eventTime
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Falls back to a blank 20 by 20 bitmap when marker_point cannot be loaded, so addMarker
     * always receives a bitmap.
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
        return bitmap ?: createBitmap(
            20,
            20
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


}
