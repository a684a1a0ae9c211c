/*
 * Opens a map for one job status entry passed in the intent. It drops a point marker at the
 * entry's coordinates and shows its location text in the detail panel, hiding the duration fields
 * that this layout also carries. `onCreate` stores the entry and `onMapInitialized` reads it, so
 * the map work depends on the extra having been read first.
 */
package welratec.trakzee.reports.todaysjobstatus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import app.binding.ActivityStoppageMapBinding
import welratec.trakzee.models.EvvaDexDetailItem

class TodayStatusMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(TodayStatusMapInflater) {
    /**
     * Assigned only in `onCreate`. If it is still unset when the map is ready, the access throws
     * and the catch in `onMapInitialized` absorbs it.
     */
    private lateinit var evvaDexDetailItem: EvvaDexDetailItem

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        if (intent != null) {
            // The cast throws when the `todayJobDetailData` extra is absent, because a null cannot
            // become the non-null type.
            evvaDexDetailItem = intent.getSerializableExtra("todayJobDetailData") as EvvaDexDetailItem
            setTitleText(intent.getStringExtra("vehicleNo") ?: "")
        }
    }

    override fun onMapInitialized() {
        try {
            zoomToCoordinates(evvaDexDetailItem.lat, evvaDexDetailItem.lon)
            // The anchor (0.5, 1.0) puts the bottom centre of the bitmap on the coordinate, so the
            // point's tip marks the spot.
            addMarker(LatLng(evvaDexDetailItem.lat, evvaDexDetailItem.lon), createMarkerBitmap(), 0.5f, 1.0f)
            binding.layDetail.tvLocation.text = evvaDexDetailItem.location
            binding.layDetail.ivIcon.visibility = View.GONE
            binding.layDetail.tvDurationLabel.visibility = View.GONE
            binding.layDetail.tvDuration.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createMarkerBitmap(): Bitmap {
        val drawable = ContextCompat.getDrawable(this, R.drawable.marker_point)
        // A blank 20×20 bitmap is the result if the drawable cannot be loaded.
        var bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        drawable?.let {
            // It is replaced by a bitmap at the drawable's own size, with the drawable stretched
            // to fill it.
            bitmap = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        return bitmap
    }
}
