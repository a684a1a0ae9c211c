@file:JvmName("ViewClickUtilsKt")

package app.ui.helpers

import android.os.SystemClock
import android.view.View

/** Taps closer together than this on the same view count as one. */
private const val CLICK_INTERVAL_MS = 500L

/**
 * Sets a click listener on [view] that ignores a second tap arriving within half a second of the
 * one before, so a double tap does not open a screen twice.
 */
fun setOnViewClickListener(view: View, onClick: (View) -> Unit) {
    var lastClick = 0L
    view.setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            onClick(v)
        }
    }
}
