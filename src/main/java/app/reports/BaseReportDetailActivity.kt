/*
 * An abstract base for report detail screens. It reads the saved view mode and sort choice from
 * the local database, then loads the column headers either from the database or from the server
 * through BaseReportViewModel. Control then runs through the headers LiveData to bindHeaders,
 * which builds the table adapter and clears both adapters through reloadData. observeData later
 * fills the table and card adapters and restores the saved sort. Most screen hooks are chains of
 * open methods with empty defaults, and firstText picks the first non-empty answer. The export
 * menu writes either the card rows or the table rows to Excel or PDF.
 */
package app.reports

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.BaseChartView
import app.base.Resource
import app.binding.ActivityBaseReportDetailBinding
import app.report.viewmode.ReportViewMode
import app.fenvemex.FenveMex
import app.ui.helpers.StringUtilsKt
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import app.ui2.BaseActivity
import app.ui2.BaseRecyclerAdapter
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.gentrax.gentrax.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TableRowProvider
import report.overview.model.TitleItem
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.Header
import app.reports.ExcelExporter
import app.reports.PdfExporter
import java.util.Calendar

abstract class BaseReportDetailActivity<T : TableRowProvider> : BaseActivity<ActivityBaseReportDetailBinding>(ActivityBaseReportDetailBinding::inflate),
    ReportScreen<T> {
    /**
     * Registered as a field initializer, so it exists before the activity starts. It acts only on
     * RESULT_OK with a non-null intent. Missing "from" or "to" extras fall back to the current
     * time, and a missing "datePosition" falls back to 1. After relabelling the date text it sets
     * filterState to "Filter" and clears the adapters through reloadData.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) {

        if (it.resultCode == RESULT_OK) {
            val intent = it.data
            if (intent != null) {
                getStartCalendar().timeInMillis = intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                getEndCalendar().timeInMillis = intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = intent.getIntExtra("datePosition", 1)
                binding.panelCardViewDateFilter.dateText.text =
                    getHeaderText(datePosition, getStartCalendar(), getEndCalendar(), getReportId() == "3510")
                filterState = "Filter"
                reloadData()
            }
        }
    }

    /**
     * Holds the view mode. reportMode 0 shows the table and any other value shows the cards, as
     * updateTableVisibility and addShimmerViews read it. onCreate replaces it with the saved row
     * when one exists.
     */
    var columnSelection = ReportViewMode()
    /**
     * Holds the sort column (keyItem) and direction (isAsc). The sort listener in bindHeaders
     * persists it, and observeData re-applies it after each data load.
     */
    var dateRangeSelection = FenveMex()
    var columnCount = 0
    var dirty: Boolean = false

    lateinit var mBaseReportViewModel: BaseReportViewModel

    /**
     * Stays null until bindHeaders runs, so every use goes through a null-safe call.
     */
    var tableAdapter: BaseTableAdapter<T>? = null
    var cardAdapter: BaseRecyclerAdapter<T, *>? = null
    var headerView: BaseChartView<*>? = null
    var datePosition = 1
    /**
     * Starts as "Open" and becomes "Filter" once the date picker returns a range.
     */
    var filterState: String = "Open"

    var startText: String = ""
    var endText: String = ""
    var exportFrom = ""
    var exportTo = ""
    var reportKeyValue: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        setActionBarTitle(getScreenTitle())

        mBaseReportViewModel = ViewModelProvider(this)[BaseReportViewModel::class.java]

        // createAdapter returns Any?, so the as? cast gives null when the result is not a
        // BaseRecyclerAdapter. With no card adapter, updateTableVisibility always shows the table.
        @Suppress("UNCHECKED_CAST")
        cardAdapter = createAdapter() as? BaseRecyclerAdapter<T, *>
        headerView = createHeaderView()
        headerView?.let {
            binding.chartContainer.addView(it)
        }
        binding.panelCardView.cardRecyclerView.adapter = cardAdapter

        lifecycleScope.launch {
            // Both ids go through toInt, so getReportCode and getReportId must return numeric
            // strings or a NumberFormatException is thrown.
            columnSelection.screenId = getReportCode().toInt()
            dateRangeSelection.screenId = getReportId().toInt()
            withContext(Dispatchers.IO) {
                // A saved view mode wins. Otherwise the unsaved default takes the report mode kept
                // in preferences.
                val existing = getDatabase().getReportViewModeDao().findById(columnSelection.screenId)
                if (existing != null) {
                    columnSelection = existing
                } else {
                    columnSelection.reportMode = preferences.getReportMode()
                }
                // Read before headers are bound on the main thread, so the first sort uses the
                // saved FenveMex.
                val dateSelection = getDatabase().getFenveMexDao().findById(dateRangeSelection.screenId)
                if (dateSelection != null) {
                    dateRangeSelection = dateSelection
                }
                withContext(Dispatchers.IO) {
                    val savedHeaders = getDatabase().getHeaderDao().getHeadersByScreenId(getReportId().toInt())
                    // Back on the main thread, an empty or null saved list asks the view model to
                    // fetch headers with loadCustomizedReportData. A non-empty list is posted
                    // straight into the headers LiveData, and either path ends in bindHeaders
                    // through observeHeaders.
                    withContext(Dispatchers.Main) {
                        setLoading2(true)
                        if (savedHeaders.isNullOrEmpty()) {
                            mBaseReportViewModel.loadCustomizedReportData(getReportId(), getTabTitle())
                            setLoading2(true)
                        } else {
                            mBaseReportViewModel.getHeaders().value = Resource.Success(savedHeaders as ArrayList<Header>)
                        }
                    }
                }
            }

        }

        // The coroutine suspends at its first withContext, so these observers are registered
        // before the headers are posted. LiveData would also deliver an already-set value on
        // observe.
        observeHeaders()
        observeData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { updateDownloadMenu(it) }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built as the report title followed by the localized "from" and "to" words, each followed
        // by a date in dd-MM-yyyy form taken from the two calendars.
        val subtitle = getReportTitle() + " ${getString(R.string.from)} ${DateRangeHelper.formatDate("dd-MM-yyyy", getStartCalendar().time)} ${getString(R.string.to)} ${DateRangeHelper.formatDate("dd-MM-yyyy", getEndCalendar().time)}"
        // Cards shown are exported as the cards, as a report tab's are; else the table.
        val cards = columnSelection.reportMode != 0 && cardAdapter != null
        // In card mode the rows come from cardRows over the card list. Otherwise they come from
        // the table adapter, and are null if headers were never bound.
        val rows = if (cards) cardRows(cardAdapter, binding.panelCardView.cardRecyclerView) else tableAdapter?.getItems()
        when (item.itemId) {
            R.id.menu_excel -> {
                val exporter = ExcelExporter<TableRowProvider>(this)
                exporter.export(
                    reportTitle = getSummaryTitle(),
                    filterTitle = subtitle,
                    reportCode = getReportKey(),
                    headers = if (cards) arrayListOf() else exportTitles(),
                    report = rows
                )
            }

            R.id.menu_pdf -> {
                val exporter = PdfExporter<TableRowProvider>(this)
                exporter.export(
                    reportTitle = getSummaryTitle(),
                    filterTitle = subtitle,
                    reportCode = getReportKey(),
                    headers = if (cards) arrayListOf() else exportTitles(),
                    report = rows
                )
            }
        }
        // Returning the base result lets BaseActivity handle the home-up item.
        return super.onOptionsItemSelected(item)
    }

    abstract fun getReportTitle(): String

    // ---- the hooks the detail screens name in several ways; each has a default that hands the
    // call on to the other names of its role ----

    override fun getTabTitle(): String = firstText(getTabName(), getScreenType())
    open fun getTabName(): String = ""
    open fun getScreenType(): String = ""

    override fun getSummaryTitle(): String = firstText(getToolbarTitle(), getReportLabel(), getDetailTitle())
    open fun getDetailTitle(): String = ""
    open fun getToolbarTitle(): String = ""
    open fun getReportLabel(): String = ""

    /**
     * Ends with the abstract getReportTitle, which every subclass must supply, so a screen that
     * overrides none of the others gets that title.
     */
    override fun getScreenTitle(): String =
        firstText(getToolbarTitle2(), getSubtitle2(), getSubtitle(), getHeaderTitle(), getReportTitle())
    open fun getSubtitle(): String = ""
    open fun getToolbarTitle2(): String = ""
    open fun getSubtitle2(): String = ""
    open fun getHeaderTitle(): String = ""

    override fun getReportKey(): String = firstText(getScreenKey(), getScreenName())
    open fun getScreenKey(): String = ""
    open fun getScreenName(): String = ""

    override fun getReportId(): String = getMenuId()
    open fun getMenuId(): String = ""

    /** The summary report's id; the view mode is kept per summary report. */
    override fun getReportCode(): String = firstText(getSummaryReportId(), getSubReportId(), getReportId())
    open fun getSummaryReportId(): String = ""
    open fun getSubReportId(): String = ""

    /** The fixed column's title: the screen's own label, else the title of the first column. */
    override fun getSubjectLabel(): String = firstText(getFirstColumnTitle(), getCornerText(), getTitleItems(headers).firstOrNull()?.title)
    open fun getFirstColumnTitle(): String = ""
    open fun getCornerText(): String = ""

    /**
     * When every hook in the chain returns null, each header becomes a TitleItem of its caption
     * and name, in the order of the list passed in.
     */
    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> =
        createTitleItems(headers) ?: ArrayList(headers.map { TitleItem(it.caption, it.name) })
    open fun createTitleItems(headers: List<Header>): ArrayList<TitleItem>? = getTittleItems(headers)
    open fun getTittleItems(headers: List<Header>): ArrayList<TitleItem>? = buildTitleItems(headers)
    open fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem>? = null

    /** Reads the summary row and range the detail was opened with. */
    override fun onFilterChanged() = readIntentData()
    open fun readIntentData() = readIntentExtras()
    open fun readIntentExtras() {}

    /**
     * A null from createTableAdapter falls back to a plain BaseTableAdapter built from the same
     * arguments.
     */
    override fun createTable(
        boldTable: FixTableLayout, titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>, cornerText: String
    ): BaseTableAdapter<T> = createTableAdapter(boldTable, titleItems, bottomTextItems, cornerText)
        ?: BaseTableAdapter(boldTable, titleItems, bottomTextItems, cornerText)
    open fun createTableAdapter(
        fixTableLayout: FixTableLayout, titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>, cornerText: String
    ): BaseTableAdapter<T>? = null

    override fun createAdapter(): Any? = createCardAdapter()
    open fun createCardAdapter(): BaseRecyclerAdapter<T, *>? = null

    /** A row tap (table or card); the screens name the handler in several ways. */
    override fun openDetail(item: T) = onItemClick(item)
    open fun onItemClick(item: T) = onRowClick(item)
    open fun onRowClick(item: T) = onDetailItemClick(item)
    open fun onDetailItemClick(item: T) = onDetailClick(item)
    open fun onDetailClick(item: T) = onDetailItemSelected(item)
    open fun onDetailItemSelected(item: T) = onItemSelected(item)
    open fun onItemSelected(item: T) {}

    fun getBaseReportViewModel(): BaseReportViewModel = mBaseReportViewModel
    fun getFromCalendar(): Calendar = getStartCalendar()
    fun getToCalendar(): Calendar = getEndCalendar()

    /** The key of the summary row the detail loads (a record or vehicle id). */
    fun setReportKey(key: Any?) {
        // A null key is stored as an empty string. Anything else is stored as its toString.
        reportKeyValue = key?.toString() ?: ""
    }
    fun getReportKey2(): String = reportKeyValue

    /**
     * Skips null and empty entries and returns "" when none remain. For example, (null, "", "A",
     * "B") gives "A".
     */
    private fun firstText(vararg texts: String?): String = texts.firstOrNull { !it.isNullOrEmpty() } ?: ""

    /** The table's titles, the fixed column's over the first cell, as the exports carry them. */
    private fun exportTitles(): List<TitleItem> = getSubjectLabel().let { corner ->
        getTitleItems(headers).mapIndexed { i, title -> if (i == 0) TitleItem(corner, title.key) else title }
    }

    /**
     * After bindHeaders this holds only showable headers, sorted by index.
     */
    var headers: List<Header> = mutableListOf()

    private fun bindHeaders(list: ArrayList<Header>) {
        // Hidden headers are dropped before sorting, so the table never gets columns for them.
        headers = list.filter { it.showable }.sortedWith(HeaderComparator())
        tableAdapter = createTable(binding.panelTableView.fixTableLayout, getTitleItems(headers), arrayListOf(), getSubjectLabel())
        // The date format is read before preferences.reset(), so the table still gets the stored
        // format.
        val dateFormat = preferences.dateFormat
        preferences.reset()
        tableAdapter?.setDateFormat(dateFormat)
        onFilterChanged()
        reloadData()
        setActionBarTitle(getScreenTitle())
        // This label is built from the calendars before the intent extras below are applied. The
        // toolbar subtitle further down is built from the intent's values. Missing extras there
        // give 0 millis and position 1.
        binding.panelCardViewDateFilter.dateText.setText(
            getHeaderText(datePosition, getStartCalendar(), getEndCalendar(), getReportId() == "3510")
        )
        getStartCalendar().timeInMillis = intent.getLongExtra("from", 0L)
        getEndCalendar().timeInMillis = intent.getLongExtra("to", 0L)
        datePosition = intent.getIntExtra("datePosition", 1)
        setToolbarSubtitle(
            getHeaderText(datePosition, getStartCalendar(), getEndCalendar(), getReportId() == "3510")
        )
        tableAdapter?.setItemClickListener { position, item -> openDetail(item) }
        cardAdapter?.itemClickListener = { position, item -> openDetail(item) }
        // Each header sort change is stored in dateRangeSelection and saved through the view
        // model, so the next data load restores it.
        tableAdapter?.setSortListener { position, keyItem, asc ->
            dateRangeSelection.keyItem = keyItem
            dateRangeSelection.isAsc = asc
            mBaseReportViewModel.updateFenveMex(dateRangeSelection)
        }
    }

    /**
     * Hook for subclasses. Default is no-op.
     */
    open fun onDataReady() {}

    /**
     * Casts the loaded data to a list of [T], or returns an empty list.
     */
    open fun castToList(data: Any): ArrayList<T> = BaseReportViewModel.rowsOf(data, this, BaseReportDetailActivity::class.java)

    /**
     * Builds an intent for [activity] carrying the selected date range.
     */
    fun createFilterIntent(activity: Class<*>): Intent {
        val intent = Intent(Intent(this, activity))
        intent.putExtra("from", getStartCalendar().time.time)
        intent.putExtra("to", getEndCalendar().time.time)
        intent.putExtra("datePosition", datePosition)
        return intent
    }

    /**
     * Orders headers by ascending index. sortedWith is stable, so headers with equal indexes keep
     * their original order.
     */
    class HeaderComparator : java.util.Comparator<Header> {
        override fun compare(o1: Header, o2: Header): Int {
            return compareValues(o1.index, o2.index)
        }
    }

    /**
     * Show or hide the shimmer placeholders.
     */
    fun setLoading2(show: Boolean) {
        if (show) {
            addShimmerViews()
            binding.panelCardView.root.setVisible(false)
            binding.panelTableView.root.setVisible(false)
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
        } else {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            updateTableVisibility()
        }
    }

    /**
     * Clears the container first, so repeated calls do not stack placeholders. Table mode inflates
     * 30 table rows, and card mode inflates the layout and count given by getShimmerCount. Any
     * exception is printed and ignored.
     */
    private fun addShimmerViews() {
        try {
            binding.cardContainer.removeAllViews()
            when (columnSelection.reportMode) {
                0 -> {
                    for (i in 0..< 30) {
                        val view = LayoutInflater.from(this).inflate(R.layout.lay_report_table_shimmer_item, null)
                        binding.cardContainer.addView(view)
                    }
                }

                else -> {
                    val (layoutRes, count) = getShimmerCount()
                    for (i in 0..<count) {
                        val view = LayoutInflater.from(this).inflate(layoutRes, null)
                        binding.cardContainer.addView(view)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the loading placeholders and clears both adapters before new data is loaded.
     */
    open fun reloadData() {
        setLoading2(true)
        tableAdapter?.clearData()
        cardAdapter?.clearItems()
    }

    /**
     * Runs the base hiding and then swaps the shimmer for the panel chosen by
     * updateTableVisibility.
     */
    override fun hideLoading() {
        super.hideLoading()
        setLoading2(false)
    }

    /**
     * Success binds the headers and Error shows the error. Every other state is ignored.
     */
    private fun observeHeaders() {
        mBaseReportViewModel.getHeaders().observe(this) { state ->
            when (state) {
                is Resource.Success<*> -> {
                    bindHeaders(state.data as ArrayList<Header>)
                }

                is Resource.Error -> {
                    showStateError(state, this)
                }

                else -> {

                }
            }
        }
    }

    /**
     * hideLoading runs on each emission, whatever its state.
     */
    private fun observeData() {
        mBaseReportViewModel.getLocationSummaryLive().observe(this) { state ->
            hideLoading()
            when (state) {
                is Resource.Success -> {
                    // The table appends the rows while the cards replace theirs. When indexOfTitle
                    // finds no column for the saved key, -1 is handed to restoreSort.
                    state.data.data.let {
                        val items = castToList(it)
                        tableAdapter?.addData(items)
                        cardAdapter?.replaceItems(items)
                        // indexOfTitle may return null; -1 is passed then, and restoreSort
                        // decides how to treat it.
                        tableAdapter?.restoreSort(tableAdapter?.indexOfTitle(dateRangeSelection.keyItem)?:(-1), dateRangeSelection.isAsc)
                    }
                }

                is Resource.Error -> {
                    showStateError(state, this)
                }

                else -> {}
            }
        }
    }

    /**
     * The table shows when the mode is 0 or no card adapter exists. The date filter panel is
     * hidden in every case.
     */
    private fun updateTableVisibility() {
        val showTable = columnSelection.reportMode == 0 || cardAdapter == null
        binding.panelCardView.root.setVisible(!showTable)
        binding.panelTableView.root.setVisible(showTable)
        binding.panelCardViewDateFilter.root.setVisible(false)
    }

    /**
     * Changes only the in-memory mode and the visible panel. Nothing here writes it to the
     * database.
     */
    fun updateColumnSelection(type: Int) {
        columnSelection.reportMode = type
        updateTableVisibility()
    }

    private fun View.setVisible(show: Boolean) = StringUtilsKt.setVisible(this, show)
}
