package app.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A chart shown above a report's table; the report hands it its data.
 */
abstract class BaseChartView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    abstract fun setData(data: T)
}
