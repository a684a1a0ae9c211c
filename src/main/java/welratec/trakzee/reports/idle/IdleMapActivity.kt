/*
 * Shows a single idle stop on a map. onCreate reads the stop from the launching intent and sets
 * the title. onMapInitialized then centres the map on the stop, places a numbered marker there and
 * fills the top panel with the stop's location, duration, number and start time. It reads the item
 * set in onCreate, so it must run after onCreate.
 */
package welratec.trakzee.reports.idle

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.google.android.gms.maps.model.LatLng

import app.base.BaseMapActivity
import app.binding.StoppageMapBinding

import com.gentrax.gentrax.R

import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.IdleDetailItem

class IdleMapActivity :
    BaseMapActivity<StoppageMapBinding>(StoppageMapBinding::inflate) {
    private lateinit var idleDetailItem: IdleDetailItem
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        // The cast throws if the extra is missing or of another type.
        idleDetailItem = intent.getSerializableExtra("idleDetailItem") as IdleDetailItem
        setTitleText(getString(R.string.idle_preview))
    }


    override fun getFragmentContainerId(): Int = R.id.mapContainer



    override fun onMapInitialized() {
        // Any exception in this block is only printed, and the steps after the failing one are
        // skipped, so the panel can be left partly filled.
        try {
            val imageHelper = ImageHelper(this)

            val snapMarkerOptions = imageHelper.createIdleMarker(idleDetailItem.idleNo)
            zoomToCoordinates(idleDetailItem.lat, idleDetailItem.lon)
            addMarker(
                latLng = LatLng(idleDetailItem.lat, idleDetailItem.lon),
                markerBitmap = snapMarkerOptions,
            )
            binding.topLayout.tvLocation.text = idleDetailItem.location
            binding.topLayout.tvDuration.text = idleDetailItem.duration
            binding.topLayout.tvTitle.text = getString(R.string.idle_playback)
            binding.topLayout.tvNumber.text = idleDetailItem.idleNo
            // The background is tinted by multiplying it with the idle colour; if the drawable
            // cannot be loaded, the image view is cleared.
            val bgDrawable = ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            if (bgDrawable != null) {
                bgDrawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.idle),
                    PorterDuff.Mode.MULTIPLY
                )
            }
            binding.topLayout.ivStoppage.setImageDrawable(bgDrawable)
            // Date and time are joined with a single space, for example "12/03 14:05" from "12/03"
            // and "14:05".
            binding.topLayout.tvStartDateTime.text = "${idleDetailItem.startDate} ${idleDetailItem.startTime}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
