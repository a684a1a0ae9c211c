/*
 * Runs the add-alert form and posts it to the server. onCreate hides unused rows, sets up the
 * action checkboxes and every picker, then loads alert types and companies. The pickers form a
 * chain: a company reloads branches, and a branch reloads objects, each step clearing the ids
 * below it. The chosen type switches the flipper to a condition panel, and conditions() walks that
 * panel into key/label/value triples. Save runs validate() and posts only when it returns null; a
 * successful answer closes the screen with RESULT_OK.
 */
package welratec.trakzee.reports.addalert

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.api.ApiClientProvider
import app.api.ApiResponse
import app.api.MobileServiceApi
import app.base.ApiCallback
import app.base.ParamsBuilder
import app.binding.AddAlertBinding
import app.ui2.BaseActivity
import app.ui2.FilterDialog3
import app.ui2.RecipientInputDialog
import app.ui2.SensorSelectionDialog
import app.vehicle.map.StringListCallback
import app.vehicle.map.StringPairCallback
import com.gentrax.gentrax.R
import com.google.gson.JsonObject
import com.welratec.report.detail.componentes.ReportDetailEditText
import com.welratec.report.detail.componentes.ReportDetailRadioButton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DateFormatSymbols
import java.util.ArrayList
import java.util.Locale
import welratec.trakzee.extra.AreaMeasurementCache
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.VehicleItems

/**
 * Adds an alert: its name, type, company, branch and objects, the conditions of the type's panel,
 * the days and hours it is valid, and how it is sent. The type picks which panel of the flipper
 * shows; save posts the form as addEditAlert.
 */
class AddAlertActivity : BaseActivity<AddAlertBinding>(AddAlertBindingFactory::invoke) {
    /**
     * 0 means no type is picked, and validate rejects 0. The value comes from the picked row's id
     * through toInt, which throws on an id that is not a number.
     */
    private var alertTypeId = 0
    private var companyId = 0
    private var branchId = 0
    /**
     * Ids of the picked objects, as objectDialog joins them. This is emptied whenever the company
     * or branch changes, so objects from an earlier branch are never sent.
     */
    private var objectIds = ""
    /**
     * Set in setupValidity from the all-days preset, so a fresh form already passes the valid-days
     * check.
     */
    private var validDays = ""
    /**
     * Recipients from the input dialogs, held in new lists. They are checked only while the
     * matching email or sms action is ticked.
     */
    private var emails = ArrayList<String>()
    private var mobiles = ArrayList<String>()

    /**
     * Created in setupDialogs and setupValidity. The load callbacks write rows into them, so these
     * must exist before any load starts.
     */
    private lateinit var alertTypeDialog: SensorSelectionDialog
    private lateinit var companyDialog: SensorSelectionDialog
    private lateinit var branchDialog: SensorSelectionDialog
    private lateinit var objectDialog: FilterDialog3
    private lateinit var daysDialog: FilterDialog3
    private lateinit var emailDialog: RecipientInputDialog
    private lateinit var smsDialog: RecipientInputDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setActionBarTitle(getString(R.string.add_alert))
        // Rows the form does not fill stay hidden.
        listOf(
            binding.rdtObjectGroup, binding.rdtObjectType, binding.rdTvEyeSensor, binding.rdAlertBasedOn,
            binding.rdOpelAlertBasedOn, binding.rdDuration, binding.rdNoOfAlert, binding.rdNoOfAlertCondition,
            binding.rdNoOfAlertDuration, binding.rdTvNotification, binding.rdNotificationSound
        ).forEach { it.visibility = View.GONE }
        // The door panel's radio row offers open and close.
        binding.panelDoor.radioButton.setValueRadioButtons(arrayListOf(getString(R.string.open), getString(R.string.close)))
        binding.rdChkAction.setValueCheckBoxes(
            arrayListOf(getString(R.string.notification), getString(R.string.email), getString(R.string.sms))
        )
        // Notification is ticked from the start, so the action check passes until the user unticks
        // everything.
        binding.rdChkAction.setValueChecked(0, true)
        // Ticking email or sms shows its recipient row; the call below applies the starting state
        // once.
        binding.rdChkAction.setOnValueCheckChangeListener { _, _ -> showRecipientRows() }
        showRecipientRows()
        // An empty name normalizes to nothing, so panelFor returns null and the flipper starts
        // hidden.
        showPanel("")
        // Dialogs come before the loads, because the load callbacks fill these dialogs.
        setupDialogs()
        setupValidity()
        loadAlertTypes()
        loadCompanies()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save_data, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_save) {
            // A non-null message is the first failed check. It is shown as a toast, and nothing is
            // sent.
            val message = validate()
            if (message == null) saveAlert() else showToast(message)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupDialogs() {
        alertTypeDialog = SensorSelectionDialog(this, R.style.FullScreenDialogFilter)
        alertTypeDialog.setTitle(getString(R.string.alert_type))
        alertTypeDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                // Switching the type also switches the condition panel, so conditions typed into
                // the old panel no longer count.
                alertTypeId = checkId.toInt()
                binding.rdTvAlertType.setValueText(checkName)
                showPanel(checkName)
            }
        })
        binding.rdTvAlertType.setOnValueTextViewClick { alertTypeDialog.show() }

        companyDialog = SensorSelectionDialog(this, R.style.FullScreenDialogFilter)
        companyDialog.setTitle(getString(R.string.company))
        companyDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                companyId = checkId.toInt()
                binding.rdTvCompany.setValueText(checkName)
                // loadBranches resets the branch and objects before asking for the new company's
                // branches.
                loadBranches()
            }
        })
        binding.rdTvCompany.setOnValueTextViewClick { companyDialog.show() }

        branchDialog = SensorSelectionDialog(this, R.style.FullScreenDialogFilter)
        branchDialog.setTitle(getString(R.string.branch))
        branchDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                branchId = checkId.toInt()
                binding.rdTvBranch.setValueText(checkName)
                loadObjects()
            }
        })
        binding.rdTvBranch.setOnValueTextViewClick { branchDialog.show() }

        objectDialog = FilterDialog3(this, R.style.FullScreenDialogFilter, true, 0)
        objectDialog.setToolbarTitle(getString(R.string.`object`))
        objectDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                // The selection is read back from the dialog itself, not from the callback's
                // arguments.
                objectIds = objectDialog.joinSelectedIds()
                binding.rdTvObject.setValueText(objectDialog.getSelectionLabel())
            }
        })
        binding.rdTvObject.setOnValueTextViewClick { objectDialog.show() }

        emailDialog = RecipientInputDialog(this, R.style.FullScreenDialogFilter)
        emailDialog.updateToolbarTitle(getString(R.string.email))
        emailDialog.setIntegration(object : StringListCallback {
            override fun onStringListSelected(values: ArrayList<String>, key: String) {
                emails = ArrayList(values)
                // The callback's key is shown as the row text, while the list itself is what gets
                // sent.
                binding.rdTvEmail.setValueText(key)
            }
        })
        binding.rdTvEmail.setOnValueTextViewClick { emailDialog.show() }

        smsDialog = RecipientInputDialog(this, R.style.FullScreenDialogFilter)
        // The sms dialog is put into mobile mode before use.
        smsDialog.setMobileMode(true)
        smsDialog.updateToolbarTitle(getString(R.string.sms))
        smsDialog.setIntegration(object : StringListCallback {
            override fun onStringListSelected(values: ArrayList<String>, key: String) {
                mobiles = ArrayList(values)
                binding.rdTvSms.setValueText(key)
            }
        })
        binding.rdTvSms.setOnValueTextViewClick { smsDialog.show() }
    }

    /** Valid on every day, all day, until the user narrows it. */
    private fun setupValidity() {
        val days = ArrayList<SpinnerItem>()
        days.add(SpinnerItem("0", getString(R.string.all), true))
        // weekdays is indexed by Calendar day constants, 1 Sunday to 7 Saturday, with index 0
        // empty. The loop therefore uses 1..7, and each id follows Calendar's numbering.
        val names = DateFormatSymbols.getInstance(Locale.getDefault()).weekdays
        (1..7).forEach { days.add(SpinnerItem(it.toString(), names[it], true)) }
        daysDialog = FilterDialog3(this, R.style.FullScreenDialogFilter, true, 0)
        daysDialog.setToolbarTitle(getString(R.string.valid_days))
        daysDialog.hideSearch()
        // All eight ids, "0" (All) and every day, start selected.
        daysDialog.setItems(days, "0,1,2,3,4,5,6,7")
        validDays = daysDialog.joinSelectedIds()
        daysDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                validDays = daysDialog.joinSelectedIds()
                binding.rdTvValidDays.setValueText(daysDialog.getSelectionLabel())
            }
        })
        binding.rdTvValidDays.setOnValueTextViewClick { daysDialog.show() }
        listOf(binding.rdTvValidStartTime, binding.rdTvValidEndTime).forEach { row ->
            row.setOnValueTextViewClick {
                // The row's text must read as hours:minutes; for example, "08:30" opens the picker
                // at 8 and 30. Any other text makes toInt or parts[1] throw.
                val parts = row.getValueText().split(":")
                // The picker uses a 24-hour clock. The choice is written back zero-padded with
                // Locale.US digits: hour 9, minute 5 becomes "09:05".
                TimePickerDialog(this, { _, hour, minute ->
                    row.setValueText(String.format(Locale.US, "%02d:%02d", hour, minute))
                }, parts[0].toInt(), parts[1].toInt(), true).show()
            }
        }
    }

    private fun showRecipientRows() {
        // Checkbox 1 is email and 2 is sms, following the order set in onCreate.
        binding.rdTvEmail.visibility = if (binding.rdChkAction.isValueChecked(1)) View.VISIBLE else View.GONE
        binding.rdTvSms.visibility = if (binding.rdChkAction.isValueChecked(2)) View.VISIBLE else View.GONE
    }

    /** Shows the condition panel of the alert type, or hides the flipper when the type has none. */
    fun showPanel(typeName: String) {
        val flipper = binding.panelAddview
        val panel = panelFor(flipper, typeName)
        if (panel == null) {
            flipper.visibility = View.GONE
        } else {
            // The flipper is switched by the panel's child index, because panelFor returns the
            // view itself.
            flipper.displayedChild = flipper.indexOfChild(panel)
            flipper.visibility = View.VISIBLE
        }
    }

    /** The conditions the shown panel holds: key, label and the value typed or chosen. */
    fun conditions(): List<Triple<String, String, String>> {
        val list = ArrayList<Triple<String, String, String>>()
        // With the flipper hidden, the list is empty. Validate and save then see no conditions for
        // a type without a panel.
        if (binding.panelAddview.visibility == View.VISIBLE) {
            // Only the displayed panel is walked, so values in the other panels are ignored.
            collect(binding.panelAddview.currentView, list)
        }
        return list
    }

    private fun collect(view: View, list: ArrayList<Triple<String, String, String>>) {
        // A hidden view is skipped together with everything inside it.
        if (view.visibility != View.VISIBLE) return
        // Branch order matters: a view matching an earlier branch becomes one triple, and its
        // children are not walked. Views matching no branch add nothing.
        when (view) {
            is ReportDetailEditText ->
                list.add(Triple(keyOf(view), view.labelTextView.text.toString(), view.getValueText().trim()))
            is ReportDetailRadioButton ->
                list.add(Triple(keyOf(view), view.getLabelText() ?: "", view.checkedRadioButton.text.toString()))
            is EditText -> list.add(Triple(keyOf(view), view.hint?.toString() ?: "", view.text.toString().trim()))
            is ViewGroup -> (0 until view.childCount).forEach { collect(view.getChildAt(it), list) }
        }
    }

    /**
     * The key is the view's String tag, or else its id's resource entry name. A collected view
     * needs one of the two, or getResourceEntryName throws.
     */
    private fun keyOf(view: View): String = view.tag as? String ?: resources.getResourceEntryName(view.id)

    /** The first form check that fails, as its message, or null when the form can be saved. */
    fun validate(): String? {
        // This is computed up front but only reported once the name, type, company, branch and
        // object checks pass.
        val missing = conditions().firstOrNull { it.third.isEmpty() }
        // The first true branch wins. For example, a form with no name and no type reports only
        // the missing name.
        return when {
            binding.rdEtAlertName.getValueText().trim().isEmpty() -> getString(R.string.please_enter_alert_name)
            alertTypeId == 0 -> getString(R.string.please_select_alert_type)
            companyId == 0 -> getString(R.string.please_select_company)
            branchId == 0 -> getString(R.string.please_select_branch)
            objectIds.isEmpty() -> getString(R.string.please_select_vehicle)
            // The empty condition's label is put into the message.
            missing != null -> getString(R.string.please_enter_alert_condition, missing.second)
            validDays.isEmpty() -> getString(R.string.please_select_valid_days)
            // At least one action must stay ticked.
            binding.rdChkAction.getSelectedCheckBox().isEmpty() -> getString(R.string.please_select_action)
            binding.rdChkAction.isValueChecked(1) && emails.isEmpty() -> getString(R.string.please_enter_email)
            binding.rdChkAction.isValueChecked(2) && mobiles.isEmpty() -> getString(R.string.please_enter_mobile_number)
            else -> null
        }
    }

    private fun saveAlert() {
        // Offline, only the no-internet dialog shows, and nothing is sent.
        if (!ExtraUtils.isInternetAvailable()) {
            showNoInternetDialog()
            return
        }
        val conditions = JsonObject()
        // Each condition goes in under its key with its value. A later condition with the same key
        // replaces an earlier one in the JsonObject.
        conditions().forEach { conditions.addProperty(it.first, it.third) }
        showLoading()
        // alert_id is always 0 here. The type goes both as its id and as the shown name.
        vtsService.addEditAlert(
            ParamsBuilder.build(
                Pair("user_id", getSessionHelper().getUserId()),
                Pair("project_id", AreaMeasurementCache.getProjectId()),
                Pair("alert_id", 0),
                Pair("alert_name", binding.rdEtAlertName.getValueText().trim()),
                Pair("alert_type_id", alertTypeId),
                Pair("alert_type", binding.rdTvAlertType.getValueText()),
                Pair("company_id", companyId),
                Pair("branch_id", branchId),
                Pair("vehicle_id", objectIds),
                Pair("conditions", conditions),
                Pair("valid_days", validDays),
                Pair("start_time", binding.rdTvValidStartTime.getValueText()),
                Pair("end_time", binding.rdTvValidEndTime.getValueText()),
                Pair("action", binding.rdChkAction.getSelectedCheckBox().joinToString(",")),
                Pair("email", emails.joinToString(",")),
                Pair("mobile_no", mobiles.joinToString(",")),
                Pair("alert_message", binding.rdEtText.getValueText().trim())
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(response: ApiResponse<JsonObject>) {
                    // The server's message is shown whatever the outcome; only a successful
                    // response sets RESULT_OK and closes the screen.
                    showToast(response.getMessage())
                    if (response.isSuccess()) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            })
    }

    private fun loadAlertTypes() {
        val prefs = getSessionHelper()
        // This call builds its own client from the session's base URL, user and project instead of
        // using vtsService.
        ApiClientProvider.getClient(prefs.baseUrl, prefs.userId, prefs.selectedProjectId)
            .create(MobileServiceApi::class.java)
            .getAlertTypes(prefs.userId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<ArrayList<AlertTypeBean>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<AlertTypeBean>>) {
                    val items = ArrayList<SpinnerItem>()
                    response.getData()?.forEach { items.add(SpinnerItem(it.alertId.toString(), it.typeName)) }
                    // The current type id is passed as the checked row, 0 on first load.
                    alertTypeDialog.setSpinnerItems(items, alertTypeId.toString())
                }
            })
    }

    private fun loadCompanies() {
        vtsService.getCompanyData(getSessionHelper().getUserId().toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<CompanyDataItem>>) {
                    val items = ArrayList<SpinnerItem>()
                    response.getData()?.forEach { items.add(SpinnerItem(it.companyId, it.companyName)) }
                    companyDialog.setSpinnerItems(items, companyId.toString())
                }
            })
    }

    private fun loadBranches() {
        // The branch and objects are cleared before the request. Until a new branch is picked,
        // validate fails on branchId 0 instead of saving a branch of the old company.
        branchId = 0
        objectIds = ""
        binding.rdTvBranch.setValueText(getString(R.string.select_branch))
        binding.rdTvObject.setValueText(getString(R.string.select_object))
        vtsService.getBranches(getSessionHelper().getUserId().toString(), companyId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<ArrayList<BranchItem>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<BranchItem>>) {
                    val items = ArrayList<SpinnerItem>()
                    response.getData()?.forEach { items.add(SpinnerItem(it.getBranchId(), it.getBranchName())) }
                    // branchId was reset to 0 above, so the branch list opens with no row checked.
                    branchDialog.setSpinnerItems(items, branchId.toString())
                }
            })
    }

    private fun loadObjects() {
        // Objects are cleared because they belong to the previous branch.
        objectIds = ""
        binding.rdTvObject.setValueText(getString(R.string.select_object))
        vtsService.getVehicles(
            ParamsBuilder.build(
                Pair("user_id", getSessionHelper().getUserId()),
                Pair("language_code", getSessionHelper().getLanguageCode()),
                Pair("project_id", AreaMeasurementCache.getProjectId()),
                Pair("company_id", companyId),
                Pair("branch_id", branchId)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<ArrayList<VehicleItems>>>(this) {
                override fun onSuccess(response: ApiResponse<ArrayList<VehicleItems>>) {
                    val items = ArrayList<SpinnerItem>()
                    // An "All" row with id "0" is always put first, ahead of the server's objects.
                    items.add(SpinnerItem("0", getString(R.string.all)))
                    response.getData()?.forEach { items.add(SpinnerItem(it.getVehicleId().toString(), it.getVehicleNo())) }
                    // The empty second argument leaves the new object list with nothing
                    // preselected.
                    objectDialog.setItems(items, "")
                }
            })
    }

    companion object {
        /** Type names the server spells otherwise than the panel that holds their conditions. */
        private val PANEL_ALIASES = mapOf(
            "batterythreshold" to "batterythreshhold",
            "departfrompoi" to "deportfrompoi",
            "unauthorizedhalt" to "unauthorisedhalt"
        )

        /**
         * Keeps only letters and lowercases with Locale.ROOT, so the result does not depend on the
         * device language. For example, "Over Speed" gives "overspeed".
         */
        private fun normalize(name: String) = name.filter { it.isLetter() }.lowercase(Locale.ROOT)

        /**
         * The flipper's panel for an alert type: the one whose id, without "panel", is the type's
         * name in letters only ("Over Speed" shows panelOverSpeed); null when the type has none.
         */
        fun panelFor(flipper: ViewGroup, typeName: String): View? {
            // Aliases apply after normalizing: "Battery Threshold" becomes "batterythreshold" and
            // then "batterythreshhold".
            val name = normalize(typeName).let { PANEL_ALIASES[it] ?: it }
            // A blank or letterless type name matches no panel, and the flipper hides.
            if (name.isEmpty()) return null
            return (0 until flipper.childCount).map { flipper.getChildAt(it) }.firstOrNull {
                // Each child's id entry name loses its "panel" prefix and is normalized, so
                // "panelOverSpeed" gives "overspeed". The first child that matches wins.
                normalize(flipper.resources.getResourceEntryName(it.id).removePrefix("panel")) == name
            }
        }
    }
}
