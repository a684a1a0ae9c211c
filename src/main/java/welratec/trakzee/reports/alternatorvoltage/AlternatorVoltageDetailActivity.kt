/*
 * Shows an alternator voltage detail report for one vehicle. It has a sortable table, whose
 * columns come from the customized-report headers, and a two-page pager of graph fragments. init
 * runs in a set order: it requests the headers, starts observing them, reads the period and
 * vehicle from the launching intent, and then attaches the graph pager. When headers arrive,
 * updateHeaders rebuilds the table adapter and its column sorting, and the options menu exports
 * the table rows to Excel or PDF. The graph fragments live in a companion list shared by all
 * instances; the pager adapter fills it and the page listener reads it by position.
 */
package welratec.trakzee.reports.alternatorvoltage

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import app.base.Resource
import app.reports.ExcelExporter
import app.reports.PdfExporter
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import report.overview.adapter.BaseTableAdapter
import app.binding.MasterReportObdDetailBinding
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.Header
import welratec.trakzee.reports.talladex.TallaDexGraphFragment
import app.dashboard.CustomizedReportViewModel

class AlternatorVoltageDetailActivity :
    BaseActivity<MasterReportObdDetailBinding>(MasterReportObdDetailBinding::inflate) {

    private var vehicleId = 0
    private var objectNumber: String? = null
    private var reportModel: AlternateVoltageDetailModel? = null
    private var redirectScreenId = ""
    /**
     * Used when the intent carries no datePosition extra.
     */
    private var datePosition = 1
    private var status = "Open"
    private lateinit var mCustomizedReportViewModel: CustomizedReportViewModel
    private lateinit var adapter: BaseTableAdapter<AlternateVoltageDetailModel.ReportGraphData>
    private lateinit var adViewPagerGraph: GraphPagerAdapter

    /**
     * Index of the graph page most recently selected in the pager.
     */
    private var currentPosition: Int = 0

    companion object {
        /**
         * Companion-level, so it is shared by all instances; GraphPagerAdapter.getCount reads it,
         * so it must be assigned before the adapter is attached to the pager.
         */
        private lateinit var tabTitleGraph: Array<String>

        /**
         * Graph fragments indexed by pager position; as a companion member it is shared by every
         * instance of this activity and keeps its entries beyond the life of the activity that
         * stored them.
         */
        val alFragment = ArrayList<TallaDexGraphFragment>()
    }

    private fun init() {
        mCustomizedReportViewModel = ViewModelProvider(this)[CustomizedReportViewModel::class.java]
        mCustomizedReportViewModel.loadCustomizedReport("2681", "Detail")
        showLoading()
        // observeData hides the loading indicator at once and only then registers the header
        // observer, so the indicator shown just before is removed without waiting for data.
        observeData()
        setupToolbar()
        enableHomeUp()
        // Assigned before the pager adapter is created below, because getCount returns this
        // array's size (two pages).
        tabTitleGraph = arrayOf(
            getString(R.string.voltage_vs_RPM),
            getString(R.string.voltage_vs_time)
        )
        intent?.let {
            val summary =
                intent.getSerializableExtra("TallaDexDetailData") as AlternatorVoltageSummaryModel
            vehicleId = summary.vehicleId
            objectNumber = summary.objectNumber
            redirectScreenId = summary.redirectScreenId
            // A missing from or to extra defaults to 0, which sets the calendar to the epoch.
            getStartCalendar().timeInMillis = it.getLongExtra("from", 0)
            getEndCalendar().timeInMillis = it.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
            setTitleText(objectNumber!!)
        }
        adViewPagerGraph = GraphPagerAdapter(this.supportFragmentManager)
        binding.graphPager.adapter = adViewPagerGraph
        binding.graphPager.offscreenPageLimit = 4
        binding.graphPager.addOnPageChangeListener(pageChangeListener)

    }

    private fun updateHeaders(headers: ArrayList<Header>) {
        // Only showable headers become columns, ordered by index: indexes 3, 1, 2 become columns
        // in order 1, 2, 3. The table starts with an empty bottom text list and uses the time
        // label as corner text.
        adapter = BaseTableAdapter(
            binding.tableViewPanel.fixTableLayout,
            AlternateVoltageDetailModel.ReportGraphData.getTitleItems(
                this,
                headers.filter { it.showable }.sortedWith(HeaderIndexComparator())
            ),
            ArrayList(), getString(R.string.time)
        )
        adapter?.setDateFormat(preferences.dateFormat)
        // Makes onCreateOptionsMenu run again now that the table adapter exists.
        invalidateOptionsMenu()
        bindRowCells()
    }


    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, x: Float, y: Int) {

        }

        // Redraws the fragment the pager adapter stored for this position, using the held report
        // model and the page's title; the position must already have an entry in alFragment.
        override fun onPageSelected(position: Int) {
            currentPosition = position
            alFragment[position].updateChart(reportModel, tabTitleGraph[position], position)
        }
    }

    private fun observeData() {
        hideLoading()
        // Only Success and Error are handled; any other Resource state is ignored.
        mCustomizedReportViewModel.headers.observe(this) {
            when (it) {
                is Resource.Success -> updateHeaders(it.data)
                is Resource.Error -> showStateError(it, this)
            }
        }

    }


    private fun bindRowCells() {
        // Clicking a column title sorts the table by that column's key through RowValueComparator.
        adapter.setTitleClickListener { index, _, keyItem, _ ->
            adapter.sortColumn(index,
                RowValueComparator(keyItem)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    class GraphPagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return tabTitleGraph.size
        }

        override fun getItem(position: Int): Fragment {

            // Creates a new fragment, stores it at the given position and returns it.
            val fragment = TallaDexGraphFragment()
            storeFragment(position, fragment)
            return fragment
        }

        private fun storeFragment(position: Int, fragment: TallaDexGraphFragment) {
            // Pads the list with this fragment until the position exists, then sets that slot. For
            // example, with an empty list and position 1 the fragment is added twice and then
            // written to index 1, so index 0 also holds it until page 0 is stored.
            while (alFragment.size <= position) alFragment.add(fragment)
            alFragment[position] = fragment
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Records whichever fragment the base class returns, whether or not getItem created it
            // just now, so alFragment tracks the fragment the pager uses at that position.
            val createdFragment = super.instantiateItem(container, position) as TallaDexGraphFragment
            storeFragment(position, createdFragment)
            return super.instantiateItem(container, position)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { updateDownloadMenu(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Heading is the object number, then the from and to dates, each formatted as dd-MM-yyyy.
        val title =
            "$objectNumber ${getString(R.string.from)} ${
                DateRangeHelper.formatWithPattern("dd-MM-yyyy", getStartCalendar().time)
            } ${getString(R.string.to)} ${
                DateRangeHelper.formatWithPattern("dd-MM-yyyy", getEndCalendar().time)
            }"

        when (item.itemId) {
            // Both exports use the same heading, file key and fixed column titles from
            // getAlTitleItem, and take the rows the table adapter currently holds.
            R.id.menu_excel -> ExcelExporter<AlternateVoltageDetailModel.ReportGraphData>(this).export(
                getString(R.string.alternator_voltage_detail),
                title,
                "battery_voltage_detail",
                AlternateVoltageDetailModel.ReportGraphData.getAlTitleItem(),
                adapter.getItems()
            )
            R.id.menu_pdf -> PdfExporter<AlternateVoltageDetailModel.ReportGraphData>(this).export(
                getString(R.string.alternator_voltage_detail),
                title,
                "battery_voltage_detail",
                AlternateVoltageDetailModel.ReportGraphData.getAlTitleItem(),
                adapter.getItems()
            )
        }
        // Every item, whether it triggered an export or not, is also passed to the base handling.
        return super.onOptionsItemSelected(item)
    }

    class RowValueComparator(private val key: String) : Comparator<AlternateVoltageDetailModel.ReportGraphData> {
        override fun compare(
            left: AlternateVoltageDetailModel.ReportGraphData,
            right: AlternateVoltageDetailModel.ReportGraphData
        ): Int {
            // compareValues orders null before any non-null value. A key other than the three
            // listed makes every pair compare equal, so sorting on that column does not order rows
            // by value.
            return when (key) {
                "time" -> compareValues(
                    left.timeMilli,
                    right.timeMilli
                )
                "rpm" -> compareValues(
                    left.rpm,
                    right.rpm
                )
                "battery_voltage" -> compareValues(
                    left.voltage,
                    right.voltage
                )

                else -> {
                    0
                }
            }
        }


    }


    class HeaderIndexComparator : Comparator<Header> {
        override fun compare(a: Header, b: Header): Int {
            return compareValues(a.index, b.index)
        }
    }
}
