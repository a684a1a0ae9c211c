/*
 * Shows the individual expenses of one vehicle in one expense category, with their summed amount
 * in a panel that is inflated into the base's chart container above the table. onFilterChanged
 * takes the vehicle, its label, the date range and the date position from the intent, tints the
 * total, and wires attachment downloads and header colours onto the table adapter. reloadData asks
 * the view model for that vehicle's expenses in the category held by AreaMeasurementCache. When
 * castToList converts the loaded rows, their amounts are summed into the panel, and previewing a
 * misused-AC item opens its map screen.
 */
package welratec.trakzee.reports.expense

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import report.tables.AcMisusedTable
import app.reports.BaseReportDetailActivity
import app.binding.ExpenseDetailSummaryBinding
import app.adapters.ExpenseDetailTableAdapter
import welratec.trakzee.adapters.ExpenseDetailAdapter
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.ExpenseDetail
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.acmisused.AcMisusedMapActivity

class ExpenseDetailSummaryActivity : BaseReportDetailActivity<ExpenseDetail>(),
    AcMisusedTable.AcMisusedListener {

    // The total panel is this screen's own layout, shown above the base detail's table.
    private val summaryBinding by lazy { ExpenseDetailSummaryBinding.inflate(layoutInflater, binding.chartContainer, true) }

    override fun getReportTitle(): String = endText

    override fun getTabTitle(): String = "Detail"

    override fun getSummaryTitle(): String = getString(R.string.expense_detail)

    override fun getScreenTitle(): String = endText

    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ExpenseDetail.getTitleItems(this, headers)

    override fun createAdapter(): ExpenseDetailAdapter = ExpenseDetailAdapter(this)

    override fun getReportKey(): String = "expense_detail"

    override fun openDetail(detail: ExpenseDetail) {

    }

    override fun getReportId(): String = "3190"

    override fun getSubjectLabel(): String = getString(R.string.master_expense_category)

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<ExpenseDetail> {
        // This must stay an ExpenseDetailTableAdapter, because onFilterChanged casts tableAdapter
        // back to this type to set the attachment listener.
        return ExpenseDetailTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText
        )
    }

    override fun reloadData() {
        super.reloadData()
        // columnCount holds the vehicle id copied in onFilterChanged, and the range is sent as
        // epoch milliseconds. The category id is the one that ExpenseWiseDetail caches before it
        // opens this screen.
        mBaseReportViewModel.loadExpenseDetail(
            columnCount,
            AreaMeasurementCache.categoryId,
            startCalendar.time.time,
            endCalendar.time.time
        )
    }

    override fun onPreviewClick(item: AcMisusedDetailItem) {
        // The map screen receives the tapped item, the vehicle id and label, and the item's lat
        // and lng under the "from" and "to" keys.
        startActivity(
            Intent(
                this,
                AcMisusedMapActivity::class.java
            ).putExtra("AcMisusedDetailData", item)
                .putExtra("vehicleId", columnCount)
                .putExtra("vehicleNo", endText)
                .putExtra("from", item.lat)
                .putExtra("to", item.lng)
        )
    }

    override fun getShimmerCount(): Pair<Int, Int> = Pair(R.layout.lay_expense_detail_report_shimmer_item,4)

    // Shows the total amount of the loaded expenses
    override fun castToList(data: Any): ArrayList<ExpenseDetail> {
        // The rows come as the server's JSON; the base turns them into expense rows.
        val costList: ArrayList<ExpenseDetail>? = super.castToList(data)
        // If the base returns null, super.castToList is called a second time and its result
        // returned, and the total text is left as it was.
        costList?.let {
            val total = it.sumOf { item -> item.amount }
            // The sum is written as its plain toString text, with no currency symbol or rounding.
            summaryBinding.p.text = total.toString()
            // The rows are returned as the base made them.
            return it
        } ?: return super.castToList(data)
    }

    override fun onBackPressed() {
        // Back closes this screen directly with finish instead of going through the default back
        // handling.
        finish()
    }

    override fun getReportCode(): String = "3030"

    override fun onFilterChanged() {
        // The cast here is nullable, so a missing extra leaves the vehicle, title and range
        // unchanged, while the adapter listeners below are still set.
        val data = intent.getSerializableExtra("expenseSummaryData") as ExpenseSummaryItem?
        data?.let {
            columnCount = it.vehicleId
            endText = it.vehicleInfo

            startCalendar.timeInMillis = intent.getLongExtra("from", 0)
            endCalendar.timeInMillis = intent.getLongExtra("to", 0)
            // datePosition falls back to 1 when the extra is absent.
            datePosition = intent.getIntExtra("datePosition", 1)

            // The total's colour follows the cached category id through ExtraUtils.getReportColor.
            summaryBinding.p.setTextColor(
                ExtraUtils.getReportColor(AreaMeasurementCache.categoryId, applicationContext)
            )
            summaryBinding.n.visibility = View.VISIBLE
        }
        (tableAdapter as ExpenseDetailTableAdapter).setAttachmentClickListener {
            ExtraUtils.downloadFile(this@ExpenseDetailSummaryActivity, it)
        }
        // Every header cell gets the theme font colour, and the binder's other arguments are
        // ignored.
        tableAdapter?.setHeaderBinder { _, view, _, _ ->
            view.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorThemeFont))
        }
    }

}
