/*
 * Handles a broadcast from a notification action. It reads the contact extras from the intent and
 * cancels the notification whose id came with it, then opens a dialer, a WhatsApp chat or an email
 * composer. The call flag takes precedence over the WhatsApp flag, and email is the fallback when
 * both flags are false.
 */
package welratec.trakzee.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import welratec.trakzee.extra.TrackPreferences

class ExpiredVehicleNotificationReceiver : BroadcastReceiver() {

    /**
     * automatically dismissed existing notification
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable in this override, and the broadcast is ignored if either
        // one is missing.
        if (intent != null && context != null) {
            try {
                val supportData = intent.getStringExtra("supportCallData")
                val supportEmailData = intent.getStringExtra("supportEmailData")
                val isSupportCall = intent.getBooleanExtra("isSupportCall", false)
                val isWhatsapp = intent.getBooleanExtra("isWhatsapp", false)
                // This defaults to 0 when the extra is absent, so the cancel call then targets id
                // 0.
                val talmeRioLocalNotificationId =
                    intent.getIntExtra("talmeRioLocalNotificationId", 0)

                val myNotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The cancel runs before any launch, so the notification stays dismissed even if
                // starting the activity throws below.
                myNotificationManager.cancel(talmeRioLocalNotificationId)

                if (isSupportCall) {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    // A receiver's context is not an activity, so each launch here sets
                    // FLAG_ACTIVITY_NEW_TASK.
                    callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // ACTION_DIAL only pre-fills the dialer with the supportCallData number, and
                    // the user still places the call.
                    callIntent.data = Uri.parse("tel:$supportData")
                    context.startActivity(callIntent)
                } else {
                    if (isWhatsapp) {
                        val whatsapp = Intent(Intent.ACTION_VIEW)
                        whatsapp.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // The WhatsApp number comes from stored preferences, not from the intent
                        // extras.
                        whatsapp.data = Uri.parse(
                            "https://api.whatsapp.com/send?phone=" + TrackPreferences.getInstance(
                                context
                            ).supportWhatsAppNumber
                        )
                        context.startActivity(whatsapp)
                    } else if (!isSupportCall) {
                        val emailIntent = Intent(Intent.ACTION_SENDTO)
                        emailIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        emailIntent.data = Uri.parse("mailto:$supportEmailData")
                        context.startActivity(emailIntent)
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as no app handling the intent, is only logged, so the
                // broadcast ends quietly.
                e.printStackTrace()
            }
        }


    }
}
