/*
 * Loads a vehicle's command history and command status from the mobile service API and publishes
 * each outcome as a Resource on LiveData for observers. Both fetches run in viewModelScope, build
 * a parameter map, call the API, then map the reply. A successful reply with data becomes Success.
 * A failed reply, or a successful one with null data, becomes an Error carrying the server
 * message. Any thrown exception also becomes an Error. Each method writes only its own LiveData.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import kotlinx.coroutines.launch
import app.base.RequestParams
import welratec.trakzee.models.CommandHistory

class SendCommandViewModel : BaseViewModel() {
    /**
     * Written only by fetchCommandStatus; assignments through value run on the main dispatcher
     * that viewModelScope uses.
     */
    val commandStatus = MutableLiveData<Resource<RequestParams>>()
    val commandHistory = MutableLiveData<Resource<ArrayList<CommandHistory>>>()

    /**
     * Both dates are sent as given, with no format or order check.
     */
    fun fetchSendCommandHistory(vehicleId: String, calFrom: String, calTo: String) {
        viewModelScope.launch {
            try {
                val mobileServiceApi = mobileServiceApi()
                val params = buildRequestParams(
                    "vehicleId" to vehicleId,
                    "fromDate" to calFrom,
                    "toDate" to calTo,
                )
                val response = mobileServiceApi.getDeviceCommunicationLog(params)

                if (response.isSuccess()) {
                    val data = response.getData()
                    // A successful reply without data is still reported as an Error, so observers
                    // never receive Success with null.
                    if (data != null) {
                        commandHistory.value = Resource.Success(data)
                    } else {
                        commandHistory.value = Resource.Error(
                            IllegalStateException(
                                response.getMessage()
                            )
                        )
                    }
                } else {
                    commandHistory.value = Resource.Error(IllegalStateException(response.getMessage()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                commandHistory.value = Resource.Error(e)
            }
        }
    }

    /**
     * Uses snake_case keys, unlike the camelCase keys of the history request; loginTime goes out
     * as a Long under event_time.
     */
    fun fetchCommandStatus(vehicleId: String, loginTime: Long) {
        viewModelScope.launch {
            try {
                val mobileServiceApi = mobileServiceApi()
                val params = buildRequestParams(
                    "vehicle_id" to vehicleId,
                    "event_time" to loginTime
                )
                val response = mobileServiceApi.getSendCommandResponse(params)

                if (response.isSuccess()) {
                    val data = response.getData()

                    if (data != null) {
                        commandStatus.value = Resource.Success(data)
                    } else {
                        commandStatus.value = Resource.Error(
                            IllegalStateException(
                                response.getMessage()
                            )
                        )
                    }
                } else {
                    commandStatus.value =
                        Resource.Error(IllegalStateException(response.getMessage()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                commandStatus.value = Resource.Error(e)
            }
        }
    }
}
