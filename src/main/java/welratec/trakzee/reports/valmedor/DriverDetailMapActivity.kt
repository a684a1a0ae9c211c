/*
 * Shows one driver-rating detail point on a map. onCreate calls init, which reads the item from
 * the intent and sets the location as the title. Later, onMapInitialized zooms to the item and
 * adds a marker drawn from a drawable resource. The map callback depends on init having set the
 * lateinit item first.
 */
package welratec.trakzee.reports.valmedor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import app.binding.ActivityDriverRattingMapBinding
import com.google.android.gms.maps.model.LatLng
import com.gentrax.gentrax.R
import welratec.trakzee.models.ValmeDorDetailItem

class DriverDetailMapActivity : BaseMapActivity<ActivityDriverRattingMapBinding>(ActivityDriverRattingMapBinding::inflate) {

    private lateinit var item: ValmeDorDetailItem.ValmeDorDetail

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        try {
            // If init did not set item, this access throws and the catch below leaves the map
            // without a marker.
            zoomToCoordinates(item.lat, item.lng)
            addMarker(
                LatLng(item.lat, item.lng),
                createMarkerBitmap()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Falls back to an empty 20x20 bitmap when the marker drawable cannot be loaded
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        return drawable?.let {
            // The bitmap takes the drawable's intrinsic size. setBounds then stretches the
            // drawable over the whole canvas, so it fills the marker exactly.
            val bitmap = Bitmap.createBitmap(
                it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
            bitmap
        } ?: Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
    }

    private fun init() {
        setupToolbar()
        enableHomeUp()
        if (intent != null) {
            // The title and the later map position both come from this one object.
            item = intent.getSerializableExtra("driver_ratting_details") as ValmeDorDetailItem.ValmeDorDetail
            setTitleText(item.location)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }
}
