/*
 * Builds app notifications from a given title, body, sound choice and type number, as a
 * ContextWrapper so it can reach system services, resources and broadcasts directly.
 * buildNotification is the entry point. On O and later it first creates a channel named after the
 * sound string, then chooses intent extras, broadcasts and an optional downloaded image by type,
 * and returns a configured builder without posting it. Type 2 is handled apart:
 * showParkingNotification posts its own full-screen alert, or opens ParkingViolationActivity
 * directly below Q. Sound, vibration and priority come from TrackPreferences, applied to the
 * channel on O and later and to the builder before O.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.webkit.URLUtil
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.gentrax.gentrax.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.net.URL
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.main.parkingmode.ParkingViolationActivity
import welratec.trakzee.service.NotificationTextToSpeechService

class NotificationHelper(base: Context) : ContextWrapper(base) {
    companion object

    /**
     * Picture downloaded for an announcement. It is set to null at the start of each type 1 build
     * and read when choosing the style, so it only carries a value between steps of one call.
     */
    private var largeIcon: Bitmap? = null
    private var notificationManager: NotificationManager? = null
    /**
     * Fetches the system NotificationManager on first use and caches it, so later calls return the
     * same instance.
     */
    fun getNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager
    }

    fun cancelAll() {
        getNotificationManager()?.cancelAll()
    }

    /**
     * Request code 0 is shared by every parking intent, so with FLAG_UPDATE_CURRENT a newer alert
     * overwrites the vehicle extras of an earlier one still pending. FLAG_IMMUTABLE is only added
     * from M, the first release that has it.
     */
    private fun createParkingIntent(vehicleId: Int, vehicleNumber: String?): PendingIntent {
        val parkingIntent = Intent(this, ParkingViolationActivity::class.java)
        parkingIntent.putExtra("parking_vehicle_id", vehicleId)
        parkingIntent.putExtra("parking_vehicle_number", vehicleNumber)
        return PendingIntent.getActivity(
            this, 0,
            parkingIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * From Q on, a notification with a full-screen intent is posted. Below Q the violation screen
     * is started straight from this context, which needs FLAG_ACTIVITY_NEW_TASK when the context
     * is not an activity.
     */
    private fun showParkingNotification(vehicleId: Int, vehicleNumber: String?, text: String) {
        // Alarm sound built from the raw resource id. It is attached only when the channel is
        // first created.
        val soundUri = "android.resource://$packageName/${R.raw.beep_alarm}".toUri()
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val notificationBuilder: NotificationCompat.Builder
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build()
                // The channel is created once. Creating an existing id again does not change its
                // sound, so that sound is fixed from the first creation.
                if (mNotificationManager.getNotificationChannel("com.gentrax.gentrax_parking_notification_id") == null) {
                    val notificationChannel = NotificationChannel(
                        "com.gentrax.gentrax_parking_notification_id",
                        "com.gentrax.gentrax_parking_notification_name",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    notificationChannel.setSound(soundUri, audioAttributes)
                    mNotificationManager.createNotificationChannel(notificationChannel)
                }
                notificationBuilder = NotificationCompat.Builder(this, "com.gentrax.gentrax_parking_notification_id")
            } else {
                notificationBuilder = NotificationCompat.Builder(this, "com.gentrax.gentrax.ANDROID")
            }
            val mBuilder = notificationBuilder
            val icon = BitmapFactory.decodeResource(
                resources,
                R.mipmap.ic_launcher_round
            )
            mBuilder.setSmallIcon(R.drawable.ic_bell_notification)
            mBuilder.setContentTitle(applicationContext.getString(R.string.parking_violation))
                .setLargeIcon(
                    icon
                )
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
            // The full-screen intent carries the same vehicle id and number extras that the
            // below-Q path puts on its Intent.
            mBuilder.setFullScreenIntent(createParkingIntent(vehicleId, vehicleNumber), true)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
            val notification: Notification = mBuilder.build()
            // The id is the current time in milliseconds truncated to Int, so successive parking
            // alerts normally get different ids and do not replace each other.
            mNotificationManager.notify(System.currentTimeMillis().toInt(), notification)
        } else {
            val intent = Intent(this, ParkingViolationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("parking_vehicle_id", vehicleId)
            intent.putExtra("parking_vehicle_number", vehicleNumber)
            startActivity(intent)
        }
    }

    /**
     * Channel id and name are both the sound string, so each distinct sound value gets its own
     * channel; for example, sound "beep" without a custom sound gives channel "beep" playing
     * raw/beep. buildNotification calls this only on O and later.
     */
    fun createChannel(sound: String, voiceMessage: String, helper: TrackPreferences) {
        val notificationChannel: NotificationChannel =
            NotificationChannel(sound, sound, NotificationManager.IMPORTANCE_HIGH)
        // An empty sound keeps the default notification tone. Otherwise a custom sound URI from
        // the preferences takes precedence over the raw resource named by sound.
        var soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        if (!sound.equals("", true)) {
            soundUri = if (helper.isCustomSound) {
                helper.customSound.toUri()
            } else {
                (ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.packageName.toString() + "/raw/" + sound).toUri()
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // "no sound" leaves the channel silent unless a custom sound is chosen, and when
            // isSound is not true no sound is set at all. An existing channel id keeps the sound
            // it was first created with, so these rules only take effect the first time a given
            // sound string is used.
            if (helper.isSound == true) {
                if (!sound.equals("no sound", true)) {
                    notificationChannel.setSound(soundUri, audioAttributes)
                } else if (helper.isCustomSound) {
                    notificationChannel.setSound(soundUri, audioAttributes)
                }
            }
        }

        // Voice notifications are spoken by a separate service that receives voiceMessage. The
        // channel may also play soundUri if isSound is true, since this value is not "no sound".
        if (sound.equals("Voice Notification", true)) {
            val intentService = Intent(this, NotificationTextToSpeechService::class.java)
            intentService.putExtra("voiceSoundData", voiceMessage)
            startService(intentService)
        }

        // Lights, vibration, green light colour and private lock-screen visibility are the same
        // for every channel made here; only the sound varies.
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.lightColor = Color.GREEN
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        getNotificationManager()?.createNotificationChannel(notificationChannel)
    }



    /**
     * Returns a builder without posting it. For type 2 the parking alert is already posted, and
     * the returned builder has no content. While an announcement image downloads, the calling
     * thread is blocked.
     */
    fun buildNotification(
        helper: TrackPreferences,
        title: String,
        body: String,
        sound: String,
        voiceMessage: String,
        type: Int,
        vehicleId: Int,
        vehicleNo: String,
        imageUrl: String
    ): NotificationCompat.Builder {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(sound, voiceMessage, helper)
        }
        // The channel id is the sound string, matching the channel createChannel has just made.
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(applicationContext, sound)
        val notifyIntent =
            Intent(
                this,
                BottomNavigationActivity::class.java
            )
        // The type chooses which extras BottomNavigationActivity receives, and it is also the
        // PendingIntent request code. So there is one PendingIntent per type, and
        // FLAG_UPDATE_CURRENT refreshes its extras; for example, two type 3 alerts share one tap
        // target while a type 6 alert keeps its own.
        when (type) {
            1 -> {
                largeIcon = null
                // When selectedProjectId is 48, only the generic isFromNotification extra is set:
                // no broadcast and no image download.
                if (helper.selectedProjectId == 48) {
                    notifyIntent.putExtra("isFromNotification", true)
                } else {
                    notifyIntent.putExtra("isAnnouncementFromNotification", true)

                    // Broadcast with only an action set, delivered to any receiver registered for
                    // announcementData.
                    val iKey = Intent()
                    iKey.action = "announcementData"
                    sendBroadcast(iKey)
                    // Loads the announcement image before the notification is built
                    runBlocking {
                        // Proceeds only for http or https URLs. The two emptiness tests together
                        // pass any string with at least one character, leaving the scheme check to
                        // reject the rest.
                        if ((!imageUrl.isBlank() ||
                                    imageUrl.length > 0) &&
                            (URLUtil.isHttpUrl(imageUrl) || URLUtil.isHttpsUrl(
                                imageUrl
                            ))
                        ) {
                            // The download runs on the IO dispatcher. An exception while opening
                            // or decoding the stream yields null, and decodeStream also returns
                            // null for data it cannot decode; either way the text style is used.
                            val result = withContext(Dispatchers.IO) {
                                val url = URL(imageUrl)
                                try {
                                    url.openStream().use {
                                        BitmapFactory.decodeStream(it)
                                    }
                                } catch (e: Exception) {
                                    null
                                }
                            }
                            largeIcon = result
                        }
                    }
                }
            }
            // Parking alerts skip the rest of the build. showParkingNotification posts its own
            // notification, and the broadcast passes the vehicle id and number to any listener.
            2 -> {
                showParkingNotification(vehicleId, vehicleNo, body)
                val parkingIntent = Intent()
                parkingIntent.action = "parkingData"
                parkingIntent.putExtra("parking_vehicle_id", vehicleId)
                parkingIntent.putExtra("parking_vehicle_number", vehicleNo)
                sendBroadcast(parkingIntent)
                return notificationBuilder
            }
            3 -> {
                notifyIntent.putExtra("isFromTalmeRio", true)
                val intentExpiry = Intent()
                intentExpiry.action = "talmeRio"
                sendBroadcast(intentExpiry)
            }
            6 -> {
                notifyIntent.putExtra("isFromReminderNotification", true)
            }
            else -> {
                notifyIntent.putExtra("isFromNotification", true)
            }
        }
        // Creates the PendingIntent
        val notifyPendingIntent =
            PendingIntent.getActivity(
                this, type, notifyIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )

        // Alternating off and on durations in milliseconds: wait 500, vibrate 500, pause 500,
        // vibrate 500, pause 500.
        val vibrationPattern = longArrayOf(500, 500, 500, 500, 500)
        val icon = BitmapFactory.decodeResource(
            resources,
            R.mipmap.ic_launcher_round
        )
        notificationBuilder.setSmallIcon(R.drawable.ic_bell_notification)
        if (type == 1) {
            notificationBuilder.setLargeIcon(icon)
            // The downloaded picture is used when present. largeIcon is cleared for each
            // announcement, so only an image from this call can be shown.
            notificationBuilder.setStyle(
                if (largeIcon != null) NotificationCompat.BigPictureStyle().bigPicture(largeIcon) else NotificationCompat.BigTextStyle().bigText(
                    body
                )
            )
        } else {
            notificationBuilder.setLargeIcon(icon)
            notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }
        notificationBuilder.setSubText("" + applicationContext.getString(R.string.app_name))
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setContentText(body)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setAutoCancel(true)
        // Before O there are no channels, so the sound is set on the builder using the same rules
        // as createChannel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            var getSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            if (!sound.equals("", true)) {
                getSoundUri = if (helper.isCustomSound) {
                    helper.customSound.toUri()
                } else {
                    (ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.packageName.toString() + "/raw/" + sound).toUri()
                }
            }

            // Unlike the channel path, a voice notification here sets no builder sound, so only
            // the spoken message is heard.
            if (sound.equals("Voice Notification", true)) {
                val intentService =
                    Intent(this, NotificationTextToSpeechService::class.java)
                intentService.putExtra("voiceSoundData", voiceMessage)
                startService(intentService)
            } else {
                if (helper.isSound == true) {
                    if (!sound.equals("no sound", true)) {
                        notificationBuilder.setSound(getSoundUri)
                    } else if (helper.isCustomSound) {
                        notificationBuilder.setSound(getSoundUri)
                    }
                }
            }
        }
        // Before O, heads-up display depends on the builder priority; from O the channel's
        // IMPORTANCE_HIGH takes that role.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        // The vibration pattern follows the user preference; on O and later the channel, which
        // always enables vibration, governs instead.
        if (helper.isVibrate) {
            notificationBuilder.setVibrate(vibrationPattern)
        }

        notificationBuilder.setContentIntent(notifyPendingIntent)
        // Reposting under the same id then updates the notification silently instead of alerting
        // again.
        notificationBuilder.setOnlyAlertOnce(true)
        return notificationBuilder
    }

}
