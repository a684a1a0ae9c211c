/*
 * Draws a dashboard card that compares values as two proportional horizontal bars, with a loading
 * and retry overlay and an optional filter button. The card starts in the loading state.
 * bindChartData hides the overlay, keeps the bean in widgetData, and fills the header, icon tint,
 * bar drawables and the two label and value rows. The retry button turns the overlay back to
 * progress before it invokes onRetryClick. The filter button reports the index last given to
 * setFilterValue through the callback from the secondary constructor.
 */
package app.dashboard.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.base.RetryFrameLayout
import app.binding.ChartWidget3Binding
import app.vehicle.map.IndexCallback
import com.gentrax.gentrax.R
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.ObjectModeBean

class ChartWidgetView3(
    context: Context,
    attrs: AttributeSet? = null
) : RetryFrameLayout(context, attrs) {

    /**
     * Inflated without a parent and attached in init with addView, so the layout root becomes a
     * child of this view.
     */
    val binding = ChartWidget3Binding.inflate(LayoutInflater.from(context))
    /**
     * Only the two-argument constructor sets this; with the primary constructor, tapping the
     * filter button does nothing.
     */
    private var filterCallback: IndexCallback? = null
    /**
     * This index goes back to filterCallback on each click. It holds the value from the last
     * setFilterValue, or 0 before any call.
     */
    private var selectedIndex: Int = 0
    var widgetData: ObjectModeBean? = null

    init {
        addView(binding.root)
        showLoading()
        // The overlay switches from error to progress before the owner is asked to reload, so the
        // retry is visible at once.
        binding.layoutLoading.btnRetry.setOnClickListener {
            binding.layoutLoading.layoutError.visibility = View.GONE
            binding.layoutLoading.progressLoading.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
        binding.btnFilter.setOnClickListener {
            filterCallback?.onIndexChanged(selectedIndex)
        }
    }

    constructor(context: Context, openFilterSelectionCallback: IndexCallback) : this(context, null) {
        this.filterCallback = openFilterSelectionCallback
    }

    /**
     * colors needs at least two entries; indexing it sits outside the try, so a shorter array
     * throws to the caller. eventType picks both the icon tint and the pair of bar drawables.
     */
    fun bindChartData(
        objectModeBean: ObjectModeBean,
        colors: IntArray,
        eventType: Int
    ) {
        hideLoading()
        widgetData = objectModeBean
        binding.tvWidgetHeader.text = objectModeBean.widgetHeader

        binding.ivWidgetIcon.setColorFilter(
            ExtraUtils.getColorForEventType(
                context,
                eventType
            )
        )
        binding.ivFirstIndicator.setColorFilter(colors[0])
        binding.ivSecondIndicator.setColorFilter(colors[1])
        binding.viewFirstBar.background =
            ContextCompat.getDrawable(context, getBackgroundDrawables(eventType)[0])
        binding.viewSecondBar.background =
            ContextCompat.getDrawable(context, getBackgroundDrawables(eventType)[1])

        // A null chartData shows the no-data text through the run branch. An empty list also shows
        // it, but then the loops below do nothing.
        objectModeBean.chartData?.let { chartData ->
            try {
                if (chartData.chartValue.isEmpty()) {
                    binding.layoutChart.visibility = View.INVISIBLE
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.layoutChart.visibility = View.VISIBLE
                    binding.tvNoData.visibility = View.INVISIBLE
                }

                var total = 0.0f

                for (chartValueItem in chartData.chartValue) {
                    total += chartValueItem.y1.toFloat()
                }

                // Each bar's weight is its share of the total: values 30 and 10 give a total of
                // 40, so the weights are 0.75 and 0.25. A zero total gives every bar weight 0
                // instead of dividing by zero.
                for (i in chartData.chartValue.indices) {
                    val percentage =
                        if (total == 0.0f) 0.0f else (chartData.chartValue[i].y1
                            .toFloat() / total * 100)

                    // Index 0 fills the first row and every later index fills the second. With
                    // three or more values, the last one ends up in the second row.
                    when (i) {
                        0 -> {
                            binding.tvFirstLabel.text =
                                ExtraUtils.translateLabel(
                                    "3015",
                                    chartData.chartValue[i].x
                                )
                            // The shown number is y1 truncated to an integer, while the bar weight
                            // uses the unrounded value.
                            binding.tvFirstValue.text = chartData.chartValue[i].y1.toInt().toString()

                            val layoutParams1 = binding.viewFirstBar.layoutParams as LinearLayout.LayoutParams
                            layoutParams1.weight = percentage / 100
                            binding.viewFirstBar.layoutParams = layoutParams1

                        }

                        else -> {
                            binding.tvSecondLabel.text =
                                ExtraUtils.translateLabel(
                                    "3015",
                                    chartData.chartValue[i].x
                                )
                            binding.tvSecondValue.text = chartData.chartValue[i].y1.toInt().toString()

                            val layoutParams2 = binding.viewSecondBar.layoutParams as LinearLayout.LayoutParams
                            layoutParams2.weight = percentage / 100
                            binding.viewSecondBar.layoutParams = layoutParams2

                        }
                    }
                    // The filler bar takes all the weight only when the values sum to zero, and
                    // gets 0 otherwise. It is set on each pass with the same value, and it is left
                    // untouched when the list is empty.
                    val layoutParamsEmpty = binding.viewEmptyBar.layoutParams as LinearLayout.LayoutParams
                    layoutParamsEmpty.weight = if (total == 0f) 1f else 0f
                    binding.viewEmptyBar.layoutParams = layoutParamsEmpty

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } ?: run {
            binding.layoutChart.visibility = View.INVISIBLE
            binding.tvNoData.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        binding.layoutLoading.root.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.layoutLoading.root.visibility = View.GONE
    }

    /**
     * Returns two drawable resource ids, first bar then second bar. Event ids 38, 40, 41 and 35
     * each have their own pair, and any other id gets the default pair. A new array is built per
     * call, and bindChartData calls this twice.
     */
    private fun getBackgroundDrawables(eventId: Int): Array<Int> {
        return when (eventId) {
            38 -> {
                arrayOf(R.drawable.bg_application_usage_one, R.drawable.bg_application_usage_two)
            }

            40 -> {
                arrayOf(R.drawable.bg_variable_expense_one, R.drawable.bg_variable_expense_two)
            }

            41 -> {
                arrayOf(R.drawable.bg_fixed_expense_one, R.drawable.bg_fixed_expense_two)
            }

            35 -> {
                arrayOf(R.drawable.bg_schedule_report_status_one, R.drawable.bg_schedule_report_status_two)
            }

            else -> {
                arrayOf(
                    R.drawable.bg_widget_web_vs_mobile_one,
                    R.drawable.bg_widget_web_vs_mobile_two
                )
            }
        }
    }

    /**
     * The button is hidden first, so a false visibility always leaves it gone; when true, it shows
     * the chosen value as its text. The index is stored either way.
     */
    fun setFilterValue(index: Int, selectedFilterValue: String, visibility: Boolean) {
        this.selectedIndex = index
        binding.btnFilter.visibility = View.GONE
        if (visibility) {
            binding.btnFilter.visibility = View.VISIBLE
            binding.btnFilter.text = selectedFilterValue
        }
    }
}
