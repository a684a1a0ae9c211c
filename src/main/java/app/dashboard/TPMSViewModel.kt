/*
 * Loads TPMS data for one vehicle by sending its vehicle_id and publishes the outcome through
 * tpmsItemResult. A response counts as success only when isSuccess is true and its data is
 * non-null. Any other response, and any thrown Exception, becomes Resource.Error.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import kotlinx.coroutines.launch
import welratec.trakzee.models.TPMSItem

class TPMSViewModel : BaseViewModel() {

    val tpmsItemResult = MutableLiveData<Resource<TPMSItem>>()

    fun getTpmsTabData(vehicleId: Int) {
        viewModelScope.launch {
            try {
                val requestParams = createParams(
                    Pair("vehicle_id",vehicleId),
                )
                val response = api().getTpmsTabData(requestParams)
                val data = response.data
                when {
                    response.isSuccess && data != null -> {
                        // The result is never cleared, so a new observer receives the last
                        // outcome.
                        tpmsItemResult.value = Resource.Success(data)
                    }

                    else -> tpmsItemResult.value =
                        Resource.Error(IllegalStateException(response.message))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                tpmsItemResult.value = Resource.Error(e)
            }
        }
    }

}
