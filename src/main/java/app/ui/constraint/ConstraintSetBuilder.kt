package app.ui.constraint

import androidx.constraintlayout.widget.ConstraintSet

/**
 * A ConstraintSet that carries one default margin for the connections a card makes. A new builder
 * has none (null), and the callers then connect without a margin.
 */
class ConstraintSetBuilder : ConstraintSet() {
    var defaultMargin: Int? = null

    /** Sets [defaultMargin]. */
    fun setMargin(margin: Int) {
        defaultMargin = margin
    }

    /** The [defaultMargin], null when none was set. */
    fun getMargin(): Int? = defaultMargin
}
