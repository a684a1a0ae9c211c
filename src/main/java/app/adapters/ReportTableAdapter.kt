package app.adapters

import app.rent.RentOverviewItem
import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem

/**
 * The rent overview table: a tap on a row's attachment cell hands the row to
 * [RowActionListener.openItemDocument], a tap on its invoice download cell to
 * [RowActionListener.openItemReport] (the screen downloads the file).
 */
class ReportTableAdapter(
    fixTableLayout: FixTableLayout,
    titles: ArrayList<TitleItem>,
    bottomText: ArrayList<TitleItem>,
    cornerText: String,
    private val listener: RowActionListener
) : BaseTableAdapter<RentOverviewItem>(fixTableLayout, titles, bottomText, cornerText) {
    private val filterConsumers = ArrayList<FilterConsumer<RentOverviewItem?>>()

    interface RowActionListener {
        fun openItemDocument(items: RentOverviewItem)
        fun openItemReport(items: RentOverviewItem)
    }

    init {
        setRowBinder { position, textViews, _ ->
            val item = getItem(position)
            // The attachment and invoice download cells are the last two, as buildTitleItems orders them.
            textViews.getOrNull(textViews.size - 2)?.setOnClickListener { listener.openItemDocument(item) }
            textViews.getOrNull(textViews.size - 1)?.setOnClickListener { listener.openItemReport(item) }
        }
    }

    fun addFilterConsumers(vararg consumers: FilterConsumer<RentOverviewItem?>) {
        filterConsumers.addAll(consumers)
    }
}
