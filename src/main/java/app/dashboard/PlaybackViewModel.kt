/*
 * Reads and writes the user's playback customization on the server. loadPlaybackSettings posts the
 * fetched JSON on playbackSettingsData. savePlaybackSettings merges playbackSettingItem into
 * playbackSettingsJson, stores the result in preferences, sends it and reports on saveResultData.
 * The caller must set both fields before saving, since nothing here fills them.
 */
package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.JsonObject
import welratec.trakzee.models.PlaybackSettingItem

class PlaybackViewModel : BaseViewModel() {

    var playbackSettingsData = MutableLiveData<Resource<JsonObject>>()
    var saveResultData = MutableLiveData<Resource<Any>>()

    var playbackSettingItem = MutableLiveData<PlaybackSettingItem>()
    var playbackSettingsJson: String = ""

    fun loadPlaybackSettings() {
        viewModelScope.launch {
            try {
                val params = createParams(
                    "customization_for" to "playback"
                )
                val response = api.getUserCustomization(params)
                val settings = response.data

                // A success flag and non-null data are both needed; otherwise the Error carries
                // response.message.
                if (response.isSuccess && settings != null) {
                    playbackSettingsData.value = Resource.Success(settings)
                } else {
                    playbackSettingsData.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                playbackSettingsData.value = Resource.Error(e)
            }
        }
    }

    fun savePlaybackSettings(showLoadOverCapacity: Boolean) {
        viewModelScope.launch {
            try {
                // The merge runs while the params are built inside the try, so a JSONException
                // from unparseable playbackSettingsJson is caught below and posted as an Error
                // before any request is sent.
                val params = createParams(
                    "customization_details" to applySettingsToJson(showLoadOverCapacity),
                    "customization_for" to "playback"
                )
                val response = api.saveUserCustomization(params)

                if (response.isSuccess) {
                    // The whole response is wrapped, not its data, since saveResultData is typed
                    // Resource<Any>.
                    saveResultData.value = Resource.Success(response)
                } else {
                    saveResultData.value = Resource.Error(IllegalStateException(response.message))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                saveResultData.value = Resource.Error(e)
            }
        }
    }

    // Writes the current settings into the keys present in the stored JSON, saves it to preferences and returns it
    @Throws(JSONException::class)
    private fun applySettingsToJson(includeLoad: Boolean): String {
        // A child value such as stoppage, speed, speed_type or idle is written only when its
        // parent flag key is present too; for example, JSON with speed but no apply_speed keeps
        // its old speed.
        playbackSettingItem.value?.let {
            val jsonObject = JSONObject(playbackSettingsJson)
            if (jsonObject.has("show_stoppage")) {
                jsonObject.put("show_stoppage", it.showStoppage)
                if (jsonObject.has("stoppage"))
                    jsonObject.put("stoppage", it.stoppage)
            }
            if (jsonObject.has("apply_speed")) {
                jsonObject.put("apply_speed", it.applySpeed)
                if (jsonObject.has("speed"))
                    jsonObject.put("speed", it.speed)
                if (jsonObject.has("speed_type"))
                    jsonObject.put("speed_type", it.speedType)
            }
            if (jsonObject.has("show_alert")) {
                jsonObject.put("show_alert", it.showAlert)
            }
            if (jsonObject.has("show_idle")) {
                jsonObject.put("show_idle", it.showIdle)
                if (jsonObject.has("idle"))
                    jsonObject.put("idle", it.idle)
            }
            if (jsonObject.has("show_inactive")) {
                jsonObject.put("show_inactive", it.showInactive)
            }

            if (jsonObject.has("show_route")) {
                jsonObject.put("show_route", it.showRoute)
            }
            if (jsonObject.has("show_datapoints")) {
                jsonObject.put("show_datapoints", it.showdatapoints)
            }
            if (jsonObject.has("show_toll")) {
                jsonObject.put("show_toll", it.showToll)
            }
            // show_load is the one key added even when absent, and only when the caller passes
            // true; false leaves any existing show_load untouched.
            if (includeLoad) {
                jsonObject.put("show_load", it.showLoad)
            }
                // Preferences are written here, before the request, so they hold the new settings
                // even if the save then fails.
                trackPreferences.setPlayBackSettings(jsonObject.toString())
            return jsonObject.toString()
        }
        // With no PlaybackSettingItem set, nothing is saved to preferences, and the request still
        // goes out with an empty customization_details.
        return ""
    }
}
