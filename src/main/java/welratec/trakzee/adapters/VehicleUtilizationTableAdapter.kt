/*
 * Turns BaseTableAdapter's row click callback for JobStatus rows into ItemListener.onItemClick,
 * and exposes the base class's filter consumers to callers.
 */
package welratec.trakzee.adapters

import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import welratec.trakzee.models.JobStatus

/** The vehicle utilization detail table: a tapped row goes to [ItemListener.onItemClick]. */
class VehicleUtilizationTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String,
    listener: ItemListener
) : BaseTableAdapter<JobStatus>(fixTableLayout, titles, bottomText, cornerText) {

    interface ItemListener {
        fun onItemClick(item: JobStatus)
    }

    init {
        // The click's first argument is dropped, so only the row's item reaches the listener.
        setItemClickListener { _, item -> listener.onItemClick(item) }
    }

    /**
     * Spreads the vararg array back into addFilterConsumer, so the consumers pass through in one
     * call.
     */
    fun addFilterConsumers(vararg consumers: FilterConsumer<JobStatus>) = addFilterConsumer(*consumers)
}
