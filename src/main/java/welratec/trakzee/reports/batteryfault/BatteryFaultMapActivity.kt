/*
 * Shows a single battery fault record on a map. onCreate takes the record and the vehicle number
 * from the launching intent. onMapInitialized then centres the map on the record's coordinates,
 * places one marker and writes the record's location into the shared stoppage header. Because
 * detailItem is lateinit, it must be assigned in onCreate before the map callback reads it.
 */
package welratec.trakzee.reports.batteryfault

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import app.binding.StoppageMapBinding
import com.google.android.gms.maps.model.LatLng
import com.gentrax.gentrax.R
import welratec.trakzee.models.BatteryFaultDetailItem

class BatteryFaultMapActivity : BaseMapActivity<StoppageMapBinding>(StoppageMapBinding::inflate) {

    private lateinit var detailItem: BatteryFaultDetailItem

    override fun getFragmentContainerId(): Int =  R.id.mapContainer

    /**
     * Renders the marker_point drawable at its intrinsic size onto an ARGB_8888 canvas. If the
     * drawable cannot be loaded, it returns a blank 20x20 bitmap, so addMarker always receives a
     * bitmap.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        return drawable?.let { d ->
            val bitmap = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            d.setBounds(0, 0, canvas.width, canvas.height)
            d.draw(canvas)
            bitmap
        } ?: Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
    }

    override fun onMapInitialized() {
        try {
            zoomToCoordinates(detailItem.lat, detailItem.lng)

            addMarker(
                LatLng(detailItem.lat, detailItem.lng),
                createMarkerBitmap(),
                0.5f,
                1f
            )

            binding.topLayout.tvLocation.text = detailItem.location

            // This reuses the stoppage map layout, whose start, end and duration fields have
            // nothing to show for a fault record, so they are hidden.
            binding.topLayout.startTimeView.visibility = View.GONE
            binding.topLayout.endTimeView.visibility = View.GONE
            binding.topLayout.durationView.visibility = View.GONE
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()

        if (intent != null) {
            detailItem = intent.getSerializableExtra("batteryFaultDetailData") as BatteryFaultDetailItem
            setTitleText(intent.getStringExtra("vehicleNo") ?: "")
        }
    }
}
