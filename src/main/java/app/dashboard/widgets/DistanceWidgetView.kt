/*
 * Draws a dashboard card for up to four distance classes plus a total distance. Each class shows a
 * label, a value with its unit, and a bar whose width is that value's share of the sum. The card
 * starts with the loading overlay shown, and setData binds the rows and the total before it hides
 * the overlay. Tapping a row goes through a companion handler that opens a table dashboard only
 * for clickable entries. Retry resets the overlay to progress and calls onRetryClick, and the
 * filter button reports the index stored by setFilterValue to the callback from the secondary
 * constructor.
 */
package app.dashboard.widgets

import android.content.Context
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.base.RetryFrameLayout
import app.binding.DistanceWidgetBinding
import app.vehicle.map.IndexCallback
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.WidgetData

class DistanceWidgetView(
    context: Context,
    attrs: AttributeSet? = null
) : RetryFrameLayout(context, attrs) {

    /**
     * Inflated without a parent and attached in init with addView.
     */
    private val binding = DistanceWidgetBinding.inflate(LayoutInflater.from(context))
    /**
     * Only the two-argument constructor sets this; otherwise the filter button does nothing.
     */
    private var filterCallback: IndexCallback? = null
    private var selectedIndex: Int = 0
    var widgetData: DistanceClassificationBean? = null
    init {
        addView(binding.root)
        // Error is hidden and progress shown before the owner is asked to reload.
        binding.layoutLoading.btnRetry.setOnClickListener {
            binding.layoutLoading.layoutError.visibility = View.GONE
            binding.layoutLoading.progressLoading.visibility = View.VISIBLE
            onRetryClick?.invoke()
        }
        binding.btnFilter.setOnClickListener {
            filterCallback?.onIndexChanged(selectedIndex)
        }
        // Loading is shown after the listeners are set and stays until setData finishes.
        showLoading()
    }

    constructor(context: Context, openFilterSelectionCallback: IndexCallback) : this(context, null) {
        this.filterCallback = openFilterSelectionCallback
    }
    fun hideLoading() {
        binding.layoutLoading.root.visibility = View.GONE
    }

    fun showLoading() {
        binding.layoutLoading.root.visibility = View.VISIBLE
    }
    /**
     * Every value must parse as a float. The sum and the weights call toFloat outside any try, so
     * a bad value throws out before hideLoading and the overlay stays up. Only indices 0 to 3 get
     * a row, but any further entries still count toward the total and so narrow the bars.
     */
    fun setData(distanceClassificationBean: DistanceClassificationBean){
        widgetData = distanceClassificationBean
        binding.tvWidgetHeader.text = distanceClassificationBean.widgetHeader

        val unit: MutableList<String?> = java.util.ArrayList<String?>()
        distanceClassificationBean.widgetData?.let {widgetDataList->

            var totalValue = 0.0f
            for (widgetDataItem in widgetDataList) {
                totalValue += widgetDataItem.value.toFloat()
            }
            // Otherwise the weights are shares of the sum: values 30, 10, 0 and 60 give a total of
            // 100, so the weights are 0.3, 0.1, 0 and 0.6.
            if (totalValue == 0f) totalValue = 1f

            // Loop through data to set views and handle click events
            for (i in widgetDataList.indices) {
                val currentWidgetData = widgetDataList[i]
                val stringValue = currentWidgetData.value + " " + currentWidgetData.unit

                // The span covers the space and the unit and shrinks them to 75 percent. Value
                // "12" with unit "km" gives "12 km" with the span from 2 to 5, so the number stays
                // full size.
                val spannableString = SpannableString(stringValue)
                spannableString.setSpan(
                    RelativeSizeSpan(0.75f),
                    currentWidgetData.value.length,
                    stringValue.length,
                    0
                )
                if (!currentWidgetData.labels.isEmpty()) {
                    unit.add(currentWidgetData.labels[0])
                }
                when (i) {
                    0 -> {
                        // When an entry has no labels, the row keeps whatever label text it had
                        // before.
                        if (!currentWidgetData.labels.isEmpty()) {
                            binding.tvFirstLabel.text = currentWidgetData.labels[0]
                        }
                        binding.tvFirstValue.text = spannableString
                        // The listener captures this entry, and each setData replaces it, so a tap
                        // uses the data from the latest bind.
                        binding.layoutFirst.setOnClickListener { onFirstItemClick(currentWidgetData, this,it) }

                        val layoutParams1 =
                            binding.viewFirstBar.layoutParams as LinearLayout.LayoutParams
                        // When every value is 0 the total is taken as 1, so each weight is 0
                        // rather than NaN.
                        layoutParams1.weight = currentWidgetData.value.toFloat() / totalValue
                        binding.viewFirstBar.layoutParams = layoutParams1
                    }

                    1 -> {
                        if (!currentWidgetData.labels.isEmpty()) {
                            binding.tvSecondLabel.text = currentWidgetData.labels[0]
                        }
                        binding.tvSecondValue.text = spannableString
                        binding.layoutSecond.setOnClickListener { onSecondItemClick(currentWidgetData, this,it) }

                        val layoutParams2 =
                            binding.viewSecondBar.layoutParams as LinearLayout.LayoutParams
                        layoutParams2.weight = currentWidgetData.value.toFloat() / totalValue
                        binding.viewSecondBar.layoutParams = layoutParams2
                    }

                    2 -> {
                        if (!currentWidgetData.labels.isEmpty()) {
                            binding.tvThirdLabel.text = currentWidgetData.labels[0]
                        }
                        binding.tvThirdValue.text = spannableString
                        binding.layoutThird.setOnClickListener { onThirdItemClick(currentWidgetData, this,it) }

                        val layoutParams3 =
                            binding.viewThirdBar.layoutParams as LinearLayout.LayoutParams
                        layoutParams3.weight = currentWidgetData.value.toFloat() / totalValue
                        binding.viewThirdBar.layoutParams = layoutParams3
                    }

                    3 -> {
                        if (!currentWidgetData.labels.isEmpty()) {
                            binding.tvFourthLabel.text = currentWidgetData.labels[0]
                        }
                        binding.tvFourthValue.text = spannableString
                        binding.layoutFourth.setOnClickListener { onFourthItemClick(currentWidgetData, this,it) }

                        val layoutParams4 =
                            binding.viewFourthBar.layoutParams as LinearLayout.LayoutParams
                        layoutParams4.weight = currentWidgetData.value.toFloat() / totalValue
                        binding.viewFourthBar.layoutParams = layoutParams4
                    }
                }
            }
        }
        // The no-data text depends only on totalDistance: it shows when the total is missing or
        // its value converts to 0 through toLong. When chartData is null this block is skipped and
        // the text keeps its last visibility.
        if (distanceClassificationBean.chartData != null) {
            try {
                var zero: Long = 0
                val totalDistance = distanceClassificationBean.totalDistance
                if (totalDistance != null) {
                    zero = totalDistance.value.toLong()
                    binding.tvTotalDistanceUnit.text = totalDistance.unit
                    binding.tvTotalDistance.text = totalDistance.value.toString()
                }
                if (zero == 0L) {
                    binding.tvNoData.visibility = View.VISIBLE
                } else {
                    binding.tvNoData.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Runs after both sections, so the overlay hides only once the rows and the total are
        // bound.
        hideLoading()

    }
    /**
     * The four handlers are the same apart from their names. Each opens the table dashboard for
     * its entry's table and value using the view's context, and does nothing for an entry that is
     * not clickable.
     */
    companion object {
        private fun onFirstItemClick(
            currentWidgetData: WidgetData,
            factory: DistanceWidgetView,
            it: View?
        ) {
            if (currentWidgetData.isClickable) {
                ExtraUtils.openTableDashboard(
                    factory.context,
                    currentWidgetData.table,
                    currentWidgetData.value
                )
            }
        }

        private fun onSecondItemClick(
            currentWidgetData: WidgetData,
            factory: DistanceWidgetView,
            it: View?
        ) {
            if (currentWidgetData.isClickable) {
                ExtraUtils.openTableDashboard(
                    factory.context,
                    currentWidgetData.table,
                    currentWidgetData.value
                )
            }
        }

        private fun onThirdItemClick(
            currentWidgetData: WidgetData,
            factory: DistanceWidgetView,
            it: View?
        ) {
            if (currentWidgetData.isClickable) {
                ExtraUtils.openTableDashboard(
                    factory.context,
                    currentWidgetData.table,
                    currentWidgetData.value
                )
            }
        }

        private fun onFourthItemClick(
            currentWidgetData: WidgetData,
            factory: DistanceWidgetView,
            it: View?
        ) {
            if (currentWidgetData.isClickable) {
                ExtraUtils.openTableDashboard(
                    factory.context,
                    currentWidgetData.table,
                    currentWidgetData.value
                )
            }
        }
    }
    /**
     * The button is hidden first, so a false visibility leaves it gone; when true, it shows the
     * chosen value. The index is stored either way and is what a later filter tap reports.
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
