/*
 * Shows the location of one object status entry on a map. onCreate reads the serialized
 * ObjectStatusItem from the intent, hides the date and detail rows of the shared alert info
 * layout, and uses the vehicle number as the title. onMapInitialized uses that stored item to
 * center the map on its coordinates, add a point marker and show the location text.
 */
package welratec.trakzee.reports.objectstatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.binding.ActivityAlertDetailMapBinding
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.gentrax.gentrax.R
import welratec.trakzee.models.ObjectStatusItem

class ObjectStatusMapActivity :
    app.base.BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    /**
     * Set in onCreate and read in onMapInitialized, so map setup depends on that assignment having
     * run.
     */
    private var statusItem: ObjectStatusItem? = null

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        try {
            // Each !! throws if the item or a coordinate is null. The catch below then prints the
            // error, and no marker or location is shown.
            val latLng =
                LatLng(statusItem?.lat?.toDouble()!!, statusItem?.lon?.toDouble()!!)
            centerMapAt(latLng)
            addMarker(
                latLng,
                createMarkerBitmap(),
                0.5f,
                1.0f
            )
            binding.layAlertInfo.tvLocation.text = statusItem?.location
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        binding.layAlertInfo.tvDateTime.visibility = View.GONE
        binding.layAlertInfo.tvDetail.visibility = View.GONE
        statusItem = intent.getSerializableExtra("dataItem") as ObjectStatusItem
        // Both !! require the extra and its vehicle number to be non-null.
        setTitleText(statusItem!!.vehicleNumber!!)
    }

    /**
     * Draws the point marker drawable at its intrinsic size into a new bitmap. A missing drawable
     * yields a blank 20 by 20 bitmap.
     */
    private fun createMarkerBitmap(): Bitmap {
        val bitmap: Bitmap
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.marker_point)
        if (drawable == null) {
            bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
            return bitmap
        }
        bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

}
