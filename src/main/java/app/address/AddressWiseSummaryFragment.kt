/*
 * Shows the address-wise summary report as a table and lets the user narrow it by company, branch
 * and POI type. setupViewModel asks for POI filter data. A successful POI-type result fills a
 * PoiTypeFilterDialog and opens it. The dialog reports the user's choice through onFilterApplied,
 * which stores the three id strings and calls reloadData. reloadData then fetches the report for
 * the current date range with those ids. Tapping a row opens a detail screen that carries that
 * item and the range.
 */
package app.address

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.base.Resource
import app.dashboard.MainViewModel
import app.filter.PoiTypeFilterDialog
import app.filter.PoiTypeFilterDialog.PoiFilterListener
import app.reports.BaseReportFragment
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import report.overview.adapter.BaseTableAdapter
import report.overview.model.TitleItem
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.AddressWiseItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.reports.geofanceaddress.addresswise.AddressWiseDetailActivity

class AddressWiseSummaryFragment : BaseReportFragment<AddressWiseItem>(), PoiFilterListener {
    private lateinit var mainViewModel: MainViewModel
    /**
     * These three filter ids go to fetchReportData as they are. They stay "0" until a filter is
     * applied, and each onFilterApplied replaces all three at once.
     */
    private var selectedCompanyIds: String = "0"
    private var selectedBranchIds: String = "0"
    private var selectedTypeIds: String = "0"

    override fun setupViewModel() {
        mainViewModel =
            ViewModelProvider(this)[MainViewModel::class.java]
        mainViewModel.fetchPoiFilterData()
        // With at most one entry the report loads straight away (the base loads it); otherwise it
        // waits for the POI types, whose Success result opens the filter dialog.
        if (!ExtraUtils.hasAtMostOneEntry()) {
            mainViewModel.poiTypes.observe(this, ::handlePoiResult)
        }
    }

    /**
     * Runs for each poiTypes emission once it is observed. The loading indicator is hidden
     * whatever the result, and any state other than Success or Error falls to the empty branch.
     */
    private fun handlePoiResult(resultResource: Resource<ArrayList<POITypeBean?>>) {
        hideLoading()
        when (resultResource) {
            is Resource.Success -> {
                // If getFilterDialog() returns null or another type, the cast throws and the catch
                // only logs it, so the dialog does not open.
                try {
                    val data = resultResource.data
                    (getFilterDialog() as PoiTypeFilterDialog).setPoiTypes(data)
                    getFilterDialog()?.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            is Resource.Error -> {
                showErrorMessage(resultResource.message)
            }

            else -> {}
        }
    }


    override fun reloadData() {
        // The base reload runs first. The report view model then fetches with the range in
        // startCalendar and endCalendar and the three stored ids.
        super.reloadData()
        getReportViewModel().fetchReportData(
            startCalendar,
            endCalendar,
            selectedCompanyIds,
            selectedBranchIds,
            selectedTypeIds
        )
    }


    override fun getReportTitle() = requireActivity().getString(R.string.address_wise_summery)

    override fun getReportId(): String {
        return "1249"
    }

    override fun getMenuId(): String {
        return "1230"
    }

    override fun createTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AddressWiseItem.getTitleItems(requireActivity(), headers)
    }

    override fun getAddressTypeLabel() = getString(R.string.address_type)

    /**
     * The detail screen receives the row, the range bounds as epoch milliseconds and the date
     * position, each under a fixed string key.
     */
    override fun openDetail(item: AddressWiseItem) {
        startActivity(
            Intent(activity, AddressWiseDetailActivity::class.java).putExtra(
                "addresswisesummeryData",
                item
            ).putExtra("from", startCalendar.timeInMillis)
                .putExtra("to", endCalendar.timeInMillis)
                .putExtra(
                    "datePosition",
                    getDatePosition()
                )
        )
        getBaseActivity().showLongToast("")
    }

    override val reportKey: String
        get() = "address_wise_summery"

    override fun getToolbarTitle(): String? {
        return requireActivity().getString(R.string.address_wise_summery)
    }

    /**
     * The ids must be stored before reloadData, because it reads them. invalidateOptionsMenu asks
     * the activity to rebuild its options menu.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, typeIds: String) {
        this.selectedBranchIds = branchIds
        this.selectedCompanyIds = companyIds
        this.selectedTypeIds = typeIds
        this.requireActivity().invalidateOptionsMenu()
        this.setSubtitle("Filter")
        reloadData()
        logEvent("report_filter", reportKey)
    }

    override fun getPageTitle(): String? {
        return "Overview"
    }

    override fun createTable(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): BaseTableAdapter<AddressWiseItem>? {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    override val emptyResult: Void?
        get() = null

    /**
     * The dialog gets this fragment as its PoiFilterListener, so choices come back through
     * onFilterApplied. handlePoiResult casts getFilterDialog() back to this type.
     */
    override fun createAdapter(): PoiTypeFilterDialog {
        return PoiTypeFilterDialog(requireActivity(), this)
    }

}
