/*
 * Loads fuel-level chart data for one vehicle between two calendar times and posts the outcome on
 * fuelDrainData as Success or Error. It also holds the screen's flags and indices in the ViewModel
 * so they outlive the view. Callers start loadFuelDrainGraph and then observe fuelDrainData. The
 * aliased properties below share storage with the plain fields.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import kotlinx.coroutines.launch
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.FuelDrainGraphModel
import java.util.Calendar

class FuelDrainViewModel : BaseViewModel() {

    var isFirstLoad = true
    var isChartLoaded = false
    var isDrainSelected = false
    var isFillSelected = false
    var isRefuelSelected = false
    var isMarkerSelected = false
    var selectedIndex = 0
    var highlightedIndex = 0
    var visibleCount = 0
    var selectedVehicleName: String = ""

    // The graph screen reads these flags under its own names: each is the field above in the same place.
    var showGraph by ::isFirstLoad
    var showTable by ::isChartLoaded
    var showSummary by ::isDrainSelected
    var showTooltip by ::isFillSelected
    var showLegend by ::isRefuelSelected
    var showAxis by ::isMarkerSelected
    /**
     * Delegating to a property reference sends reads and writes straight to that field, so
     * pageSize and highlightedIndex are one value, and selectedIndex has no alias.
     */
    var pageSize by ::highlightedIndex
    var pageIndex by ::visibleCount
    var filterText by ::selectedVehicleName

    val fuelDrainData = MutableLiveData<Resource<FuelDrainGraphModel>>()

	fun loadFuelDrainGraph(vehicleId: Int, calFrom: Calendar, calTo: Calendar) {
        viewModelScope.launch {
            try {
                val params = createParams(
                    "vehicle_id" to vehicleId,
                    "from_date_time" to DateRangeHelper.formatCalendar(calFrom),
                    "to_date_time" to DateRangeHelper.formatCalendar(calTo)
                )
                val response = api.getFuelLevelChartData(params)
                val graphData = response.data

                // A success flag with null data still counts as failure and posts an Error built
                // from response.message.
                if (response.isSuccess && graphData != null) {
                    fuelDrainData.value = Resource.Success(graphData)
                } else {
                    fuelDrainData.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fuelDrainData.value = Resource.Error(e)
            }
        }
    }
}
