/*
 * Shows a vehicle's eye beacons and refreshes them on a timer. onCreate reads the vehicle's
 * tooltip bean, attaches the adapter, registers the observers and then starts the timer. Each tick
 * asks the view model to load beacons, and each successful load replaces the list and the toolbar
 * text.
 */
package welratec.trakzee.main.singlevehicle

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.adapters.EyeBeaconAdapter
import app.base.Resource
import app.ui.helpers.ApiErrorUtilsKt
import app.ui2.BaseActivity
import app.dashboard.ElapsedTimerViewModel
import singlevehicle.TooltipViewModel
import app.binding.ActivityEyeBeaconListBinding
import welratec.trakzee.models.TooltipBean

class EyeBeaconLiveDataActivity :
    BaseActivity<ActivityEyeBeaconListBinding>(ActivityEyeBeaconListBinding::inflate) {

    private lateinit var timerViewModel: ElapsedTimerViewModel
    private val viewModel by viewModels<TooltipViewModel>()
    private lateinit var adapter: EyeBeaconAdapter
    private lateinit var tooltipBean: TooltipBean
    private var vehicleId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        timerViewModel = ViewModelProvider(this).get(ElapsedTimerViewModel::class.java)
        if (intent != null) {
            // The caller must pass a TooltipBean under this key, and it needs vehicleInfo because
            // each tick uses it with !!; a missing extra makes this cast throw.
            tooltipBean = intent.getSerializableExtra("ObdParameterItem") as TooltipBean
            vehicleId = intent.getIntExtra("vehicleId", 0)
        }
        adapter = EyeBeaconAdapter()
        binding.recyclerView.adapter = adapter

        observeLiveData()
        // Refresh the beacon data every 5 seconds
        timerViewModel.startTimer(0L, 5000)
    }

    private fun observeLiveData() {
        timerViewModel.elapsedSeconds.observe(this) { value ->
            if (value != null && isLocationEnabled()) {
                viewModel.loadEyeBeacon(
                    tooltipBean.vehicleInfo!!.vehicleId, tooltipBean.vehicleInfo!!.imeiNo
                )
            }
        }

        viewModel.eyeBeaconData.observe(this) {
            // An error only reports the failure and leaves the list and titles as they were.
            when (it) {
                is Resource.Success -> {
                    adapter.replaceItems(it.data.beaconLiveData)
                    setActionBarTitle(it.data.vehicleName)
                    setToolbarSubtitle(it.data.eventInsertedTime)
                    // An empty beacon list shows the no-data panel over the list.
                    binding.panelNoData.noDataView.visibility =
                        if (it.data.beaconLiveData.isEmpty()) View.VISIBLE else View.GONE
                }

                is Resource.Error -> ApiErrorUtilsKt.showStateError(it, this)
            }
        }
    }

    companion object
}
