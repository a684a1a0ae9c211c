/*
 * Posts one high-priority notification about expired vehicles. Tapping it opens
 * BottomNavigationActivity, and it can carry up to three action buttons that broadcast to
 * ExpiredVehicleNotificationReceiver. On O and later it first makes sure the notification channel
 * exists, creating it only when missing. The call, second support and email actions share one
 * Intent whose flag extras are rewritten before each PendingIntent is made, so the flags must be
 * set in the order shown. The fixed id 100 is reused, so a new call replaces any expiry
 * notification still showing.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.gentrax.gentrax.R
import welratec.trakzee.main.BottomNavigationActivity
import welratec.trakzee.receiver.ExpiredVehicleNotificationReceiver

class ExpiredVehicleNotifier {
    companion object {
        /**
         * Fixed notification id, also put into every action's extras under
         * talmeRioLocalNotificationId; reusing it means a new expiry alert replaces the previous
         * one instead of stacking.
         */
        const val ExpiredVehicleNotificationId = 100
    }

    fun showExpiryNotification(context: Context, title: String, message: String, isSupport: Boolean, isEmail: Boolean, callNumber: String, email: String) {
        val intent = Intent(context, BottomNavigationActivity::class.java)
        intent.run {
            putExtra("isFromTalmeRioLocalNotification", true)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means a later call reuses the same PendingIntent
        // and refreshes its extras, and FLAG_IMMUTABLE stops the intent from being filled in when
        // it is sent.
        val resultPendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On O and later a notification posted to a channel that does not exist is not shown, so
        // the channel is looked up and created only if missing; any existing channel keeps its
        // current settings.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var notificationChannel = notificationManager.getNotificationChannel("com.gentrax.gentraxexpired_vehicle_notification_channel_id")
            if (notificationChannel == null) {
                notificationChannel = NotificationChannel(
                    "com.gentrax.gentraxexpired_vehicle_notification_channel_id", "com.gentrax.gentraxexpired_vehicle_notification_channel_name",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            NotificationCompat.Builder(context, "com.gentrax.gentraxexpired_vehicle_notification_channel_id")
        } else {
            @Suppress("DEPRECATION") NotificationCompat.Builder(context,
                "com.gentrax.gentrax.expired_vehicle_notification_channel")
        }
        builder.setSmallIcon(com.gentrax.gentrax.R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setColor(Color.WHITE)
            .setContentIntent(resultPendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        // One Intent is shared by all actions. The distinct request codes 101, 103 and 102 keep
        // each PendingIntent a separate entry; with equal codes FLAG_UPDATE_CURRENT would fold
        // them into one, and every button would carry the last extras.
        val actionIntent = Intent(context, ExpiredVehicleNotificationReceiver::class.java)
        actionIntent.putExtra("supportCallData", callNumber)
        actionIntent.putExtra("supportEmailData", email)
        actionIntent.putExtra("talmeRioLocalNotificationId", ExpiredVehicleNotificationId)
        if (isSupport) {
            actionIntent.putExtra("isSupportCall", true)
            val callIntent = PendingIntent.getBroadcast(
                context, 101,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                R.drawable.ic_tooltip_call,
                context.getString(R.string.call), callIntent
            )
        }
        // The shared Intent still holds isSupportCall true from the call action, so it is reset to
        // false here; otherwise this action would carry both flags as true.
        if (isSupport) {
            actionIntent.putExtra("isSupportCall", false)
            actionIntent.putExtra("isWhatsapp", true)
            val whatsappIntent = PendingIntent.getBroadcast(
                context, 103,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                R.drawable.ic_notification_whatsapp,
                context.getString(R.string.whatsapp), whatsappIntent
            )
        }
        // Both earlier flags are cleared so the receiver sees neither. With isSupport and isEmail
        // both true, the buttons appear as call, second support and email, in that order.
        if (isEmail) {
            actionIntent.putExtra("isSupportCall", false)
            actionIntent.putExtra("isWhatsapp", false)
            val mailIntent = PendingIntent.getBroadcast(
                context, 102,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.addAction(
                R.drawable.ic_tooltip_message,
                context.getString(R.string.email), mailIntent
            )
        }
        notificationManager.notify(ExpiredVehicleNotificationId, builder.build())
    }
}
