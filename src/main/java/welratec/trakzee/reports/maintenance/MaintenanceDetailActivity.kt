/*
 * Drives a form that adds, recovers, edits or deletes a vehicle maintenance record and posts it to
 * the server with a numeric mode. onCreate picks one of three entry paths: an existing
 * MaintenanceDetailItem (edit), a single vehicle id and number (the server decides between add and
 * recovery), or a full company → branch → vehicle cascade in which each selection loads the next
 * list. Three shared Calendars hold the form dates, and the picker callback keeps them in order.
 * validateInput chooses its checks from which views are visible, and submitMaintenance zeroes the
 * dates the current mode does not use before sending.
 */
package welratec.trakzee.reports.maintenance

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.api.ApiResponse
import com.gentrax.gentrax.R
import app.dialog.DialogHelper
import app.vehicle.map.StringPairCallback
import app.base.ApiCallback
import app.base.ParamsBuilder
import com.google.gson.JsonObject
import app.ui2.BaseActivity
import app.ui2.DateRangePickerDialog
import app.ui2.FilterDialog3
import app.ui2.SensorSelectionDialog
import app.binding.LayMaintenanceDetailBinding
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.main.expense.ExpenseDetailActivity
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems
import java.util.ArrayList
import java.util.Calendar

class MaintenanceDetailActivity : BaseActivity<LayMaintenanceDetailBinding>(LayMaintenanceDetailBinding::inflate),
    DateRangePickerDialog.DatePickerListener {
    // 0 = maintenance date, 1 = estimated recovery date, 2 = recovery date
    private var pickerTarget = 0
    /**
     * Result of the last validateInput call, reset to true at the start of each call.
     */
    private var isValid: Boolean = false
    /**
     * True when the form records a recovery rather than a new maintenance. It comes from the
     * intent, or from the server's in_maintenance flag on the single-vehicle path, and it is sent
     * to getVehicles as is_vehicle_in_maintenance.
     */
    private var isAddMaintenance: Boolean = false
    /**
     * Set only on the single-vehicle path, where the company, branch and vehicle rows are hidden.
     */
    private var isFromVehicle: Boolean = false
    /**
     * Holds the most recently built picker so onBackPressed can close it; it stays null until the
     * first date field is tapped.
     */
    private var datePickerDialog: DateRangePickerDialog? = null

    private lateinit var alCompany: ArrayList<SpinnerItem>
    private lateinit var alBranch: ArrayList<SpinnerItem>
    private lateinit var alMaintenanceMode: ArrayList<SpinnerItem>

    /**
     * Ids of 0 mean nothing is selected; validateInput rejects 0 only while the matching row is
     * visible.
     */
    private var companyId: Int = 0
    private var branchId: Int = 0
    private var maintenanceTypeId: Int = 0
    private var maintenanceId: Int = 0

    private var companyDialog: SensorSelectionDialog? = null
    private var branchDialog: SensorSelectionDialog? = null
    private var maintenanceTypeDialog: SensorSelectionDialog? = null

    private lateinit var item: MaintenanceDetailItem

    // 0 = add maintenance, 1 = recovery, 2 = edit existing entry, 3 = delete
    private var mode = 0
    private var deleteMenuItem: MenuItem? = null
    private var isExpenseRequested: Boolean = false
    private lateinit var vehicleDialog: FilterDialog3
    /**
     * The string "0" stands for no specific vehicle. Otherwise it holds the id list the vehicle
     * dialog returns, and it is sent unchanged as vehicle_id.
     */
    private var selectedVehicleIds: String = "0"
    /**
     * All date Calendars start at the moment the activity is created; the mode setup and
     * submitMaintenance set unused ones to epoch 0.
     */
    private var maintenanceDate: Calendar = Calendar.getInstance()
    private var estimatedRecoveryDate: Calendar = Calendar.getInstance()
    private var recoveryDate: Calendar = Calendar.getInstance()
    /**
     * Lower bound for the recovery date. It is filled from the server's last maintenance date,
     * from an edited item, or from a newly picked maintenance date.
     */
    private var maintenanceDateLimit: Calendar = Calendar.getInstance()
    /**
     * Snapshot of the creation time that serves as the upper bound for the maintenance and
     * recovery dates; it is not refreshed while the screen stays open.
     */
    private var today: Calendar = Calendar.getInstance()

    /**
     * An open date picker takes the first back press and closes itself; only when no picker is
     * showing does the activity go back.
     */
    override fun onBackPressed() {
        if (datePickerDialog != null) {
            if (datePickerDialog!!.isPickerShowing()) {
                datePickerDialog?.closePicker()
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Creates the dialogs before any loader runs, because the loaders' responses call
     * setSpinnerItems on them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()

        alCompany = ArrayList()
        alBranch = ArrayList()
        alMaintenanceMode = ArrayList()

        setupSelectionDialogs()

        // The entry path is chosen by which extras are present: a serialized item wins over a
        // vehicle id and number, and anything else falls through to the full cascade.
        if (intent != null) {
            isAddMaintenance = intent.getBooleanExtra("addMaintenance", false)
            when {
                intent.getSerializableExtra("maintenanceDetail") != null -> {
                    item = intent.getSerializableExtra("maintenanceDetail") as MaintenanceDetailItem
                    setTitle(item.vehicle)
                    populateFromItem(item)
                }

                // Both vehicleId and vehicleNumber must be present for this branch; with only one
                // of them the activity takes the cascade path.
                intent.getStringExtra("vehicleId") != null && intent.getStringExtra("vehicleNumber") != null -> {
                    binding.tvCompany.visibility = View.GONE
                    binding.tvBranch.visibility = View.GONE
                    binding.tvVehicle.visibility = View.GONE
                    // Stores the raw id string; loadVehicleMaintenanceStatus sends it and the
                    // server reply then sets the mode and the visible fields.
                    selectedVehicleIds = intent.getStringExtra("vehicleId") ?: ""
                    isFromVehicle = true
                    loadVehicleMaintenanceStatus()
                    setActionBarTitle(intent.getStringExtra("vehicleNumber") ?: "")
                }

                else -> {
                    // setupModeUi runs before loadCompanies, so the mode and the zeroed dates are
                    // fixed before the company → branch → vehicle chain starts.
                    setupModeUi()
                    binding.tvCompany.visibility = View.VISIBLE
                    binding.tvBranch.visibility = View.VISIBLE
                    binding.tvVehicle.visibility = View.VISIBLE
                    binding.tvCompany.updateValueTextState(false, false)
                    binding.tvBranch.updateValueTextState(false, false)
                    binding.tvVehicle.updateValueTextState(false, false)
                    loadCompanies()
                }
            }

            // Runs after populateFromItem, so an edited item's maintenanceTypeId decides which
            // mode entry is preselected instead of the first one.
            loadMaintenanceModes()
            setupDateFields()
        }

        // The flag makes a successful submission open ExpenseDetailActivity for the vehicle.
        // Validation still applies, and a failed check leaves the flag set for a later save from
        // the menu.
        binding.btnAddExpense.setOnClickListener {
            isExpenseRequested = true
            if (validateInput())
                submitMaintenance()
        }
    }

    /**
     * Writes the current Calendar values into the three fields, then wires each field to the
     * picker with its own min and max bounds.
     */
    private fun setupDateFields() {
        binding.tvMaintenanceDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), maintenanceDate.time))
        binding.tvEstimatedRecoveryDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), estimatedRecoveryDate.time))
        binding.tvRecoveryDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), recoveryDate.time))

        // pickerTarget is set after showDatePicker returns. This works because onDateSelected only
        // fires later, when the user picks a date.
        binding.tvMaintenanceDate.setOnValueTextViewClick {
            showDatePicker(maintenanceDate, null, today)
            pickerTarget = 0
        }

        // No max date, and the minimum is the maintenance date, so the estimated recovery can
        // never be picked before maintenance starts.
        binding.tvEstimatedRecoveryDate.setOnValueTextViewClick {
            showDatePicker(estimatedRecoveryDate, maintenanceDate, null)
            pickerTarget = 1
        }

        // The recovery date is bounded between maintenanceDateLimit and today, the same range
        // validateInput enforces.
        binding.tvRecoveryDate.setOnValueTextViewClick {
            showDatePicker(recoveryDate, maintenanceDateLimit, today)
            pickerTarget = 2
        }
    }

    /**
     * Builds the company, branch, maintenance-type and vehicle dialogs. Each selection callback
     * writes the chosen name into its row and stores the parsed id.
     */
    private fun setupSelectionDialogs() {
        binding.tvCompany.setOnValueTextViewClick {
            // The dialog only opens when its adapter already holds items, which means the matching
            // loader has filled it.
            if (companyDialog?.adapter?.items?.size!! > 0)
                companyDialog?.show()
        }

        // Picking a company parses its id with toInt and reloads branches. That in turn selects
        // the first branch and reloads vehicles.
        companyDialog =
            SensorSelectionDialog(this, R.style.FullScreenDialogFilter).also { dialog ->
                dialog.setIntegration(object : StringPairCallback {
                    override fun onStringPairResult(checkId: String, checkName: String) {
                        binding.tvCompany.setValueText(checkName)
                        companyId = checkId.toInt()
                        loadBranches()
                    }
                })
            }
        companyDialog?.setTitle(getString(com.gentrax.gentrax.R.string.company))

        binding.tvBranch.setOnValueTextViewClick {
            if (branchDialog?.adapter?.items?.size!! > 0)
                branchDialog?.show()
        }

        branchDialog =
            SensorSelectionDialog(this, R.style.FullScreenDialogFilter).also { dialog ->
                dialog.setIntegration(object : StringPairCallback {
                    override fun onStringPairResult(checkId: String, checkName: String) {
                        binding.tvBranch.setValueText(checkName)
                        branchId = checkId.toInt()
                    }
                })
            }
        branchDialog?.setTitle(getString(com.gentrax.gentrax.R.string.branch))

        maintenanceTypeDialog =
            SensorSelectionDialog(this, R.style.FullScreenDialogFilter).also { dialog ->
                dialog.setIntegration(object : StringPairCallback {
                    override fun onStringPairResult(checkId: String, checkName: String) {
                        binding.tvMaintenanceType.setValueText(checkName)
                        maintenanceTypeId = checkId.toInt()
                    }
                })
            }
        maintenanceTypeDialog?.setTitle(getString(com.gentrax.gentrax.R.string.maintanance_type))

        binding.tvMaintenanceType.setOnValueTextViewClick {
            if (maintenanceTypeDialog?.adapter?.items?.size!! > 0)
                maintenanceTypeDialog?.show()
        }

        // A multi-select vehicle dialog. Its callback replaces selectedVehicleIds with the joined
        // selection, or "0" when nothing is selected.
        vehicleDialog =
            FilterDialog3(this, R.style.FullScreenDialogFilter, true, 0, 8, null).also { dialog ->
                dialog.setIntegration(object : StringPairCallback {
                    override fun onStringPairResult(checkId: String, checkName: String) {
                        binding.tvVehicle.setValueText(checkName)
                        // A real selection triggers loadMaintenanceDate so the recovery lower
                        // bound matches the chosen vehicle.
                        selectedVehicleIds = if (vehicleDialog.joinSelectedIds() == "") "0" else vehicleDialog.joinSelectedIds()
                        if (!selectedVehicleIds.equals("0", true)) {
                            loadMaintenanceDate()
                        }
                    }
                })
            }
        vehicleDialog.setToolbarTitle(getString(com.gentrax.gentrax.R.string.`object`))

        binding.tvVehicle.setOnValueTextViewClick {
            if (vehicleDialog.adapter?.items?.size!! > 0) vehicleDialog.show()
        }
    }

    /**
     * Used on the cascade path. With isAddMaintenance it enters recovery mode 1, hides the
     * maintenance-date block and zeroes maintenanceDate; otherwise it enters mode 0 and shows that
     * block.
     */
    private fun setupModeUi() {
        val calendar: Calendar
        if (isAddMaintenance) {
            binding.layMaintenanceDate.visibility = View.GONE
            binding.tvRemark.visibility = View.GONE
            binding.tvRecoveryDate.visibility = View.VISIBLE
            setActionBarTitle(resources.getString(com.gentrax.gentrax.R.string.recovery))
            mode = 1
            maintenanceDate.timeInMillis = 0L
            calendar = estimatedRecoveryDate
        } else {
            binding.layMaintenanceDate.visibility = View.VISIBLE
            binding.tvRemark.visibility = View.VISIBLE
            binding.tvRecoveryDate.visibility = View.GONE
            setActionBarTitle(resources.getString(com.gentrax.gentrax.R.string.maintenance))
            mode = 0
            calendar = recoveryDate
        }
        // Zeroes the date the chosen mode does not use: estimatedRecoveryDate for recovery, or
        // recoveryDate for a new maintenance.
        calendar.timeInMillis = 0L
    }

    /**
     * Runs the checks in order and stops at the first failure, showing one toast. Company, branch
     * and vehicle are checked only while their rows are visible, so the single-vehicle path skips
     * them.
     */
    private fun validateInput(): Boolean {
        isValid = true
        if (companyId == 0 && binding.tvCompany.visibility == View.VISIBLE) {
            showToast(getString(com.gentrax.gentrax.R.string.add_object_company_validation))
            isValid = false
        } else if (branchId == 0 && binding.tvBranch.visibility == View.VISIBLE) {
            showToast(getString(com.gentrax.gentrax.R.string.add_object_branch_validation))
            isValid = false
        } else if ((selectedVehicleIds.isEmpty() || selectedVehicleIds == "0") && binding.tvVehicle.visibility == View.VISIBLE) {
            showToast(getString(com.gentrax.gentrax.R.string.select_object_name_validation))
            isValid = false
        } else if (selectedVehicleIds == "0" && binding.tvVehicle.visibility != View.VISIBLE) {
            showToast(getString(com.gentrax.gentrax.R.string.add_object_name_validation))
            isValid = false
        } else if (binding.layMaintenanceDate.visibility != View.VISIBLE) {
            if (binding.layMaintenanceDate.visibility == View.GONE) {
                if (binding.tvRecoveryDate.getValueText().isNullOrEmpty()) {
                    showToast(getString(com.gentrax.gentrax.R.string.select_recovery_date))
                    isValid = false
                } else if (recoveryDate.timeInMillis < maintenanceDateLimit.timeInMillis) {
                    showToast(getString(com.gentrax.gentrax.R.string.recovery_date_not_less_then_maintenace_date))
                    isValid = false
                } else if (recoveryDate.timeInMillis > today.timeInMillis) {
                    showToast(getString(com.gentrax.gentrax.R.string.recovery_date_not_greter_then_today_date))
                    isValid = false
                }
                // Clears the hidden maintenance and estimated texts whether or not the checks
                // above passed.
                binding.tvMaintenanceDate.setValueText("")
                binding.tvEstimatedRecoveryDate.setValueText("")
            }
        } else {
            // Maintenance entry: the hidden recovery text is blanked first. Then both dates need
            // text, maintenance may not be after today, and the estimated recovery may not come
            // before maintenance.
            binding.tvRecoveryDate.setValueText("")
            if (binding.tvMaintenanceDate.getValueText().isNullOrEmpty()) {
                showToast(getString(com.gentrax.gentrax.R.string.select_maintenance_date))
                isValid = false
            } else if (binding.tvEstimatedRecoveryDate.getValueText().isNullOrEmpty()) {
                showToast(getString(com.gentrax.gentrax.R.string.select_estimate_recovery_date))
                isValid = false
            } else if (maintenanceDate.timeInMillis > today.timeInMillis) {
                showToast(getString(com.gentrax.gentrax.R.string.maintenace_date_not_greter_then_today))
                isValid = false
            } else if (maintenanceDate.timeInMillis > estimatedRecoveryDate.timeInMillis) {
                showToast(getString(com.gentrax.gentrax.R.string.maintenace_date_not_less_then_estimate_recovery_date))
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Asks for confirmation before deleting. On yes, with a connection, it switches to mode 3 and
     * submits without running validateInput; the negative button does nothing.
     */
    private fun showDeleteConfirmation() {

        try {
            DialogHelper.showConfirmDialog(
                this,
                getString(com.gentrax.gentrax.R.string.delete_maintenance),
                getString(com.gentrax.gentrax.R.string.are_you_sure_want_to_log_out),
                getString(com.gentrax.gentrax.R.string.yes),
                getString(com.gentrax.gentrax.R.string.no),
                false,
                object : DialogHelper.TwoButtonListener {
                    override fun onPositive() {
                        if (ExtraUtils.isInternetAvailable()) {
                            mode = 3
                            submitMaintenance()
                        } else
                            showNoInternetDialog()

                    }

                    override fun onNegative() {
                    }
                }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts every form field together with mode and maintenanceId. The id stays 0 unless
     * populateFromItem loaded an existing record.
     */
    private fun submitMaintenance() {
        if (ExtraUtils.isInternetAvailable()) {
            showLoading()

            // Mode 0 sends recovery_date as 0, and mode 1 sends both maintenance dates as 0. Modes
            // 2 and 3 send all three dates as they stand.
            when (mode) {
                0 -> recoveryDate.timeInMillis = 0L
                1 -> {
                    maintenanceDate.timeInMillis = 0L
                    estimatedRecoveryDate.timeInMillis = 0L
                }
            }

            getVtsService().addEditMaintenance(
                ParamsBuilder.build(
                    Pair("user_id", getSessionHelper().getUserId()),
                    Pair("project_id", AreaMeasurementCache.getProjectId()),
                    Pair("language_code", getSessionHelper().getLanguageCode()),
                    Pair("company_id", companyId),
                    Pair("branch_id", branchId),
                    Pair("vehicle_id", selectedVehicleIds),
                    Pair("maintenance_for", maintenanceTypeId),
                    Pair("maintenance_date", maintenanceDate.timeInMillis),
                    Pair("estimated_recovery_date", estimatedRecoveryDate.timeInMillis),
                    Pair("recovery_date", recoveryDate.timeInMillis),
                    Pair("remark", binding.tvRemark.getValueText().toString()),
                    Pair("maintenance_id", maintenanceId),
                    Pair("mode", mode)
                )
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
                    ApiCallback<ApiResponse<JsonObject>>(this) {
                    override fun onResponse(response: ApiResponse<JsonObject>) {
                        if (response.isSuccess()) {
                            showToast(response.getMessage())
                            // finish does not stop this method, so openExpenseDetail still runs
                            // and can start the next screen after RESULT_OK has been set.
                            setResult(RESULT_OK)
                            finish()
                            openExpenseDetail()
                        } else {
                            showToast(response.getMessage())
                        }
                    }
                })
        } else
            showNoInternetDialog()
    }

    /**
     * Clears the branch list and refetches it for the current companyId. A non-empty reply
     * auto-selects the first branch and chains into loadVehicles.
     */
    private fun loadBranches() {
        if (ExtraUtils.isInternetAvailable()) {
            alBranch.clear()

            showLoading()
            getVtsService().getBranches(
                getSessionHelper().getUserId().toString(),
                companyId.toString()
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
                    ApiCallback<ApiResponse<ArrayList<BranchItem>>>(this) {
                    override fun onResponse(response: ApiResponse<ArrayList<BranchItem>>) {
                        if (response.isSuccess()) {
                            response.getData()?.let { items ->
                                items.forEach {
                                    alBranch.add(SpinnerItem(it.getBranchId(), it.getBranchName()))
                                }
                                // An empty list marks both the branch and vehicle rows as no
                                // record and does not call loadVehicles, so the vehicle dialog
                                // keeps its old items.
                                if (alBranch.size > 0) {
                                    branchId = alBranch[0].getSpinnerId().toInt()
                                    binding.tvBranch.setValueText(alBranch[0].getSpinnerText())
                                    branchDialog?.setSpinnerItems(alBranch, branchId.toString())
                                    loadVehicles()
                                } else {
                                    binding.tvBranch.setValueText(getString(com.gentrax.gentrax.R.string.no_record_found))
                                    binding.tvVehicle.setValueText(getString(com.gentrax.gentrax.R.string.no_record_found))
                                }
                            }
                        }
                    }
                })
        } else
            showNoInternetDialog()
    }

    /**
     * Starts the cascade. The first company returned becomes companyId and triggers loadBranches,
     * and the dialog gets the full list with that id preselected.
     */
    private fun loadCompanies() {
        alCompany.clear()
        if (ExtraUtils.isInternetAvailable()) {
            showLoading()
            getVtsService().getCompanyData(
                getSessionHelper().getUserId().toString()
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(object :
                    ApiCallback<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                    override fun onResponse(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                        if (response.isSuccess()) {
                            response.getData()?.let { items ->
                                items.forEach {
                                    alCompany.add(
                                        SpinnerItem(
                                            it.companyId,
                                            it.companyName
                                        )
                                    )
                                }
                                // With no companies the branch list is cleared and both rows show
                                // no record, while companyId keeps its previous value.
                                if (alCompany.size > 0) {
                                    companyId = alCompany[0].getSpinnerId().toInt()
                                    binding.tvCompany.setValueText(alCompany[0].getSpinnerText())
                                    loadBranches()
                                    companyDialog?.setSpinnerItems(alCompany, companyId.toString())
                                } else {
                                    alBranch.clear()
                                    binding.tvCompany.setValueText(getString(com.gentrax.gentrax.R.string.no_record_found))
                                    binding.tvBranch.setValueText(getString(com.gentrax.gentrax.R.string.no_record_found))
                                }
                            }
                        }
                    }
                })
        } else
            showNoInternetDialog()
    }

    /**
     * Fetches the maintenance modes and maps each one into a SpinnerItem whose checked state
     * reflects maintenanceTypeId. The results go to the type dialog; alMaintenanceMode is only
     * cleared.
     */
    private fun loadMaintenanceModes() {
        if (ExtraUtils.isInternetAvailable()) {
            showLoading()
            alMaintenanceMode.clear()

            getVtsService().getMaintenanceModes(
                ParamsBuilder.build(
                    Pair("user_id", getSessionHelper().getUserId()),
                    Pair("language_code", getSessionHelper().getLanguageCode()),
                )
            )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<ArrayList<MaintenanceModeItem>>>(this) {
                    override fun onResponse(response: ApiResponse<ArrayList<MaintenanceModeItem>>) {
                        try {
                            if (response.isSuccess()) {
                                response.getData()?.let { items ->
                                    items.mapTo(ArrayList<SpinnerItem>()) { item ->
                                        val spinnerItem = SpinnerItem(
                                            "" + item.getModeId(),
                                            item.getModeName()
                                        )
                                        // With no type chosen yet every item starts checked, and
                                        // the branch below then picks the first entry. Example:
                                        // modes 4 and 7 with id 0 give maintenanceTypeId 4.
                                        if (maintenanceTypeId == 0) {
                                            spinnerItem.setChecked(true)
                                        } else {
                                            spinnerItem.setChecked(item.getModeId() == maintenanceTypeId)
                                        }
                                        spinnerItem
                                    }.let { list ->
                                        if (list.size > 0 && maintenanceTypeId != 0) {
                                            list.forEach { item ->
                                                if (item.isChecked())
                                                    binding.tvMaintenanceType.setValueText(item.getSpinnerText())
                                            }
                                            maintenanceTypeDialog?.setSpinnerItems(
                                                list,
                                                maintenanceTypeId.toString()
                                            )
                                        } else if (list.size > 0 && maintenanceTypeId == 0) {
                                            // The first mode becomes the selection, so the type
                                            // row is never left empty when the list is non-empty.
                                            maintenanceTypeId = list[0].getSpinnerId().toInt()
                                            binding.tvMaintenanceType.setValueText(list[0].getSpinnerText())
                                            maintenanceTypeDialog?.setSpinnerItems(
                                                list,
                                                maintenanceTypeId.toString()
                                            )
                                        } else {
                                            alMaintenanceMode.clear()
                                            binding.tvMaintenanceType.setValueText(getString(com.gentrax.gentrax.R.string.no_record_found))
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else
            showNoInternetDialog()
    }

    /**
     * Loads vehicles for the chosen company and branch. is_vehicle_in_maintenance passes
     * isAddMaintenance, so the server can return the list that fits the mode.
     */
    private fun loadVehicles() {
        if (ExtraUtils.isInternetAvailable()) {
            showLoading()
            getVtsService()
                .getVehicles(
                    ParamsBuilder.build(
                        Pair("user_id", getSessionHelper().getUserId()),
                        Pair("language_code", getSessionHelper().getLanguageCode()),
                        Pair("project_id", AreaMeasurementCache.getProjectId()),
                        Pair("company_id", companyId),
                        Pair("branch_id", branchId),
                        Pair("is_vehicle_in_maintenance", isAddMaintenance)
                    )
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<ArrayList<VehicleItems>>>(this) {
                    override fun onResponse(response: ApiResponse<ArrayList<VehicleItems>>) {
                        try {

                            // The selection resets to "0" on every load, so allSelected is true
                            // and every vehicle starts checked alongside the leading All entry.
                            selectedVehicleIds = "0"
                            val allSelected =
                                selectedVehicleIds.equals("0", true)
                            val list = ArrayList<SpinnerItem>()
                            // The All entry has id "0", matching the value selectedVehicleIds uses
                            // for no specific vehicle.
                            val spinnerItem = SpinnerItem("0", "All")
                            spinnerItem.setChecked(allSelected)
                            list.add(spinnerItem)

                            val myTypes: List<String> = selectedVehicleIds
                                .split(",".toRegex())
                                .dropLastWhile { it.isEmpty() }
                            response.getData()?.let { items ->
                                items.forEach {
                                    val newItem = SpinnerItem(it.getVehicleId().toString(), it.getVehicleNo())
                                    if (allSelected) {
                                        newItem.setChecked(true)
                                    } else {
                                        newItem.setChecked(myTypes.contains(newItem.getSpinnerId()))
                                    }
                                    list.add(newItem)

                                    // Appends each id to the string. Example: vehicles 11 and 12
                                    // turn "0" into "0,11,12", and that string is what setItems
                                    // receives.
                                    selectedVehicleIds = selectedVehicleIds + "," + it.getVehicleId()
                                }

                            }
                            // The selection is then re-read from the dialog instead of the built
                            // string. A non-empty result other than "0" fetches the last
                            // maintenance date.
                            vehicleDialog.setItems(list, selectedVehicleIds)

                            selectedVehicleIds = if (vehicleDialog.joinSelectedIds() == "") "0" else vehicleDialog.joinSelectedIds()
                            if (selectedVehicleIds != "0") {
                                loadMaintenanceDate()
                            }

                            // The list always holds the All entry, so a size above 1 means at
                            // least one real vehicle came back.
                            if (list.size > 1) {
                                binding.tvVehicle.setValueText(list[0].getSpinnerText())
                                binding.tvVehicle.updateValueTextState(false, false)
                            } else {
                                binding.tvVehicle.setValueText(getString(com.gentrax.gentrax.R.string.no_record_found))
                                binding.tvVehicle.updateValueTextState(true, true)
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else
            showNoInternetDialog()
    }

    /**
     * Single-vehicle path. The server reports whether the vehicle is in maintenance and when that
     * maintenance started; the reply sets mode 1 or 0 and swaps the visible fields to match.
     */
    private fun loadVehicleMaintenanceStatus() {
        if (ExtraUtils.isInternetAvailable()) {
            showLoading()
            getVtsService()
                .getVehicleMaintenanceStatus(
                    ParamsBuilder.build(
                        Pair("user_id", getSessionHelper().getUserId()),
                        Pair("language_code", getSessionHelper().getLanguageCode()),
                        Pair("project_id", AreaMeasurementCache.getProjectId()),
                        Pair("vehicle_id", selectedVehicleIds)
                    )
                )
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<JsonObject>>(this) {
                    // onStart runs at subscription, before any reply, so it shows the recoveryDate
                    // value held at that moment.
                    override fun onStart() {
                        super.onStart()
                        binding.tvRecoveryDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), recoveryDate.time))
                    }

                    override fun onResponse(response: ApiResponse<JsonObject>) {
                        try {
                            if (response.isSuccess()) {
                                response.getData()?.let { data ->
                                    if (data.has("in_maintenance"))
                                        isAddMaintenance = data.get("in_maintenance").asBoolean

                                    // The limit and recovery date are moved only for a positive
                                    // timestamp. A missing key or 0 keeps the creation-time
                                    // values.
                                    if (data.has("maintenance_date_millis") && data.get("maintenance_date_millis").asLong > 0) {
                                        maintenanceDateLimit.timeInMillis =
                                            data.get("maintenance_date_millis").asLong
                                        recoveryDate.timeInMillis =
                                            data.get("maintenance_date_millis").asLong
                                    }

                                    // Recovery also shows the add-expense button. The maintenance
                                    // branch leaves that button's visibility as the layout set it.
                                    if (isAddMaintenance) {
                                        binding.layMaintenanceDate.visibility = View.GONE
                                        binding.tvRecoveryDate.visibility = View.VISIBLE
                                        binding.btnAddExpense.visibility = View.VISIBLE
                                        binding.tvRemark.visibility = View.GONE
                                        mode = 1
                                    } else {
                                        binding.layMaintenanceDate.visibility = View.VISIBLE
                                        binding.tvRecoveryDate.visibility = View.GONE
                                        binding.tvRemark.visibility = View.VISIBLE
                                        mode = 0
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else
            showNoInternetDialog()
    }

    /**
     * Fetches the last maintenance date for the selected company, branch and vehicle ids. The
     * reply sets both the recovery lower bound and the recovery date itself, and without a
     * connection it does nothing.
     */
    private fun loadMaintenanceDate() {
        if (ExtraUtils.isInternetAvailable()) {
            getVtsService().getLastMaintenanceDate(
                ParamsBuilder.build(
                    Pair("user_id", getSessionHelper().getUserId()),
                    Pair("language_code", getSessionHelper().getLanguageCode()),
                    Pair("company_id", companyId),
                    Pair("branch_id", branchId),
                    Pair("vehicle_id", selectedVehicleIds)
                )
            )
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(object : ApiCallback<ApiResponse<JsonObject>>(this) {
                    override fun onStart() {
                        super.onStart()
                        binding.tvRecoveryDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), recoveryDate.time))
                    }

                    override fun onResponse(response: ApiResponse<JsonObject>) {
                        try {
                            if (response.isSuccess()) {
                                // A reply that lacks maintenance_date_millis makes get return
                                // null, and the following asLong throws; the catch below only
                                // prints that exception.
                                response.getData()?.let { data ->
                                    maintenanceDateLimit.timeInMillis =
                                        data.get("maintenance_date_millis").asLong
                                    recoveryDate.timeInMillis =
                                        data.get("maintenance_date_millis").asLong
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
    }

    /**
     * Edit path. Mode 2 shows the delete menu item, the stored ids and dates are copied into the
     * fields, and the company, branch and vehicle rows get the same state call that loadVehicles
     * uses when no vehicle is found.
     */
    private fun populateFromItem(item: MaintenanceDetailItem) {
        val s = resources.getString(com.gentrax.gentrax.R.string.maintenance_detail)
        setActionBarTitle(s)

        mode = 2

        companyId = item.companyId
        branchId = item.branchId
        selectedVehicleIds = item.vehicleId.toString()
        maintenanceId = item.maintenanceId
        maintenanceTypeId = item.maintenanceTypeId

        binding.tvCompany.setValueText(item.company)
        binding.tvBranch.setValueText(item.branch)
        binding.tvVehicle.setValueText(item.vehicle)
        binding.tvMaintenanceType.setValueText(item.maintenanceType)
        // The maintenance date also becomes the recovery lower bound, matching what onDateSelected
        // does for target 0.
        maintenanceDate.timeInMillis = item.maintenanceDateMillies
        maintenanceDateLimit.timeInMillis = item.maintenanceDateMillies
        recoveryDate.timeInMillis = item.recoveryDateMillies
        estimatedRecoveryDate.timeInMillis = item.estimateRecoveryMillies
        binding.tvRemark.setValueText(item.remark)

        binding.tvCompany.updateValueTextState(true, true)
        binding.tvBranch.updateValueTextState(true, true)
        binding.tvVehicle.updateValueTextState(true, true)

        // A record still in maintenance hides the recovery field and zeroes its date. A finished
        // record with a recovery date shows all three blocks; any other case keeps the layout's
        // visibility.
        if (item.isVehicleInMaintenance) {
            binding.layMaintenanceDate.visibility = View.VISIBLE
            binding.tvRemark.visibility = View.VISIBLE
            binding.tvRecoveryDate.visibility = View.GONE
            recoveryDate.timeInMillis = 0
        } else if (!item.isVehicleInMaintenance && item.recoveryDateMillies > 0) {
            binding.layMaintenanceDate.visibility = View.VISIBLE
            binding.tvRemark.visibility = View.VISIBLE
            binding.tvRecoveryDate.visibility = View.VISIBLE
        }
    }

    /**
     * Delete is visible only in mode 2, which populateFromItem sets before the menu is built.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(com.gentrax.gentrax.R.menu.menu_maintenance_save, menu)
        deleteMenuItem = menu?.findItem(R.id.menu_delete)
        deleteMenuItem?.isVisible = mode == 2
        return true
    }

    /**
     * Save validates and then submits in the current mode, while delete asks for confirmation
     * first. Both fall through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.menu_save) {
            if (validateInput()) {
                submitMaintenance()
            }
        } else if (item.getItemId() == R.id.menu_delete) {
            showDeleteConfirmation()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only runs when the add-expense button started the submission. vehicleId is sent as an Int,
     * so selectedVehicleIds must hold one numeric id here or toInt throws.
     */
    private fun openExpenseDetail() {
        if (isExpenseRequested) {
            val intent = Intent(this, ExpenseDetailActivity::class.java)
            intent.putExtra("isFromSingleVehicle", true)
            intent.putExtra("vehicleId", selectedVehicleIds.toInt())
            startActivity(intent)
        }
    }

    /**
     * dateFrom is the preselected date, dateTo the minimum selectable date and maxDate the
     * maximum. A null argument leaves that bound open.
     */
    private fun showDatePicker(dateFrom: Calendar, dateTo: Calendar?, maxDate: Calendar?) {
        datePickerDialog = DateRangePickerDialog(this).apply {
            setSingleDateMode(true)
            setTimeVisibleFrom(false)
            setTimeVisibleTo(false)
            setPickerTitle(getString(com.gentrax.gentrax.R.string.date))
            setOnDateSelectListener(this@MaintenanceDetailActivity, 31)
            // Clears both bounds before applying the new ones, because each call builds a fresh
            // dialog whose state must not depend on a previous field.
            setMinDate(null)
            setMaxDate(null)
            dateTo?.let { this.setMinDate(it.time) }
            maxDate?.let { this.setMaxDate(it.time) }
            setSelectedDates(dateFrom, dateFrom)
        }
        datePickerDialog?.showPicker()
    }

    /**
     * Writes the picked date into the Calendar chosen by pickerTarget and pushes later dates
     * forward so the order maintenance ≤ estimated recovery holds.
     */
    override fun onDateSelected(dateFrom: Calendar, dateTo: Calendar) {
        when (pickerTarget) {
            0 -> {
                maintenanceDate.time = dateFrom.time
                binding.tvMaintenanceDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), maintenanceDate.time))

                // A new maintenance date also becomes the lower bound the recovery picker and
                // validateInput use.
                maintenanceDateLimit.time = maintenanceDate.time

                // Example: maintenance moved to day 10 while the estimate is day 5, so the
                // estimate becomes day 10.
                if (estimatedRecoveryDate.timeInMillis < maintenanceDate.timeInMillis) {
                    estimatedRecoveryDate.time = maintenanceDate.time
                    binding.tvEstimatedRecoveryDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), maintenanceDate.time))
                }

                // A zeroed or earlier recovery date is moved to the maintenance date and not to
                // the estimate. With the example above, recovery at 0 becomes day 10.
                if (recoveryDate.timeInMillis < estimatedRecoveryDate.timeInMillis) {
                    recoveryDate.time = maintenanceDate.time
                    binding.tvRecoveryDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), maintenanceDate.time))
                }
            }

            1 -> {
                estimatedRecoveryDate.time = dateFrom.time
                binding.tvEstimatedRecoveryDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), estimatedRecoveryDate.time))

                // A later estimate pushes the recovery date up to it. An earlier estimate leaves
                // the recovery date unchanged.
                if (recoveryDate.timeInMillis < estimatedRecoveryDate.timeInMillis) {
                    recoveryDate.time = estimatedRecoveryDate.time
                    binding.tvRecoveryDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), estimatedRecoveryDate.time))
                }
            }

            2 -> {
                recoveryDate.time = dateFrom.time
                binding.tvRecoveryDate.setValueText(DateRangeHelper.formatDate(getSessionHelper().getDateFormat(), recoveryDate.time))
            }
        }

        datePickerDialog?.closePicker()
    }

    /**
     * Cancelling or dismissing the picker leaves every date and pickerTarget unchanged.
     */
    override fun onDateCancelled() {
    }

    override fun onDatePickerDismissed() {
    }
}
