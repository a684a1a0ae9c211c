package welratec.trakzee.reports.addobject

import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import com.gentrax.gentrax.R
import app.ui2.BaseActivity
import welratec.trakzee.reports.addobject.SingleChoiceDialog
import welratec.trakzee.reports.addobject.SubAccountDialog
import app.binding.ActivityAddObjectDetailBinding
import app.listeners.StringPairResultListener
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.InventoryIMEIData
import java.util.Hashtable

/**
 * This screen adds or edits an object. Each dropdown choice updates objectData and reloads the
 * dependent lists below it in the hierarchy.
 */
class AddObjectDetailActivity : BaseActivity<ActivityAddObjectDetailBinding>(),
    View.OnClickListener, SingleChoiceDialog.QrScanClickListener {

    private lateinit var mSingleChoiceDialog: SingleChoiceDialog
    private lateinit var htAdminItem: Hashtable<String, AdminItem>
    private lateinit var inventoryImeiData: InventoryIMEIData
    private var isBarcodeEnabled = false
    private var isEditMode = false
    private var isReady = false
    private var isDeviceIdVisible = false
    private var selectedPosition: Int = 0
    private lateinit var appBarConfiguration: AppBarConfiguration
    private var saveMenuItem: MenuItem? = null
    private lateinit var mSubAccountDialog: SubAccountDialog
    private var subAccountId = ""
    private var spinnerId = "0"
    private var imeiNo = ""

    /**
     * The order of setup matters: navigation first, then dialogs and role-based visibility, then
     * data loads, observers and click handlers.
     */
    private fun init() {
        appBarConfiguration = AppBarConfiguration(setOf())

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        setupActionBarWithNavController(navController, appBarConfiguration)
        navHostFragment.navController
            .addOnDestinationChangedListener { controller, destination, arguments ->
                handleDestinationChange(controller, destination, arguments)
            }

        // The Done action on the last input field closes the keyboard instead of moving focus
        // further.
        binding.panelObjectGeneral.rdEtLastInput.getValueEditText()?.setImeOptions(EditorInfo.IME_ACTION_DONE)

        mSingleChoiceDialog = SingleChoiceDialog(this, R.style.FullScreenDialogFilter, this)
        htAdminItem = Hashtable()
        inventoryImeiData = InventoryIMEIData()
        //first check in case of admin login
        when {
            // Each user type hides the hierarchy levels above itself. Type 5 is treated as type 2
            // under an admin parent and as type 3 under a reseller parent. Otherwise it falls
            // through to its own case, which also hides the sub-reseller level.
            helper.userType == 2 ||
                    (helper.parentUserType.equals("admin", true) && helper.userType == 5)
            -> {
                binding.panelObjectGeneral.rdSpAdmin.visibility = View.GONE
            }

            helper.userType == 3 ||
                    (helper.parentUserType.equals("reseller", true) && helper.userType == 5)
            -> {
                binding.panelObjectGeneral.rdSpAdmin.visibility = View.GONE
                binding.panelObjectGeneral.rdSpReseller.visibility = View.GONE
            }

            // Type 4 sees only branch and lower, so company selection is hidden too.
            helper.userType == 4 -> {
                binding.panelObjectGeneral.rdSpAdmin.visibility = View.GONE
                binding.panelObjectGeneral.rdSpReseller.visibility = View.GONE
                binding.panelObjectGeneral.rdSpSubReseller.visibility = View.GONE
                binding.panelObjectGeneral.rdSpCompany.visibility = View.GONE
            }

            helper.userType == 5 -> {
                binding.panelObjectGeneral.rdSpAdmin.visibility = View.GONE
                binding.panelObjectGeneral.rdSpReseller.visibility = View.GONE
                binding.panelObjectGeneral.rdSpSubReseller.visibility = View.GONE
            }
        }

        // Every request shows the loader. With several loads running, the loader covers all of
        // them until their results are observed.
        addObjectViewModel.loadSpinnerData()
        showLoading()
        addObjectViewModel.loadUserSettings()
        showLoading()
        addObjectViewModel.loadDeviceModels()

        // An objectId of 0 means a new object. Its hierarchy starts empty and is filled by
        // choosing an admin. Any other id is loaded for editing.
        if (addObjectViewModel.objectId == 0) {
            setToolbarTitle(getString(R.string.add_object))
            binding.tvDocuments.text = "${getString(R.string.documents)} (0)"
            addObjectViewModel.loadAdmins()
            addObjectViewModel.objectData.resellerId = 0
            addObjectViewModel.objectData.subResellerId = 0
            addObjectViewModel.objectData.companyId = 0
            addObjectViewModel.objectData.branchId = 0
        } else {
            setToolbarTitle(getString(R.string.edit_object))
            isEditMode = true
            addObjectViewModel.loadObjectDetail(addObjectViewModel.objectId)
        }

        // Observers are attached after the loads start, so responses arriving later are still
        // delivered through observeViewModel.
        showLoading()
        observeViewModel()

        binding.panelObjectGeneral.rdSpAdmin.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            // Code 0 sends the dialog result to the admin branch of the shared item listener. Each
            // picker below sets its own code before opening the dialog.
            selectedPosition = 0
            populateSpinnerList(
                addObjectViewModel.adminList,
                addObjectViewModel.objectData.adminId.toString(),
                getString(R.string.admin)
            )
        }
        binding.panelObjectGeneral.rdSpReseller.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 1
            populateSpinnerList(
                addObjectViewModel.resellerList,
                addObjectViewModel.objectData.resellerId.toString(),
                getString(R.string.reseller)
            )
        }
        binding.panelObjectGeneral.rdSpSubReseller.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 2
            populateSpinnerList(
                addObjectViewModel.subResellerList,
                addObjectViewModel.objectData.subResellerId.toString(),
                getString(R.string.sub_reseller)
            )
        }
        // This is the only picker that enables scanning. It preselects from spinnerId rather than
        // from objectData.
        binding.panelObjectGeneral.rdSpImei.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(true)
            selectedPosition = 6
            populateSpinnerList(
                addObjectViewModel.imeiList,
                spinnerId,
                getString(R.string.imei_no)
            )
        }
        binding.panelObjectGeneral.rdSpCompany.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 3
            populateSpinnerList(
                addObjectViewModel.companyList,
                addObjectViewModel.objectData.companyId.toString(),
                getString(R.string.company)
            )
        }
        binding.panelObjectGeneral.rdSpBranch.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 4
            populateSpinnerList(
                addObjectViewModel.branchList,
                addObjectViewModel.objectData.branchId.toString(),
                getString(R.string.branch)
            )
        }
        binding.panelObjectGeneral.rdSpDeviceType.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 5
            populateSpinnerList(
                addObjectViewModel.deviceTypeList,
                addObjectViewModel.objectData.deviceModelId.toString(),
                getString(R.string.device_type)
            )
        }
        // The channel choices come from the selected device model. If that model is not in
        // deviceTypeList, the list is built for 0 channels.
        binding.panelObjectGeneral.rdSpNoOfChannels.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 11
            val deviceModelSpecification =
                addObjectViewModel.deviceTypeList
                    .find { it.spinnerId == addObjectViewModel.objectData.deviceModelId.toString() }
            val getNoOfChannels = deviceModelSpecification?.noOfChannels
            populateSpinnerList(
                addObjectViewModel.getChannelList(
                    (getNoOfChannels ?: 0)
                ),
                addObjectViewModel.objectData.noOfChannels.toString(),
                getString(R.string.no_of_channels)
            )
        }
        // The ADAS choices are bounded by the current channel count, and the DMS picker below uses
        // the same bound.
        binding.panelObjectGeneral.rdSpAdas.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 12
            populateSpinnerList(
                addObjectViewModel.getChannelList(addObjectViewModel.objectData.noOfChannels),
                addObjectViewModel.objectData.adas.toString(),
                getString(R.string.select_adas)
            )
        }
        binding.panelObjectGeneral.rdSpDms.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 13
            populateSpinnerList(
                addObjectViewModel.getChannelList(addObjectViewModel.objectData.noOfChannels),
                addObjectViewModel.objectData.dms.toString(),
                getString(R.string.select_dms)
            )
        }
        binding.panelObjectGeneral.rdSpDeviceTimeZone.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 7
            populateSpinnerList(
                addObjectViewModel.timeZoneList,
                addObjectViewModel.objectData.timezoneValue,
                getString(R.string.device_time_zone)
            )
        }

        binding.panelObjectGeneral.rdSpDistanceCounter.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 8
            populateSpinnerList(
                addObjectViewModel.distanceCounterList,
                addObjectViewModel.objectData.distanceCounterValue,
                getString(R.string.distance_counter)
            )
        }
        binding.panelObjectGeneral.rdSpUnitOfDistance.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 9
            populateSpinnerList(
                addObjectViewModel.unitOfDistanceList,
                addObjectViewModel.objectData.unitOfDistanceValue,
                getString(R.string.unit_of_distance)
            )
        }
        binding.panelObjectGeneral.rdSpSpeedDetection.setOnValueTextViewClick {
            mSingleChoiceDialog.setScanEnabled(false)
            selectedPosition = 10
            populateSpinnerList(
                addObjectViewModel.speedDetectionList,
                addObjectViewModel.objectData.speedDetectionValue,
                getString(R.string.speed_detection)
            )
        }
        mSubAccountDialog = SubAccountDialog(
            this,
            R.style.FullScreenDialogFilter,
        )

        mSubAccountDialog.setListener(object : StringPairResultListener {
            // Storing the id lets the next opening of the dialog preselect this sub account.
            override fun onStringPairResult(checkId: String, checkName: String) {
                //change checked state
                subAccountId = checkId
                binding.panelObjectGeneral.rdSpSubAccount.setValueText(checkName)
                isMainMenuScreen(checkId)
            }
        })
        mSubAccountDialog.setDialogTitle(getString(R.string.sub_account))

        binding.panelObjectGeneral.rdSpSubAccount.setOnValueTextViewClick {
            // The sub account dialog opens only when its adapter has items. Before showing, it
            // preselects the current subAccountId.
            if (mSubAccountDialog.adapter?.items!!.isNotEmpty()) {
                mSubAccountDialog.adapter
                    ?.setSelectedId(subAccountId)
                mSubAccountDialog.show()
            }
        }

        // One dialog serves every picker, so selectedPosition, set just before the dialog opens,
        // decides which field the chosen id and name go to. The codes here must match the ones set
        // in the click handlers above.
        mSingleChoiceDialog.setOnItemSelectedListener(object : StringPairResultListener {
            override fun onStringPairResult(checkId: String, checkName: String) {
                when (selectedPosition) {
                    0 -> {
                        // Re-picking the current admin does nothing, so the chain below is not
                        // reset and nothing is reloaded.
                        if (addObjectViewModel.objectData.adminId.toString().equals(checkId, true)) {
                            return
                        }
                        applyAdmin(checkId, checkName)
                        // If the admin is not in htAdminItem, isBarcodeEnabled keeps the value it
                        // had for the previous admin.
                        if (htAdminItem.containsKey(checkId)) {
                            isBarcodeEnabled = htAdminItem[checkId]?.isInventory ?: false
                        }
                        // Inventory admins choose the IMEI from stock, so the free-text device and
                        // recorder id fields are hidden for them.
                        binding.panelObjectGeneral.rdEtDeviceId.visibility =
                            if (isBarcodeEnabled) View.GONE else View.VISIBLE
                        binding.panelObjectGeneral.rdEtRecorderId.visibility =
                            if (isBarcodeEnabled) View.GONE else View.VISIBLE
                        resetAfterAdminChange()
                        addObjectViewModel.loadResellers(addObjectViewModel.objectData.adminId.toString())

                        // Everything below the reseller is cleared because the hierarchy under the
                        // new admin starts empty.
                        addObjectViewModel.objectData.subResellerId = 0
                        addObjectViewModel.objectData.companyId = 0
                        addObjectViewModel.objectData.branchId = 0
                    }

                    1 -> {
                        if (addObjectViewModel.objectData.resellerId.toString().equals(checkId, true)) {
                            return
                        }
                        applyReseller(checkId, checkName)

                        // With inventory enabled, choosing a reseller loads the stock IMEIs for
                        // admin plus reseller. Companies and sub accounts are not loaded in that
                        // case.
                        if (isBarcodeEnabled) {
                            addObjectViewModel.loadInventoryImei(
                                addObjectViewModel.objectData.adminId.toString(),
                                addObjectViewModel.objectData.resellerId.toString()
                            )
                            addObjectViewModel.objectData.companyId = 0
                            addObjectViewModel.objectData.branchId = 0
                        } else {
                            addObjectViewModel.loadCompanies(
                                addObjectViewModel.objectData.resellerId.toString(),
                                addObjectViewModel.objectData.subResellerId.toString()
                            )
                            showLoading()
                            addObjectViewModel.objectData.companyId = 0
                            // The company name is cleared along with its id so that no stale label
                            // stays with id 0.
                            addObjectViewModel.objectData.companyName = ""
                            addObjectViewModel.loadSubAccounts(
                                addObjectViewModel.objectData.resellerId.toString(),
                                addObjectViewModel.objectData.subResellerId.toString()
                            )
                        }
                    }

                    2 -> {
                        if (addObjectViewModel.objectData.subResellerId.toString().equals(checkId, true)) {
                            return
                        }
                        applySubReseller(
                            checkId,
                            checkName
                        )
                        addObjectViewModel.loadSubResellerDetail(
                            addObjectViewModel.objectData.subResellerId.toString()
                        )
                        // The selected IMEI is dropped, so the IMEI picker opens with nothing
                        // preselected under the new sub-reseller.
                        spinnerId = "0"
                        showLoading()
                        addObjectViewModel.loadCompanies(
                            addObjectViewModel.objectData.resellerId.toString(),
                            addObjectViewModel.objectData.subResellerId.toString()
                        )
                        showLoading()
                        addObjectViewModel.loadSubAccounts(
                            addObjectViewModel.objectData.resellerId.toString(),
                            addObjectViewModel.objectData.subResellerId.toString()
                        )
                    }

                    3 -> {
                        if (addObjectViewModel.objectData.companyId.toString().equals(checkId, true)) {
                            return
                        }
                        invokeApplySubAccount(checkId, checkName)
                        addObjectViewModel.loadBranches(addObjectViewModel.objectData.companyId.toString())
                    }

                    4 -> {
                        // Choosing a branch goes straight to IMEI selection and skips the shared
                        // loader.
                        invokeSelectImei(checkId, checkName)
                        return
                    }

                    5 -> {
                        // Ports, IMEI handling and model settings are reset only when the model
                        // actually changes. The port label and the model name below are refreshed
                        // every time.
                        if (!addObjectViewModel.objectData.deviceModelId.toString().equals(checkId, true)) {
                            addObjectViewModel.objectData.alPortSpecification.clear()
                            val isDeviceTypeCamera =
                                addObjectViewModel.deviceTypeList
                                    .find { it.spinnerId == checkId }?.isDeviceTypeCamera ?: false
                            val isAlphanumeric =
                                addObjectViewModel.deviceTypeList
                                    .find { it.spinnerId == checkId }?.isAlphanumeric ?: false
                            applyDeviceType(
                                checkId,
                                checkName, isAlphanumeric, isDeviceTypeCamera = isDeviceTypeCamera
                            )
                            // Device model 214 takes a separate request instead of an editable field
                            if (addObjectViewModel.objectData.deviceModelId == 214) {
                                addObjectViewModel.loadDefaultImei()
                                showLoading()
                            } else {
                                binding.panelObjectGeneral.rdEtImei.setIsEditable(true)
                                addObjectViewModel.loadModelSettings(
                                    addObjectViewModel.objectData.deviceModelId.toString()
                                )
                            }
                            addObjectViewModel.loadPortSpecifications(
                                addObjectViewModel.objectData.deviceModelId.toString()
                            )
                        }
                        // This shows the server address followed by the port of the matching entry
                        // in deviceTypeItems, for example "host : 5023".
                        binding.panelObjectGeneral.rdTvPort.setValueText("${helper.serverAddress} : ${
                            addObjectViewModel.deviceTypeItems.firstOrNull {
                                it.deviceModelId ==
                                        addObjectViewModel.objectData.deviceModelId
                            }?.portNumber
                        }")
                        binding.panelObjectGeneral.rdSpDeviceType.setValueText(checkName)
                        return
                    }

                    6 -> {
                        // Picking an IMEI clears the port specifications and keeps its id in
                        // spinnerId, so reopening the IMEI picker preselects it.
                        addObjectViewModel.objectData.alPortSpecification.clear()
                        spinnerId = checkId
                        invokeSelectImei2(checkName)
                        return
                    }

                    7 -> {
                        applyTimeZone(checkId, checkName)
                        return
                    }

                    8 -> {
                        applyDistanceCounter(checkId, checkName)
                        return
                    }


                    9 -> {
                        applyUnitOfDistance(checkId, checkName)
                        return
                    }

                    10 -> {
                        invokeApplySpeedDetection(checkId, checkName)
                        return
                    }

                    // ADAS and DMS are chosen from a list sized by the channel count, so both are
                    // reset to 0 whenever the count changes.
                    11 -> {
                        binding.panelObjectGeneral.rdSpNoOfChannels.setValueText(checkName)
                        addObjectViewModel.objectData.noOfChannels = checkName.toInt()
                        binding.panelObjectGeneral.rdSpAdas.setValueText("0")
                        addObjectViewModel.objectData.adas = 0
                        binding.panelObjectGeneral.rdSpDms.setValueText("0")
                        addObjectViewModel.objectData.dms = 0
                        return
                    }

                    12 -> {
                        binding.panelObjectGeneral.rdSpAdas.setValueText(checkName)
                        addObjectViewModel.objectData.adas = checkName.toInt()
                        return
                    }

                    13 -> {
                        binding.panelObjectGeneral.rdSpDms.setValueText(checkName)
                        addObjectViewModel.objectData.dms = checkName.toInt()
                        return
                    }

                    else -> return
                }
                // Only the admin, reseller, sub-reseller and company branches reach this line and
                // show the loader for their reloads. Every other branch returns early, and so does
                // re-picking an unchanged value.
                showLoading()
            }
        })

        binding.panelObjectGeneral.rdEtSerialNumber.getValueEditText()?.addTextChangedListener(
            object : TextWatcher {

                override fun afterTextChanged(editable: Editable) {
                }

                override fun beforeTextChanged(
                    sequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                    // Nothing happens until isReady is set. After that, the serial group is shown
                    // only for lengths 10 to 19: 12 characters shows it, while 9 or 20 hide it.
                    if (isReady) {
                        if (sequence?.length!! > 9 && sequence.length < 20) {
                            binding.groupSerialNumber.visibility = View.VISIBLE
                        } else {
                            binding.groupSerialNumber.visibility = View.GONE
                        }
                    }
                }
            })
    }

    companion object {
    }
}
