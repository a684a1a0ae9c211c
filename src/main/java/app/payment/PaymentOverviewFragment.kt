/*
 * Shows the payment history report through the shared report base class, fed by a filter of
 * invoice ids plus admin, reseller and company ids. These four values are kept as plain string
 * fields. They are set either from the filter dialog through onFilterApplied, or from the account
 * ids when a company user opens the screen. loadData sends the current values, together with the
 * base class's start and end calendars, to the view model. Selecting a payment opens a dialog
 * listing that payment's objectList.
 */
package app.payment

import app.adapters.PaymentHistoryAdapter
import app.adapters.PaymentHistoryTableAdapter
import app.adapters.ReceiverAdapter
import android.content.DialogInterface
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gentrax.gentrax.R
import com.welratec.report.overview.FixTableLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.filter.PaymentFilterDialog
import app.reports.BaseReportFragment
import report.overview.model.TitleItem
import app.ui2.BaseActivity
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.Header
import welratec.trakzee.models.PaymentHistoryItem

class PaymentOverviewFragment : BaseReportFragment<PaymentHistoryItem>(), PaymentFilterDialog.FilterSelectionListener,
    PaymentHistoryListener {
    /**
     * The ids start at "0" and invoiceIds starts empty. They keep these values until
     * onFilterApplied or the company-user branch of initReport replaces them, and loadData always
     * sends whatever is current at that moment.
     */
    private var adminId = "0"
    private var resellerId = "0"
    private var companyId = "0"
    private var invoiceIds = ""
    override fun getFeatureKeyId(): String {
        return "2818"
    }

    override fun getScreenKeyId(): String {
        return "2818"
    }

    /**
     * This fragment is handed to the adapter as the callback, so row events come back to the
     * listener methods implemented here.
     */
    override fun createListAdapter(): PaymentHistoryAdapter {
        return PaymentHistoryAdapter(this)
    }

    override fun loadData() {
        super.loadData()
        // The date range is sent as epoch milliseconds taken from the base class calendars.
        getViewModel().getPaymentOverview(
            invoiceIds,
            adminId,
            resellerId,
            companyId,
            startCalendar.timeInMillis,
            endCalendar.timeInMillis
        )
    }

    /**
     * The first value is the placeholder row layout and the second is the count of 5; the base
     * fragment consumes this pair.
     */
    override fun getShimmerConfig(): Pair<Int, Int> =
        Pair(R.layout.lay_payment_overview_shimmer_item, 5)

    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return PaymentHistoryItem.getTitleItems(requireActivity(), headers)
    }

    override fun onItemClick(item: PaymentHistoryItem) {

    }

    override fun getReportTitle(): String {
        return requireActivity().getString(R.string.payment)
    }

    override fun getSubModuleName(): String {
        return "Overview"
    }

    override fun getModuleName(): String {
        return requireActivity().getString(R.string.payment)
    }

    override fun getCornerText(): String {
        return requireActivity().getString(R.string.entity_name)
    }

    override val screenName: String get() {
        return "payment_overview"
    }

    override fun createFilterDialog(): PaymentFilterDialog =
        PaymentFilterDialog(requireActivity() as BaseActivity<*>, this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): PaymentHistoryTableAdapter {
        // This fragment is passed in last, so selections made in the table view can reach
        // onPaymentSelected as well.
        return PaymentHistoryTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    private fun showMissingContacts(item: PaymentHistoryItem) {
        // A payment with an empty objectList opens nothing.
        if (item.objectList.size > 0) {
            val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.MyDialogStyle)
            val view = LayoutInflater.from(requireActivity()).inflate(R.layout.lay_missing_contact_list, null)
            builder.setView(view)
            builder.setTitle(getString(R.string.vehicle))
            // The dialog cannot be cancelled, so only the OK button closes it.
            builder.setCancelable(false)
            // The !! throws if the inflated layout has no view with this id.
            val rvMissingContactList = view.findViewById<RecyclerView>(R.id.rvMissingContactList)!!
            val adapter = ReceiverAdapter()
            rvMissingContactList.layoutManager = LinearLayoutManager(requireActivity())
            rvMissingContactList.adapter = adapter
            // The items are set after the layout manager and adapter are attached, so the list
            // binds them as soon as the dialog shows.
            adapter.setItems(item.objectList)
            builder.setPositiveButton(getString(R.string.ok)) { dialogInterface: DialogInterface, _ ->
                dialogInterface.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    override fun onFilterApplied(
        invoiceForIds: String,
        mAdmin: String,
        mReseller: String,
        mCompany: String
    ) {
        // All four values are stored before loadData runs, because the request reads these fields
        // rather than the parameters.
        this.invoiceIds = invoiceForIds
        this.adminId = mAdmin
        this.resellerId = mReseller
        this.companyId = mCompany
        // This redraws the options menu so it reflects the filtered state before the reload
        // starts.
        requireActivity().invalidateOptionsMenu()
        setFilterState("Filter")
        loadData()
        saveFeatureFlag("report_filter", screenName)
    }

    override fun onPaymentSelected(item: PaymentHistoryItem) {
        showMissingContacts(item)
    }

    override fun initReport() {
        // Company users skip the filter dialog: their account ids become the invoice filter and
        // the filter menu is hidden, so the filter cannot be changed later. This screen makes its own
        // first load, so the base's automatic load stays off (else the rows came twice).
        setNoAutomaticReportLoad(true)
        if (ExtraUtils.isCompanyUser()) {
            this.invoiceIds = appPrefs.getAccountIds()
            getFilterMenuItem()?.setVisible(false)
            loadData()
        } else {
            getFilterDialog()?.show()
        }
        // Every header cell's text is recoloured to the theme font colour. The call is skipped
        // when no table adapter exists yet.
        tableAdapter?.setHeaderBinder { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorThemeFont))
        }
    }
}
