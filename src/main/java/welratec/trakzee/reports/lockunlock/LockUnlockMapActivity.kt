/*
 * Shows one lock or unlock event on a map, reusing the stoppage map layout. onMapInitialized reads
 * the serialized LockUnlockDetailItem from the intent, zooms to its point, adds a marker drawn
 * from a drawable resource, and fills the location and duration views. onCreate sets up the
 * toolbar, up navigation and a fixed map title. Errors during the map setup are printed and
 * swallowed.
 */
package welratec.trakzee.reports.lockunlock

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import app.base.BaseMapActivity
import app.binding.ActivityStoppageMapBinding
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.gentrax.gentrax.R
import welratec.trakzee.models.LockUnlockDetailItem

class LockUnlockMapActivity :
    BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {

    /**
     * Assigned only in onMapInitialized, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var detailItem: LockUnlockDetailItem

    override fun getFragmentContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onMapInitialized() {
        try {
            detailItem = intent.getSerializableExtra("lockUnlockDetailItem") as LockUnlockDetailItem
            zoomToCoordinates(
                detailItem.lat,
                detailItem.lon
            )
            addMarker(
                LatLng(detailItem.lat, detailItem.lon),
                createMarkerBitmap()
            )
            binding.layDetail.tvLocation.text = detailItem.location
            binding.layDetail.tvDuration.text = detailItem.duration
            binding.layDetail.tvDurationLabel.text = getString(R.string.duraion) + " : "
            // The stoppage background is tinted with the idle color using MULTIPLY. If the
            // drawable cannot be loaded, let is skipped and the icon view gets null.
            val wrappedDrawable = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            wrappedDrawable?.let {
                it.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.idle), PorterDuff.Mode.MULTIPLY)
            }
            binding.layDetail.ivIcon.setImageDrawable(wrappedDrawable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        setTitleText(getString(R.string.map))
    }


    /**
     * Rasterizes the report map icon at its intrinsic size onto a new ARGB_8888 bitmap for
     * addMarker. When the drawable is missing, it returns a blank, transparent 20 by 20 bitmap
     * instead.
     */
    private fun createMarkerBitmap(): Bitmap {
        val bitmap: Bitmap
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_report_map_icon)
        if (drawable == null) {
            bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
            return bitmap
        }
        bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The bounds must be set to the canvas size, or the drawable has nothing to draw into.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }
}
