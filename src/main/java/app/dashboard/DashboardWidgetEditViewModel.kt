/*
 * Holds the dashboard widget editor's state, meaning whether edit mode is on and the current
 * widget arrangement, each set through its own setter. It also sends a widget configuration to the
 * server and reports the outcome through saveResult.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import com.google.gson.JsonElement
import kotlinx.coroutines.launch
import java.util.ArrayList
import welratec.trakzee.models.WidgetArrangementItem

class DashboardWidgetEditViewModel : BaseViewModel() {

    val saveResult = MutableLiveData<Resource<String>>()

    fun saveDashboardWidgetRights(
        mode: Int,
        configJson: JsonElement
    ) {
        viewModelScope.launch {
            try {
                val response =api().addModifiedUserDashboardConfig(
                    buildParams(
                        "mode" to mode,
                        "config_json" to configJson
                    )
                )

                // On success the server message is passed on, falling back to an empty string when
                // it is null, so observers always receive a non-null String.
                if (response.isSuccess()) {
                    saveResult.value =
                        Resource.Success(response.message ?: "")
                } else {
                    saveResult.value =
                        Resource.Error(
                            IllegalStateException(response.message)
                        )
                }

            } catch (e: Exception) {
                e.printStackTrace()
                saveResult.value = Resource.Error(e)
            }
        }
    }

    /**
     * The private setters keep each LiveData instance fixed from outside, so observers attached
     * once keep receiving updates.
     */
    var widgetArrangement = MutableLiveData<ArrayList<WidgetArrangementItem>>()
        private set
    var saveEnabled = MutableLiveData<Boolean>()
        private set
    var editMode = MutableLiveData<Boolean>()
        private set

    fun setEditMode(enabled: Boolean) {
        editMode.value = enabled
    }

    fun setWidgetArrangement(widgetArrangementItems: ArrayList<WidgetArrangementItem>) {
        widgetArrangement.value = widgetArrangementItems
    }
}
