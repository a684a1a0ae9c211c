package text.mask

import android.text.Editable

/**
 * Reformats the edited text through the mask after each change. [value] is the text the watcher
 * starts from; it is formatted the same way on the first change.
 */
class MaskTextWatcherImpl(
    override val maskFormatter: MaskFormatter,
    private var value: String
) : MaskTextWatcher {

    private var selfChange = false

    override fun format(text: CharSequence): String {
        val out = StringBuilder()
        var pos = 0
        val size = maskFormatter.maskSize
        for (c in text) {
            var consumed = false
            // Fixed characters of the mask are inserted until an editable slot is reached; a typed
            // character equal to such a fixed character is taken as that character.
            while (pos < size && !maskFormatter.getMaskItem(pos).isEditable) {
                val literal = maskFormatter.getMaskItem(pos) as MaskItem.Literal
                out.append(literal.char)
                pos++
                if (literal.accepts(c)) {
                    consumed = true
                    break
                }
            }
            if (consumed) continue
            if (pos >= size) break
            val item = maskFormatter.getMaskItem(pos)
            if (item.accepts(c)) {
                out.append(item.format(c))
                pos++
            }
        }
        return out.toString()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null || selfChange) return
        val formatted = format(s)
        if (formatted != s.toString()) {
            selfChange = true
            s.replace(0, s.length, formatted)
            selfChange = false
        }
        value = formatted
    }
}
