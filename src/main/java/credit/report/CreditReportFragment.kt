/*
 * Shows credit records for a chosen date range in a sortable table, fetched from the remote API.
 * Setup builds the header, the filter dialog and the table adapter, then either loads at once or
 * first opens the filter dialog, depending on ExtraUtils.isFilterEnabled(). The date filter
 * activity's result and the dialog's onApply both update shared state (the calendars,
 * datePosition, vehicleIds and status) and then call loadReport, which empties the table and
 * requests the current range. The options menu's search view is bound to the same adapter, so
 * onApply resets it before reloading.
 */
package credit.report

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.gentrax.gentrax.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ApiResponse
import app.base.ApiCallback
import app.binding.FragmentMasterReportMainBinding
import app.filter.FilterDialog2
import app.ui2.BaseBindingFragment
import report.overview.adapter.BaseTableAdapter
import io.reactivex.rxjava3.schedulers.Schedulers
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.CreditItem
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator

class CreditReportFragment :
    BaseBindingFragment<FragmentMasterReportMainBinding>(FragmentMasterReportMainBinding::inflate),
    FilterDialog2.FilterApplyListener {

    private var searchView: MySearchView? = null

    private var adapter: BaseTableAdapter<CreditItem>? = null
    /**
     * Null until the filter dialog's onApply stores the chosen vehicles.
     */
    private var vehicleIds: String? = null
    private var filterDialog: FilterDialog2? = null

    /**
     * Index of the selected date preset, sent to the date filter activity and read back from its
     * result; 1 is the default here and also when the result lacks the extra.
     */
    private var datePosition: Int = 1
    /**
     * Sent to the API as the report status; starts as "Open" and becomes "Filter" after either
     * filter is applied, and nothing here sets it back.
     */
    private var status: String = "Open"

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        setActionBarTitle(requireActivity().getString(R.string.CREDIT_REPORT))
        setupTable()
    }

    private fun setupTable() {
        binding.headerText.text = getHeaderText(datePosition, startCalendar, endCalendar)
        filterDialog = FilterDialog2(requireActivity(), this, 0, false, -1)
        adapter = BaseTableAdapter(
            binding.panelTableView.fixTableLayout,
            CreditItem.getTitleItems(requireActivity()),
            ArrayList(),
            requireActivity().getString(R.string.master_credit_date)
        )
        // Rows format their date cells with the user's saved date format.
        adapter?.setDateFormat(appPrefs.dateFormat)
        adapter?.setCornerClickListener { column, _, _ ->
            // Sort the rows by the field shown in the clicked column
            adapter?.sortColumn(column, Comparator<CreditItem> { i, item1 ->
                when (column) {
                    // Column index picks the field to compare: text columns (0 and 4 to 9) ignore
                    // case, columns 1 to 3 use their own natural ordering.
                    0 -> i.creditDate.compareTo(item1.creditDate, true)
                    1 -> i.creditedAmount.compareTo(item1.creditedAmount)
                    2 -> i.walletAmount.compareTo(item1.walletAmount)
                    3 -> i.taxDeducted.compareTo(item1.taxDeducted)
                    4 -> i.name.compareTo(item1.name, true)
                    5 -> i.email.compareTo(item1.email, true)
                    6 -> i.phoneNumber.compareTo(item1.phoneNumber, true)
                    7 -> i.paymentMode.compareTo(item1.paymentMode, true)
                    8 -> i.paymentType.compareTo(item1.paymentType, true)
                    9 -> i.extendedDate.compareTo(item1.extendedDate, true)
                    else -> -1
                }
            })
        }
        // The layout is shared by several screens; each shows its own date filter control.
        binding.filterButton.visibility = View.VISIBLE
        binding.filterButton.setOnClickListener {
            openDateFilter(it)
        }
        // With filtering enabled the report loads immediately for the default range; otherwise the
        // user must pick a filter first, and the load happens in onApply.
        if (ExtraUtils.isFilterEnabled())
            loadReport(vehicleIds)
        else
            filterDialog?.show()
    }

    private fun openDateFilter(v: View) {
        // Passes the current range as epoch milliseconds plus the preset index, so the filter
        // activity opens on the current selection.
        filterLauncher.launch(
            Intent(requireActivity(), ReportDateDialogFilter::class.java)
                .putExtra("from", startCalendar.time.time)
                .putExtra("to", endCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    /**
     * Registered in a property initializer so registration happens when the fragment is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val filterLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A cancelled result or one without data leaves the range unchanged; a missing
                // "from" or "to" extra falls back to the current time.
                result.data?.let { data ->
                    startCalendar.timeInMillis =
                        data.getLongExtra(
                            "from",
                            Calendar.getInstance().timeInMillis
                        )
                    endCalendar.timeInMillis =
                        data.getLongExtra(
                            "to",
                            Calendar.getInstance().timeInMillis
                        )
                    datePosition = data.getIntExtra("datePosition", 1)
                    // Rebuilding the menu calls onCreateOptionsMenu again, which recreates
                    // searchView and rebinds it to the adapter.
                    requireActivity().invalidateOptionsMenu()
                    binding.headerText.text =
                        getHeaderText(datePosition, startCalendar, endCalendar)
                    status = "Filter"
                    loadReport(vehicleIds)
                }
            }
        }

    override fun onApply(
        companyIds: String,
        branchIds: String,
        vehicleIds: String
    ) {
        // Relies on onCreateOptionsMenu having already run, since searchView is assigned only
        // there.
        searchView!!.setQuery("", false)
        searchView!!.clearFocus()
        if (!searchView!!.isIconified) {
            searchView!!.isIconified = true
        }
        this.vehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        loadReport(this.vehicleIds)
        saveFeatureFlag("report_filter", screenName)
    }

    private fun loadReport(vehicleIds: String?) {
        if (isNetworkConnected()) {
            refreshData()
            // Existing rows are cleared before the request because onSuccess appends with addData;
            // without this a reload would add to the old rows.
            if (adapter!!.itemCount > 0)
                adapter?.clearData()
            // Both range ends are sent as day-month-year text with 24-hour time to the second.
            remote
                .getCredit(
                    appPrefs.getUserId(),
                    DateRangeHelper.formatWithPattern(
                        "dd-MM-yyyy HH:mm:ss",
                        startCalendar.time
                    ),
                    DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", endCalendar.time),
                    status,
                    appPrefs.getCompanyId()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<ArrayList<CreditItem>>>(this) {
                    override fun onSuccess(response: ApiResponse<ArrayList<CreditItem>>) {
                        appPrefs.clearToken("")
                        // A response with null data leaves the table empty after the earlier
                        // clear.
                        response.data?.let {
                            adapter?.addData(it)
                        }
                    }
                })
        } else {
            // Offline, no request is made and the table keeps its current rows.
            showConnectivityDialog()
        }
    }

    override val screenName: String
        get() = "credit_report"

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        val menuItem = menu.findItem(R.id.menu_search)
        // The search view filters the same adapter that holds the loaded rows.
        searchView = menuItem.actionView as MySearchView
        searchView?.setAdapter(adapter)
    }

    override fun onDestroy() {
        // Unregisters the result callback so the launcher does not outlive the fragment.
        filterLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_filter) {
            // Collapses any open search before showing the filter dialog, so a leftover query does
            // not stay applied over the reloaded rows.
            ExtraUtils.collapseSearchView(requireActivity(), searchView)
            filterDialog!!.show()
        }
        // Returns the superclass result even when the filter item was handled here.
        return super.onOptionsItemSelected(item)
    }
}
