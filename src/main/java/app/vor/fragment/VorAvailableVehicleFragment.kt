/*
 * Shows available vehicles in a checkbox table and sends the checked ones to PlaceOrderActivity to
 * place an order. Rows come in through updateVehicleList, which replaces the table data and
 * relabels the host's first tab with the count. The checkbox binder keeps checked rows to a single
 * company, so the button can pass one companyId along with the joined vehicle ids and numbers. An
 * OK result from the launched screen empties the table.
 */
package app.vor.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.VorAvailableVehicleBinding
import app.ui2.BaseBindingFragment
import com.gentrax.gentrax.R
import report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.vor.activity.PlaceOrderActivity
import welratec.trakzee.vor.activity.VorVehicleActivity

class VorAvailableVehicleFragment :
    BaseBindingFragment<VorAvailableVehicleBinding>(VorAvailableVehicleBinding::inflate) {

    override val screenName: String
        get() = "vor_available_vehicle"


    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        setupTable()
    }

    /**
     * Set in setupTable, so it stays null until setupViews runs, and every later use goes through
     * a safe call.
     */
    private var adapter: BaseTableAdapter<VorDashboardAndVehicleModel.VehicleDataEntity>? = null
    private fun setupTable() {

        binding.panelTableView.fixTableLayout.showCheckbox = true

        /* Init BaseTableAdapter */
        adapter = BaseTableAdapter(
            binding.panelTableView.fixTableLayout,
            VorDashboardAndVehicleModel.VehicleDataEntity.getTitleItems(requireActivity()),
            arrayListOf(),
            getString(R.string.master_vehicle)
        )

        binding.button.setOnClickListener { onButtonClick(it) }
        // On each toggle, the clicked row is forced back to unchecked if its companyid differs
        // from any checked row's. Example: rows of company 4 are checked and a company 7 row is
        // clicked, so that row is set to false.
        adapter?.setCheckboxBinder { position, _, isChecked ->
            // Get checked items using the getCheckedItems() method
            val prevCheckedItems = adapter?.getCheckedItems()
            // If items are checked, uncheck the clicked item when its company ID differs from a checked item's
            if (prevCheckedItems?.size!! > 0) {
                for (entity in adapter?.getCheckedItems()!!) {
                    val adapterItem = adapter?.getItem(position)
                    if (adapterItem == null || adapterItem.companyid != entity.companyid) {
                        adapter?.getCheckedMap()!!.set(position, false)
                    }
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
                var companyId = 0
                adapter?.getCheckedItems()!!.forEach { entity ->
                    arrString += entity.vehicleno!!
                    arrInt += entity.vehicleid
                    // This is overwritten on each pass, so the last checked row's company is sent,
                    // which is the one company the binder allows.
                    companyId = entity.companyid
                }
                // Ids and numbers are sent as comma-joined strings in the same row order, e.g. ids
                // 12 and 15 become "12,15".
                launcher.launch(
                    Intent(
                        requireActivity(),
                        PlaceOrderActivity::class.java
                    )
                        .putExtra("vehicle_id", TextUtils.join(",", arrInt))
                        .putExtra("vehicle_number", TextUtils.join(",", arrString))
                        .putExtra("companyId", companyId)
                )
            } else {
                showMessage(requireActivity().getString(R.string.please_select_vehicle))
            }
        } else {
            showConnectivityDialog()
        }
    }

    /**
     * This is registered as a property initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLauncherResult(it) }

    private fun onLauncherResult(result: ActivityResult) {
        // Only RESULT_OK clears the rows; any other result leaves the table as it was.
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
     * This replaces the rows rather than appending to them. Three vehicles make tab 0 read the
     * available label followed by " [3]"; the relabel is skipped under other host activities.
     */
    fun updateVehicleList(alData: ArrayList<VorDashboardAndVehicleModel.VehicleDataEntity>) {
        adapter?.clearData()
        adapter?.addData(alData)
        if (requireActivity() is VorVehicleActivity) {
            val activity = (requireActivity() as VorVehicleActivity)
            activity.getBinding().tabLayout.getTabAt(0)?.text = "${getString(R.string.available)} [${alData.size}]"
        }

    }
}
