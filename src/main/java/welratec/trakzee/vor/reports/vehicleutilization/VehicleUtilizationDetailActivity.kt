/*
 * Shows one vehicle's utilization detail as a sortable table for a date range, and lets the user
 * change the range, export the rows or open a row in playback. The launch intent supplies the
 * summary item and the range, which init copies into fields and into the start and end calendars.
 * loadData then queries the service and fills the table adapter. A date-filter result updates the
 * calendars, header and menu, then reloads. Loading and playback both run only when location is
 * enabled; otherwise enableLocation is called instead.
 */
package welratec.trakzee.vor.reports.vehicleutilization

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.gentrax.gentrax.R
import welratec.trakzee.adapters.VehicleUtilizationTableAdapter
import app.api.ApiResponse
import app.base.ApiCallback
import app.binding.ActivityMasterReportDetailBinding
import welratec.trakzee.models.JobStatus
import welratec.trakzee.models.VehicleUtilizationItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.ui2.BaseActivity
import report.overview.adapter.BaseTableAdapter
import io.reactivex.rxjava3.schedulers.Schedulers
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import app.reports.ExcelExporter
import app.reports.PdfExporter
import java.util.Calendar

class VehicleUtilizationDetailActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate),
    VehicleUtilizationTableAdapter.ItemListener {

    /**
     * Copied from the launch item and sent unchanged with every detail request.
     */
    private var vehicleType = 0
    /**
     * Range preset index that is shown in the header and passed on to the date filter and to
     * playback; it defaults to 1 when an intent leaves it out.
     */
    private var datePosition: Int = 0
    private lateinit var vehicleUtilizationItem: VehicleUtilizationItem
    private var tableAdapter: VehicleUtilizationTableAdapter? = null
    private var groupId: Int = 0
    private var vehicleId: Int = 0
    private var vehicleName = ""
    /**
     * Empty for the first load; set to "Filter" once the user applies a date filter, and every
     * later request sends it.
     */
    private var filterType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        setupToolbar()
        enableHomeUp()
        intent?.let {
            // The caller must put this extra; if it is absent, casting null to the non-null type
            // throws.
            vehicleUtilizationItem =
                it.getSerializableExtra("vehicleUtilizationData") as VehicleUtilizationItem
            groupId = vehicleUtilizationItem.groupId
            vehicleId = vehicleUtilizationItem.vehicleId
            vehicleType = vehicleUtilizationItem.vehicleType
            vehicleName = vehicleUtilizationItem.vehicleName
            // A missing "from" or "to" falls back to 0, which puts that calendar at the epoch.
            startCalendar.timeInMillis = it.getLongExtra("from", 0)
            endCalendar.timeInMillis = it.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.tvDateRange.text = getHeaderText(
            datePosition,
            startCalendar,
            endCalendar,
            false
        )
        setActionBarTitle(vehicleName)
        loadData()
        tableAdapter = VehicleUtilizationTableAdapter(
            binding.panelTableView.fixTableLayout,
            JobStatus.getTitleItems(this), ArrayList(), getString(R.string.vehicle), this
        )
        binding.btnDateFilter.setOnClickListener { onDateFilterClick(it) }
        // Passes an object that overrides none of the FilterConsumer members.
        tableAdapter?.addFilterConsumers(object : BaseTableAdapter.FilterConsumer<JobStatus> {})
        // Tapping a column header sorts the rows by that column
        tableAdapter?.setCornerClickListener { column, anchorView, popupDirection ->
            tableAdapter?.sortColumn(column) { o1, o2 ->
                when (column) {
                    // String columns are compared with ignoreCase true, so "abc" and "ABC" compare
                    // as equal. Numeric and time columns use their natural order. Column numbers
                    // outside 0 to 6 make every pair compare as equal.
                    0 -> o1.vehicleNo.compareTo(o2.vehicleNo, true)
                    1 -> o1.count compareTo o2.count
                    2 -> o1.driverName.compareTo(o2.driverName, true)
                    3 -> o1.address.compareTo(o2.address, true)
                    4 -> o1.location.compareTo(o2.location, true)
                    5 -> o1.startTime compareTo o2.startTime
                    6 -> o1.distance compareTo o2.distance
                    else -> 0
                }
            }
        }
    }

    private fun loadData() {
        // When location is off, no request is sent and the table keeps its current rows.
        if (isLocationEnabled()) {
            tableAdapter?.clearData()
            showLoading()
            // Both calendars are formatted as "yyyy-MM-dd HH:mm:ss". The call runs on the io
            // scheduler and delivers its callback on the main thread, so the adapter is only
            // touched on the UI thread.
            vtsService.getVehicleUtilizationDetail(
                preferences.userId,
                groupId,
                vehicleId,
                vehicleType,
                DateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", startCalendar.time),
                DateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", endCalendar.time),
                filterType, preferences.projectId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                    ApiCallback<ApiResponse<JobStatus>>(this@VehicleUtilizationDetailActivity) {
                    override fun onSuccess(response: ApiResponse<JobStatus>) {
                        // A response with null data adds nothing, which leaves the table empty
                        // after the clear.
                        response.data?.let {
                            tableAdapter?.addData(it.itemList)
                        }
                    }
                })
        } else {
            enableLocation()
        }
    }

    private fun onDateFilterClick(view: View) {
        // Sends the current range and preset so the dialog opens on what is shown now.
        Intent(this, ReportDateDialogFilter::class.java).also {
            it.putExtra("from", startCalendar.time.time)
            it.putExtra("to", endCalendar.time.time)
            it.putExtra("datePosition", datePosition)
            dateFilterLauncher.launch(it)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val dateFilterLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }

    private fun onDateFilterResult(result: ActivityResult) {
        // A cancelled dialog changes nothing and does not reload.
        if (result.resultCode == RESULT_OK) {
            // Missing extras fall back to the current time, so both ends would land on "now".
            startCalendar.timeInMillis =
                result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            endCalendar.timeInMillis =
                result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = result.data!!.getIntExtra("datePosition", 1)
            // Makes the menu rebuild, so onCreateOptionsMenu runs again and updateDownloadMenu
            // sees the new state.
            invalidateOptionsMenu()
            binding.tvDateRange.text = getHeaderText(
                datePosition,
                startCalendar,
                endCalendar,
                false
            )
            filterType = "Filter"
            loadData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        if (menu != null) {
            // The menu is only adjusted when the framework passes a non-null menu.
            updateDownloadMenu(menu)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        dateFilterLauncher.unregister()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The subtitle lists the vehicle number, group and vehicle name, then the range as
        // dd-MM-yyyy dates after the localized "from" and "to" words, so exports match the range
        // on screen.
        val subTitle =
            vehicleUtilizationItem.vehicleNo + " - " + vehicleUtilizationItem.groupName + " -- " + vehicleUtilizationItem.vehicleName + " - " +
                    getString(R.string.from) + " " + DateRangeHelper.formatWithPattern("dd-MM-yyyy", startCalendar.time) + " " +
                    getString(R.string.to) + " " + DateRangeHelper.formatWithPattern("dd-MM-yyyy", endCalendar.time)
        when (item.itemId) {
            R.id.menu_excel -> {
                val exportTitle = getString(R.string.vehicle_utilization_detail)
                ExcelExporter<JobStatus>(this)
                    .export(
                        exportTitle,
                        subTitle,
                        "vehicle_utilization_detail",
                        JobStatus.getTitleItems(this),
                        tableAdapter?.getItems()
                    )
            }
            R.id.menu_pdf -> {
                val exportTitle = getString(R.string.vehicle_utilization_detail)
                PdfExporter<JobStatus>(this)
                    .export(
                        exportTitle,
                        subTitle,
                        "vehicle_utilization_detail",
                        JobStatus.getTitleItems(this),
                        tableAdapter?.getItems()
                    )
            }
        }
        // Every item, exports included, still goes to the base handler, which handles the home-up
        // action enabled in init.
        return super.onOptionsItemSelected(item)
    }

    override fun onItemClick(item: JobStatus) {
        if (isLocationEnabled()) {
            val intent = Intent(this, PlaybackActivity::class.java)
            intent.putExtra("vehicleId", item.vehicleId)
            intent.putExtra("vehicleNo", item.vehicleNo)
            intent.putExtra("speedUnit", item.speedUnit)
            intent.putExtra("vehicleType", item.vehicleType)
            // Playback gets the row's own from/to window rather than the report range, but it gets
            // the report's datePosition.
            intent.putExtra("from", item.from)
            intent.putExtra("to", item.to)
            intent.putExtra("datePosition", datePosition)
            intent.putExtra("fromTripDetail", true)
            startActivity(intent)
        } else {
            enableLocation()
        }
    }
}
