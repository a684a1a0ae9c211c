package welratec.trakzee.main

import android.os.SystemClock
import android.util.Log

/**
 * Logs when a timed request (an API method or a polled URL) is sent again, with the seconds since
 * its previous send, so polling intervals can be followed in the log.
 */
object TimerLogger {
    private const val TAG = "TimerLogger"

    private val lastSent = HashMap<String, Long>()

    fun log(name: String) {
        val now = SystemClock.elapsedRealtime()
        val previous = synchronized(lastSent) { lastSent.put(name, now) }
        if (previous == null) {
            Log.d(TAG, "$name: first call")
        } else {
            Log.d(TAG, "$name: ${(now - previous) / 1000.0} s since last call")
        }
    }

    /** Same as [log]. */
    fun record(name: String) = log(name)
}
