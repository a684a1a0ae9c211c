package welratec.trakzee.reports.tripsummary

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.BaseMapActivity
import app.binding.ActivityStoppageMapBinding
import com.gentrax.gentrax.R
import welratec.trakzee.models.TripListItem

/**
 * One trip of the trip detail report on the map (its row's "tripDetailData" extra): its path from
 * the start marker to the end marker, as the trip cards draw it, with the vehicle in the title.
 */
class TripDetailMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private var trip: TripListItem.TripData? = null

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        val path = trip?.path?.map { it.position } ?: return
        if (path.isEmpty()) return
        addMarker(path[0], R.drawable.ic_report_running_map_icon)
        addPolyline(ContextCompat.getColor(this, R.color.report_path_color), 5, path)
        addMarker(path[path.size - 1], R.drawable.ic_report_map_icon)
        boundCamera(150, path, true)
        binding.layDetail.tvLocation.text = intent.getStringExtra("vehicleNo") ?: ""
        binding.layDetail.ivIcon.visibility = View.GONE
        binding.layDetail.tvDurationLabel.visibility = View.GONE
        binding.layDetail.tvDuration.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        trip = intent.getSerializableExtra("tripDetailData") as? TripListItem.TripData
        setTitleText(intent.getStringExtra("vehicleNo") ?: "")
    }
}
