/*
 * Lets the user edit an object's profile (type, brand, model, fuel type, three dates, identifiers,
 * mileage, weight and G-sensor settings) on a private copy of the item held by the activity-scoped
 * view model. setupViews copies the item, populateFields writes its values into the views, and
 * initViews wires the pickers and starts the object-type and fuel-type loads. One selection dialog
 * serves four pickers, with pickerType choosing which branch of its callback runs. One date picker
 * serves three date fields, with dateTarget choosing which field onDateSelected fills. Typed
 * values are read back in onPause, and the copy reaches the view model only when save passes
 * validateInputs.
 */
package welratec.trakzee.reports.addobject

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.api.ApiResponse
import app.base.ApiCallback
import app.base.Resource
import app.vehicle.map.StringPairCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gentrax.gentrax.R
import com.google.gson.Gson
import com.welratec.report.detail.componentes.ReportDetailTextView
import app.binding.FragmentObjectProfileBinding
import app.ui2.BaseBindingFragment
import app.ui2.DateRangePickerDialog
import app.ui2.SensorSelectionDialog
import welratec.trakzee.extra.DateRangeHelper
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.SpinnerItem
import app.ui.helpers.applyDecimalInput
import app.ui.helpers.ApiErrorUtilsKt
import app.dashboard.AddObjectViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Hashtable
import java.util.Locale

/**
 * Implements DatePickerListener so the single shared date picker reports selection, cancel and
 * clear back to this fragment.
 */
class ObjectProfileFragment : BaseBindingFragment<FragmentObjectProfileBinding>(
    FragmentObjectProfileBinding::inflate
), DateRangePickerDialog.DatePickerListener {

    /**
     * Scoped to the activity, so the item edited here is the same instance other fragments of the
     * flow read; save replaces its addEditObjectItem with editItem.
     */
    private val viewModel by activityViewModels<AddObjectViewModel>()
    /**
     * One dialog instance serves the type, brand, model and fuel pickers; its callback is
     * registered once in initViews.
     */
    private lateinit var mSingleChoiceDialog: SensorSelectionDialog
    /**
     * Choices for the object type picker, built from the server response; only categories with a
     * vehicleType are added.
     */
    private lateinit var alObject: ArrayList<SpinnerItem>
    /**
     * Brands of the currently selected category; replaced whenever the category changes.
     */
    private lateinit var alObjectBrand: ArrayList<SpinnerItem>
    /**
     * Models of the currently selected brand; replaced when the brand or category changes.
     */
    private lateinit var alObjectModel: ArrayList<SpinnerItem>
    /**
     * Set by each picker click just before the dialog opens and read in the dialog callback: 1
     * type, 2 brand, 3 model, 4 fuel type.
     */
    private var pickerType = 0
    /**
     * Every category from the server keyed by categoryId, including ones without a vehicleType;
     * used to look up brands and image URL on type selection.
     */
    private lateinit var mObjectTypeHashtable: Hashtable<Int, ObjectItem>
    private lateinit var dateTimePickDialog: DateRangePickerDialog
    /**
     * Calendars mirror the three date strings and are what validateInputs compares; an empty
     * stored date leaves them at the current time.
     */
    private lateinit var calManufacture: Calendar
    private lateinit var calPurchase: Calendar
    private lateinit var calInstallation: Calendar
    /**
     * Must be set before the picker is shown, since onDateSelected only reads this value to decide
     * which calendar, item field and view receive the date.
     */
    private var dateTarget = 0 // 0=manufacture, 1=purchase, 2=installation

    /**
     * Working copy of the item; replaced in setupViews by a detached copy so edits stay local
     * until save.
     */
    private var editItem = AddEditObjectItem()
    /**
     * Ids are kept as strings because SpinnerItem ids are strings; initViews fills them from the
     * item's Int ids, so an unset id becomes "0".
     */
    private var categoryId: String? = null
    private var vehicleBrandId: String? = null
    private var vehicleModelId: String? = null
    override val screenName = "object_profile"
    /**
     * Order matters: editItem must be copied before populateFields and initViews read it, and the
     * hashtable must exist before initViews starts loadObjectTypes, whose callback fills it.
     */
    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        // A Gson serialize-then-deserialize round trip yields a new object graph, so changes to
        // editItem do not reach the view model's item until save assigns it.
        editItem = Gson().fromJson(
            Gson().toJson(viewModel.addEditObjectItem),
            AddEditObjectItem::class.java
        )
        mObjectTypeHashtable = Hashtable<Int, ObjectItem>()
        populateFields()
        initViews()

        // Registered with the fragment as lifecycle owner, so the callback is only active while
        // the fragment is started; back first closes an open date picker.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismissPickerOrGoBack()
                }
            }
        )
    }

    /**
     * Parses a stored date string with the user's date pattern, or with the date and time pattern
     * joined by a space when time is true (for example pattern dd/MM/yyyy with a 12-hour setting
     * gives "dd/MM/yyyy hh:mm:ss a"). An empty string, or one that fails to parse, returns a
     * Calendar at the current time.
     */
    private fun parseDate(dateStr: String, time: Boolean = false): Calendar {
        val pattern = appPrefs.getDateFormat()
        val dateFormat = SimpleDateFormat(pattern, Locale.getDefault())
        val cal = Calendar.getInstance()
        try {
            // The time variant must match the format onDateSelected uses for the installation
            // date, or reading it back fails and falls to the current time.
            if (time) {
                val sdf = SimpleDateFormat("$pattern ${getTimePattern()}", Locale.getDefault())
                if (dateStr.isNotEmpty()) {
                    cal.time = sdf.parse(dateStr)
                }
            } else {
                if (dateStr.isNotEmpty()) {
                    cal.time = dateFormat.parse(dateStr)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cal
    }

    /**
     * Without a network the connectivity dialog is shown and nothing is requested, so the type
     * list, brand and model lists stay empty.
     */
    private fun loadObjectTypes() {
        if (!isNetworkConnected()) {
            showConnectivityDialog()
            return
        }
        refreshData()
        // The request runs on the IO scheduler and delivers on the main thread, because onSuccess
        // touches views and the picker lists.
        remote.getObjectTypes(
            appPrefs.getUserId().toString()
        ).subscribeOn(
            io.reactivex.rxjava3.schedulers.Schedulers.io()
        ).observeOn(
            io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()
        ).subscribe(object :
            ApiCallback<ApiResponse<ArrayList<ObjectItem>>>(this) {
            override fun onSuccess(response: ApiResponse<ArrayList<ObjectItem>>) {
                if (response.isSuccess) {
                    response.getData()?.let {
                        // Each category goes into the hashtable, but only those with a vehicleType
                        // become picker entries; the icon comes from the lowercased type name and
                        // the image URL is kept for remote display.
                        for (i in 0 until it.size) {
                            mObjectTypeHashtable[it[i].categoryId] = it[i]
                            val type = it[i].vehicleType?.let { type -> type }
                            if (type != null) {
                                val url = it[i].imageUrl
                                val id = it[i].categoryId.toString()
                                val imageHelper: ImageHelper = ImageHelper.getInstance(this@ObjectProfileFragment.requireActivity())
                                val iconResId = imageHelper.getAddObjectIconResId(type.lowercase(Locale.getDefault()))
                                alObject.add(SpinnerItem(id, type, iconResId, url))
                            }
                        }
                        // A category of "0" means the item had none; it is switched to category
                        // 2129, the item's vehicleModelId is taken from that category's
                        // vehicleTypeId, both brand ids are cleared, and the type row shows
                        // "Default" with its local icon.
                        if (categoryId.equals("0")) {
                            categoryId = "2129"
                            val firstOrNull = it.first { objectItem -> objectItem.categoryId.toString() == categoryId }
                            firstOrNull.vehicleTypeId?.let { id ->
                                editItem.vehicleModelId =id.toInt()
                                editItem.vehicleBrandModelId = 0
                                editItem.vehicleBrandId = 0
                            }
                            showObjectType("Default", "")
                        }
                        // Rebuilds the brand list for the current category and the model list for
                        // the current brand, so the brand and model pickers open with matching
                        // choices; for example category "5" and brand "12" yield category 5's
                        // brands and brand 12's models, and any failed lookup gives an empty list.
                        val selectedCategory = it.firstOrNull { objectItem -> objectItem.categoryId == categoryId?.toInt() }
                        alObjectBrand = selectedCategory?.vehicleBrand ?: arrayListOf()
                        val selectedBrand = alObjectBrand.firstOrNull { spinnerItem -> spinnerItem.spinnerId.toInt() == vehicleBrandId?.toInt() }
                        alObjectModel = selectedBrand?.vehicleModel ?: arrayListOf()
                    }
                }
            }
        })
    }

    /**
     * Supplies the time part appended to the date pattern by parseDate and onDateSelected; a time
     * format setting of "12" adds the AM/PM marker.
     */
    private fun getTimePattern(): String {
        return if (appPrefs.getTimeFormat() == "12") {
            "hh:mm:ss a"
        } else {
            "hh:mm:ss"
        }
    }

    /**
     * Shared by system back and the toolbar home item; navigating up here does not write editItem
     * to the view model, so unsaved edits are dropped.
     */
    private fun dismissPickerOrGoBack() {
        if (dateTimePickDialog.isPickerShowing()) {
            dateTimePickDialog.hidePicker()
        } else {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }
    }

    /**
     * Builds the pickers and lists, derives calendars and ids from editItem, hides brand and model
     * where needed, and starts both remote loads.
     */
    private fun initViews() {
        // Makes the keyboard show a Done action on this field.
        binding.mileageBasedOnDuration.valueEditText?.imeOptions = EditorInfo.IME_ACTION_DONE

        mSingleChoiceDialog = SensorSelectionDialog(
            requireActivity(),
            R.style.FullScreenDialogFilter
        )
        // The lists must exist before loadObjectTypes runs, because its callback appends to
        // alObject.
        alObject = arrayListOf()
        alObjectBrand = arrayListOf()
        alObjectModel = arrayListOf()
        calManufacture = parseDate(editItem.manufactureDate)
        calPurchase = parseDate(editItem.purchaseDate)
        // Installation is parsed with time because onDateSelected stores it as date plus time.
        calInstallation = parseDate(editItem.installationDate,true)

        categoryId = editItem.categoryId.toString()
        vehicleBrandId = editItem.vehicleBrandId.toString()
        vehicleModelId = editItem.vehicleBrandModelId.toString()

        // Brand and model are hidden for category 0 and 2129; validateInputs only demands brand
        // and model while this group is visible.
        binding.brandModelGroup.visibility = if(categoryId?.toInt() == 0 || categoryId?.toInt() == 2129) View.GONE else View.VISIBLE

        // The picker is in single-date mode, so onDateSelected only uses calFrom.
        dateTimePickDialog = DateRangePickerDialog(requireActivity())
        dateTimePickDialog.setSingleDateMode(true)
        dateTimePickDialog.setPickerTitle(resources.getString(R.string.date))
        dateTimePickDialog.setDateSelectListener(this, 31)

        loadObjectTypes()
        // The fetch and the observer below run together; every result hides the loading indicator,
        // success shows the first fuel type's label, an empty list shows the no-record text, and
        // errors go to the shared error display.
        viewModel.getFuelConsumptionFuelTypes()
        viewModel.getFuelConsumptionTypesLiveData().observe(this) { result ->
            hideLoading()
            when (result) {
                is Resource.Success -> {
                    if (result.data.isNotEmpty()) {
                        binding.fuelType.setValueText(result.data.first().label)
                    } else {
                        binding.fuelType.setValueText(getString(R.string.no_record_found))
                    }
                }

                is Resource.Error -> {
                    ApiErrorUtilsKt.showStateError(result, requireActivity())
                }

                else -> {}
            }
        }

        // Each picker click sets pickerType before opening the dialog, and passes the current id
        // so the matching choice is preselected.
        binding.objectType.setOnValueTextViewClick {
            pickerType = 1
            openChoiceDialog(alObject, categoryId, getString(R.string.object_type))
        }

        binding.objectBrand.setOnValueTextViewClick {
            pickerType = 2
            openChoiceDialog(alObjectBrand, vehicleBrandId, getString(R.string.object_brand))
        }

        binding.objectModel.setOnValueTextViewClick {
            pickerType = 3
            openChoiceDialog(alObjectModel, vehicleModelId, getString(R.string.object_model))
        }

        // The preselected fuel type comes from the view model's item, not from editItem.
        binding.fuelType.setOnValueTextViewClick {
            pickerType = 4
            openChoiceDialog(
                viewModel.getFuelConsumptionSpinnerItems(),
                viewModel.addEditObjectItem.fuelType,
                getString(R.string.fuel_type)
            )
        }

        // Each date click hides the keyboard, sets dateTarget, seeds the picker with that field's
        // calendar and configures time visibility before showing the picker.
        binding.manufactureDate.setOnValueTextViewClick {
            ExtraUtils.hideKeyboard(
                requireActivity(),
                binding.manufactureDate
            )
            dateTarget = 0
            dateTimePickDialog.setSelectedDate(calManufacture.time)
            dateTimePickDialog.setTimeVisible(false)
            dateTimePickDialog.setTimeEnabled(false)
            dateTimePickDialog.hidePicker()
            dateTimePickDialog.showPicker()
        }

        binding.purchaseDate.setOnValueTextViewClick {
            ExtraUtils.hideKeyboard(
                requireActivity(),
                binding.purchaseDate
            )
            dateTarget = 1
            dateTimePickDialog.setSelectedDate(calPurchase.time)
            dateTimePickDialog.setTimeVisible(false)
            dateTimePickDialog.setTimeEnabled(false)
            dateTimePickDialog.hidePicker()
            dateTimePickDialog.showPicker()
        }

        binding.installationDate.setOnValueTextViewClick {
            ExtraUtils.hideKeyboard(
                requireActivity(),
                binding.installationDate
            )
            // Only installation enables time entry, and the picker's 12-hour mode follows the same
            // preference as getTimePattern.
            dateTarget = 2
            dateTimePickDialog.setSelectedDate(calInstallation.time)
            dateTimePickDialog.setTimeVisible(true)
            dateTimePickDialog.setTimeEnabled(true)
            dateTimePickDialog.set12HourFormat(appPrefs.getTimeFormat() == "12")
            dateTimePickDialog.hidePicker()
            dateTimePickDialog.showPicker()
        }

        // One callback handles all four pickers, branching on pickerType as set by the last click.
        mSingleChoiceDialog.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                if (pickerType == 1) {
                    // Picking a type looks up its category; when found it stores the category id
                    // and image URL, loads its brands, and auto-selects the first brand and that
                    // brand's first model, writing their names to views and item.
                    categoryId = checkId

                    if (mObjectTypeHashtable.containsKey(categoryId!!.toInt())) {
                        val response = mObjectTypeHashtable[checkId.toInt()] as ObjectItem
                        editItem.categoryId = checkId.toInt()
                        editItem.imageUrl = mObjectTypeHashtable[checkId.toInt()]?.imageUrl!!
                        alObjectBrand = response.vehicleBrand
                        alObjectModel = alObjectBrand.firstOrNull()?.vehicleModel ?: arrayListOf()

                        val vBrand: SpinnerItem? = alObjectBrand.takeIf { it.isNotEmpty() }?.get(0)
                        val vModel = alObjectBrand.takeIf { it.isNotEmpty() }?.get(0)?.vehicleModel?.get(0)

                        if (vBrand != null) {
                            vehicleBrandId = vBrand.spinnerId
                            binding.objectBrand.setValueText(vBrand.spinnerText)
                            editItem.vehicleBrand = vBrand.spinnerText
                        }

                        if (vModel != null) {
                            vehicleModelId = vModel.spinnerId
                            binding.objectModel.setValueText(vModel.spinnerText)
                            editItem.vehicleModel = vModel.spinnerText
                        }

                        // Ids go back to the item as Int, with null or empty strings becoming 0;
                        // the model id is written to both vehicleBrandModelId and vehicleModelId.
                        editItem.vehicleBrandId = vehicleBrandId?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
                        editItem.vehicleBrandModelId = vehicleModelId?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
                        editItem.vehicleModelId = vehicleModelId?.takeIf { it.isNotEmpty() }?.toInt() ?: 0
                    }
                    // The type name is stored and the type row redrawn with the category's image
                    // URL, and the brand/model row is hidden only for category 2129.
                    editItem.objectType = checkName
                    alObjectBrand = mObjectTypeHashtable.get(checkId.toInt())?.vehicleBrand!!
                    val url = mObjectTypeHashtable[checkId.toInt()]?.imageUrl!!

                    showObjectType(checkName, url)
                    binding.brandModelGroup.visibility = if(categoryId?.toInt() == 2129) View.GONE else View.VISIBLE
                } else if (pickerType == 2) {
                    // Picking a brand stores its id and name, swaps the model list for that
                    // brand's models when the brand is found, and auto-selects the first model if
                    // there is one.
                    editItem.vehicleBrandId = checkId.toInt()
                    editItem.vehicleBrand = checkName
                    vehicleBrandId = checkId
                    binding.objectBrand.setValueText(checkName)
                    alObjectBrand.firstOrNull { it.spinnerId == checkId }?.vehicleModel?.let {
                        alObjectModel = it
                    }
                    val vModel = alObjectModel.takeIf { it.isNotEmpty() }?.get(0)
                    if (vModel != null) {
                        vehicleModelId = vModel.spinnerId
                        editItem.vehicleModelId = vModel.spinnerId.toInt()
                        editItem.vehicleModel = vModel.spinnerText
                        binding.objectModel.setValueText(vModel.spinnerText)
                    }
                } else if (pickerType == 3) {
                    // Picking a model writes its id to both model id fields of the item.
                    editItem.vehicleBrandModelId = checkId.toInt()
                    vehicleModelId = checkId
                    editItem.vehicleModelId = checkId.toInt()
                    binding.objectModel.setValueText(checkName)
                    editItem.vehicleModel = checkName
                } else if (pickerType == 4) {
                    editItem.fuelType = checkId
                    binding.fuelType.setValueText(checkName)
                    editItem.fuelType = checkName
                }
            }
        })

        // Each numeric field gets a decimal input setup; onPause and save read these fields back
        // as Double.
        binding.mileageBasedOnDistance.getValueEditText()?.let {
            it.applyDecimalInput()
        }
        binding.mileageBasedOnDuration.getValueEditText()?.let {
            it.applyDecimalInput()
        }
        binding.vehicleEmptyWeight.getValueEditText()?.let {
            it.applyDecimalInput()
        }
        binding.vehicleFullWeight.getValueEditText()?.let {
            it.applyDecimalInput()
        }

        binding.loadCapacity.getValueEditText()?.let {
            it.applyDecimalInput()
        }

        binding.underWeightTolerance.getValueEditText()?.let {
            it.applyDecimalInput()
        }

        binding.overWeightTolerance.getValueEditText()?.let {
            it.applyDecimalInput()
        }

        binding.loadingUnloadingTolerance.getValueEditText()?.let {
            it.applyDecimalInput()
        }

        binding.axisX.getValueEditText()?.let {
            it.applyDecimalInput()
        }

        binding.axisY.getValueEditText()?.let {
            it.applyDecimalInput()
        }

        binding.axisZ.getValueEditText()?.let {
            it.applyDecimalInput()
        }


        // The weight sensor checkbox starts from editItem.weightSensor; toggling it shows or hides
        // the load settings and updates the flag that gates the weight checks in validateInputs.
        binding.weightSensor.setValueCheckBoxes(arrayListOf(getString(R.string.weight_sensor_label)))
        binding.weightSensor.setOnValueCheckChangeListener { optionsButton, isChecked ->
            onWeightSensorToggled(optionsButton, isChecked)
        }
        binding.weightSensor.setValueChecked(0, editItem.weightSensor)

        // The G-sensor checkbox works the same way for the axis fields and editItem.gSensor.
        binding.gSensor.setValueCheckBoxes(arrayListOf(getString(R.string.gsensor_label)))
        binding.gSensor.setOnValueCheckChangeListener { optionsButton, isChecked ->
            onGSensorToggled(optionsButton, isChecked)
        }
        binding.gSensor.setValueChecked(0, editItem.gSensor)

        // The two fuel consumption checkboxes only show or hide their input groups; nothing is
        // written to editItem.
        binding.distanceBasedFuelConsumption.setValueCheckBoxes(
            arrayListOf(getString(R.string.distance_base_fuel_consumption))
        )
        binding.distanceBasedFuelConsumption.setOnValueCheckChangeListener { optionsButton, isChecked ->
            onDistanceFuelToggled(optionsButton, isChecked)
        }

        binding.durationBasedFuelConsumption.setValueCheckBoxes(
            arrayListOf(getString(R.string.distance_base_fuel_consumption))
        )
        binding.durationBasedFuelConsumption.setOnValueCheckChangeListener { optionsButton, isChecked ->
            onDurationFuelToggled(optionsButton, isChecked)
        }

    }

    /**
     * Keeps the load configuration group in step with the checkbox and records the flag on the
     * item.
     */
    private fun onWeightSensorToggled(button: CompoundButton, isChecked: Boolean) {
        binding.groupLoadConfig.visibility = if (isChecked) View.VISIBLE else View.GONE
        editItem.weightSensor = isChecked
    }

    /**
     * Same as the weight sensor handler, for the G-sensor group and flag.
     */
    private fun onGSensorToggled(button: CompoundButton, isChecked: Boolean) {
        binding.groupGSensor.visibility = if (isChecked) View.VISIBLE else View.GONE
        editItem.gSensor = isChecked
    }

    /**
     * Visibility only; the mileage value is read in onPause whether or not the group is shown.
     */
    private fun onDistanceFuelToggled(button: CompoundButton, isChecked: Boolean) {
        binding.groupDistanceBasedFuelConsumption.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    private fun onDurationFuelToggled(button: CompoundButton, isChecked: Boolean) {
        binding.groupDurationBasedFuelConsumption.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    /**
     * Loads the shared dialog with the given choices and title and shows it; selectedId must not
     * be null, since it is forced with !!.
     */
    private fun openChoiceDialog(
        list: ArrayList<SpinnerItem>,
        selectedId: String?,
        title: String
    ) {
        mSingleChoiceDialog.setTitle(title)
        mSingleChoiceDialog.setSpinnerItems(
            list,
            selectedId!!
        )
        mSingleChoiceDialog.show()
    }


    /**
     * Copies editItem into the views; numbers are shown with toString, so a stored 0.0 appears as
     * "0.0".
     */
    private fun populateFields() {
        binding.plateNumber.setValueText(editItem.plateNumber)
        showObjectType(editItem.objectType, editItem.imageUrl)
        binding.objectBrand.setValueText(editItem.vehicleBrand)
        binding.objectModel.setValueText(editItem.vehicleModel)
        binding.manufactureDate.setValueText(editItem.manufactureDate)
        binding.purchaseDate.setValueText(editItem.purchaseDate)
        binding.installationDate.setValueText(editItem.installationDate)
        binding.mileageBasedOnDistance.setValueText(editItem.mileageBasedOnDistance.toString())
        binding.mileageBasedOnDuration.setValueText(editItem.mileageBasedOnDuration.toString())
        binding.registrationNumber.setValueText(editItem.registrationNumber)
        binding.vinNo.setValueText(editItem.vinNo)
        binding.engineNo.setValueText(editItem.engineNo)

        // A tolerance of 0.0 counts as unset and is replaced in the item itself, giving 25, 10 and
        // 5, so the defaults are saved with the item unless the user changes them.
        if (editItem.underWeightTolerance == 0.0) {
            editItem.underWeightTolerance = 25.0
        }
        if (editItem.overWeightTolerance == 0.0) {
            editItem.overWeightTolerance = 10.0
        }

        if (editItem.loadingUnloadingTolerance == 0.0) {
            editItem.loadingUnloadingTolerance = 5.0
        }

        binding.vehicleEmptyWeight.setValueText(editItem.vehicleEmptyWeight.toString())
        binding.vehicleFullWeight.setValueText(editItem.vehicleFullWeight.toString())
        binding.loadCapacity.setValueText(editItem.loadCapacity.toString())

        binding.underWeightTolerance.setValueText(editItem.underWeightTolerance.toString())
        binding.overWeightTolerance.setValueText(editItem.overWeightTolerance.toString())
        binding.loadingUnloadingTolerance.setValueText(editItem.loadingUnloadingTolerance.toString())

        binding.axisX.setValueText(editItem.axisX.toString())
        binding.axisY.setValueText(editItem.axisY.toString())
        binding.axisZ.setValueText(editItem.axisZ.toString())
    }

    /**
     * Shows the type name with an icon: a non-empty URL is loaded remotely at 50 by 50, otherwise
     * a local icon is chosen from the name with spaces removed and lowercased, so "Light Truck"
     * looks up "lighttruck".
     */
    private fun showObjectType(objectType: String, url: String) {
        val imageHelper: ImageHelper = ImageHelper.getInstance(this@ObjectProfileFragment.requireActivity())
        val iconResId = imageHelper.getAddObjectIconResId(objectType.replace(" ","").trim().lowercase(Locale.getDefault()))
        val iconResDraw = ContextCompat.getDrawable(requireActivity(), iconResId)
        if (url != ""){
            Glide.with(requireActivity())
                .load(url)
                .into(object : CustomTarget<Drawable>(50, 50) {
                    // The remote image replaces the start drawable when it arrives, after the text
                    // and padding below have already been set.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.objectType.valueTextView?.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                    }
                    // Nothing is done on clear, so the last drawable stays on the view.
                    override fun onLoadCleared(placeholder: Drawable?) { }
                })
        }else {
            binding.objectType.valueTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                iconResDraw,
                null,
                null,
                null
            )
        }
        binding.objectType.setValueText(objectType)
        val drawablePadding = requireActivity().resources.getDimension(R.dimen.object_type_start_margin).toInt()
        binding.objectType.valueTextView?.compoundDrawablePadding = drawablePadding
    }

    /**
     * Writes the picked date to the field chosen by dateTarget: its calendar (used by validation),
     * its string on the item and its view; manufacture and purchase use the date pattern,
     * installation adds the time pattern, and the picker is then closed.
     */
    override fun onDateSelected(calFrom: Calendar, calTo: Calendar) {
        val dateStr: String
        val calendar: Calendar
        val view: ReportDetailTextView
        if (dateTarget == 0) {
            calManufacture = calFrom
            calendar = calFrom
            dateStr = DateRangeHelper.formatMillis(appPrefs.getDateFormat(), calendar.timeInMillis)
            editItem.manufactureDate = dateStr
            view = binding.manufactureDate
        } else if (dateTarget == 1) {
            calPurchase = calFrom
            calendar = calFrom
            dateStr = DateRangeHelper.formatMillis(appPrefs.getDateFormat(), calendar.timeInMillis)
            editItem.purchaseDate = dateStr
            view = binding.purchaseDate
        } else {
            calInstallation = calFrom
            calendar = calFrom
            dateStr = DateRangeHelper.formatMillis(appPrefs.getDateFormat() + " " + getTimePattern(), calendar.timeInMillis)
            editItem.installationDate = dateStr
            view = binding.installationDate
        }
        view.setValueText(dateStr)
        dateTimePickDialog.finishSelection()
    }

    /**
     * Cancelling only closes the picker; the field keeps its value.
     */
    override fun onDateCancelled() {
        dateTimePickDialog.hidePicker()
    }

    /**
     * Clearing does nothing, so a date cannot be emptied through the picker.
     */
    override fun onDateCleared() {
    }

    /**
     * Home closes the picker or goes back without saving and returns false; save runs
     * validateInputs, which returns true when it found a problem, and only proceeds when it
     * returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                dismissPickerOrGoBack()
                false
            }

            R.id.menu_save -> {
                if (!validateInputs()) {
                    // When load capacity is 0 it is derived as full weight minus empty weight from
                    // the current text, for example 12000 minus 4500 gives 7500, and shown in its
                    // field.
                    if (editItem.loadCapacity == 0.0) {
                        editItem.vehicleEmptyWeight = binding.vehicleEmptyWeight.getValueText()?.toDoubleOrNull() ?: 0.0
                        editItem.vehicleFullWeight = binding.vehicleFullWeight.getValueText()?.toDoubleOrNull() ?: 0.0
                        editItem.loadCapacity = editItem.vehicleFullWeight - editItem.vehicleEmptyWeight
                        binding.loadCapacity.setValueText(editItem.loadCapacity.toString())
                    }
                    // Only here does the edited copy replace the view model's item, before
                    // returning to the previous screen.
                    viewModel.addEditObjectItem = editItem
                    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                }
                return true
            }

            else -> false
        }
    }

    /**
     * Hides the apply and add entries of the shared toolbar menu on this screen.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val filter = menu.findItem(R.id.menu_apply)
        filter?.isVisible = false
        val add = menu.findItem(R.id.menu_add)
        add?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Reading the fields here keeps typed values in editItem when the screen is left or covered;
     * empty numeric fields become 0.0 and empty axis values become "0", as axes are stored as
     * strings.
     */
    override fun onPause() {
        // Capture vehicle info and sensor settings
        editItem.plateNumber = binding.plateNumber.getValueText() ?: ""
        editItem.registrationNumber = binding.registrationNumber.getValueText() ?: ""
        editItem.vinNo = binding.vinNo.getValueText() ?: ""
        editItem.engineNo = binding.engineNo.getValueText() ?: ""
        // Mileage treats null or empty text as 0.0 and otherwise parses the text as Double.
        editItem.mileageBasedOnDistance = binding.mileageBasedOnDistance.getValueText().let {
            if (it.isNullOrEmpty()) 0.0 else it.toString().toDouble()
        }
        editItem.mileageBasedOnDuration = binding.mileageBasedOnDuration.getValueText().let {
            if (it.isNullOrEmpty()) 0.0 else it.toString().toDouble()
        }
        editItem.vehicleEmptyWeight = binding.vehicleEmptyWeight.getValueText()?.toDoubleOrNull() ?: 0.0
        editItem.vehicleFullWeight = binding.vehicleFullWeight.getValueText()?.toDoubleOrNull() ?: 0.0
        editItem.loadCapacity = binding.loadCapacity.getValueText()?.toDoubleOrNull() ?: 0.0
        editItem.underWeightTolerance = binding.underWeightTolerance.getValueText()?.toDoubleOrNull() ?: 0.0
        editItem.overWeightTolerance = binding.overWeightTolerance.getValueText()?.toDoubleOrNull() ?: 0.0
        editItem.loadingUnloadingTolerance = binding.loadingUnloadingTolerance.getValueText()?.toDoubleOrNull() ?: 0.0
        editItem.axisX = binding.axisX.getValueText() ?: "0"
        editItem.axisY = binding.axisY.getValueText() ?: "0"
        editItem.axisZ = binding.axisZ.getValueText() ?: "0"
        super.onPause()
    }

    /**
     * Returns true after showing a message when a check fails and false when none match; the when
     * takes only the first matching branch, so at most one message appears.
     */
    private fun validateInputs(): Boolean {

        when {

            // Dates must run manufacture, then purchase, then installation, compared through the
            // calendars; with all three filled, a purchase before manufacture is reported ahead of
            // any installation problem.
            binding.manufactureDate.getValueText()!!.isNotEmpty() && binding.purchaseDate.getValueText()!!.isNotEmpty() && binding.installationDate.getValueText()!!.isNotEmpty() -> {
                val installationAndManufactureMessage = if(calPurchase.before(calManufacture)){
                    R.string.add_object_purchase_date_validation_message
                }else if (calInstallation.before(calManufacture)|| calInstallation.before(calPurchase)) {
                    R.string.add_object_installation_date_validation_message_one
                }else{
                    return false
                }
                showMessage(getString(installationAndManufactureMessage))
                return true
            }

            // The pairwise branches cover the cases where only two of the three dates are filled,
            // each reporting its own message.
            binding.manufactureDate.getValueText()!!.isNotEmpty() && binding.purchaseDate.getValueText()!!.isNotEmpty() -> {
                val manufactureAndPurchaseMessage = if (calPurchase.before(
                        calManufacture
                    )
                ) {
                    R.string.add_object_purchase_date_validation_message
                } else return false

                showMessage(getString(manufactureAndPurchaseMessage))
                return true
            }

            binding.manufactureDate.getValueText()!!.isNotEmpty() && binding.installationDate.getValueText()!!.isNotEmpty() -> {

                val manufactureAndInstallationMessage = if (calInstallation.before(
                        calManufacture
                    )
                ) {
                    R.string.add_object_installation_date_validation_message_one
                } else return false

                showMessage(getString(manufactureAndInstallationMessage))
                return true
            }

            binding.purchaseDate.getValueText()!!.isNotEmpty() && binding.installationDate.getValueText()!!.isNotEmpty() -> {
                val installationAndManufactureMessage = if (calInstallation.before(
                        calPurchase
                    )
                ) {
                    R.string.add_object_installation_date_validation_message_two
                } else return false

                showMessage(getString(installationAndManufactureMessage))
                return true
            }

            // Brand and then model are required only while their group is visible; an id of 0
            // means none was chosen.
            binding.brandModelGroup.isVisible && editItem.vehicleBrandId == 0 -> {
                showMessage(getString(R.string.add_object_select_brand))
                return true
            }

            binding.brandModelGroup.isVisible && editItem.vehicleModelId == 0 -> {
                showMessage(getString(R.string.add_object_select_model))
                return true
            }

            // With the weight sensor on, each empty weight field gets its own message, checked in
            // this order.
            editItem.weightSensor && binding.vehicleEmptyWeight.getValueText().isNullOrEmpty() -> {
                showMessage(getString(R.string.vehicle_empty_weight_validation_message))
                return true
            }

            editItem.weightSensor && binding.vehicleFullWeight.getValueText().isNullOrEmpty() -> {
                showMessage(getString(R.string.vehicle_full_weight_validation_message))
                return true
            }

            editItem.weightSensor && binding.loadCapacity.getValueText().isNullOrEmpty() -> {
                showMessage(getString(R.string.load_capacity_validation_message))
                return true
            }

            editItem.weightSensor && binding.underWeightTolerance.getValueText().isNullOrEmpty() -> {
                showMessage(getString(R.string.under_weight_tolerance_validation_message))
                return true
            }

            editItem.weightSensor && binding.overWeightTolerance.getValueText().isNullOrEmpty() -> {
               showMessage(getString(R.string.over_weight_tolerance_validation_message))
                return true
            }

            editItem.weightSensor && binding.loadingUnloadingTolerance.getValueText().isNullOrEmpty() -> {
                showMessage(getString(R.string.loading_unloading_tolerance_validation_message))
                return true
            }

            // Full weight may equal empty weight but not be lower; for example full 4000 against
            // empty 4500 shows the message.
            editItem.weightSensor && (binding.vehicleFullWeight.getValueText()
                .toString().toDouble() < binding.vehicleEmptyWeight.getValueText()
                .toString().toDouble()) -> {
                showMessage(getString(R.string.vehicle_full_weight_greater_validation_message))
                return true
            }
        }
        return false
    }

    companion object
}
