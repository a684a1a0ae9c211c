/*
 * Lists debit detail rows for the current user within a date range, shown in a table with sortable
 * columns. onCreate reads the starting range and datePosition from the intent, builds the table
 * adapter and then calls loadData. loadData depends on that adapter already existing. Tapping the
 * toolbar opens the date filter screen. Its result rewrites the shared start and end calendars,
 * refreshes the header text and reloads the rows.
 */
package welratec.trakzee.reports.debit

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import app.api.ApiResponse
import app.base.ApiCallback
import app.binding.ActivityMasterReportDetailBinding
import com.gentrax.gentrax.R
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui2.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import java.util.Calendar

class DebitDetail : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {

    private var debitSummary : DebitSummaryItem? = null

    private var detailAdapter: BaseTableAdapter<DebitDetailItem>? = null

    /**
     * Passed to getHeaderText with the calendars and sent to and read back from the date filter
     * screen; 1 is the default whenever no value is supplied.
     */
    private var datePosition = 1

    private var filterMode = "Open"

    /**
     * Registered while the field is initialised, because activity result launchers must be
     * registered before the activity reaches the STARTED state. A missing "from" or "to" extra
     * falls back to the current time.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.let { data ->
                    getStartCalendar().timeInMillis = data.getLongExtra("from", Calendar.getInstance().timeInMillis)
                    getEndCalendar().timeInMillis = data.getLongExtra("to", Calendar.getInstance().timeInMillis)
                    datePosition = data.getIntExtra("datePosition", 1)
                    // Rebuilds the options menu so it matches the new range.
                    invalidateOptionsMenu()
                    binding.tvFromDateToDate.text =
                        getHeaderText(
                            datePosition,
                            getStartCalendar(),
                            getEndCalendar(),
                            false
                        )
                    filterMode = "Filter"
                    loadData()
                }
            }
        }

    /**
     * This only queries when location is enabled; otherwise it asks to enable location and loads
     * nothing. Existing rows are cleared first so a new range replaces the old rows instead of
     * being appended to them. The !! means this must not run before onCreate has created
     * detailAdapter.
     */
    private fun loadData() {
        if (isLocationEnabled()) {
            if (detailAdapter?.itemCount!! > 0) {
                detailAdapter?.clearData()
            }
            showLoading()
            // Both calendars are formatted as "dd-MM-yyyy HH:mm:ss" strings. The request runs on
            // the io scheduler and its result is delivered on the main thread, where the adapter
            // can be updated.
            getVtsService().getDebitDetail(
                getPreferences().getUserId().toString(),
                DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", getStartCalendar().time),
                DateRangeHelper.formatWithPattern("dd-MM-yyyy HH:mm:ss", getEndCalendar().time)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<ArrayList<DebitDetailItem>?>>(this@DebitDetail) {
                    override fun onSuccess(response: ApiResponse<ArrayList<DebitDetailItem>?>) {
                        try {
                            val data = response.getData()
                            // A null data list leaves the table empty after the earlier clear.
                            if (data != null) {
                                detailAdapter?.addData(data)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()

        intent?.let {
            debitSummary = intent.getSerializableExtra("DebitSummaryData") as DebitSummaryItem
            // When the range extras are missing, both calendars fall back to 0L, the epoch.
            getStartCalendar().setTimeInMillis(it.getLongExtra("from", 0L))
            getEndCalendar().setTimeInMillis(it.getLongExtra("to", 0L))
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.tvFromDateToDate.setText(getHeaderText(datePosition, getStartCalendar(), getEndCalendar(), false))

        val headerSection = binding.panelTableView.fixTableLayout
        val titles = DebitDetailItem.getTitleItems(this@DebitDetail)
        val emptyData = ArrayList<TitleItem>()

        detailAdapter = BaseTableAdapter(
            headerSection,
            titles,
            emptyData,
            getString(R.string.master_application)
        )
        // Sorts by the tapped column. Columns 0 and 1 compare strings ignoring case, so "alpha"
        // sorts before "Beta" even though 'B' has a lower code than 'a'. Columns 2 to 6 use the
        // natural ordering of their values.
        detailAdapter!!.setCornerClickListener { columnIndex, _, _ ->
            detailAdapter?.sortColumn(
                columnIndex,
                Comparator { a, b ->
                    when (columnIndex) {
                        0 -> a.applicationName.compareTo(b.applicationName, true)
                        1 -> a.entityType.compareTo(b.entityType, true)
                        2 -> a.activeEntityCount.compareTo(b.activeEntityCount)
                        3 -> a.cost.compareTo(b.cost)
                        4 -> a.openingBalance.compareTo(b.openingBalance)
                        5 -> a.debitAmount.compareTo(b.debitAmount)
                        6 -> a.closingBalance.compareTo(b.closingBalance)
                        else -> -1
                    }
                }
            )
        }

        // This has to stay after the adapter is built, because loadData dereferences detailAdapter
        // with !!.
        loadData()

        binding.commonToolbar.setOnClickListener {
            // Sends the current range and datePosition under the same keys that the result handler
            // reads back.
            dateFilterLauncher.launch(
                Intent(this, ReportDateDialogFilter::class.java)
                    .putExtra("from", getStartCalendar().time.time)
                    .putExtra("to", getEndCalendar().time.time)
                    .putExtra("datePosition", datePosition)
            )
        }
    }

    override fun onDestroy() {
        // Releases the launcher's registration before the activity is torn down.
        dateFilterLauncher.unregister()
        super.onDestroy()
    }

}
