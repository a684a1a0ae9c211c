package welratec.trakzee.reports.violation

import android.os.Bundle
import app.base.BaseMapActivity
import app.binding.ActivityStoppageMapBinding
import com.gentrax.gentrax.R
import welratec.trakzee.models.ViolationDetailItem

/**
 * One violation of the violation detail report on the map (its row's "violationDetailData"
 * extra): a marker at its place, with its location and duration below the map.
 */
class ViolationMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private var item: ViolationDetailItem? = null

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        val violation = item ?: return
        zoomToCoordinates(violation.lat, violation.lon)
        addMarker(violation.position, R.drawable.ic_report_map_icon)
        binding.layDetail.tvLocation.text = violation.location
        binding.layDetail.tvDurationLabel.text = getString(R.string.duration)
        binding.layDetail.tvDuration.text = violation.duration
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        item = intent.getSerializableExtra("violationDetailData") as? ViolationDetailItem
        setTitleText(item?.eventType ?: "")
    }
}
