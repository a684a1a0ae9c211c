package text.mask

/**
 * Turns the characters of a mask string into [MaskItem]s:
 * '#' a digit, 'A' a letter or digit, '?' a letter, 'U' a letter stored in upper case,
 * 'L' a letter stored in lower case, 'H' a hex digit, '*' any character; every other character is
 * a fixed character of the mask.
 */
class MaskItemFactory {

    fun createItem(token: Char): MaskItem? {
        return when (token) {
            '#' -> MaskItem.Slot({ it.isDigit() })
            'A' -> MaskItem.Slot({ it.isLetterOrDigit() })
            '?' -> MaskItem.Slot({ it.isLetter() })
            'U' -> MaskItem.Slot({ it.isLetter() }, { it.uppercaseChar() })
            'L' -> MaskItem.Slot({ it.isLetter() }, { it.lowercaseChar() })
            'H' -> MaskItem.Slot({ it.isDigit() || it.lowercaseChar() in 'a'..'f' })
            '*' -> MaskItem.Slot({ true })
            else -> MaskItem.Literal(token)
        }
    }
}
