/*
 * Shows a single alert on a map. onCreate reads an AlertDetailCardItem from the "alertData" extra.
 * When the base class reports the map ready, onMapInitialized moves to the alert's position, adds
 * a marker drawn from a vector drawable and fills the info panel. onMapInitialized relies on
 * onCreate having set mAlertDetailItem. Any exception during this setup is printed, and the panel
 * keeps the values set before the failure.
 */
package welratec.trakzee.reports.alert

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import com.gentrax.gentrax.R
import app.binding.ActivityAlertDetailMapBinding
import app.base.BaseMapActivity
import welratec.trakzee.models.AlertDetailCardItem

class AlertDetailMapActivity :
    BaseMapActivity<ActivityAlertDetailMapBinding>(ActivityAlertDetailMapBinding::inflate) {

    private lateinit var mAlertDetailItem: AlertDetailCardItem

    override fun getFragmentId() = R.id.mapContainer

    override fun onMapInitialized() {
        try {
            val position = mAlertDetailItem.position
            moveToLocation(position)
            addMarker(
                position,
                createMarkerBitmap()
            )
            binding.layAlertInfo.tvLocation.text = mAlertDetailItem.location
            binding.layAlertInfo.tvDateTime.text = mAlertDetailItem.eventStartDateTime
            // The detail and sub-detail lines are left empty.
            binding.layAlertInfo.tvDetail.text = ""
            binding.layAlertInfo.tvSubDetail.text = ""
            binding.layAlertInfo.tvComment.text = mAlertDetailItem.comment
            binding.layAlertInfo.ivAlertIcon.setImageResource(R.drawable.ic_alert_detail_map)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        mAlertDetailItem =
            intent.getSerializableExtra("alertData") as AlertDetailCardItem

        setActionBarTitle(getString(R.string.alert_preview))
    }

    /**
     * createBitmap rejects zero or negative sizes, so a drawable without a positive intrinsic size
     * throws here; that error reaches the catch in onMapInitialized.
     */
    private fun createMarkerBitmap(): Bitmap {
        val vectorDrawable: Drawable? =
            ContextCompat.getDrawable(this, R.drawable.ic_alert_playback)
        // Draws the drawable into a bitmap of its own size, or falls back to an empty 20x20 bitmap
        val bitmap = vectorDrawable?.let {
            val bitmap = createBitmap(it.intrinsicWidth, it.intrinsicHeight)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
            bitmap
        } ?: createBitmap(20, 20)

        return bitmap
    }
}
