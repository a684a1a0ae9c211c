package welratec.trakzee.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.extra.DateRangeHelper
import java.util.Calendar

/**
 * The list of preset date ranges of the report date filter. The selection is kept as the option
 * number of [DateRangeHelper.DateRangeOption] (0 custom, 1 today, ...). Tapping a preset works out
 * its two ends and hands them to [Listener.onRangeConfirmed]; tapping "custom" asks the host to
 * open its date picker through [Listener.populateDialog].
 */
class DateListAdapter(private val listener: Listener) :
    RecyclerView.Adapter<DateListAdapter.ViewHolder>() {

    interface Listener {
        fun onRangeConfirmed(fromCalendar: Calendar, toCalendar: Calendar)

        fun populateDialog()
    }

    private val items = ArrayList<DateRangeHelper.DateRangeOption>()
    private var selectedPosition: Int? = null

    /**
     * Replaces the options and marks [selected] (an option number) as chosen. The flags say which
     * screen asked for the list; the options themselves already differ per screen.
     */
    fun setItems(
        options: List<DateRangeHelper.DateRangeOption>,
        selected: Int,
        playbackDateRange: Boolean,
        isScheduleReport: Boolean,
        hasDashboardDateRanges: Boolean,
        tireChartDateRange: Boolean = false
    ) {
        items.clear()
        items.addAll(options)
        selectedPosition = selected
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int? = selectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = items[position]
        holder.text.text = option.label
        holder.text.isChecked = option.id == selectedPosition
        holder.itemView.setOnClickListener {
            selectedPosition = option.id
            notifyDataSetChanged()
            if (option.id == 0) {
                listener.populateDialog()
            } else {
                val ends = DateRangeHelper.rangeEndsForTag(option.key)
                listener.onRangeConfirmed(ends[0], ends[1])
            }
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: CheckedTextView = view.findViewById<CheckedTextView>(android.R.id.text1)
    }
}
