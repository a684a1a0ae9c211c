/*
 * Displays a single temperature reading's location on a map. onCreate pulls a serialized
 * CalmeBexDetailItem and the vehicle number from the launching intent. Once the base map is ready,
 * onMapInitialized zooms to the item's coordinates, adds a bitmap marker and fills the detail
 * panel with the location, hiding its icon and duration views. The lateinit item is the only state
 * passed between the two callbacks, so onCreate must assign it before the map callback reads it.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import app.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.CalmeBexDetailItem

/**
 * Shows one job temperature point on the map, taken from the "calmeBexDetailData" extra.
 */
class CalmeBexMapActivity: BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private lateinit var calmeBexDetailItem: CalmeBexDetailItem
    override fun getFragmentContainerId(): Int = R.id.mapContainer

    /**
     * Reads calmeBexDetailItem, which is set only in onCreate; any failure here is printed
     * and the map stays unmarked.
     */
    override fun onMapInitialized() {
       try{
           zoomToCoordinates(calmeBexDetailItem.lat, calmeBexDetailItem.lng)
           addMarker(
               LatLng(calmeBexDetailItem.lat, calmeBexDetailItem.lng),
               createMarkerBitmap(), 0.5f, 1.0f
           )
         binding.layDetail.tvLocation.text = calmeBexDetailItem.location
         // This item supplies no icon or duration, so those views are set to GONE, which also
         // removes the space they would take.
         binding.layDetail.ivIcon.visibility = View.GONE
         binding.layDetail.tvDurationLabel.visibility = View.GONE
         binding.layDetail.tvDuration.visibility = View.GONE
       }catch(e:Exception){
           e.printStackTrace()
       }
    }
    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        return if (drawable != null) {
            // The drawable is rendered at its intrinsic size; setBounds must span the whole canvas
            // so the drawing fills the new bitmap.
            val bitmap = createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } else {
            // If the drawable cannot be loaded, a blank 20x20 bitmap is returned so addMarker
            // still receives a value.
            createBitmap(20, 20)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        if (intent != null) {
            // A missing extra or one of another type makes this cast throw. If intent is null the
            // field stays unassigned, and onMapInitialized's catch then prints the resulting
            // error.
            calmeBexDetailItem = intent.getSerializableExtra("calmeBexDetailData") as CalmeBexDetailItem
            val title = intent.getStringExtra("vehicleNo")
            // A missing vehicleNo gives an empty title rather than null.
            setTitleText(title ?: "")
        }
    }
}
