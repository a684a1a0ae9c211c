/*
 * Shows where a single daily temperature reading was taken. onCreate reads the serialized
 * TemperatureDailyDetailItem and the vehicle number from the intent. Once the base map calls
 * onMapInitialized, the map zooms to the item's latitude and longitude and places a marker built
 * from the marker_point drawable there. It then fills the detail panel with the reading's location
 * and date-time.
 */
package welratec.trakzee.reports.temperaturedaily

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import app.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.TemperatureDailyDetailItem

class TemperatureDetailMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Set only in onCreate when an intent is present. Reading it before then throws
     * UninitializedPropertyAccessException, which the catch in onMapInitialized turns into a
     * printed stack trace.
     */
    private lateinit var temperatureDailyDetailItem: TemperatureDailyDetailItem

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        try {
            zoomToCoordinates(
                temperatureDailyDetailItem.lat,
                temperatureDailyDetailItem.lon
            )
            addMarker(
                LatLng(
                    temperatureDailyDetailItem.lat,
                    temperatureDailyDetailItem.lon
                ),
                createMarkerIcon(),
                offsetX = 0.5f,
                offsetY = 1.0f
            )
            binding.layDetail.tvLocation.text = temperatureDailyDetailItem.location
            // The duration field is reused to show the reading's date-time, so its label and the
            // icon are hidden.
            binding.layDetail.tvDuration.text = temperatureDailyDetailItem.dateTime
            binding.layDetail.tvDurationLabel.visibility = View.GONE
            binding.layDetail.ivIcon.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        if (intent != null) {
            // The key is spelled "temperatureDailyDetialData" and must match the sender exactly.
            temperatureDailyDetailItem = intent.getSerializableExtra("temperatureDailyDetialData") as TemperatureDailyDetailItem
            setTitleText(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

    /**
     * Renders the drawable at its intrinsic width and height into an ARGB_8888 bitmap; the size of
     * 20 applies only to the fallback.
     */
    private fun createMarkerIcon(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        val size = 20
        val bitmap = if (drawable != null) {
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            val bmpDrawable = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmpDrawable)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bmpDrawable
        } else {
            // Blank bitmap when the marker drawable is missing
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        }
        return bitmap
    }
}
