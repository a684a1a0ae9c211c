/*
 * Shows the expense detail rows behind one row of a category-wise expense summary, as a sortable
 * table with Excel and PDF export. init reads the date range, the summary item and the vehicle id
 * from the intent, then requests the customized report headers. Only when those headers arrive is
 * the table adapter built and the detail request sent, so rows never come back before the adapter
 * exists. Detail results are appended to the adapter, and tapping a column title re-sorts the rows
 * by that column's key.
 */
package welratec.trakzee.reports.subtype

import app.adapters.ExpenseSubtypeDetailTableAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import app.base.Resource
import com.gentrax.gentrax.R
import app.ui2.BaseActivity
import app.binding.FragmentMasterReportMainBinding
import app.reports.ExcelExporter
import app.reports.PdfExporter
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.Header
import app.dashboard.CustomizedReportViewModel
import app.dashboard.ExpenseViewModel

class CategoryWiseExpenseDetailActivity :
    BaseActivity<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
    ExpenseSubtypeDetailTableAdapter.OnDetailClickListener {

    private lateinit var viewModel: ExpenseViewModel
    private lateinit var detailAdapter: ExpenseSubtypeDetailTableAdapter
    /**
     * Epoch milliseconds bounding the report; when the intent carries no value they fall back to
     * startCalendar and endCalendar.
     */
    private var fromTime: Long = 0
    private var toTime: Long = 0
    private var expenseCategoryId: Int = 0
    private var expenseTypeId: Int = 0
    private var subTypeId: Int = 0
    private var locationId: Int = 0
    private var companyId: Int = 0
    private var vehicleId: String = ""
    private var summaryItem: ExpenseSubtypeSummaryItem =
        ExpenseSubtypeSummaryItem()
    /**
     * Passed to getHeaderText for the date label and not changed anywhere in this class.
     */
    private var periodType: Int = 1
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel
    private var reportTitle: String = ""
    private fun init() {
        viewModel = ViewModelProvider(this).get(ExpenseViewModel::class.java)

        fromTime = intent.getLongExtra("from", startCalendar.timeInMillis)
        toTime = intent.getLongExtra("to", endCalendar.timeInMillis)

        // Both this extra and vehicle_id are required: the !! throws if either is absent, so the
        // caller must always supply them.
        summaryItem = intent.getSerializableExtra("serialObject")!! as ExpenseSubtypeSummaryItem
        expenseCategoryId = summaryItem.expenseCategoryId
        expenseTypeId = summaryItem.expenseTypeId
        subTypeId = summaryItem.subTypeId
        locationId = summaryItem.locationId
        companyId = summaryItem.companyId
        vehicleId = intent.getStringExtra("vehicle_id")!!

        // The observer is registered before any load starts, so the first detail result cannot be
        // missed.
        viewModel.subTypeDetails.observe(this) {
            showDetailsResult(it)
        }
        mCustomizedReportViewModel =
            ViewModelProvider(this).get(CustomizedReportViewModel::class.java)
        // Asks for the column setup of the Detail view of report "3215"; observeHeaders handles
        // the answer.
        mCustomizedReportViewModel.loadCustomizedReport("3215", "Detail")

        showLoading()

        observeHeaders()

        // The label is built from fromTime and toTime with periodType 1.
        binding.tvDateRange.text =
            getHeaderText(
                periodType,
                Calendar.getInstance().apply { timeInMillis = fromTime },
                Calendar.getInstance().apply { timeInMillis = toTime },
                false
            )

    }

    private fun fetchDetails() {
        // Without location enabled, no request is sent and enableLocation is called instead.
        if (isLocationEnabled()) {
            viewModel.loadExpenseSubTypeDetailSummary(
                companyId, locationId, expenseTypeId, subTypeId, expenseCategoryId,
                vehicleId,
                fromTime, toTime
            )
            showLoading()
            // The adapter is emptied as the request starts, because showDetailsResult appends rows
            // with addData rather than replacing them.
            detailAdapter.clearData()
        } else {
            enableLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.layoutTopPanel.visibility = View.GONE
        setupToolbar()
        // The layout's toolbar is this screen's own; the report tabs sharing the layout keep it hidden.
        toolbar?.visibility = View.VISIBLE
        enableHomeUp()
        init()
        setTitleText(getString(R.string.category_wise_expense))
    }

    private fun setupTableHeaders(headers: ArrayList<Header>) {
        // Only headers marked showable are kept, ordered by index; for example, indexes 3, 1, 2
        // are shown as 1, 2, 3.
        val showableHeaders = headers.filter { it.showable }
        val sortedHeaders = ArrayList(showableHeaders.sortedWith { h1, h2 ->
            compareValues(h1.index, h2.index)
        })
        // A new adapter is built each time headers arrive, replacing any earlier one together with
        // its rows.
        detailAdapter = ExpenseSubtypeDetailTableAdapter(
            binding.panelTableView.fixTableLayout,
            ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem.getTitleItems(this, sortedHeaders),
            arrayListOf(),
            getString(R.string.vehicle),
            this
        )
        // Every title cell is forced to the theme font colour.
        detailAdapter.setHeaderBinder { position, view, col, item ->
            view.setTextColor(
                ContextCompat.getColor(
                    this@CategoryWiseExpenseDetailActivity,
                    R.color.colorThemeFont
                )
            )
        }

        setupSortListener()
    }

    private fun setupSortListener() {
        detailAdapter.setTitleClickListener { position, column, key, view ->
            detailAdapter.sortColumn(
                position,
                SortKeyComparator(key)
            )
        }
    }

    // Orders detail rows by the column key of the tapped header.
    private class SortKeyComparator(private val key: String) :
        Comparator<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem> {
        override fun compare(
            o1: ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem,
            o2: ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem
        ): Int {
            // Unknown keys return 0, so every pair counts as equal. vehicle, bill_attachement,
            // reference_number and to_date compare ignoring case, and the other text keys are
            // case-sensitive. amount compares as numbers, so "10" sorts after "9"; a non-numeric
            // amount becomes null, which compareValues places before any number.
            return when (key) {
                "vehicle" -> o1.vehicle.compareTo(o2.vehicle, true)
                "amount" -> compareValues(o1.amount.toDoubleOrNull(), o2.amount.toDoubleOrNull())
                "bill_attachement" -> o1.billAttachement.compareTo(o2.billAttachement, true)
                "reference_number" -> o1.referenceNumber.compareTo(o2.referenceNumber, true)
                "expense_date" -> o1.expenseDate.compareTo(o2.expenseDate)
                "expense_from" -> o1.expenseFrom.compareTo(o2.expenseFrom)
                "to_date" -> o1.expenseTo.compareTo(o2.expenseTo, true)
                "expense_by" -> o1.expenseBy.compareTo(o2.expenseBy)
                else -> 0
            }
        }
    }

    /**
     * Loading is hidden before either branch runs; an error shows only its exception message in a
     * long toast.
     */
    private fun showDetailsResult(result: Resource<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>) {
        hideLoading()
        when (result) {
            is Resource.Success -> {
                detailAdapter.addData(result.data)
            }

            is Resource.Error -> {
                Toast.makeText(this, result.exception.message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun observeHeaders() {
        // On success this both builds the table and starts the detail fetch. On error the state is
        // shown with showStateError and no details are requested.
        mCustomizedReportViewModel.headers.observe(this) { result ->
            hideLoading()
            when (result) {
                is Resource.Success -> {
                    setupTableHeaders(result.data)
                    fetchDetails()
                }

                is Resource.Error -> showStateError(result, this)
            }
        }
    }

    override fun onDetailClick(item: ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem) {

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        // updateDownloadMenu runs only when the framework passes a non-null menu.
        if (menu != null) {
            updateDownloadMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The export subtitle is reportTitle, then the localized "from" and "to" words, each
        // followed by its date formatted as dd-MM-yyyy.
        val dateRangeText =
            "$reportTitle ${getString(R.string.from)} ${DateRangeHelper.formatMillis("dd-MM-yyyy", fromTime)} " +
                    "${getString(R.string.to)} ${DateRangeHelper.formatMillis("dd-MM-yyyy", toTime)}"
        // Export does nothing until headers have arrived and the adapter exists. Each file uses
        // the full title list from getAlTitleItem, not the filtered and sorted headers shown on
        // screen, together with the adapter's current rows.
        if (!::detailAdapter.isInitialized) return super.onOptionsItemSelected(item)
        when (item.itemId) {
            R.id.menu_excel -> {
                ExcelExporter<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>(this).generate(
                    getString(R.string.category_wise_expense),
                    dateRangeText,
                    "category_wise_expense_detail",
                    ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem.getAlTitleItem(),
                    detailAdapter.getItems()
                )
            }

            R.id.menu_pdf -> {
                PdfExporter<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>(this).generate(
                    getString(R.string.category_wise_expense),
                    dateRangeText,
                    "category_wise_expense_detail",
                    ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem.getAlTitleItem(),
                    detailAdapter.getItems()
                )
            }
        }
        // super is returned for every item, including the export items handled above.
        return super.onOptionsItemSelected(item)

    }

}
