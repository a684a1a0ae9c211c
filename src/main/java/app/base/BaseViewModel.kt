package app.base

import androidx.lifecycle.ViewModel
import app.api.ApiClientProvider
import app.api.ApiResponse
import app.api.MobileServiceApi
import com.google.gson.JsonObject
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase

/**
 * Base of the app's view models: the API service for the stored server and user, the
 * preferences, the database and the request bodies. Several members are other names for the same
 * thing (api/api()/mobileServiceApi(), prefs/session()/userPrefs() ...).
 */
abstract class BaseViewModel : ViewModel() {

    /** The app's preferences. */
    val prefs: TrackPreferences
        get() = TrackPreferences.getInstance(VTSApplication.getInstance())

    /** Same as [prefs]. */
    val trackPreferences: TrackPreferences
        get() = prefs

    /** The app's database. */
    val database: AppDatabase
        get() = AppDatabase.companion.getDatabase(VTSApplication.getInstance())

    /**
     * The API of the stored server, for the stored user and project; built on each read so a
     * server or user change applies to the next request.
     */
    val api: MobileServiceApi
        get() = ApiClientProvider.getClient(prefs.baseUrl, prefs.userId, prefs.selectedProjectId)
            .create(MobileServiceApi::class.java)

    fun api(): MobileServiceApi = api

    fun getApiService(): MobileServiceApi = api

    fun mobileServiceApi(): MobileServiceApi = api

    fun prefs(): TrackPreferences = prefs

    fun session(): TrackPreferences = prefs

    fun preferences(): TrackPreferences = prefs

    fun userSession(): TrackPreferences = prefs

    fun userPrefs(): TrackPreferences = prefs

    fun sessionHelper(): TrackPreferences = prefs

    fun getUser(): TrackPreferences = prefs

    fun db(): AppDatabase = database

    /**
     * A request body with the stored user and project ("user_id", "project_id") followed by
     * [pairs]; a pair with one of those names replaces the stored value.
     */
    fun params(vararg pairs: Pair<String, Any?>): JsonObject {
        val body = ParamsBuilder.build(
            "user_id" to prefs.userId,
            "project_id" to prefs.selectedProjectId
        )
        for ((name, value) in pairs) {
            body.add(name, ParamsBuilder.toJson(value))
        }
        return body
    }

    /** Same as [params]. */
    fun createParams(vararg pairs: Pair<String, Any?>): JsonObject = params(*pairs)

    /** Same as [params]. */
    fun buildParams(vararg pairs: Pair<String, Any?>): JsonObject = params(*pairs)

    /** Same as [params]. */
    fun requestParams(vararg pairs: Pair<String, Any?>): JsonObject = params(*pairs)

    /** Same as [params]. */
    fun createRequestParams(vararg pairs: Pair<String, Any?>): JsonObject = params(*pairs)

    /** Same as [params]. */
    fun buildRequestParams(vararg pairs: Pair<String, Any?>): JsonObject = params(*pairs)

    /** The stored user and project only. */
    fun baseParams(): JsonObject = params()

    /**
     * The Resource of a response: its data when the server reports success with data, otherwise
     * an Error with the server's message (an IllegalStateException, or a plain Exception when
     * there is no message).
     */
    fun <T> toResult(response: ApiResponse<T>): Resource<T> {
        val data = response.data
        if (response.isSuccess && data != null) {
            return Resource.Success(data)
        }
        val message = response.message
        return if (response.isSuccess || !message.isNullOrEmpty()) {
            Resource.Error(IllegalStateException(message))
        } else {
            Resource.Error(Exception(message))
        }
    }
}
