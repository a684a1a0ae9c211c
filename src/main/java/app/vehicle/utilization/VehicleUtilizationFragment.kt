/*
 * Shows a vehicle utilization summary table that can be searched, sorted by column, exported to
 * Excel or PDF, and scheduled. setupViews runs initViews, which builds the filter dialog and the
 * table adapter and then opens the dialog straight away. Data is loaded only when the user applies
 * filters through onFiltersApplied or picks a date range in ReportDateDialogFilter. Both paths set
 * filterState to "Filter" and call loadSummary. loadSummary fetches on the io scheduler and
 * appends the rows to the adapter on the main thread. The vehicle, branch and model ids, the
 * calendars, datePosition and filterState are all shared by these paths.
 */
package app.vehicle.utilization

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import app.api.ApiResponse
import app.base.ApiCallback
import com.gentrax.gentrax.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.binding.FragmentMasterReportMainBinding
import app.reports.ExcelExporter
import app.reports.PdfExporter
import java.util.Calendar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import welratec.trakzee.models.VehicleUtilizationItem
import io.reactivex.rxjava3.schedulers.Schedulers
import report.overview.adapter.BaseTableAdapter
import app.ui2.BaseBindingFragment
import app.ui2.FilterDialog2
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.widget.MySearchView
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class VehicleUtilizationFragment : BaseBindingFragment<FragmentMasterReportMainBinding>(
    FragmentMasterReportMainBinding::inflate
), FilterDialog2.FilterCallback {

    /**
     * These stay null until onFiltersApplied runs. A date change made before that sends them to
     * the server as null.
     */
    private var vehicleFilter: String? = null
    private var branchIds: String? = null
    private var vehicleModelIds: String? = null

    /**
     * The date preset index starts at 1 and is replaced by the date filter's result, which also
     * falls back to 1. It is passed to the header text, to the date filter and to the detail
     * screen.
     */
    private var datePosition: Int = 1
    private var filterDialog: FilterDialog2? = null

    /**
     * The adapter stays null until initViews runs. The export and sort paths reach it through safe
     * calls.
     */
    private var adapter: BaseTableAdapter<VehicleUtilizationItem>? = null
    /**
     * Sent with every summary request: "Open" until a filter or date range has been applied, then
     * "Filter" from then on.
     */
    private var filterState = "Open"


    override val screenName: String
        get() = "vehicle_utilization_summary"

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setActionBarTitle(getString(R.string.VEHICLE_UTILIZATION))
        initViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search_and_filter, menu)
        val searchItem = menu.findItem(R.id.menu_search)
        // The cast throws if menu_search has no MySearchView action view.
        val searchView = searchItem?.actionView as MySearchView
        searchView.setAdapter(adapter)
        updateMenuVisibility(menu, "2741")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The text takes the form "<duration>: <from> dd-MM-yyyy <to> dd-MM-yyyy". It is built on
        // every menu selection, but only the two export branches use it.
        val duration =
            requireActivity().getString(R.string.duration) + ": " + requireActivity().getString(R.string.from) + " " + DateRangeHelper.formatWithPattern(
                "dd-MM-yyyy",
                startCalendar.time
            ) + " " + requireActivity().getString(R.string.to) + " " + DateRangeHelper.formatWithPattern(
                "dd-MM-yyyy",
                endCalendar.time
            )
        when (item.itemId) {
            R.id.menu_filter -> {
                ExtraUtils.hideKeyboard(
                    requireActivity(),
                    binding.root
                )
                filterDialog?.show()
            }

            R.id.menu_excel -> {
                val excelExporter = ExcelExporter<VehicleUtilizationItem>(requireActivity())
                val pdfTitle = requireActivity().getString(R.string.vehicle_utilization)
                // Exports whatever rows the adapter holds at this moment, under the same column
                // titles the table uses.
                excelExporter.exportReport(
                    pdfTitle,
                    duration,
                    "vehicle_utilization_summary",
                    VehicleUtilizationItem.getTitleItems(requireActivity()),
                    adapter?.getItems()
                )
            }

            R.id.menu_pdf -> {
                val pdfExporter = PdfExporter<VehicleUtilizationItem>(requireActivity())
                val pdfTitle = getString(R.string.vehicle_utilization)
                pdfExporter.exportReport(
                    pdfTitle,
                    duration,
                    "vehicle_utilization_summary",
                    VehicleUtilizationItem.getTitleItems(requireActivity()),
                    adapter?.getItems()
                )
            }

            R.id.menu_schedule -> {
                // Both feature ids are passed on unchanged.
                openScheduleReport("2741", "2742")
                saveFeatureFlag("report_schedule", screenName)
            }
        }

        // Every branch falls through to this line, so the method always returns the superclass's
        // result, even for items handled above.
        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {
        binding.tvDateRange.text = getHeaderText(datePosition, startCalendar, endCalendar)

        filterDialog =
            FilterDialog2(requireActivity(), R.style.FullScreenDialogFilter)
        // Registering this fragment is what makes the dialog call onFiltersApplied.
        filterDialog?.setIntegration(this)
        adapter = BaseTableAdapter<VehicleUtilizationItem>(
            binding.panelTableView.fixTableLayout,
            VehicleUtilizationItem.getTitleItems(requireActivity()),
            arrayListOf(), requireActivity().getString(
                R.string.company
            )
        ).apply {
            addFilterConsumer(ColumnClickListener())
            // Sorts the table by the clicked column.
            setCornerClickListener { column, _, _ ->
                adapter?.sortColumn(
                    column,
                    object : Comparator<VehicleUtilizationItem> {
                        override fun compare(
                            o1: VehicleUtilizationItem,
                            o2: VehicleUtilizationItem
                        ): Int = when (column) {
                            // Columns 0 to 2 compare text without regard to case.
                            0 -> o1.companyName.compareTo(
                                o2.companyName, true
                            )

                            1 -> o1.branchName.compareTo(
                                o2.branchName, true
                            )

                            2 -> o1.vehicleModel.compareTo(
                                o2.vehicleModel, true

                            )

                            // Columns 3, 4, 7 and 8 use their values' natural ordering.
                            3 -> o1.totalVehicles.compareTo(o2.totalVehicles)
                            4 -> o1.utilizedVehicles.compareTo(o2.utilizedVehicles)

                            // Durations are compared as text, ignoring case. For example, "10"
                            // sorts before "9" because the character '1' comes before '9'.
                            5 -> o1.runningDuration.compareTo(
                                o2.runningDuration, true
                            )

                            6 -> o1.idleDuration.compareTo(
                                o2.idleDuration, true
                            )

                            7 -> o1.distance.compareTo(o2.distance)
                            8 -> o1.utilizationPercent.compareTo(o2.utilizationPercent)

                            else -> 0
                        }
                    })
            }
            setItemClickListener { _, item ->
                startActivity(
                    Intent().setClassName(
                        requireActivity(), "welratec.trakzee.vor.reports.vehicleutilization.VehicleUtilizationDetailActivity"
                    )
                        .putExtra(
                            "vehicleUtilizationData", item
                        )
                        .putExtra(
                            "from", startCalendar.time.time
                        )
                        .putExtra(
                            "to", endCalendar.time.time
                        )
                        .putExtra("datePosition", datePosition)
                )
                // The saved search query is cleared after the detail screen is launched.
                appPrefs.setSearchQuery("")
            }
        }
        // The layout is shared by several screens; each shows its own date filter control.
        binding.dateFilter.visibility = View.VISIBLE
        binding.dateFilter.setOnClickListener { view ->
            openDateFilter(view)
        }
        // The filter dialog opens straight away, so the table stays empty until the user applies
        // filters.
        filterDialog?.show()
    }

    private fun loadSummary() {
        // With no network, no request is made and the table is left as it is.
        if (isNetworkConnected()) {
            refreshData()
            // Existing rows are cleared before the request starts, because onSuccess appends rows
            // with addData rather than replacing them.
            adapter?.clearData()
            remote.getVehicleUtilizationSummary(
                appPrefs.getUserId().toString(),
                DateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", startCalendar.time),
                DateRangeHelper.formatWithPattern("yyyy-MM-dd HH:mm:ss", endCalendar.time),
                vehicleFilter, branchIds, vehicleModelIds, filterState
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<VehicleUtilizationItem>>(this) {
                    override fun onSuccess(response: ApiResponse<VehicleUtilizationItem>) {
                        appPrefs.setSearchQuery("")
                        // A response with null data leaves the table empty after the clear above.
                        response.data?.let { item ->
                            adapter?.addData(item.items)
                        }
                    }
                })
        } else {
            showConnectivityDialog()
        }
    }

    private fun openDateFilter(view: View) {
        // The current range and preset are handed over so the date picker opens on them.
        val intent =
            Intent(requireActivity(), ReportDateDialogFilter::class.java).apply {
                putExtra("from", startCalendar.time.time)
                putExtra("to", endCalendar.time.time)
                putExtra(
                    "datePosition", datePosition
                )
            }
        filterLauncher.launch(intent)
    }

    /**
     * The launcher is created while the fragment is being constructed, because
     * registerForActivityResult has to be called before the fragment is created.
     */
    private val filterLauncher = registerForActivityResult(StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // The !! throws if an OK result comes back without data. A missing extra falls back to
            // the current time.
            startCalendar.timeInMillis = it.data!!.getLongExtra(
                "from", Calendar.getInstance().timeInMillis
            )
            endCalendar.timeInMillis = it.data!!.getLongExtra(
                "to", Calendar.getInstance().timeInMillis
            )

            datePosition = it.data!!.getIntExtra("datePosition", 1)
            requireActivity().invalidateOptionsMenu()
            // The header is refreshed before the reload, so it shows the new range while the data
            // loads.
            binding.tvDateRange.text = getHeaderText(datePosition, startCalendar, endCalendar)
            filterState = "Filter"
            loadSummary()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher is unregistered here, so it cannot deliver a result to this fragment
        // afterwards.
        filterLauncher.unregister()
    }

    override fun onFiltersApplied(
        sVehicleIds: String?,
        sBranchIds: String,
        sVehicleModelIds: String
    ) {
        // The ids are stored before loadSummary runs, because the request reads these fields
        // rather than the parameters.
        vehicleFilter = sVehicleIds
        branchIds = sBranchIds
        vehicleModelIds = sVehicleModelIds
        requireActivity().invalidateOptionsMenu()
        filterState = "Filter"
        loadSummary()
        saveFeatureFlag("report_filter", screenName)
    }

    private class ColumnClickListener :
        BaseTableAdapter.FilterConsumer<VehicleUtilizationItem>
}
