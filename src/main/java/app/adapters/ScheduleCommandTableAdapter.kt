/*
 * Binds schedule-command table rows, giving the HISTORY column a history icon 20 dp high and
 * passing taps on it to listener with that row's item. The column is looked up by title on each
 * bind rather than cached.
 */
package app.adapters;

import android.content.Context;
import android.util.TypedValue;

import com.gentrax.gentrax.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import report.overview.adapter.BaseTableAdapter;

import report.overview.model.TitleItem;

import welratec.trakzee.models.ScheduleCommandItem;

class ScheduleCommandTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String,
    private val listener: ScheduleCommandListener
) : BaseTableAdapter<ScheduleCommandItem>(fixTableLayout, titles, bottomText, cornerText) {
    fun interface ScheduleCommandListener {
        fun onHistoryClick(item: ScheduleCommandItem)
    }

    private val context: Context

    init {

        context = fixTableLayout.getContext()
        setRowBinder { position, textViews, imageViews ->
            val item = getItem(position)
            // getOrNull yields null when indexOfTitle gives an index outside imageViews, such as a
            // negative one. In that case the apply block, the icon setup and the click listener
            // are all skipped.
            val ivHistory = imageViews.getOrNull(indexOfTitle(ScheduleCommandItem.HISTORY))
                ?.apply {
                    showSortIcon(
                        R.drawable.ic_history,
                        this,
                        textViews[indexOfTitle(ScheduleCommandItem.HISTORY)]
                    )
                    // Only the height is set; the width keeps whatever the layout gave it.
                    layoutParams.height =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20F,
                            this@ScheduleCommandTableAdapter.context.resources.displayMetrics
                        ).toInt()
                    requestLayout()
                }
            ivHistory?.setOnClickListener {
                listener.onHistoryClick(item)
            }
        }
    }

}
