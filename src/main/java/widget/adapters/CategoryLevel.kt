package widget.adapters

import androidx.annotation.ColorRes
import com.gentrax.gentrax.R

/**
 * The four level categories of the tooltip (category ids 111 to 114), each with its colour.
 */
enum class CategoryLevel(@ColorRes val colorRes: Int) {
    ONE(R.color.colorDashboardRunning),
    TWO(R.color.colorDashboardIdle),
    THREE(R.color.colorTooltipAlert),
    FOUR(R.color.colorDashboardNoData)
}
