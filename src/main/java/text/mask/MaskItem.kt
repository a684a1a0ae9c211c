package text.mask

/**
 * One position of a [MaskFormatter] mask: either an editable slot that accepts some characters, or
 * a fixed character the mask inserts by itself.
 */
abstract class MaskItem {

    /** True when the user types this position; false for a fixed character of the mask. */
    abstract val isEditable: Boolean

    /** Does this position take [c]? A fixed position only takes its own character. */
    abstract fun accepts(c: Char): Boolean

    /** The character stored at this position for an accepted [c]. */
    open fun format(c: Char): Char = c

    /** A fixed character of the mask. */
    class Literal(val char: Char) : MaskItem() {
        override val isEditable: Boolean = false
        override fun accepts(c: Char): Boolean = c == char
    }

    /** An editable slot that takes the characters [test] accepts, stored through [transform]. */
    class Slot(
        private val test: (Char) -> Boolean,
        private val transform: (Char) -> Char = { it }
    ) : MaskItem() {
        override val isEditable: Boolean = true
        override fun accepts(c: Char): Boolean = test(c)
        override fun format(c: Char): Char = transform(c)
    }
}
