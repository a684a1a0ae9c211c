/*
 * Shows one AC misuse record on a map. onCreate reads the record and vehicle number from the
 * launching intent. onMapInitialized then centres the map on the record's coordinates, adds a
 * marker there and fills the detail panel. Both steps share the lateinit record field, so it must
 * be assigned before the map callback runs.
 */
package welratec.trakzee.reports.acmisused

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import app.base.BaseMapActivity
import app.binding.ActivityStoppageMapBinding
import com.google.android.gms.maps.model.LatLng
import com.gentrax.gentrax.R
import welratec.trakzee.models.AcMisusedDetailItem

class AcMisusedMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Reading this before it is assigned throws. The catch in onMapInitialized turns that into a
     * printed stack trace, and no marker or text is shown.
     */
    private lateinit var acMisusedDetailItem: AcMisusedDetailItem

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        try {
            zoomToCoordinates(acMisusedDetailItem.lat, acMisusedDetailItem.lng)
            addMarker(LatLng(acMisusedDetailItem.lat,acMisusedDetailItem.lng),createMarkerBitmap(),offsetX = 0.5f, offsetY = 1.0f)
            with(binding.layDetail) {
                tvLocation.text = acMisusedDetailItem.location
                // The label gets a trailing " - " so the duration in tvDuration reads as its
                // continuation.
                tvDurationLabel.text = getString(R.string.duration) + " - "
                tvDuration.text = acMisusedDetailItem.duration
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders marker_point onto a bitmap of its intrinsic size. If the drawable fails to load, a
     * blank 20 by 20 bitmap is returned instead.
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
        setupToolbar()
        enableHomeUp()
        if (intent != null) {
            acMisusedDetailItem =
                intent.getSerializableExtra("AcMisusedDetailData") as AcMisusedDetailItem
            // A missing vehicleNo extra gives an empty title, not null.
            setTitleText(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

}
