/*
 * onCreate creates the TextToSpeech engine. onStartCommand speaks a text at once or holds it in
 * pending until onInit reports the engine ready. onInit sets the default locale, installs the
 * progress listener, flushes pending and stops if nothing was queued. The speaking counter tracks
 * utterances that are queued but not yet done or failed, and the service stops when it drops to
 * zero.
 */
package welratec.trakzee.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.util.Locale

/**
 * Speaks the text of a voice notification (extra "voiceSoundData") and stops once nothing is left
 * to say. Texts arriving while the engine starts are queued and spoken in order.
 */
class NotificationTextToSpeechService : Service(), TextToSpeech.OnInitListener {

    private var textToSpeech: TextToSpeech? = null
    private var ready = false
    private val pending = ArrayList<String>()
    private var nextId = 0
    /**
     * Incremented in speak and decremented in finished. Both methods are synchronized on the
     * service, so listener callbacks and new texts update it consistently.
     */
    private var speaking = 0

    override fun onCreate() {
        super.onCreate()
        textToSpeech = TextToSpeech(this, this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val text = intent?.getStringExtra("voiceSoundData")
        if (!text.isNullOrBlank()) {
            if (ready) speak(text) else pending.add(text)
        } else if (ready && speaking == 0) {
            stopSelf()
        }
        return START_NOT_STICKY
    }

    override fun onInit(status: Int) {
        val tts = textToSpeech
        if (status != TextToSpeech.SUCCESS || tts == null) {
            stopSelf()
            return
        }
        tts.language = Locale.getDefault()
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {}

            override fun onDone(utteranceId: String?) = finished()

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) = finished()
        })
        ready = true
        pending.forEach { speak(it) }
        pending.clear()
        // If no text was queued before init, no utterance will ever call finished, so the service
        // stops here.
        if (speaking == 0) stopSelf()
    }

    @Synchronized
    private fun speak(text: String) {
        // QUEUE_ADD appends after any utterance in progress. Each text gets a distinct id:
        // voice_0, voice_1, and so on.
        speaking++
        textToSpeech?.speak(text, TextToSpeech.QUEUE_ADD, null, "voice_${nextId++}")
    }

    @Synchronized
    private fun finished() {
        speaking--
        if (speaking <= 0) stopSelf()
    }

    override fun onDestroy() {
        textToSpeech?.stop()
        textToSpeech?.shutdown()
        textToSpeech = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
