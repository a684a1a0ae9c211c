/*
 * Shows one inactive period of a vehicle as a single marker with a details panel. onCreate reads
 * the item from the intent. When the map is ready, onMapInitialized centres on the item's
 * coordinates, adds a marker built from its number, and fills the top panel with its duration,
 * location, number and start time.
 */
package welratec.trakzee.reports.inactive

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import app.base.BaseMapActivity
import app.binding.StoppageMapBinding
import androidx.core.content.ContextCompat
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.InactiveDetailItem

class InactiveMapActivity
    : BaseMapActivity<StoppageMapBinding>(
    StoppageMapBinding::inflate
) {
    private lateinit var inactiveDetailItem: InactiveDetailItem

    override fun getFragmentContainerId(): Int {
        return R.id.mapContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeUp()

        // The "inactiveDetailItem" extra must be present and of this type, or the cast throws
        // during creation.
        inactiveDetailItem = intent.getSerializableExtra("inactiveDetailItem") as InactiveDetailItem

        setTitleText(getString(R.string.inactive_preview))
    }

    override fun onMapInitialized() {
        try {
            val markerIconHelper = ImageHelper(this)
            val markerIcon = markerIconHelper.createInactiveMarker(inactiveDetailItem.inactiveNo)

            zoomToCoordinates(inactiveDetailItem.lat, inactiveDetailItem.lng)
            addBitmapMarker(
                LatLng(inactiveDetailItem.lat, inactiveDetailItem.lng),
                markerIcon
            )

            binding.topLayout.tvDuration.text = inactiveDetailItem.incativeDuration
            binding.topLayout.tvLocation.text = inactiveDetailItem.location
            binding.topLayout.tvTitle.text = getString(R.string.inactive_playback)
            binding.topLayout.tvNumber.text = inactiveDetailItem.inactiveNo
            // MULTIPLY scales each pixel by the inactive colour, so white parts of the drawable
            // take that colour and transparent parts stay transparent.
            val background =
                ContextCompat.getDrawable(this, R.drawable.bg_playback_stoppage)
            background?.setColorFilter(
                PorterDuffColorFilter(
                    ContextCompat.getColor(this, R.color.inactive),
                    PorterDuff.Mode.MULTIPLY
                )
            )
            binding.topLayout.ivStoppage.setImageDrawable(background)

            // Date and time are joined with a space; if either is null, the word null appears in
            // the text.
            binding.topLayout.tvStartDateTime.text = inactiveDetailItem.startDate + " " + inactiveDetailItem.startTime

        } catch (e: Exception) {
            // A failure part-way through leaves the panel fields after it at their layout
            // defaults.
            e.printStackTrace()
        }
    }
}
