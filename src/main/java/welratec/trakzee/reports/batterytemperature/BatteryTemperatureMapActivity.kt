/*
 * Shows a single battery temperature record on a map. It follows the same path as the fault screen
 * but reads a BatteryTemperatureDetailItem from the "BatteryDetailData" extra. onCreate must
 * assign the lateinit detailItem before onMapInitialized zooms to its latitude and longitude, adds
 * one marker and fills the location text. The time and duration views of the shared header stay
 * hidden.
 */
package welratec.trakzee.reports.batterytemperature

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import app.binding.StoppageMapBinding
import com.google.android.gms.maps.model.LatLng
import com.gentrax.gentrax.R
import welratec.trakzee.models.BatteryTemperatureDetailItem

class BatteryTemperatureMapActivity : BaseMapActivity<StoppageMapBinding>(StoppageMapBinding::inflate) {

    private lateinit var detailItem: BatteryTemperatureDetailItem

    override fun getFragmentContainerId(): Int =  R.id.mapContainer

    /**
     * Draws the drawable onto a canvas of its own intrinsic width and height. A missing drawable
     * falls back to an empty 20x20 ARGB_8888 bitmap instead of a null.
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

            // The header shows only the location string; nothing from the temperature record goes
            // into the time views.
            binding.topLayout.tvLocation.text = detailItem.location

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

        // The intent must carry the record under "BatteryDetailData"; the title falls back to an
        // empty string when "vehicleNo" is absent.
        if (intent != null) {
            detailItem = intent.getSerializableExtra("BatteryDetailData") as BatteryTemperatureDetailItem
            setTitleText(intent.getStringExtra("vehicleNo") ?: "")
        }
    }
}
