package text.mask

/**
 * Parses and holds an set of masks. The mask is provide to a text input mask
 * object to manage the input text.
 */
class MaskFormatter {

    /**
     * Only set by the String constructor; reading it after the no-argument constructor throws
     * UninitializedPropertyAccessException, as do maskSize and getMaskItem.
     */
    lateinit var formatString: String
        private set

    private val tokens = MaskItemFactory()
    private lateinit var mMask: List<MaskItem>
    private var editableSlots: MutableList<MaskItem>? = null

    constructor()

    constructor(fmtString: String) {
        formatString = fmtString
        mMask = parseMask(fmtString)
    }

    private fun parseMask(s: String): List<MaskItem> {

        val accItems = ArrayList<MaskItem>()

        // Recreated on each parse, so editable slots never carry over from an earlier mask.
        editableSlots = ArrayList<MaskItem>()

        // Split the string in Characters
        val in_chars = s.toCharArray()

        // scan the characters for the tokens
        for (tokenChar in in_chars) {

            // get the item for the token (mask item)
            val item = tokens.createItem(tokenChar)

            // keep a list of inputable items
            if (item != null && item.isEditable) {
                editableSlots?.add(item)
            }

            // keep a list of all items (editable and static)
            if (item != null) {
                accItems.add(item)
            }

        }

        return accItems

    }


    fun getMaskItem(i: Int): MaskItem {
        // Throws IndexOutOfBoundsException for a position outside the mask; acceptsCharAt catches
        // this case instead.
        return mMask[i]
    }


    /**
     * Gets the number of mask items in this mask
     */
    val maskSize: Int
        get() = mMask.size

    fun createTextWatcher(value: String): MaskTextWatcher {
        return MaskTextWatcherImpl(this, value)
    }


    /**
     * Does the specified mask item accept the character at this position?
     * For a dynamic mask this allows each character to be checked
     */
    open fun acceptsCharAt(c: Char, atPos: Int): Boolean {
        // A position past the end rejects the character rather than throwing.
        return try {
            val maskItem = mMask[atPos];
            maskItem.isEditable && maskItem.accepts(c)
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }
}
