/*
 * Requests the report column headers configured for a screen and exposes the outcome through
 * headers. The request carries the signed-in user's id, project and language from the session,
 * along with the screen id and type.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.ParamsBuilder
import app.base.Resource
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale
import welratec.trakzee.models.Header

class CustomizedReportViewModel : BaseViewModel() {
    val headers = MutableLiveData<Resource<ArrayList<Header>>>()

    fun loadCustomizedReport(screenId: String, screenType: String) {
        viewModelScope.launch {
            try {
                // The type is lowercased with a fixed English locale so the device locale cannot
                // change it; under a Turkish locale, for example, "TRIP" would otherwise become
                // "trıp" with a dotless i.
                val response = api().getReportCustomization(
                    ParamsBuilder.build(
                        "user_id" to userSession().getUserId(),
                        "project_id" to userSession().getProjectId(),
                        "language_code" to userSession().getLanguageCode(),
                        "screen_id" to screenId,
                        "type" to screenType.lowercase(Locale.ENGLISH)
                    )
                )
                // Only a non-null header list counts as success, and the !! below rely on this
                // check.
                if (response.isSuccess() && response.data?.header != null) {
                    headers.value =
                        Resource.Success(response.data!!.header!!)
                } else {
                    headers.value =
                        Resource.Error(
                            IllegalStateException(
                                response.message
                            )
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                headers.value = Resource.Error(e)
            }
        }
    }
}
