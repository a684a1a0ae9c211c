/*
 * Handles Firebase Cloud Messaging data pushes and token refreshes for a logged-in user.
 * onMessageReceived parses the data map and passes it first to checkConfigurationChanges, which
 * may rewrite stored server settings or clear cached header rows for a screen, and then to
 * showNotification, which builds and posts a notification through NotificationHelper. onNewToken
 * stores the new token and, when logged in, sends it to the server on an IO coroutine. onCreate
 * must run before either callback, because it sets the fields they read.
 */
package welratec.trakzee.notification

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.api.ApiClientProvider
import app.api.MobileServiceApi
import app.base.RequestParams
import app.notification.NotificationHelper
import com.google.gson.JsonObject
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase

class FireBaseMessagingReceiver : FirebaseMessagingService() {

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var helper: TrackPreferences
    private var notificationHelper: NotificationHelper? = null

    /**
     * Reads the base URL, user and project from the shared preferences instance on every call, so
     * it uses values written after a configuration push.
     */
    private fun getVtsService(): MobileServiceApi =
        ApiClientProvider.getInstance(
            createHelper().baseUrl, createHelper().userId, createHelper().selectedProjectId
        ).create(MobileServiceApi::class.java)

    private fun updateTokenOnServer() {
        // Launches in a new scope that nothing cancels, so the request outlives this method; any
        // failure is only printed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val requestParams = RequestParams(
                    createHelper().userId,
                    createHelper().selectedProjectId,
                    "0", "0", "0", "0", "", "", "", false, "", "",
                    JsonObject().apply {
                        addProperty("package", "com.example.fleettrack")
                        addProperty("imei_no", createHelper().deviceId)
                        addProperty("device_type", "android")
                        // The token read here is the one onNewToken stored just before calling
                        // this method.
                        addProperty("fcm_key", createHelper().fcmToken)
                        addProperty("app_version", "2.25.0")
                    }
                )
                val response = getVtsService().updateFcmToken(requestParams)
                Log.e("updateTokenOnServer", response.message.orEmpty())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Only alert types -1 and 4 change anything; every other value leaves settings and cache
     * untouched.
     */
    private fun checkConfigurationChanges(data: MutableMap<String, String>, alertType: Int) {
        when (alertType) {
            // server settings changed
            -1 -> {
                val baseUrl = data["base_url"].orEmpty()
                if (baseUrl.isNotBlank()) {
                    // The client is reset before the new URL is stored, and a blank base_url
                    // changes neither.
                    ApiClientProvider.resetInstance()
                    helper.baseUrl = baseUrl
                }
                val ipAddress = data["ip_address"].orEmpty()
                // Unlike base_url, this uses isNotEmpty, so a whitespace-only value is still
                // stored.
                if (ipAddress.isNotEmpty()) {
                    helper.ipAddress = ipAddress
                }
                val serverName = data["server_name"].orEmpty()
                if (serverName.isNotEmpty()) {
                    helper.serverName = serverName
                }
            }
            // report settings of a screen changed
            4 -> {
                // A missing screen_id deletes rows for screen 0; a non-numeric one throws, and
                // onMessageReceived catches it, so no notification is shown.
                val screenId = data["screen_id"]?.toInt() ?: 0
                // The delete runs on IO, and nothing runs on Main after it, so this method returns
                // before the rows are gone.
                CoroutineScope(Dispatchers.Main).launch {
                    withContext(Dispatchers.IO) {
                        val appDatabase = AppDatabase.getInstance(VTSApplication.getInstance())
                        appDatabase.getHeaderDao().deleteByScreenId(screenId)
                    }
                }
            }
        }
    }

    private fun showNotification(
        title: String?,
        body: String?,
        sound: String?,
        voiceMsg: String?,
        alertType: Int,
        vehicleId: Int,
        vehicleNo: String,
        advertisementUrl: String
    ) {
        try {
            val builder = notificationHelper?.buildNotification(
                helper, title.orEmpty(), body.orEmpty(), sound.orEmpty(), voiceMsg.orEmpty(), alertType, vehicleId, vehicleNo, advertisementUrl
            )
            // The current millisecond count, truncated to Int, serves as the id, so notifications
            // stack unless two arrive in the same millisecond.
            val m = System.currentTimeMillis().toInt()
            notificationHelper?.getNotificationManager()?.notify(m, builder?.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        helper = TrackPreferences(this)
        notificationHelper = NotificationHelper(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("FCM", "Call onMessageReceived\n$remoteMessage")
        try {
            // Both login and swState must be true; otherwise the message is dropped without any
            // log.
            if (helper.isLoggedIn) {
                if (helper.swState) {
                    val title = remoteMessage.data["title"].orEmpty()
                    val body = remoteMessage.data["body"].orEmpty()
                    // A missing sound key becomes "no sound", and all values are lowercased before
                    // the helper sees them.
                    val sound = remoteMessage.data.getOrElse("sound") { "no sound" }.lowercase()
                    // A non-numeric alert_type or vehicle_id throws NumberFormatException, which
                    // the catch below swallows.
                    val alertType = Integer.parseInt(remoteMessage.data.getOrElse("alert_type") { "0" })
                    val advertisementUrl = remoteMessage.data["attachment_url"].orEmpty()
                    val vehicleId = Integer.parseInt(remoteMessage.data.getOrElse("vehicle_id") { "0" })
                    val vehicleNo = remoteMessage.data["vehicle_no"].orEmpty()
                    val voiceMessage = remoteMessage.data["voice_msg"].orEmpty()
                    // Configuration changes are applied before the notification is built, so a
                    // server change takes effect even if showing the notification fails.
                    checkConfigurationChanges(remoteMessage.data, alertType)
                    showNotification(
                        title,
                        body,
                        sound,
                        voiceMessage,
                        alertType,
                        vehicleId,
                        vehicleNo,
                        advertisementUrl
                    )
                }
            }
        }catch (e: Exception){
            e.message
        }

    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored even when logged out, so it is available for a later upload.
        helper.fcmToken = token
        if (helper.isLoggedIn) {
            updateTokenOnServer()
            Log.e("FCM", "Token Update API call on Server")
        }
        Log.e("FCM", "onNewToken: getFcmToken  -->  $token")
    }

    private fun createHelper(): TrackPreferences = TrackPreferences.getInstance(this)

    companion object
}
