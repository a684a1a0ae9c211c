/*
 * Shows a debit summary table filtered by a date range and by the selections of a filter dialog.
 * setupTable builds the dialog and table adapter and wires column sorting, row taps that open
 * DebitDetail with the current range, and the date filter button. It then loads at once if a
 * filter is stored or opens the dialog otherwise. The date filter result and onApply both update
 * the shared range, datePosition or vehicle selection, set status to "Filter" and call
 * loadDebitSummary. That method empties the table, fetches rows on an IO thread and adds them on
 * the main thread.
 */
package zalvadex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import app.api.ApiResponse
import app.ui2.BaseBindingFragment
import com.gentrax.gentrax.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.binding.FragmentMasterReportMainBinding
import app.filter.FilterDialog2
import java.util.Calendar
import app.base.ApiCallback
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import report.overview.adapter.BaseTableAdapter
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.reports.debit.DebitDetail
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class ZalvaDexFragment : BaseBindingFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
        FilterDialog2.FilterApplyListener {

    /**
     * Created in setupTable; onOptionsItemSelected dereferences it with !!, so it relies on
     * setupViews having run first.
     */
    private var filterDialog: FilterDialog2? = null
    private var adapter: BaseTableAdapter<DebitSummaryItem>? = null
    /**
     * Set when the options menu is created; onApply uses it with !!, so it needs the menu to exist
     * before filters are applied.
     */
    private var searchView: MySearchView? = null
    /**
     * Sent to the date filter and detail screens together with the range, and read back from the
     * date filter with 1 as the default.
     */
    private var datePosition = 1
    /**
     * Starts as "Open" and becomes "Filter" after any date or dialog filter is applied; nothing in
     * this class sets it back to "Open".
     */
    private var status = "Open"
    /**
     * Stays null until the filter dialog applies a selection through onApply.
     */
    private var vehicleIds: String? = null

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private val dateFilterLauncher =
        registerForActivityResult(StartActivityForResult(), ::onDateFilterResult)

    override val screenName = "debit_report"

    override fun setupViews(
        rootView: View,
        savedInstanceState: Bundle?
    ) {
        setActionBarTitle(requireActivity().getString(R.string.DEBIT_REPORT))
        setupTable()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        searchView = menu.findItem(R.id.menu_search).actionView as MySearchView
        // The search view is given the same adapter that holds the table rows.
        searchView?.setAdapter(adapter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // The search is reset before the filter dialog opens.
            ExtraUtils.resetSearch(requireActivity(), searchView)
            filterDialog!!.show()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupTable() {
        binding.dateRangeText.text = getHeaderText(datePosition, startCalendar, endCalendar)
        // This fragment is passed as the FilterApplyListener, so the dialog's selections arrive in
        // onApply.
        filterDialog = FilterDialog2(requireActivity(), this, 0, false, 0, 28, null)
        adapter = BaseTableAdapter(binding.panelTableView.fixTableLayout, DebitSummaryItem.getTitleItems(requireActivity()),
            ArrayList(), requireActivity().getString(R.string.master_date)
        )
        adapter?.setDateFormat(appPrefs.dateFormat)
        // A click on the header corner sorts the table by the clicked column, using compareItems
        // as the comparator.
        adapter?.setCornerClickListener { column, _, _ ->
            adapter?.sortColumn(column) { o1, o2 -> compareItems(column, o1, o2) }
        }
        adapter?.setItemClickListener { pos, _ ->
            if (isNetworkConnected()) {
                try {
                    val item = adapter!!.getItem(pos)
                    // The detail screen gets the tapped row plus the range as epoch milliseconds
                    // and datePosition, using the same keys the date filter uses.
                    startActivity(Intent(activity, DebitDetail::class.java)
                        .putExtra("DebitSummaryData", item)
                        .putExtra("from", startCalendar.time.time)
                        .putExtra("to", endCalendar.time.time)
                        .putExtra("datePosition", datePosition)
                    )
                    // subAction is passed to getDebitSummary and cleared both here and after a
                    // successful load, so a pending value only affects the next request.
                    appPrefs.subAction = ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showConnectivityDialog()
            }
        }
        // The layout is shared by several screens; each shows its own date filter control.
        binding.dateFilterButton.visibility = View.VISIBLE
        binding.dateFilterButton.setOnClickListener { view -> openDateFilter(view) }
        // Load right away when a filter is already stored, otherwise ask for one first
        if (ExtraUtils.isFilterSet())
            loadDebitSummary(vehicleIds)
        else
            filterDialog?.show()
    }

    /**
     * Returns a negative, zero or positive result; for example, applicationsName values "bus" and
     * "Car" compare as negative because case is ignored. Any column outside 0–4 always gives -1.
     */
    private fun compareItems(sortedColumn: Int, o1: DebitSummaryItem, o2: DebitSummaryItem): Int {
        return when (sortedColumn) {
            // debitDate is compared as text, so rows are ordered by the characters of the string
            // rather than by calendar order.
            0 -> o1.debitDate.compareTo(o2.debitDate, true)
            1 -> o1.openingBalance.compareTo(o2.openingBalance)
            2 -> o1.debitAmount.compareTo(o2.debitAmount)
            3 -> o1.closingBalance.compareTo(o2.closingBalance)
            4 -> o1.applicationsName.compareTo(o2.applicationsName, true)
            else -> -1
        }
    }

    private fun openDateFilter(view: View) {
        dateFilterLauncher.launch(Intent(requireActivity(), ReportDateDialogFilter::class.java)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition))
    }

    private fun onDateFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // Missing extras fall back to the current time, so a result without them collapses the
            // range to the present instant.
            startCalendar.timeInMillis = result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            endCalendar.timeInMillis = result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = result.data!!.getIntExtra("datePosition", 1)
            // Invalidating the menu runs onCreateOptionsMenu again, which builds a new search view
            // and binds it to the adapter.
            requireActivity().invalidateOptionsMenu()
            binding.dateRangeText.text = getHeaderText(datePosition, startCalendar, endCalendar)
            status = "Filter"
            loadDebitSummary(vehicleIds)
        }
    }

    override fun onApply(companyIds: String, branchIds: String, vehicleIds: String) {
        // The old query is cleared and the search view collapsed, so the reloaded rows are not
        // narrowed by stale search text.
        searchView!!.setQuery("", false)
        searchView!!.clearFocus()
        if (!searchView!!.isIconified) searchView!!.isIconified = true
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        loadDebitSummary(this.vehicleIds)
        saveFeatureFlag("report_filter", screenName)
    }

    @SuppressLint("CheckResult")
    private fun loadDebitSummary(vehicleIds: String?) {
        if (isNetworkConnected()) {
            refreshData()
            // The adapter is created in setupTable before any load, so the !! on itemCount relies
            // on that order; existing rows are removed before the new request.
            if (adapter?.itemCount!! > 0) adapter?.clearData()
            // Both range ends are formatted day first with a 24-hour clock, and status and
            // subAction are sent alongside them.
            remote.getDebitSummary(appPrefs.userId.toString(),
                DateRangeHelper.formatWithPattern(
                    "dd-MM-yyyy HH:mm:ss", startCalendar.time),
                DateRangeHelper.formatWithPattern(
                    "dd-MM-yyyy HH:mm:ss", endCalendar.time), status,
                appPrefs.subAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ApiCallback<ApiResponse<ArrayList<DebitSummaryItem>?>>(this@ZalvaDexFragment) {
                    override fun onSuccess(response: ApiResponse<ArrayList<DebitSummaryItem>?>) {
                        appPrefs.subAction = ""
                        val list = response.data
                        // A null list adds nothing, which leaves the table empty because it was
                        // cleared before the request.
                        if (list != null) {
                            adapter?.addData(list)
                        }
                    }
                })
        } else {
            showConnectivityDialog()
        }
    }

    override fun onDestroy() {
        // The launcher is unregistered before the fragment's own destroy step runs.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }
}
