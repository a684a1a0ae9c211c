/*
 * Shows on-rent vehicles in a checkbox table and sends the checked ones to InvoiceActivity. Rows
 * arrive through updateVehicleList, which replaces the table data and relabels the host's second
 * tab with the count. Toggling one row sets every row with the same company and invoice number to
 * that state and unchecks all others. This lets the button pass a single invoice number along with
 * the joined vehicle ids and numbers. An OK result from InvoiceActivity empties the table.
 */
package app.vor.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.VorOnRentVehicleBinding
import app.ui2.BaseBindingFragment
import com.gentrax.gentrax.R
import report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.vor.activity.InvoiceActivity
import welratec.trakzee.vor.activity.VorVehicleActivity

class VorOnRentVehicleFragment :
    BaseBindingFragment<VorOnRentVehicleBinding>(VorOnRentVehicleBinding::inflate) {

    override val screenName: String
        get() = "vor_on_rent_vehicle"


    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setupTable()
    }

    private var adapter: BaseTableAdapter<VorDashboardAndVehicleModel.VehicleDataEntityOnRent>? = null
    private fun setupTable() {

        binding.panelTableView.fixTableLayout.showCheckbox = true

        /* Init BaseTableAdapter */
        adapter = BaseTableAdapter(
            binding.panelTableView.fixTableLayout,
            VorDashboardAndVehicleModel.VehicleDataEntityOnRent.getTitleItems(requireActivity()),
            arrayListOf(),
            getString(R.string.master_vehicle)
        )

        binding.button.setOnClickListener { onButtonClick(it) }
        // Selection works per invoice, and every row's check state is rewritten on each toggle.
        // Example: rows A and B share company 4 and invoice 90, and row C has invoice 91. Checking
        // A checks A and B and unchecks C, and unchecking B then unchecks both A and B.
        adapter?.setCheckboxBinder { position, data, isChecked ->
            // Iterate over all items in the collection
            for (i in 0 until adapter?.itemCount!!) {
                // Get the company ID for the current item
                val companyId = adapter?.getItem(i)?.companyid

                // If the current item has the same company ID and invoice number as the item that was checked/unchecked, update the "checked" status
                if (companyId == data.companyid && adapter?.getItem(i)?.invoiceNo == data.invoiceNo) {
                    adapter?.getCheckedMap()!!.set(i, isChecked)
                } else {
                    // Otherwise uncheck it
                    adapter?.getCheckedMap()!!.set(i, false)
                }
            }

            // Notify the adapter that the data set has changed
            adapter?.notifyAdapters()
        }
    }

    private fun onButtonClick(it: View) {
        if (isNetworkConnected()) {
            val checkedItem = adapter?.getCheckedItems()
            if (checkedItem?.size!! > 0) {
                val arrInt = mutableListOf<Int>()
                val arrString = mutableListOf<String>()
                var invoice = 0
                adapter?.getCheckedItems()!!.forEach { entity ->
                    arrString += entity.vehicleno!!
                    arrInt += entity.vehicleid
                    // The binder gives all checked rows one invoice, so the last row's value is
                    // that invoice.
                    invoice = entity.invoiceNo
                }
                // Ids and numbers are comma-joined in the same row order, e.g. ids 12 and 15
                // become "12,15".
                launcher.launch(
                    Intent(requireActivity(), InvoiceActivity::class.java)
                        .putExtra("vehicle_id", TextUtils.join(",", arrInt))
                        .putExtra("invoice", invoice)
                        .putExtra("vehicle_number", TextUtils.join(",", arrString))
                )
            } else {
                showMessage(requireActivity().getString(R.string.please_select_vehicle))
            }
        } else {
            showConnectivityDialog()
        }
    }

    /**
     * This is registered while the fragment is constructed, before it is created, as the Activity
     * Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLauncherResult(it) }

    private fun onLauncherResult(result: ActivityResult) {
        // Only RESULT_OK clears the rows; any other result leaves the table and its checks
        // unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            adapter?.clearData()
        }
    }

    override fun onDestroy() {
        launcher.unregister()
        super.onDestroy()
    }

    fun getAdapter() = adapter

    /**
     * Old rows are cleared before the new ones are added. Tab 1 shows the count, e.g. the on-rent
     * label followed by " [2]" for two vehicles, but only when the host is VorVehicleActivity.
     */
    fun updateVehicleList(alData: ArrayList<VorDashboardAndVehicleModel.VehicleDataEntityOnRent>) {
        adapter?.clearData()
        adapter?.addData(alData)
        if(requireActivity() is VorVehicleActivity) {
            val activity = (requireActivity() as VorVehicleActivity)
            activity.getBinding().tabLayout.getTabAt(1)?.text = "${getString(R.string.on_rent)} [${alData.size}]"
        }
    }
}
