package app.ui.helpers

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Returns [text] drawn in [color], for appending coloured pieces of this value to a TextView.
 */
fun String.colorize(text: String, @ColorInt color: Int): SpannableString {
    val spannable = SpannableString(text)
    spannable.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
