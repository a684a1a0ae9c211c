/*
 * Fetches battery level chart data for one vehicle and publishes it through batteryChart as a
 * Resource, either Success with the returned data or Error carrying the failure.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import kotlinx.coroutines.launch
import welratec.trakzee.models.ChartBatteryUsage

class BatteryChartViewModel : BaseViewModel() {
    val batteryChart = MutableLiveData<Resource<ChartBatteryUsage>>()


    fun loadBatteryChart(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val response = api().getBatteryLevelChartData(
                    buildParams(
                        "vehicle_ids" to vehicleId.toString()
                    )
                )
                // Success is published only when the call succeeded and carried data; a successful
                // response with null data becomes an Error built from its message.
                if (response.isSuccess() && response.data != null) {
                    batteryChart.value = Resource.Success(response.data!!)
                } else {
                    batteryChart.value =
                        Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                batteryChart.value = Resource.Error(e)
            }
        }
    }
}
