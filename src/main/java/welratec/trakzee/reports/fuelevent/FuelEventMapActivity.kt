/*
 * Shows one fuel event on a map, with a marker and a top panel giving its location. onCreate reads
 * the event and the vehicle number from the intent. onMapInitialized then zooms to the event's
 * coordinates and places a marker drawn from a drawable. It also fills the panel and hides its
 * start and end fields.
 */
package welratec.trakzee.reports.fuelevent

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import app.base.BaseMapActivity
import app.binding.StoppageMapBinding
import androidx.core.content.ContextCompat
import com.gentrax.gentrax.R
import com.gentrax.gentrax.R.id as IdResources
import com.google.android.gms.maps.model.LatLng
import welratec.trakzee.models.FuelEventDetailItem

class FuelEventMapActivity :  BaseMapActivity<StoppageMapBinding>(StoppageMapBinding::inflate) {

    /**
     * Set in onCreate from the fuelEventDetailData extra and read in onMapInitialized. Any
     * exception there, including one from an unset lateinit, is caught and printed.
     */
    private lateinit var fuelEventDetailItem: FuelEventDetailItem

    override fun getFragmentContainerId(): Int = IdResources.mapContainer

    override fun onMapInitialized() {
        try {
            zoomToCoordinates(fuelEventDetailItem.lat, fuelEventDetailItem.lng)
            // Add marker at event location
            addMarker(
                coordinate = LatLng(fuelEventDetailItem.lat, fuelEventDetailItem.lng),
                bitmap = createMarkerBitmap(),
                offsetX = 0.5f, // Center horizontally
                offsetY = 1.0f // Place bottom at location point
            )

            // Bind details
            binding.topLayout.tvDuration.apply {
                text = fuelEventDetailItem.location
            }

            binding.topLayout.stopByLabel.text = getString(R.string.duration) + " - "
            binding.topLayout.startByLabel.visibility = View.GONE
            binding.topLayout.startBy.visibility = View.GONE
            binding.topLayout.endByLabel.visibility = View.GONE


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Renders marker_point at its intrinsic size into an ARGB_8888 bitmap by bounding it to the
     * full canvas. If the drawable cannot be loaded, a blank 20 by 20 bitmap is returned, so
     * addMarker always receives one.
     */
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        return drawable?.let { drawable ->
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } ?: Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888) // Fallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()

        intent?.let {
            fuelEventDetailItem = it.getSerializableExtra("fuelEventDetailData") as FuelEventDetailItem
            // A missing vehicleNo extra gives an empty title.
            setTitleText(it.getStringExtra("vehicleNo") ?: "")
        }
    }

}
