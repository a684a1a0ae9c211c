package welratec.trakzee.reports.utilization

import android.os.Bundle
import app.base.BaseMapActivity
import app.binding.ActivityStoppageMapBinding
import com.gentrax.gentrax.R
import welratec.trakzee.models.UtilizationSummaryItem

/**
 * One row of the utilization summary on the map (its "utilizationSummaryData" extra): a marker at
 * the device's place, with its location and duration below the map.
 */
class UtilizationSummaryMapActivity : BaseMapActivity<ActivityStoppageMapBinding>(ActivityStoppageMapBinding::inflate) {
    private var item: UtilizationSummaryItem? = null

    override fun getFragmentContainerId(): Int = R.id.mapContainer

    override fun onMapInitialized() {
        val row = item ?: return
        zoomToCoordinates(row.lat, row.lng)
        addMarker(com.google.android.gms.maps.model.LatLng(row.lat, row.lng), R.drawable.ic_report_map_icon)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        item = intent.getSerializableExtra("utilizationSummaryData") as? UtilizationSummaryItem
        setTitleText(item?.trackingDeviceName ?: "")
        binding.layDetail.tvLocation.text = item?.currentLocation
        binding.layDetail.tvDurationLabel.text = getString(R.string.duration)
        binding.layDetail.tvDuration.text = item?.duration
    }
}
