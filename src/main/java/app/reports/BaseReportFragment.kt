package app.reports

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import app.api.MobileServiceApi
import app.base.BaseChartView
import app.base.Resource
import app.dialog.LoadingDialog
import app.binding.ReportBinding
import app.dialog2.FilterDialog
import app.fenvemex.FenveMex
import app.report.viewmode.ReportViewMode
import app.ui2.BaseActivity
import app.ui2.BaseBindingFragment
import app.ui2.BaseRecyclerAdapter
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkChecker
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TableRowData
import report.overview.model.TableRowItem
import report.overview.model.TableRowProvider
import report.overview.model.TitleItem
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.TrackPreferences
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.Header
import welratec.trakzee.reports.ReportActivity
import welratec.trakzee.roomdatabase.AppDatabase
import java.util.Calendar
import java.util.Locale

/**
 * Base of every report tab (overview/summary screens). It loads the columns the user keeps for
 * the report, builds the table (FixTableLayout and a BaseTableAdapter) and the card list, loads the
 * rows for the chosen date range and vehicles through [BaseReportViewModel], sorts a column on a
 * title tap (the sort is saved per report) and opens a row's detail.
 *
 * The report screens name their hooks in many ways (getTabTitle/getTitle/getTabName,
 * createTable/createTableAdapter/buildTable, onItemClick/openDetail/onRowClick ...). Every name is
 * declared here with a default; the base reads a role from the first hook that gives a value, and
 * the hooks of one role that return nothing by default hand the call on to the next name, so a
 * screen overriding any one of them is reached.
 */
abstract class BaseReportFragment<T : TableRowProvider> :
    BaseBindingFragment<ReportBinding>(ReportBinding::inflate) {

    /** The shared report view model of the host activity. */
    lateinit var mBaseReportViewModel: BaseReportViewModel

    /** The report table; null until the columns are known. */
    var table: BaseTableAdapter<T>? = null
        private set

    /** The card list shown in card mode; null when the screen has none. */
    var cardAdapter: BaseRecyclerAdapter<T, *>? = null
        private set

    private var chart: BaseChartView<*>? = null
    private var filterView: Dialog? = null
    private var filterMenuItem: MenuItem? = null

    /** The column sort the user chose; stored per report id. */
    var sortInfo = FenveMex()

    /** Table (0) or card (1) mode; stored per report code. */
    var viewMode = ReportViewMode()

    /** The date preset the range came from (1 = today). */
    private var reportDatePosition = 1

    fun getDatePosition(): Int = reportDatePosition

    fun setDatePosition(position: Int) {
        reportDatePosition = position
    }

    /** "Open" until the user applies a filter, then "Filter"; sent with each load. */
    private var reportFilterState: String = "Open"

    /** The ids of the last applied filter ("0" = all). */
    private var filterCompanyIds: String = "0"
    private var filterBranchIds: String = "0"
    private var filterVehicleIds: String = "0"

    /** What the screen's object factories made, in [factories] order; filled once. */
    private var made: List<Any?>? = null

    private var autoLoad = true
    /** A screen that names no columns shows its rows as cards only (tire pressure). */
    private var cardsOnly = false
    private var columns: List<Header> = arrayListOf()
    // The fixed column's title, over the first cell; the exports carry it over the table's other titles.
    private var exportCorner: String = ""

    // ---- what the screens read ----

    val database: AppDatabase get() = appDatabase

    val tableAdapter: BaseTableAdapter<T>? get() = table

    fun getViewModel(): BaseReportViewModel = mBaseReportViewModel

    fun getReportViewModel(): BaseReportViewModel = mBaseReportViewModel

    fun viewModel(): BaseReportViewModel = mBaseReportViewModel

    /** The report view model; a screen naming its own presenter overrides this. */
    open fun getPresenter(): BaseReportViewModel = mBaseReportViewModel

    fun getSharedViewModel(): BaseReportViewModel = mBaseReportViewModel

    fun getFromCalendar(): Calendar = startCalendar
    fun getToCalendar(): Calendar = endCalendar
    fun getFromDate(): Calendar = startCalendar
    fun getToDate(): Calendar = endCalendar
    fun getStartDate(): Calendar = startCalendar
    fun getEndDate(): Calendar = endCalendar

    fun getSessionHelper(): TrackPreferences = appPrefs
    fun getPreferences(): TrackPreferences = appPrefs
    fun getUserPreferences(): TrackPreferences = appPrefs
    fun getSession(): TrackPreferences = appPrefs
    fun userSession(): TrackPreferences = appPrefs

    fun getApiService(): MobileServiceApi = remote

    /** The host report activity; the report tabs only live in it. */
    fun getReportActivity(): ReportActivity = requireActivity() as ReportActivity
    fun getReportHost(): ReportActivity = getReportActivity()
    fun getHostActivity(): ReportActivity = getReportActivity()
    fun getBaseActivity(): BaseActivity<*> = requireActivity() as BaseActivity<*>

    /** The sent filter state ("Open" or "Filter"), under each name the screens use. */
    fun getFilterState(): String = reportFilterState
    fun setFilterState(state: String) { reportFilterState = state }

    fun getReportOptions(): String = reportFilterState
    fun getReportParams(): String = reportFilterState
    fun getRequestOptions(): String = reportFilterState
    fun getFilterParams(): String = reportFilterState
    fun getFilterParam(): String = reportFilterState
    fun getRequestParam(): String = reportFilterState
    fun getRequestMode(): String = reportFilterState
    fun getSelectedFilter(): String = reportFilterState
    fun getReportMode(): String = reportFilterState

    fun setFilterStatus(state: String) { reportFilterState = state }
    fun setFilterAction(state: String) { reportFilterState = state }
    fun setFilterMode(state: String) { reportFilterState = state }
    fun setFilterLabel(state: String) { reportFilterState = state }
    fun setFilterType(state: String) { reportFilterState = state }
    fun setLastAction(state: String) { reportFilterState = state }
    fun setActionSource(state: String) { reportFilterState = state }
    fun setLoadSource(state: String) { reportFilterState = state }
    fun setReloadSource(state: String) { reportFilterState = state }
    fun setTriggerSource(state: String) { reportFilterState = state }
    fun setReportState(state: String) { reportFilterState = state }
    fun setAction(state: String) { reportFilterState = state }
    fun setStatusText(state: String) { reportFilterState = state }
    fun setStatusLabel(state: String) { reportFilterState = state }
    fun setSubtitle(state: String) { reportFilterState = state }

    fun getSelectedGroupIds(): String = filterBranchIds

    fun getViewSettings(): ReportViewMode = viewMode
    fun getReportState(): ReportViewMode = viewMode

    fun getFenveMex(): FenveMex = sortInfo

    fun getHeaderList(): List<Header> = columns

    fun getChartView(): BaseChartView<*>? = chart

    /** The filter dialog the screen created, made on first use. */
    fun getFilterDialog(): FilterDialog? = obtainFilterView() as? FilterDialog

    fun getFilterMenuItem(): MenuItem? = filterMenuItem
    fun getMenuItem(): MenuItem? = filterMenuItem

    fun getCurrentPage(): Int = viewMode.reportMode

    fun createIntent(activity: Class<*>): Intent =
        Intent(requireActivity(), activity)
            .putExtra("from", startCalendar.timeInMillis)
            .putExtra("to", endCalendar.timeInMillis)
            .putExtra("datePosition", reportDatePosition)

    // ---- analytics ----

    fun logEvent(eventName: String, reportName: String?) {
        Analytics.logEvent(requireActivity(), eventName, reportName ?: "")
    }

    fun trackEvent(eventName: String, reportName: String?) = logEvent(eventName, reportName)
    fun logReportEvent(eventName: String, value: String?) = logEvent(eventName, value)
    fun sendAnalytics(eventName: String, value: String?) = logEvent(eventName, value)
    fun logAnalyticsEvent(eventName: String, value: String?) = logEvent(eventName, value)
    fun saveFilterPreference(eventName: String, value: String?) = logEvent(eventName, value)

    /** Logs a filter action of this report. */
    fun trackAction(action: String) = logEvent("report_filter", firstText(reportKey, getReportName(), action))

    // ---- progress and state views ----

    fun showLoading() = setLoading(true)

    /** Shows the loading views for a load made in filter state [state] ("Filter" after a filter is applied). */
    fun showLoading(state: String) {
        reportFilterState = state
        setLoading(true)
    }
    /** The screen's loader; a screen hides it with setProgressVisible(false). */
    open fun showProgress() = setProgressVisible(true)
    fun showProgress(show: Boolean) = setLoading(show)
    fun setLoading(show: Boolean) = showShimmer(show)
    fun hideLoadingView() = showShimmer(false)

    /** Hides the screen's progress dialog and what [showLoading] showed. */
    override fun hideLoading() {
        super.hideLoading()
        showShimmer(false)
    }

    fun resetState() {
        table?.clearData()
        cardAdapter?.clearItems()
    }

    fun isInternetAvailable(): Boolean = NetworkChecker.isConnected(requireActivity())
    fun isOnline(): Boolean = isInternetAvailable()
    fun showNoNetwork() = showConnectivityDialog()
    fun getNoInternetDialog(): Dialog? = null.also { showConnectivityDialog() }
    fun showErrorMessage(message: String?) = showMessage(message)

    fun hasAddPermission(): Boolean = getScreenRights(getReportCode()).first
    fun isActionAllowed(): Boolean = hasAddPermission()
    fun showPermissionDenied() = showMessage("Permission denied")
    fun showActionNotAllowed() = showPermissionDenied()

    fun setRefreshEnabled(enabled: Boolean) {
        binding.reportTable.fixTableLayout.binding.swipeRefresh.isEnabled = enabled
    }

    fun setRefreshing(refreshing: Boolean) {
        binding.reportTable.fixTableLayout.binding.swipeRefresh.isRefreshing = refreshing
    }

    fun finishRefresh() = setRefreshing(false)

    fun showDateFilter(show: Boolean) {
        find<View>(R.id.panelCardViewDateFilter)?.setVisible(show)
    }

    fun setEmptyViewVisibility(visibility: Int) {
        // The empty state sits in the card layout; it shows in table mode too.
        binding.cardLayout.root.setVisible(showsCards() || visibility == View.VISIBLE)
        binding.cardLayout.noDataLayout.root.visibility = visibility
    }

    fun setPagingEnabled(enabled: Boolean) {
        find<RecyclerView>(R.id.cardRecyclerView)?.isNestedScrollingEnabled = enabled
    }

    /** Stops the tab from loading by itself when its columns arrive. */
    fun setNoAutomaticReportLoad(noLoad: Boolean) {
        autoLoad = !noLoad
    }

    fun resetFilters() {
        filterCompanyIds = "0"
        filterBranchIds = "0"
        filterVehicleIds = "0"
        reportFilterState = "Open"
    }

    /** The screen's progress dialog (a LoadingDialog one of its factories made), if any. */
    fun getLoadingDialog(): LoadingDialog? = madeObjects().firstNotNullOfOrNull { it as? LoadingDialog }

    // ---- string hooks: titles, ids and labels ----

    // A screen that names only its module id (the expense overview, 3023) is asked by that id.
    open fun getReportId(): String = getScreenKeyId().ifEmpty { getModuleId() }
    open fun getReportCode(): String = getReportId()
    open val reportKey: String get() = ""
    open fun getReportName(): String = ""
    open fun getTitle(): String = ""
    open fun getTabTitle(): String = ""
    open fun getTabName(): String = ""
    open fun getCategory(): String = ""
    open fun getReportGroup(): String = ""
    open fun getReportCategory(): String = ""
    open fun getToolbarTitle(): String? = ""
    open fun getScreenTitle(): String = ""
    open fun getSummaryTitle(): String = ""
    open fun getReportTitle(): String = ""
    open fun getHeaderTitle(): String = ""
    open fun getActionBarTitle(): String = ""
    open fun getPageTitle(): String? = ""
    open fun getTitleText(): String = ""
    open fun getDrawerTitle(): String = ""
    open fun getDetailTitle(): String = ""
    open fun getOverviewTitle(): String = ""
    open fun getOverviewLabel(): String = ""
    open fun getDailyTitle(): String = ""
    open fun getShortTitle(): String = ""
    open fun getSecondaryTitle(): String = ""
    open fun getSendCommandTitle(): String = ""
    open fun getSubtitle(): String = ""
    open fun getReportSubtitle(): String = ""
    open fun getDescription(): String = ""
    open fun getFooterText(): String = ""
    open fun getDateTimeTitle(): String = ""
    open fun getDateLabel(): String = ""
    open fun getMasterLabel(): String = ""
    open fun getMasterTitle(): String = ""
    open fun getMasterObjectLabel(): String = ""
    open fun getSubjectLabel(): String = ""
    open fun getObjectLabel(): String = ""
    open fun getObjectNameLabel(): String = ""
    open fun getVehicleLabel(): String = ""
    open fun getCompanyTitle(): String = ""
    open fun getGroupName(): String = ""
    open fun getFirstColumnTitle(): String = ""
    open fun getFirstColumnHeader(): String = ""
    open fun getCornerTitle(): String = ""
    open fun getCornerText(): String = ""
    open fun getFilterLabel(): String = ""
    open fun getSearchHint(): String = ""
    open fun getAddressTypeLabel(): String = ""
    open fun getAnalyticsName(): String = ""
    open fun getSummaryKey(): String = ""
    open fun getScreenKey(): String = ""
    open fun getScreenKeyId(): String = ""
    open fun getFeatureKeyId(): String = ""
    open fun getModuleId(): String = ""
    open fun getModuleName(): String = ""
    open fun getSubModuleName(): String = ""
    open fun getModuleCode(): String = ""
    open fun getMenuId(): String = ""
    open fun getScreenId(): String = ""
    open fun getSummaryId(): String = ""
    open fun getSummaryReportId(): String = ""
    open fun getSubReportId(): String = ""
    open fun getSecondaryReportId(): String = ""
    open fun getAlternateReportId(): String = ""
    open fun getHistoryReportId(): String = ""
    open fun getReportTypeId(): String = ""
    open fun getReportType(): String = ""
    open fun getFilterId(): String = ""

    override val screenName: String
        get() = firstText(reportKey, getReportName(), getAnalyticsName(), getSummaryKey(), getScreenKey(), getReportId())

    /** The exports' file name: the report's key, else its title written as the keys are. */
    private val exportName: String
        get() = firstText(reportKey, getReportName(), getAnalyticsName(), getSummaryKey(), getScreenKey(),
            getExportTitle().lowercase(Locale.ROOT).replace(Regex("\\W+"), "_").trim('_'), getReportId())

    // ---- columns ----

    open fun getTitleItems(headers: List<Header>): ArrayList<TitleItem>? = null
    open fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem>? = null
    open fun createTitleItems(headers: List<Header>): ArrayList<TitleItem>? = null

    // ---- table and card list ----

    open fun createTable(fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>, bottomTextItems: ArrayList<TitleItem>, cornerText: String): BaseTableAdapter<T>? = null
    open fun createTableAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>, bottomTextItems: ArrayList<TitleItem>, cornerText: String): BaseTableAdapter<T>? = null
    open fun buildTable(fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>, bottomTextItems: ArrayList<TitleItem>, cornerText: String): BaseTableAdapter<T>? = null
    open fun createFixTableAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>, bottomTextItems: ArrayList<TitleItem>, cornerText: String): BaseTableAdapter<T>? = null
    open fun createTableView(fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>, bottomTextItems: ArrayList<TitleItem>, cornerText: String): BaseTableAdapter<T>? = null
    open fun createFixTable(fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>, bottomTextItems: ArrayList<TitleItem>, cornerText: String): BaseTableAdapter<T>? = null

    /*
     * Object factories: the screens return their card adapter, filter dialog, chart or nothing
     * from these; the base sorts the results by type.
     */
    open fun createAdapter(): Any? = null
    open fun createPresenter(): Any? = null
    open fun createModel(): Any? = null
    open fun createListAdapter(): Any? = null
    open fun createCardAdapter(): Any? = null
    open fun createDataModel(): Any? = null
    open fun createHeaderAdapter(): Any? = null
    open fun createBottomAdapter(): Any? = null
    open fun getItemAdapter(): Any? = null
    open fun getFooterModel(): Any? = null
    open fun getTableConfig(): Any? = null
    open fun createTableAdapter(): Any? = null
    open fun createLoader(): Any? = null
    open fun createController(): Any? = null
    open fun createFilterDialog(): Any? = null
    open fun createFilterView(): Any? = null
    open fun createFilterController(): Any? = null
    open fun createFilter(): Any? = null
    open fun createViewModel(): Any? = null
    open fun createProgressDialog(): Any? = null
    open fun createTableConfig(): Any? = null
    open fun createAlertTypeAdapter(): Any? = null
    open fun createReportTable(): Any? = null
    open fun createMoreOptionsDialog(): Any? = null
    open fun createRequestHandler(): Any? = null
    open fun createRequestModel(): Any? = null
    open fun createChartAdapter(): Any? = null
    open fun getEmptyView(): Any? = null
    open fun getEmptyTemplate(): Any? = null
    open fun getNullPlaceholder(): Any? = null
    open fun getFilterData(): Any? = null
    open val emptyResult: Any? get() = null

    private fun factories(): List<() -> Any?> = listOf(
        ::createAdapter, ::createPresenter, ::createModel, ::createListAdapter, ::createCardAdapter,
        ::createDataModel, ::createHeaderAdapter, ::createBottomAdapter, ::getItemAdapter,
        ::getFooterModel, ::getTableConfig, { createTableAdapter() }, ::createLoader,
        ::createController, ::createFilterDialog, ::createFilterView, ::createFilterController,
        ::createFilter, ::createViewModel, ::createProgressDialog, ::createTableConfig,
        ::createAlertTypeAdapter, ::createReportTable, ::createMoreOptionsDialog,
        ::createChartAdapter
    )

    private fun madeObjects(): List<Any?> = made ?: groupReportObjects().let { factories().map { it() } }.also { made = it }

    /**
     * A filter dialog made with the report code as its mode (ignition, RFID) lists the objects grouped
     * under that code; the filter tree holds no per-report objects, so they are the user's (key 3).
     */
    private fun groupReportObjects() {
        val grouped = VTSApplication.getInstance().groupedItems
        val code = getReportCode().toIntOrNull()
        val objects = grouped[3]
        if (code != null && objects != null) grouped[code] = objects
    }

    // ---- placeholders while loading ----

    open fun getShimmerConfig(): Pair<Int, Int>? = null
    open fun getShimmerLayout(): Pair<Int, Int>? = null
    open fun shimmerConfig(): Pair<Int, Int>? = null
    open fun getShimmerItemInfo(): Pair<Int, Int>? = null
    open fun getShimmerPlaceholder(): Pair<Int, Int>? = null
    open fun getShimmerLayoutSpec(): Pair<Int, Int>? = null
    open fun getLoadingItemLayoutWithCount(): Pair<Int, Int>? = null

    open fun shouldShowLoadingMessage(): Boolean = false
    open fun getSpanCount(): Int = -1

    // ---- switches ----

    open fun isFilterEnabled(): Boolean = true
    open fun hasFilter(): Boolean = true
    open fun hasFilterMenu(): Boolean = true
    open fun shouldShowFilter(): Boolean = true
    open fun isFilterRequired(): Boolean = true
    open fun isBranchFilterVisible(): Boolean = true
    open fun isSearchEnabled(): Boolean = true
    open fun isSummaryOnly(): Boolean = false
    open fun isHeaderPinned(): Boolean = false

    // ---- parsing the loaded rows ----

    open fun parseResponse(data: Any): ArrayList<T> = parseData(data)
    open fun parseData(data: Any): ArrayList<T> = processData(data)
    open fun processData(data: Any): ArrayList<T> = getDataList(data)
    open fun getDataList(data: Any): ArrayList<T> = parseSummaries(data)
    open fun parseSummaries(data: Any): ArrayList<T> = extractLoadData(data)
    open fun extractLoadData(data: Any): ArrayList<T> = castToList(data)

    open fun castToList(data: Any): ArrayList<T> = BaseReportViewModel.rowsOf(data, this, BaseReportFragment::class.java)

    // ---- loading: preparing, then the screen's request ----

    /** Reloads the rows: the request hook chain ends in [prepareLoad]. */
    open fun reloadData() = loadData()
    open fun loadData() = loadReport()
    open fun loadReport() = fetchData()
    open fun fetchData() = prepareLoad()

    /** Shows the placeholders and empties the table before new rows come. */
    private fun prepareLoad() {
        showShimmer(true)
        table?.clearData()
        cardAdapter?.clearItems()
    }

    // ---- first load: rows at once when the user may load without a filter (or the screen shows none), else the filter ----

    open fun onFilterChanged() = onLoad()
    open fun onLoad() = loadInitial()
    open fun loadInitial() = initData()
    open fun initData() = onResumeLoad()
    open fun onResumeLoad() = onViewReady()
    open fun onViewReady() = loadIfAllowed()
    open fun loadIfAllowed() = loadDataIfAllowed()
    open fun loadDataIfAllowed() = loadOrShowFilter()
    open fun loadOrShowFilter() = refreshOrPrompt()
    open fun refreshOrPrompt() = checkAccessAndLoad()
    open fun checkAccessAndLoad() = loadDataOrShowDialog()
    open fun loadDataOrShowDialog() = onFilterClick()
    open fun onFilterClick() = loadReportData()
    open fun loadReportData() {
        if (ExtraUtils.canLoadWithoutFilter() || !hasFilter() || !shouldShowFilter()) {
            refreshList()
        } else {
            showFilter()
        }
    }

    // ---- one-time view setup hooks, run once the table exists ----

    open fun setupViews() {}
    open fun setupTable() {}
    open fun setupViewModel() {}
    open fun initView() {}
    open fun initReport() {}
    open fun applyArguments() {}
    open fun showEmptyState() {}

    // ---- pull to refresh ----

    open fun onRefreshRequested() = onRefresh()
    open fun onRefresh() = refreshList()
    open fun refreshList() = reloadData()

    open fun onClick() = reloadData()

    // ---- filter results with company, branch and vehicle ids ----

    private var filterHops = 0

    open fun onApply(companyIds: String, branchIds: String, vehicleIds: String) = nextFilterHook(0, companyIds, branchIds, vehicleIds)
    open fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) = nextFilterHook(1, companyIds, branchIds, vehicleIds)
    open fun onFilterApply(companyIds: String, branchIds: String, vehicleIds: String) = nextFilterHook(2, companyIds, branchIds, vehicleIds)
    open fun applyFilter(companyIds: String, branchIds: String, vehicleIds: String) = nextFilterHook(3, companyIds, branchIds, vehicleIds)
    open fun applyFilters(companyIds: String, branchIds: String, vehicleIds: String) = nextFilterHook(4, companyIds, branchIds, vehicleIds)
    open fun onFilterChanged(companyIds: String, branchIds: String, vehicleIds: String) = nextFilterHook(5, companyIds, branchIds, vehicleIds)

    /**
     * The filter dialogs call one of the six names above; the call goes round the others so the
     * one the screen overrides gets it. When none is overridden the ids are kept and the rows
     * reloaded.
     */
    private fun nextFilterHook(from: Int, companyIds: String, branchIds: String, vehicleIds: String) {
        if (filterHops >= FILTER_HOOKS - 1) {
            applyFilterIds(companyIds, branchIds, vehicleIds)
            return
        }
        filterHops++
        try {
            when ((from + 1) % FILTER_HOOKS) {
                0 -> onApply(companyIds, branchIds, vehicleIds)
                1 -> onFilterApplied(companyIds, branchIds, vehicleIds)
                2 -> onFilterApply(companyIds, branchIds, vehicleIds)
                3 -> applyFilter(companyIds, branchIds, vehicleIds)
                4 -> applyFilters(companyIds, branchIds, vehicleIds)
                else -> onFilterChanged(companyIds, branchIds, vehicleIds)
            }
        } finally {
            filterHops--
        }
    }

    private fun applyFilterIds(companyIds: String, branchIds: String, vehicleIds: String) {
        filterCompanyIds = companyIds
        filterBranchIds = branchIds
        filterVehicleIds = vehicleIds
        reportFilterState = "Filter"
        requireActivity().invalidateOptionsMenu()
        reloadData()
        logEvent("report_filter", reportKey)
    }

    // ---- row taps: the chain ends with nothing when no screen opens a detail ----

    open fun onItemClick(item: T) = openDetail(item)
    open fun openDetail(item: T) = onRowClick(item)
    open fun onRowClick(item: T) = onItemClicked(item)
    open fun onItemClicked(item: T) = openDetailScreen(item)
    open fun openDetailScreen(item: T) = onItemSelected(item)
    open fun onItemSelected(item: T) = onPaymentSelected(item)
    open fun onPaymentSelected(item: T) = openItemDetail(ReportItem(item))
    open fun openItemDetail(item: ReportItem) {
        (item.data as? TableRowItem)?.let { onLoadSelected(it) }
    }
    open fun onLoadSelected(row: TableRowItem) {}
    open fun openMessage(element: T?) {}
    open fun onReceiverClick(item: T) {}
    open fun onMessageClick(item: T) {}
    open fun onPrioritySelected(selectedPriority: String) {}

    // ---- lifecycle ----

    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        mBaseReportViewModel = ViewModelProvider(requireActivity())[BaseReportViewModel::class.java]
        setupViewModel()
        reportDatePosition = requireActivity().intent.getIntExtra("datePosition", reportDatePosition)

        chart = madeObjects().firstNotNullOfOrNull { it as? BaseChartView<*> }
        chart?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            find<ViewGroup>(R.id.chartContainer)?.addView(it)
        }
        @Suppress("UNCHECKED_CAST")
        cardAdapter = madeObjects().firstNotNullOfOrNull { it as? BaseRecyclerAdapter<T, *> }
        find<RecyclerView>(R.id.cardRecyclerView)?.adapter = cardAdapter
        cardAdapter?.itemClickListener = { _, item -> onItemClick(item) }
        find<TextView>(R.id.dateText)?.text = getHeaderText(reportDatePosition, startCalendar, endCalendar)
        setupViews()

        observeHeaders()
        observeRows()
        showShimmer(true)
        CoroutineScope(Dispatchers.Main).launch {
            // Report code and id are numbers; a screen without one keeps the defaults.
            viewMode.screenId = getReportCode().toIntOrNull() ?: 0
            sortInfo.screenId = getReportId().toIntOrNull() ?: 0
            val savedHeaders = withContext(Dispatchers.IO) {
                val savedMode = database.getReportViewModeDao().findById(viewMode.screenId)
                if (savedMode != null) viewMode = savedMode else viewMode.reportMode = appPrefs.getReportMode()
                database.getFenveMexDao().findById(sortInfo.screenId)?.let { sortInfo = it }
                database.getHeaderDao().getHeadersByScreenId(sortInfo.screenId)
            }
            if (savedHeaders.isNullOrEmpty()) {
                mBaseReportViewModel.loadCustomizedReportData(getReportId(), getTabTitle())
            } else {
                mBaseReportViewModel.getHeaders().value = Resource.Success(ArrayList(savedHeaders))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_export, menu)
        filterMenuItem = menu.findItem(R.id.menu_filter)
        filterMenuItem?.isVisible = isFilterEnabled() && hasFilter() && hasFilterMenu() && shouldShowFilter()
        updateMenuVisibility(menu, getReportId())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val subtitle = getExportTitle() + " ${getString(R.string.from)} " +
                DateRangeHelper.formatDate("dd-MM-yyyy", startCalendar.time) +
                " ${getString(R.string.to)} " + DateRangeHelper.formatDate("dd-MM-yyyy", endCalendar.time)
        // Cards shown are exported as the cards, as a cards-only tab's are; else the table.
        val titles = table?.takeIf { !showsCards() }?.getTitles()?.mapIndexed { i, title -> if (i == 0) TitleItem(exportCorner, title.key) else title } ?: arrayListOf()
        val rows = if (showsCards()) cardRows() else table?.getItems()
        when (item.itemId) {
            R.id.menu_filter -> {
                showFilter()
                return true
            }
            R.id.menu_excel -> {
                ExcelExporter<TableRowProvider>(requireActivity()).export(getExportTitle(), subtitle, exportName, titles, rows)
                return true
            }
            R.id.menu_pdf -> {
                PdfExporter<TableRowProvider>(requireActivity()).export(getExportTitle(), subtitle, exportName, titles, rows)
                return true
            }
            R.id.menu_schedule -> {
                openScheduleReport(getReportId())
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // ---- flow ----

    private fun observeHeaders() {
        mBaseReportViewModel.getHeaders().observe(viewLifecycleOwner) { state ->
            when (state) {
                is Resource.Success -> bindHeaders(state.data)
                is Resource.Error -> {
                    showShimmer(false)
                    showMessage(state.message)
                }
                else -> {}
            }
        }
    }

    private fun bindHeaders(list: List<Header>) {
        columns = list.filter { it.showable }.sortedBy { it.index }
        val titles = getTitleItems(columns) ?: buildTitleItems(columns) ?: createTitleItems(columns)
            ?: ArrayList(columns.map { TitleItem(it.caption, it.name, it.searchable) })
        cardsOnly = titles.isEmpty() && cardAdapter != null
        val fix = binding.reportTable.fixTableLayout
        val bottom = ArrayList<TitleItem>()
        // The fixed column shows each row's first cell: its title is the tab's first-column header, else
        // the one the tab gives that column.
        val corner = getFirstColumnHeader().ifEmpty { titles.firstOrNull()?.title ?: "" }
        exportCorner = corner
        table = createTable(fix, titles, bottom, corner) ?: createTableAdapter(fix, titles, bottom, corner)
            ?: buildTable(fix, titles, bottom, corner) ?: createFixTableAdapter(fix, titles, bottom, corner)
            ?: createTableView(fix, titles, bottom, corner) ?: createFixTable(fix, titles, bottom, corner)
            ?: if (cardsOnly) null else BaseTableAdapter(fix, titles, bottom, corner)
        table?.setDateFormat(appPrefs.dateFormat)
        table?.setItemClickListener { _, item -> onItemClick(item) }
        // Each column sort is kept for the report and applied again after every load.
        table?.setSortListener { _, keyItem, asc ->
            sortInfo.keyItem = keyItem
            sortInfo.isAsc = asc
            mBaseReportViewModel.updateFenveMex(sortInfo)
        }
        val title = getExportTitle()
        if (title.isNotEmpty()) setActionBarTitle(title)
        showShimmer(false)
        setupTable()
        initView()
        initReport()
        // The screen's arguments are applied once its table exists, so rows it loads for them are shown.
        applyArguments()
        if (autoLoad) onFilterChanged()
    }

    private fun observeRows() {
        mBaseReportViewModel.getLocationSummaryLive().observe(viewLifecycleOwner) { state ->
            showShimmer(false)
            setRefreshing(false)
            when (state) {
                is Resource.Success -> {
                    val rows = state.data.data?.let { parseResponse(it) } ?: arrayListOf()
                    // The answer holds all the rows: it replaces the table's, however the tab asked for it.
                    table?.clearData()
                    table?.addData(rows)
                    cardAdapter?.replaceItems(rows)
                    table?.restoreSort(table?.indexOfTitle(sortInfo.keyItem) ?: -1, sortInfo.isAsc)
                    // The empty state sits in the card layout; it shows in table mode too.
                    binding.cardLayout.root.setVisible(showsCards() || rows.isEmpty())
                    binding.cardLayout.noDataLayout.root.setVisible(rows.isEmpty())
                    // A search left standing (kept through the menu rebuild of a filter's Apply) filters the new rows too.
                    (activity as? ReportActivity)?.reapplySearch()
                    if (rows.isEmpty()) showEmptyState()
                }
                is Resource.Error -> showMessage(state.message)
                else -> {}
            }
        }
    }

    /** Shows the screen's filter dialog, made on first use. */
    fun showFilter() {
        obtainFilterView()?.show()
    }

    private fun obtainFilterView(): Dialog? {
        if (filterView == null) {
            filterView = madeObjects().firstNotNullOfOrNull { it as? Dialog }
        }
        return filterView
    }

    private fun showShimmer(show: Boolean) {
        if (view == null) return
        val shimmer = find<ShimmerFrameLayout>(R.id.shimmerLayout)
        val placeholders = find<ViewGroup>(R.id.cardContainer)
        if (show) {
            placeholders?.removeAllViews()
            val (layout, count) = if (!showsCards()) {
                Pair(R.layout.lay_report_table_shimmer_item, 30)
            } else {
                getShimmerConfig() ?: getShimmerLayout() ?: shimmerConfig() ?: getShimmerItemInfo()
                    ?: getShimmerPlaceholder() ?: getShimmerLayoutSpec() ?: getLoadingItemLayoutWithCount()
                    ?: Pair(R.layout.lay_report_card_shimmer_item, 4)
            }
            if (placeholders != null) {
                repeat(count) {
                    placeholders.addView(LayoutInflater.from(requireActivity()).inflate(layout, placeholders, false))
                }
            }
            binding.reportTable.root.setVisible(false)
            binding.cardLayout.root.setVisible(false)
            shimmer?.visibility = View.VISIBLE
            shimmer?.startShimmer()
        } else {
            shimmer?.stopShimmer()
            shimmer?.visibility = View.GONE
            binding.reportTable.root.setVisible(!showsCards())
            binding.cardLayout.root.setVisible(showsCards())
        }
    }

    /** Cards show where the view mode asks for them and the tab has a card adapter, or where the tab has no table. */
    fun showsCards(): Boolean = (viewMode.reportMode != 0 && cardAdapter != null) || cardsOnly

    /** The label of this tab in the report activity. */
    fun getTabLabel(): String = sequenceOf(
        ::getTabTitle, ::getTabName, ::getTitle, ::getCategory, ::getReportGroup, ::getReportCategory,
        ::getOverviewLabel, ::getShortTitle
    ).map { it() }.firstOrNull { it.isNotEmpty() } ?: ""

    /** The ids the report drawer may open this tab by. */
    fun getScreenIds(): List<String> = listOf(
        getReportCode(), getReportId(), getModuleId(), getModuleCode(), getScreenId(), getSummaryId(),
        getSummaryReportId(), getMenuId(), getScreenKeyId(), getFeatureKeyId(), getSecondaryReportId(), getFilterId(), getAlternateReportId(), getHistoryReportId()
    ).filter { it.isNotEmpty() }

    private fun getExportTitle(): String = firstText(
        getToolbarTitle(), getScreenTitle(), getActionBarTitle(), getPageTitle(), getReportTitle(),
        getSummaryTitle(), getDrawerTitle(), getTitle(), getHeaderTitle(), getTitleText()
    )

    /** The cards the tab shows, each a row whose one cell holds the texts its card shows. */
    private fun cardRows(): List<TableRowProvider>? = cardRows(cardAdapter, find(R.id.cardRecyclerView))

    /**
     * A view of the report layout by id: the shimmer, placeholder, chart, date and card list views
     * are looked up, so a report layout without one simply does without it.
     */
    private fun <V : View> find(id: Int): V? = view?.findViewById(id)

    private fun View.setVisible(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun firstText(vararg texts: String?): String = texts.firstOrNull { !it.isNullOrEmpty() } ?: ""

    private companion object {
        const val FILTER_HOOKS = 6
    }
}

/** The cards [list] shows through [adapter], each a row whose one cell holds the texts its card shows. */
internal fun cardRows(adapter: BaseRecyclerAdapter<*, *>?, list: RecyclerView?): List<TableRowProvider>? {
    @Suppress("UNCHECKED_CAST")
    val cards = adapter as? BaseRecyclerAdapter<Any?, ViewBinding> ?: return null
    list ?: return null
    return cards.items.mapIndexed { i, item ->
        val card = cards.onCreateViewHolder(list, 0).binding
        cards.bindItem(card, item, i)
        val cell = TableRowData(readingOrder(card.root, list.width.takeIf { it > 0 } ?: list.resources.displayMetrics.widthPixels).joinToString(" | "))
        TableRowProvider { arrayListOf(cell) }
    }
}

/**
 * The texts [card] shows as it reads when laid out [width] wide: from the top, each line from the left; where a line
 * of labels stands over a line of their values, each value right under its label reads after it; the digits
 * of one line (an odometer's, one view a digit) read as one number.
 */
private fun readingOrder(card: View, width: Int): List<String> {
    card.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    card.layout(0, 0, card.measuredWidth, card.measuredHeight)
    val shown = shownTexts(card).map { view -> Rect(0, 0, view.width, view.height).also { (card as? ViewGroup)?.offsetDescendantRectToMyCoords(view, it) } to view }
        .sortedWith(compareBy({ it.first.top }, { it.first.left }))
    val under = { (at, label): Pair<Rect, TextView> -> shown.firstOrNull { (below, value) -> value.parent == label.parent && below.top == at.bottom && below.left == at.left && below.right == at.right } }
    val labels = shown.groupBy { it.first.top }.values.filter { line -> line.size > 1 && line.all { under(it) != null } }.flatten()
    val texts = shown.filter { it !in labels.map(under) }.flatMap { if (it in labels) listOf(it, under(it)!!) else listOf(it) }.map { (at, view) -> at to view.text.toString() }
    val digit = { t: String -> t.length == 1 && t[0].isDigit() }
    return texts.foldIndexed(mutableListOf()) { i, read, (at, text) ->
        if (i > 0 && texts[i - 1].first.top == at.top && digit(texts[i - 1].second) && digit(text)) read[read.lastIndex] += text else read += text
        read
    }
}

/** The texts a card shows; a button's word and the word under an action icon (the icon's caption) are not the card's. */
private fun shownTexts(view: View): List<TextView> = when {
    view.visibility != View.VISIBLE || view is Button -> emptyList()
    view is TextView -> listOf(view).filter { it.text.isNotBlank() && !isCaption(it) }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Whether [label] names the clickable icon it stands after, as an icon button's word does; a value before an icon is the card's. */
private fun isCaption(label: View): Boolean {
    val row = label.parent as? ViewGroup ?: return false
    val at = row.indexOfChild(label)
    return (row.getChildAt(at - 1) as? ImageView)?.isClickable == true
}
