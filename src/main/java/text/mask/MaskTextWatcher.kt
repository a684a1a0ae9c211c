package text.mask

import android.text.TextWatcher

/**
 * A [TextWatcher] that keeps the text of an input in the shape of a [MaskFormatter] mask.
 */
interface MaskTextWatcher : TextWatcher {

    /** The formatter whose mask is applied. */
    val maskFormatter: MaskFormatter

    /** [text] put into the mask: rejected characters are dropped, fixed characters inserted. */
    fun format(text: CharSequence): String
}
