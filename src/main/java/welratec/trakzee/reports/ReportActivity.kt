package welratec.trakzee.reports

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ReportActivityBinding
import app.reports.BaseReportFragment
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import com.google.android.material.tabs.TabLayoutMediator
import credit.report.CreditReportFragment
import app.report.rentoverview.RentOverviewFragment
import app.vehicle.utilization.VehicleUtilizationFragment

/**
 * The report screen the report drawer, the alert widget and notifications open: it shows, one tab
 * each, the report fragments of the screen id in the "screenId" extra, and a search box whose
 * text the tabs read from the preferences and apply to their tables and cards.
 */
class ReportActivity : BaseActivity<ReportActivityBinding>(ReportActivityBinding::inflate) {

    private var tabs: List<Fragment> = emptyList()
    private var searchView: SearchView? = null
    private var searchText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        val screenId = intent.getStringExtra("screenId") ?: ""
        tabs = reportTabs(screenId).ifEmpty { screenFragments(screenId) }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size
            override fun createFragment(position: Int): Fragment = tabs[position]
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // Tabs are labelled before they attach; a tab whose label needs its activity stays unlabelled.
            tab.text = runCatching { (tabs[position] as? BaseReportFragment<*>)?.getTabLabel() }.getOrNull()
        }.attach()
        binding.tabLayout.visibility = if (tabs.size > 1) android.view.View.VISIBLE else android.view.View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The credit, rent overview and vehicle utilization screens bring their own search and filter menu.
        if (tabs.firstOrNull().let { it is CreditReportFragment || it is RentOverviewFragment || it is VehicleUtilizationFragment || it is zalvadex.ZalvaDexFragment }) return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_search, menu)
        // The report's title keeps the bar; its search opens from the overflow menu.
        menu.findItem(R.id.menu_search)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchView = menu.findItem(R.id.menu_search)?.actionView as? SearchView
        searchView?.queryHint = getString(R.string.search)
        // A search left standing stays open through a menu rebuild (an expanded card's map adds its menu).
        if (searchText.isNotEmpty()) menu.findItem(R.id.menu_search)?.expandActionView()
        searchView?.setQuery(searchText, false)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                applySearch(newText ?: "")
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun invalidateOptionsMenu() {
        // The rebuild collapses the old search view, whose emptied text must not clear the search.
        searchView?.setOnQueryTextListener(null)
        super.invalidateOptionsMenu()
    }

    /** Sets the search text (an empty text clears the search) and filters the shown tab. */
    fun setSearchText(text: String) {
        searchText = text
        searchView?.setQuery(text, false)
        applySearch(text)
    }

    /** Same as [setSearchText]. */
    fun setSearchQuery(text: String) = setSearchText(text)

    /** Filters the shown tab's new rows by a search left standing. */
    fun reapplySearch() {
        if (searchText.isNotEmpty()) applySearch(searchText)
    }

    private fun applySearch(text: String) {
        searchText = text
        preferences.setSearchText(text)
        // Rows or cards that match nothing show the same No data as an empty answer, by the shown mode.
        (tabs.getOrNull(binding.viewPager.currentItem) as? BaseReportFragment<*>)?.let { tab ->
            tab.tableAdapter?.filter?.filter(text) { if (!tab.showsCards()) tab.setEmptyViewVisibility(if (it == 0) android.view.View.VISIBLE else android.view.View.GONE) }
            tab.cardAdapter?.filter?.filter(text) { if (tab.showsCards()) tab.setEmptyViewVisibility(if (it == 0) android.view.View.VISIBLE else android.view.View.GONE) }
        }
    }

    /**
     * The report fragments whose report code or id is [screenId], in the order of [REPORT_TABS];
     * a screen not built into this app yields no tab.
     */
    private fun reportTabs(screenId: String): List<BaseReportFragment<*>> =
        REPORT_TABS.mapNotNull { name ->
            try {
                Class.forName(name.removeSuffix(".java").removeSuffix(".kt")).getDeclaredConstructor().newInstance() as? BaseReportFragment<*>
            } catch (e: ReflectiveOperationException) {
                null
            } catch (e: LinkageError) {
                null
            }
        }.filter { runCatching { screenId in it.getScreenIds() }.getOrDefault(false) }.onEach { it.arguments = intent.extras }

    /**
     * The drawer's screens that are not report tabs (the credit report; the rent overview and the
     * vehicle utilization of the "vor" app's drawer), shown alone.
     */
    private fun screenFragments(screenId: String): List<Fragment> = when (screenId) {
        "2459" -> listOf(CreditReportFragment())
        "2450" -> listOf(zalvadex.ZalvaDexFragment())
        "2737" -> listOf(RentOverviewFragment())
        "2741" -> listOf(VehicleUtilizationFragment())
        else -> emptyList()
    }

    companion object {
        /**
         * Every report tab of the app, by its source file (the class name and the file ending); a report
         * built twice shows once, through its fuller class (2910: not AnnouncementOverviewWasteFragment).
         */
        val REPORT_TABS = listOf(
        "app.acknowledgement.AcknowledgementHistoryFragment.java",
        "app.adas.summary.AdasDmsDriverSummaryFragment.java",
        "app.adas.summary.AdasDmsObjectSummaryFragment.java",
        "app.adas.summary.AdasEventSummaryFragment.java",
        "app.address.AddressWiseSummaryFragment.kt",
        "app.alertstatus.AlertStatusFragment.java",
        "app.announcement.AnnouncementOverviewFragment.kt",
        "app.baselocation.BaseLocationTripFragment.java",
        "app.brareria.TemperatureDailySummaryFragment.java",
        "app.brimeBex.BrimeBexSummaryFragment.java",
        "app.expense.ExpenseSummaryFragment.kt",
        "app.expense.VehicleCostReportFragment.java",
        "app.gallario.GallaRioSummaryFragment.java",
        "app.garroMex.GarroMexSummaryFragment.java",
        "app.job.JobSummaryFragment.java",
        "app.miteto.MiteToSummaryFragment.java",
        "app.overview.TalmeRioFragment.kt",
        "app.payment.PaymentOverviewFragment.kt",
        "app.pririTia.PririTiaSummaryFragment.java",
        "app.raldevia.RaldeViaSummaryFragment.java",
        "app.reminder.ReminderOverviewFragment.java",
        "app.reminder.ReminderStatusFragment.java",
        "app.report.acmisused.AcMisusedSummaryFragment.java",
        "app.report.batterysummary.BatteryChargeDischargeSummaryFragment.java",
        "app.report.chargingpattern.ObjectChargingPatternFragment.java",
        "app.report.daywise.DayWiseWorkHourFragment.java",
        "app.report.efficiency.EfficiencySummaryFragment.java",
        "app.report.expense.ExpenseSubtypeSummaryFragment.java",
        "app.report.fence.FenceInsideTravelFragment.java",
        "app.report.fence.FenceOutsideTravelFragment.java",
        "app.report.fence.FenceTripSummeryFragment.java",
        "app.report.fuel.FuelAbnormalSummaryFragment.java",
        "app.report.fuelconsumption.FuelConsumptionFragment.java",
        "app.report.fuelstatus.FuelStatusFragment.java",
        "app.report.fueltrip.FuelTripCostSummaryFragment.java",
        "app.report.geofence.GeofenceToGeofenceSummaryFragment.java",
        "app.report.geofence2.GeofenceSummaryFragment.java",
        "app.report.jobfuel.JobTalveBexFragment.java",
        "app.report.jobsummary.JobSummaryFragment.java",
        "app.report.maintenance.MaintenanceDetailFragment.java",
        "app.report.overview.LoadChartFragment.java",
        "app.report.ragscore.RagScoreFragment.java",
        "app.report.reminder.ReminderStatusFragment.java",
        "app.report.rpm.RpmStatusFragment.java",
        "app.report.rpm.RpmSummaryFragment.java",
        "app.report.temperature.TemperatureFragment.java",
        "app.report.tireevent.TireEventSummaryFragment.java",
        "app.report.tirepressure.ObjectTirePressureSummaryFragment.java",
        "app.report.tirestatus.TireStatusFragment.java",
        "app.report.tirestatus.TireStatusNewFragment.java",
        "app.report.tripev.TripEVSummaryFragment.java",
        "app.report.workhour.WorkHourSummaryFragment.java",
        "app.rfid.RfidSummaryFragment.java",
        "app.stoppage.StoppageSummaryFragment.java",
        "app.systemlog.SystemLogOverviewFragment.java",
        "app.talvebex.FuelEventSummaryFragment.java",
        "app.tirepressure.TirePressureFragment.java",
        "app.valmedor.ValmeDorSummaryFragment.java",
        "dalletra.DalleTraFragment.java",
        "evvadex.RaldeViaStatusFragment.java",
        "expense.ExpenseOverviewFragment.java",
        "fueleconomy.FuelEconomyOverviewFragment.java",
        "fuelusage.EventWiseFuelUsageSummaryFragment.java",
        "geofence.GeofenceSummaryFragment.java",
        "loadunload.LoadingUnloadingSummaryFragment.java",
        "objectsummary.ObjectSummaryFragment.java",
        "privator.PrivaTorSummaryFragment.java",
        "report.digitalportfuel.DigitalPortFuelOverviewFragment.java",
        "report.driveralert.DriverAlertSummaryFragment.java",
        "report.evparameter.EvParameterSummaryFragment.java",
        "report.ignition.IgnitionOverviewFragment.java",
        "report.immobilize.ImmobilizeSummaryFragment.java",
        "report.lockunlock.LockUnlockSummaryFragment.java",
        "report.sendcommand.SendCommandOverviewFragment.java",
        "report.smsemail.SmsEmailSummaryFragment.java",
        "report.temperature.TemperatureStatusSummaryFragment.java",
        "reports.batteryfault.BatteryFaultSummaryFragment.java",
        "reports.fuelusage.FuelUsageSummaryFragment.java",
        "schedulecommand.ScheduleCommandOverviewFragment.java",
        "welratec.trakzee.reports.ac.AcSummaryFragment.java",
        "welratec.trakzee.reports.addobject.ObjectOverviewFragment.java",
        "welratec.trakzee.reports.alert.AlertSummaryFragment.java",
        "welratec.trakzee.reports.alternatorvoltage.AlternatorVoltageSummaryFragment.java",
        "welratec.trakzee.reports.analogdata.AnalogDataSummaryFragment.java",
        "welratec.trakzee.reports.batterytemperature.BatteryTemperatureSummaryFragment.java",
        "welratec.trakzee.reports.cyvilix.CyviLixSummaryFragment.java",
        "welratec.trakzee.reports.digitalport.DigitalPortSummaryFragment.java",
        "welratec.trakzee.reports.driverjob.DriverJobSummaryFragment.java",
        "welratec.trakzee.reports.idle.IdleSummaryFragment.java",
        "welratec.trakzee.reports.inactive.InactiveSummaryFragment.java",
        "welratec.trakzee.reports.jobtemperaturesummary.CalmeBexSummaryFragment.java",
        "welratec.trakzee.reports.maintenancehistory.MaintenanceHistoryFragment.java",
        "welratec.trakzee.reports.objectstatus.ObjectStatus.java",
        "welratec.trakzee.reports.overspeed.OverSpeedSummaryFragment.java",
        "welratec.trakzee.reports.poi.PoiSummaryFragment.java",
        "welratec.trakzee.reports.talladex.TallaDexSummaryFragment.java",
        "welratec.trakzee.reports.tripsummary.TripSummaryFragment.java",
        "welratec.trakzee.reports.utilization.UtilizationSummaryFragment.java",
        "welratec.trakzee.reports.violation.ViolationSummaryFragment.java",
        )
    }
}
