/*
 * A view model that loads announcement lists from the API and sends a new announcement, posting
 * each outcome to its own LiveData as a Resource Success or Error. Each public method launches a
 * coroutine in viewModelScope. It builds a JsonObject of parameters with createParams or
 * baseParams, awaits the api() call and sets the result on the main dispatcher. The shared page
 * counter makes getAnnouncementData fetch successive pages over repeated calls. A successful
 * response with null data posts nothing, so observers keep the value they had before.
 */
package app.dashboard

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.Resource
import app.api.ApiResponse
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import id.zelory.compressor.Compressor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.SaveAnnouncementItem
import java.io.File

class AnnouncementViewModel : BaseViewModel() {
    /**
     * Holds the server's message after a save, or the exception or failure message when the save
     * does not succeed.
     */
    val saveStatus = MutableLiveData<Resource<String?>?>()
    private val overviewList = MutableLiveData<Resource<ArrayList<AnnouncementOverViewItem?>?>?>()
    val announcementForList = MutableLiveData<Resource<ArrayList<AnnouncementForItem?>?>?>()
    /**
     * A 1-based page number read by getAnnouncementData on every call; no other method shown reads
     * or changes it.
     */
    var page = 1
    val addAnnouncementList = MutableLiveData<Resource<ArrayList<AddAnnouncementItemNew?>?>?>()
    val announcementList = MutableLiveData<Resource<ArrayList<AnnouncementItem?>?>?>()
    val citizenAnnouncementList =
        MutableLiveData<Resource<ArrayList<CitizenAnnouncementItemNew?>?>?>()
    /**
     * Sends one optional compressed image part and the announcement fields as a text/plain JSON
     * string in a single multipart request.
     */
    public fun saveAnnouncement(context: Context, item: SaveAnnouncementItem) {
        viewModelScope.launch {
            try {
                var part: MultipartBody.Part? = null
                // True when the path is empty, so no file is read and the image part stays null.
                val orig = item.getFileAbsolutePath().equals("", true)
                if (!orig) {
                    val file = File(item.getFileAbsolutePath())
                    val compressedByte =
                        withContext(Dispatchers.IO) { Compressor.compress(context, file) }
                    if (compressedByte != null) {
                        val requestFile = compressedByte.asRequestBody("image/*".toMediaTypeOrNull())
                        // The part uses the form field "data" and the name of the source file, not
                        // the name of the compressed file.
                        part = MultipartBody.Part.createFormData("data", file.getName(), requestFile)
                    }
                }
                // The JSON is serialised to a string and sent as plain text rather than with a
                // JSON media type.
                val normalize = getJsonData(item).toString().trim()
                val body = toPlainTextRequestBody(normalize)
                val response: ApiResponse<String?> =
                    api().setAnnouncementData(body, part)
                if (response.isSuccess()) {
                    // If the message is null, toString() posts the literal text "null".
                    saveStatus.setValue(Resource.Success<String?>(response.getMessage().toString()))
                } else {
                    saveStatus.setValue(Resource.Error<String?>(IllegalStateException(response.getMessage())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Compression, file and network failures all end up here as an Error.
                saveStatus.setValue(Resource.Error<String?>(e))
            }
        }
    }

    /**
     * Builds one {receiver, ids} object for each receiver entry, in the same order. For example,
     * two entries produce a receiver_data array of two objects, and an empty list produces an
     * empty array.
     */
    private fun getJsonData(item: SaveAnnouncementItem): JsonObject {
        val listItems = JsonArray()
        var i = 0
        while (i < item.getReceiverData().size) {
            val requestParams: JsonObject = createParams(
                "receiver" to item.getReceiverData().get(i).getReceiver(),
                "ids" to item.getReceiverData().get(i).getIds()
            )
            listItems.add(requestParams)
            i++
        }
        return createParams(
            "mode" to item.getMode(),
            "sender_user_structure_level" to item.getUserLevelId(),
            "priority" to item.getPriority(),
            "announcement_via" to item.getAnnouncementVia(),
            "subject" to item.getSubject(),
            "summary" to item.getSummary(),
            "message" to item.getMessage(),
            "schedule" to item.getSchedule(),
            "days" to item.getDays(),
            "start_date" to item.getStartDate(),
            "end_date" to item.getEndDate(),
            "announcement_id" to item.getAnnouncementId(),
            "receiver_data" to listItems
        )
    }

    private fun toPlainTextRequestBody(text: String): RequestBody =
        text.toRequestBody("text/plain".toMediaTypeOrNull())

    /**
     * Requests the options for the "announcement for" choice, using the user level stored in
     * preferences.
     */
    public fun getAnnouncementFor() {
        viewModelScope.launch {
            try {
                val requestParams: JsonObject =
                    createParams("user_level_id" to preferences().getUserLevelId())
                val response: ApiResponse<ArrayList<AnnouncementForItem?>?> =
                    api().getAnnouncementsFor(requestParams)
                if (response.isSuccess()) {
                    val data: ArrayList<AnnouncementForItem?> =
                        response.getData() ?: return@launch
                    announcementForList.setValue(Resource.Success(data))
                } else {
                    announcementForList.setValue(Resource.Error(IllegalStateException(response.getMessage())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                announcementForList.setValue(Resource.Error(e))
            }
        }
    }

    /**
     * Requests ten items for the current page. For example, the first call sends page 1 and, once
     * data arrives, leaves page at 2 for the next call.
     */
    public fun getAnnouncementData() {
        viewModelScope.launch {
            try {
                val requestParams: JsonObject = createParams(
                    "page" to page,
                    "per_page" to 10,
                    "user_structure_level" to preferences().getUserLevelId()
                )
                val response: ApiResponse<ArrayList<AnnouncementItem?>?> =
                    api().getAnnouncementData(requestParams)
                if (response.isSuccess()) {
                    val data: ArrayList<AnnouncementItem?>? = response.getData()
                    // When data is null, page is not advanced and nothing is posted, so the next
                    // call asks for the same page again.
                    if (data != null) {
                        announcementList.setValue(Resource.Success(data))
                        // Move to the next page only once this page has been delivered
                        page++
                    }
                } else {
                    announcementList.setValue(Resource.Error(IllegalStateException(response.getMessage())))
                }
            } catch (e: Exception) {
                // Errors leave page unchanged, so a retry fetches the same page.
                announcementList.setValue(Resource.Error(e))
            }
        }
    }

    public fun getAnnouncementDropDownData() {
        // Reads preferences on the calling thread before the coroutine starts, and logs at error
        // priority.
        Log.e("TAG", "getAddAnnouncement: level" + preferences().getUserLevelId())
        viewModelScope.launch {
            try {
                val requestParams: JsonObject =
                    createParams("user_level_id" to preferences().getUserLevelId())
                val response: ApiResponse<ArrayList<AddAnnouncementItemNew?>?> =
                    api().getAnnouncementDropdownData(requestParams)
                if (response.isSuccess()) {
                    val data: ArrayList<AddAnnouncementItemNew?> =
                        response.getData() ?: return@launch
                    addAnnouncementList.setValue(Resource.Success(data))
                } else {
                    addAnnouncementList.setValue(Resource.Error(IllegalStateException(response.getMessage())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                addAnnouncementList.setValue(Resource.Error(e))
            }
        }
    }

    public fun getCitizenAnnouncementData() {
        viewModelScope.launch {
            try {
                // Sends only the base parameters; unlike the other requests, no user level is
                // added here.
                val requestParams: JsonObject = baseParams()
                val response: ApiResponse<ArrayList<CitizenAnnouncementItemNew?>?> =
                    api().getCitizienAnnouncementDropDown(requestParams)
                if (response.isSuccess()) {
                    val data: ArrayList<CitizenAnnouncementItemNew?> =
                        response.getData() ?: return@launch
                    citizenAnnouncementList.setValue(Resource.Success(data))
                } else {
                    citizenAnnouncementList.setValue(Resource.Error(IllegalStateException(response.getMessage())))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                citizenAnnouncementList.setValue(Resource.Error(e))
            }
        }
    }
}
