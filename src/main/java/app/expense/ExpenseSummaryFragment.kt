/*
 * Provides the expense-summary report screen by filling in BaseReportFragment's hooks: ids,
 * titles, the card adapter, the fixed-table adapter and the fetch call. initData starts the first
 * load, or shows the no-internet dialog, and then wires cell taps on the table. loadReport hands
 * the current date range, vehicleIds and report params to the view model. Applying the filter
 * dialog stores new vehicleIds and reloads. Table-cell taps and card taps open detail screens,
 * passing the item, the range as epoch milliseconds and the date position. vehicleIds is the only
 * state this class keeps.
 */
package app.expense

import android.content.Intent
import androidx.core.content.ContextCompat
import app.adapters.ExpenseSummaryTableAdapter
import app.binding.ReportBinding
import app.filter.FilterDialog2
import app.models.ApiRequestModel
import app.reports.BaseReportFragment
import report.overview.model.TitleItem
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.adapters.ExpenseSummaryAdapter
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.expense.ExpenseDetailSummaryActivity
import welratec.trakzee.reports.expense.ExpenseWiseDetail

class ExpenseSummaryFragment :
    BaseReportFragment<ExpenseSummaryItem>(),
    FilterDialog2.FilterApplyListener {

    /**
     * Stays null until the filter dialog is first applied, and is passed to the fetch as it is.
     */
    private var vehicleIds: String? = null

    /**
     * Report and module codes share the value "3030" (the base reads the report's id for its
     * columns and sort, and the code falls back to it).
     */
    override fun getReportId(): String = "3030"

    override fun getToolbarTitle(): String = requireActivity().getString(R.string.expense)

    override fun getHeaderTitle(): String = requireActivity().getString(R.string.expense)

    override fun getTabTitle(): String = "Overview"

    override fun getReportName(): String = "expense_summary"

    override fun getModuleCode(): String = "3030"

    override fun getMasterObjectLabel(): String = requireActivity().getString(R.string.master_object)

    override fun createRequestModel(): ApiRequestModel = ApiRequestModel()

    /**
     * Passes this fragment as the FilterApplyListener, so applying the dialog ends in
     * onFilterApplied.
     */
    override fun createReportTable(): FilterDialog2 = FilterDialog2(requireActivity(), this, 0, false, -1)

    // The cards of card mode (reportMode 1): a pie per vehicle; a card opens ExpenseWiseDetail (onItemClick).
    override fun createAdapter(): ExpenseSummaryAdapter = ExpenseSummaryAdapter()

    // Shimmer row layout and number of placeholder rows
    override fun getShimmerConfig(): Pair<Int, Int> =
        R.layout.lay_expense_summary_report_shimmer_item to 5

    /**
     * Builds the table from the given title items, an empty list in place of bottomTextItems, and
     * the master-object label instead of the passed cornerText.
     */
    override fun createFixTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ExpenseSummaryTableAdapter =
        ExpenseSummaryTableAdapter(
            fixTableLayout,
            titleItems,
            arrayListOf(),
            requireActivity().getString(R.string.master_object)
        )

    /**
     * The column titles come from ExpenseSummaryItem, derived from the headers the base supplies.
     */
    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        ExpenseSummaryItem.getTitleItems(requireActivity(), headers)

    // The first load, once the table exists (the base's initData hook: the row listener needs the table).
    override fun initData() {
        // When offline no fetch is made. The dialog is shown only if the base returns one.
        if (ExtraUtils.isInternetAvailable()) {
            loadReport()
        } else {
            getNoInternetDialog()?.show()
        }

        // The cell listener is attached even when offline, so a later reload still finds it wired.
        setupRowClickListener()

        (binding as ReportBinding).layoutReport.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorThemeFont
            )
        )
    }

    private fun setupRowClickListener() {
        // Only cells with a positive amount open the detail screen
        (tableAdapter as ExpenseSummaryTableAdapter).listener = { value, data ->
            if (value.toDouble() > 0)
                startActivity(
                    Intent(requireActivity(), ExpenseDetailSummaryActivity::class.java)
                        .putExtra("expenseSummaryData", data)
                        .putExtra("from", getFromCalendar().time.time)
                        .putExtra("to", getToCalendar().time.time)
                        .putExtra("datePosition", getDatePosition())
                )
            else
                showMessage(requireActivity().getString(R.string.no_data))
        }
    }

    /**
     * The base's loadReport runs first; then the fetch uses the current range, the filter and the
     * report params.
     */
    override fun loadReport() {
        super.loadReport()
        getReportViewModel().fetchExpenseSummary(getFromCalendar(), getToCalendar(), vehicleIds, getReportParams())
    }

    /**
     * Card taps act only in reportMode 1; in any other mode they are ignored.
     */
    override fun onItemClick(item: ExpenseSummaryItem) {
        if (getReportState().reportMode == 1)
            startActivity(
                Intent(requireActivity(), ExpenseWiseDetail::class.java)
                    .putExtra("expenseSummaryData", item)
                    .putExtra("from", getFromCalendar().time.time)
                    .putExtra("to", getToCalendar().time.time)
                    .putExtra("datePosition", getDatePosition())
            )
    }

    /**
     * companyIds and branchIds are received but not kept: only vehicleIds affects the next fetch.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        this.vehicleIds = vehicleIds
        // Rebuilds the options menu so it reflects the new filter before the reload starts.
        requireActivity().invalidateOptionsMenu()
        setLastAction("Filter")
        loadReport()
        logEvent("report_filter", getReportName())
    }
}
