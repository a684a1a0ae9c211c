package welratec.trakzee.findnearby

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import app.base.ParamsBuilder
import app.binding.FragmentFindNearByBinding
import app.ui2.BaseMapFragment
import com.gentrax.gentrax.R
import kotlinx.coroutines.launch
import org.osmdroid.views.MapView
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.TooltipBean

/**
 * Content of FindNearByActivity for the vehicle whose tooltip opened it ("toolTipModel"): the
 * vehicles the server finds near it (getFindNearByVehicle), on the map as the live map shows
 * vehicles and listed with their distance; "no record found" when none come back.
 */
class FindNearByFragment : BaseMapFragment<FragmentFindNearByBinding>(FragmentFindNearByBinding::inflate) {

    /** Tooltip of the vehicle the screen was opened for; null when none was passed. */
    var tooltipBean: TooltipBean? = null
        private set

    /** The vehicles found near it; null until the server answers. */
    var vehicles: ArrayList<FindNearByVehicle>? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tooltipBean = arguments?.getSerializable("toolTipModel") as? TooltipBean
    }

    override fun getScreenName(): String = FindNearByFragment::class.java.name

    override fun getMapLayoutId(): Int = R.id.mapContainer

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setupMapFragment()
        loadNearByVehicles()
    }

    private fun loadNearByVehicles() {
        val vehicleId = tooltipBean?.vehicleInfo?.vehicleId ?: return showVehicles(ArrayList())
        refreshData()
        lifecycleScope.launch {
            try {
                val response = getRemote().getFindNearByVehicle(
                    ParamsBuilder.build(
                        "user_id" to appPrefs.userId,
                        "project_id" to appPrefs.selectedProjectId,
                        "vehicle_id" to vehicleId
                    )
                )
                hideLoading()
                if (response.isSuccess) showVehicles(response.data ?: ArrayList()) else showError(response.message)
            } catch (e: Exception) {
                e.printStackTrace()
                showError(e.message)
            }
        }
    }

    private fun showVehicles(list: ArrayList<FindNearByVehicle>) {
        vehicles = list
        val binding = binding ?: return
        binding.tvNoData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.lvNearBy.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            list.map { "${it.number}  ${it.distanceTarget}" })
        updateMapContent()
    }

    /** Each found vehicle as a vehicle marker, the camera fitted to them. */
    override fun updateMapContent() {
        val list = vehicles ?: return
        if (mapObject == null) return
        resetClusters()
        list.forEach { showMarker(it) }
        if (getCircles() != null) getCircles()?.cluster() else osmClusterManager?.attachTo(mapObject as MapView)
        boundCamera(100, list.map { it.position }, false)
    }
}
