/*
 * Shows a rent overview report in a sortable table for a date range, an optional set of company
 * IDs and a status string sent to the remote service. setupViews builds the filter dialog, table
 * adapter, date filter button and download broadcast receiver. It then loads data at once or waits
 * for the company filter dialog. A date filter result and a filter dialog apply both set status to
 * "Filter" and reload through loadReport. The options menu exports the adapter's current rows to
 * Excel or PDF and opens filtering or scheduling. The receiver must be registered in setupViews
 * before onDestroyView unregisters it.
 */
package app.report.rentoverview

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.api.ApiResponse
import app.base.ApiCallback
import app.binding.FragmentMasterReportMainBinding
import app.filter.FilterDialog2
import app.rent.RentOverviewItem
import app.ui2.BaseBindingFragment
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.gentrax.gentrax.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.adapters.ReportTableAdapter
import java.util.Calendar
import java.util.Comparator
import report.overview.adapter.BaseTableAdapter
import io.reactivex.rxjava3.schedulers.Schedulers
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import app.reports.ExcelExporter
import app.reports.PdfExporter

class RentOverviewFragment :
    BaseBindingFragment<FragmentMasterReportMainBinding>(BindingInflater),
    FilterDialog2.FilterApplyListener, ReportTableAdapter.RowActionListener {
    /**
     * Null until setupViews runs, so every later use goes through a safe call.
     */
    private var tableAdapter: ReportTableAdapter? = null
    /**
     * Stays null until onApply sets it, so a load that starts straight from setupViews sends null
     * company IDs.
     */
    private var companyIds: String? = null
    private var filterDialog: FilterDialog2? = null
    /**
     * Passed to the date dialog and to the header text. It is read back from the dialog's result,
     * defaulting to 1 there as well.
     */
    private var datePosition = 1
    /**
     * "Open" is sent only until the first date or company filter is applied. From then on it stays
     * "Filter" for this fragment instance.
     */
    private var status = "Open"

    /**
     * Any broadcast with the matching action hides the loading indicator. The error message
     * appears only when "downloadStatus" is false or missing, since it defaults to false.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent != null && intent.action == "com.gentrax.gentrax.downloadAttachments") {
                hideLoading()
                if (!intent.getBooleanExtra("downloadStatus", false)) {
                    showMessage(requireContext().getString(R.string.oops_something_wrong_server))
                }
            }
        }
    }
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * before the fragment is created.
     */
    private val filterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }

    override val screenName: String
        get() = "rent_overview"

    /**
     * Sets the title first, then delegates to the private overload, which does the rest of the
     * setup.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.RENT_OVERVIEW))
        setupViews()
    }

    private fun setupViews() {
        // The header shows the current range before any data has loaded.
        binding.dateRangeText.text =
            getHeaderText(datePosition, startCalendar, endCalendar)
        // This fragment is passed as the listener, so applying the dialog calls onApply below.
        filterDialog = FilterDialog2(
            requireActivity(),
            this, 0, false, -1
        ).apply {
            hideObjectSection()
        }

        val table = binding.panelTableView.fixTableLayout

        val titles = RentOverviewItem.buildTitleItems(requireActivity())
        // The adapter starts with an empty row list; rows arrive only from loadReport. This
        // fragment is the row action listener, so row actions reach openItemDocument and
        // openItemReport.
        tableAdapter = ReportTableAdapter(
            table,
            titles,
            arrayListOf(),
            requireActivity().getString(R.string.company),
            this
        ).also { adapter ->
            adapter.addFilterConsumers(
                FilterConsumerFor()
            )
        }
        // Tapping the corner header sorts by the tapped column. Any column index outside 0 to 9
        // compares as equal and keeps the current order.
        tableAdapter?.setCornerClickListener { column, _, _ ->
            tableAdapter?.sortColumn(
                column,
                ColumnComparator(column)
            )
        }
        // The layout is shared by several screens; each shows its own date filter control.
        binding.dateFilterButton.visibility = View.VISIBLE
        binding.dateFilterButton.setOnClickListener {
            openDateFilter(it)
        }
        // Paired with the unregister call in onDestroyView, so each view creation registers
        // exactly once.
        requireActivity().registerReceiver(
            downloadReceiver,
            IntentFilter("com.gentrax.gentrax.downloadAttachments")
        )
        // With at most one entry, the report loads straight away with null company IDs. Otherwise
        // nothing loads until the dialog's onApply runs.
        if (ExtraUtils.hasAtMostOneEntry()) {
            loadReport(companyIds)
        } else {
            filterDialog?.show()
        }
    }

    private fun loadReport(companyIds: String?) {
        // With no connection, the dialog is shown and the table keeps whatever rows it already
        // had.
        if (isNetworkConnected()) {
            refreshData()
            // Old rows are cleared before the request because addData appends rather than
            // replaces.
            tableAdapter?.clearData()
            // Both bounds are formatted as "yyyy-MM-dd HH:mm:ss". The request runs on the io
            // scheduler, and the result is observed on the main thread because it updates the
            // adapter.
            remote.getRentOverviewData(
                appPrefs.userId, DateRangeHelper.formatWithPattern(
                    "yyyy-MM-dd HH:mm:ss",
                    startCalendar.time
                ), DateRangeHelper.formatWithPattern(
                    "yyyy-MM-dd HH:mm:ss",
                    endCalendar.time
                ),
                companyIds, status
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<RentOverviewItem>>(this) {
                    override fun onSuccess(response: ApiResponse<RentOverviewItem>) {
                        // Clears the stored sensor history key on every successful response.
                        appPrefs.setSensorHistoryKey("")
                        // When the response has null data, the table stays empty after the earlier
                        // clear.
                        response.data?.let { tableAdapter?.addData(it.rentOverviewSummary) }
                    }
                })
        } else {
            showConnectivityDialog()
        }
    }

    private fun openDateFilter(view: View) {
        // The current range, in epoch milliseconds, and datePosition are passed in so the dialog
        // opens with the current selection.
        val intent = Intent(
            requireActivity(),
            ReportDateDialogFilter::class.java
        )
        intent.putExtra("from", startCalendar.time.time)
        intent.putExtra("to", endCalendar.time.time)
        intent.putExtra("datePosition", datePosition)
        filterLauncher.launch(intent)
    }

    private fun onDateFilterResult(result: ActivityResult) {
        // A cancelled or failed result leaves the range, status and table unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            // With RESULT_OK the result intent must be present. A missing "from" or "to" extra
            // falls back to the current time.
            startCalendar.timeInMillis =
                result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            endCalendar.timeInMillis =
                result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = result.data!!.getIntExtra("datePosition", 1)

            // Rebuilds the options menu through onCreateOptionsMenu after the filter change.
            requireActivity().invalidateOptionsMenu()
            binding.dateRangeText.text =
                getHeaderText(datePosition, startCalendar, endCalendar)
            status = "Filter"
            loadReport(companyIds)
        }
    }

    /**
     * Only companyIds is kept and sent to the server. The branch and vehicle IDs are not used
     * here.
     */
    override fun onApply(
        companyIds: String,
        branchIds: String,
        vehicleIds: String
    ) {
        this.companyIds = companyIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        loadReport(this.companyIds)
        saveFeatureFlag(
            "report_filter",
            screenName
        )
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        (menu.findItem(R.id.menu_search)?.actionView as MySearchView).setAdapter(tableAdapter)
        updateMenuVisibility(menu, "2737")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on every selection but used only by the two exports, with both dates in dd-MM-yyyy
        // form.
        val durationString =
            "${requireActivity().getString(R.string.duration)}: ${requireActivity().getString(R.string.from)} " +
                    DateRangeHelper.formatWithPattern(
                        "dd-MM-yyyy",
                        startCalendar.time
                    ) +
                    " ${requireActivity().getString(R.string.to)} ${
                        DateRangeHelper.formatWithPattern(
                            "dd-MM-yyyy",
                            endCalendar.time
                        )
                    }"
        when (item.itemId) {
            // Exports whatever rows the adapter currently holds, under the same column titles as
            // the table.
            R.id.menu_excel -> ExcelExporter<RentOverviewItem>(requireActivity()).export(
                requireActivity().getString(R.string.rent_overview),
                durationString,
                "rent_overview",
                RentOverviewItem.buildTitleItems(requireActivity()),
                tableAdapter?.getItems()
            )

            R.id.menu_filter -> {
                ExtraUtils.hideKeyboard(
                    requireActivity(),
                    binding.root
                )
                filterDialog?.show()
            }

            R.id.menu_pdf -> PdfExporter<RentOverviewItem>(requireActivity()).export(
                requireActivity().getString(R.string.rent_overview),
                durationString,
                "rent_overview",
                RentOverviewItem.buildTitleItems(requireActivity()),
                tableAdapter?.getItems()
            )

            // Opens the schedule screen and records that the schedule feature was used.
            R.id.menu_schedule -> {
                openScheduleReport("2738", "2739")
                saveFeatureFlag(
                    "report_schedule",
                    screenName
                )
            }
        }
        // Always returns super's result, even for the items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Unregistered before super, matching the registration made in setupViews.
        requireActivity().unregisterReceiver(downloadReceiver)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher when the fragment itself is destroyed, not when only its view is
        // destroyed.
        filterLauncher.unregister()
    }

    /**
     * Column indices match the title order from buildTitleItems. Text fields compare with
     * ignoreCase set to true. invoiceNo, totalPayment and initialPayment use their natural
     * compareTo.
     */
    private class ColumnComparator(private val column: Int) :
        Comparator<RentOverviewItem> {
        override fun compare(s1: RentOverviewItem, s2: RentOverviewItem): Int {
            when (column) {
                0 -> return s1.companyName.compareTo(
                    s2.companyName,
                    true
                )

                1 -> return s1.invoiceNo.compareTo(s2.invoiceNo)
                2 -> return s1.vehicle.compareTo(s2.vehicle, true)

                3 -> return s1.rentDateTime.compareTo(s2.rentDateTime, true)

                4 -> return s1.rentDuration.compareTo(s2.rentDuration, true)

                5 -> return s1.totalPayment.compareTo(s2.totalPayment)
                6 -> return s1.initialPayment.compareTo(s2.initialPayment)
                7 -> return s1.name.compareTo(s2.name, true)
                8 -> return s1.email.compareTo(s2.email, true)
                9 -> return s1.contactNo.compareTo(s2.contactNo, true)
            }
            return 0
        }
    }

    override fun openItemDocument(items: RentOverviewItem) {
        // Downloads the row's attachmentPath; openItemReport below downloads invoiceAttachmentPath
        // instead.
        ExtraUtils.downloadFile(requireActivity(), items.attachmentPath)
    }

    override fun openItemReport(items: RentOverviewItem) {
        ExtraUtils.downloadFile(requireActivity(), items.invoiceAttachmentPath)
    }

    /**
     * Has no body, so it uses the interface's own member implementations.
     */
    private class FilterConsumerFor : BaseTableAdapter.FilterConsumer<RentOverviewItem?>

    companion object {
        /**
         * Kept in the companion object so the superclass constructor call can use it before the
         * instance exists.
         */
        private val BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMasterReportMainBinding =
            { inflater, parent, attachToParent ->
                FragmentMasterReportMainBinding.inflate(
                    inflater,
                    parent,
                    attachToParent
                )
            }
    }
}
