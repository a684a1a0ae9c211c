/*
 * Sends table-form data to a named API method and reports the outcome through saveStatus.
 * saveTableFormData launches the call in viewModelScope and gets the JSON body from
 * createRequestBody, which always includes the current user's user_id. It then posts either
 * Success with a message or Error with the failure.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class TableFormViewModel : BaseViewModel() {

    /**
     * Starts from createRequestParams seeded with user_id, then adds each caller pair in list
     * order. Because addProperty replaces an existing key, a caller pair named user_id overrides
     * the user's id, and a later duplicate key wins.
     */
    private fun createRequestBody(alRequestParameter: ArrayList<Pair<String, String>>): JsonObject {
        val requestParam = createRequestParams(
            Pair("user_id", getUser().userId)
        )
        alRequestParameter.forEach {
            requestParam.addProperty(it.first, it.second)
        }
        return requestParam
    }

    /**
     * Observers read the save outcome here; the value is set on the main thread because
     * viewModelScope dispatches there.
     */
    val saveStatus = MutableLiveData<Resource<String>>()

    fun saveTableFormData(methodName: String, alRequestParameter: ArrayList<Pair<String, String>>,) {
        viewModelScope.launch {
            try {
                val api = getApiService()
                val response = api.callService(methodName, createRequestBody(alRequestParameter))

                if (response.isSuccess()) {
                    val jsonObject = response.data
                    if (jsonObject != null) {
                        // Prefer the pop-up message, else the acknowledgement message when one was added
                        val successMsg = when {
                            jsonObject.has("pop_up_msg") -> jsonObject["pop_up_msg"].asString
                            jsonObject.has("ack_added") && jsonObject["ack_added"].asBoolean -> jsonObject["ack_message"].asString
                            else -> ""
                        }
                        // An empty successMsg, for example a pop_up_msg of "" or ack_added false,
                        // falls back to the fixed acknowledgement text.
                        val message = when (successMsg.isEmpty()) {
                            true -> "Acknowledgement added successfully."
                            else -> successMsg
                        }
                        saveStatus.value = Resource.Success(message)
                    } else {
                        // A successful response with no data still reports Success, but with an
                        // empty message.
                        saveStatus.value = Resource.Success("")
                    }
                } else {
                    saveStatus.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveStatus.value = Resource.Error(e)
            }
        }
    }
}
