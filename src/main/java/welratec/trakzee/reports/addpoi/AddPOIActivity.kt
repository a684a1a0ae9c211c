/*
 * Lets the user place a point of interest on a map, fill in its name, description, company,
 * reseller and type, and then insert, update or delete it on the server. onCreate runs init, which
 * reads the intent extras into AddPoiViewModel and builds the search and picker dialogs. Once the
 * map is ready, onMapInitialized either loads an existing POI (update) or restores the view-model
 * values and loads companies (insert). Company loading always chains into POI-type loading, and
 * reseller data arrives through an observer registered in onCreate. User edits set isDataChanged,
 * which the back handling checks before leaving, while the marker position kept in selectedLatLng
 * is what savePoi sends.
 */
package welratec.trakzee.reports.addpoi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.webkit.URLUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.gentrax.gentrax.R
import com.google.gson.JsonObject
import app.api.ApiResponse
import app.base.ApiCallback
import app.base.BaseMapActivity
import app.base.Resource
import app.vehicle.map.StringPairCallback
import app.map.MapProvider
import app.dialog.DialogHelper
import app.ui.PlaceSearchDialog
import app.ui2.SensorSelectionDialog
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import app.dashboard.AddObjectViewModel
import welratec.trakzee.reports.addpoi.AddPoiViewModel
import app.dashboard.SearchPlaceViewModel
import app.binding.AddPoiBinding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TooltipBean

/**
 * The activity is its own TextWatcher, so one set of callbacks serves both the place-name and
 * description fields, and afterTextChanged tells them apart.
 */
class AddPOIActivity : BaseMapActivity<AddPoiBinding>(AddPoiBinding::inflate),
    TextWatcher {

    /**
     * Holds the form state (POI id, company, reseller and type ids, coordinates, zoom, name,
     * description) that the loaders, dialogs and save call read and write.
     */
    lateinit var mViewModel: AddPoiViewModel

    private var poiData: POIDataBean? = null
    /**
     * Held as Any and cast to Marker only under the Google provider; null means no point is
     * placed, which validateInput rejects and the reset menu item restores.
     */
    private var marker: Any? = null
    /**
     * Set on every moveMarker call before the marker itself, so whenever marker is non-null this
     * is non-null too; savePoi sends these coordinates.
     */
    private var selectedLatLng: LatLng? = null
    private lateinit var menuHelpVideo: MenuItem
    /**
     * Compared case-insensitively with "insert" and "update"; init overwrites it from the intent,
     * and a missing extra leaves it empty so neither branch runs.
     */
    private var action = "insert"
    /**
     * Filled by loadHelpVideo; the help menu item is shown only when it ends up non-empty, and the
     * click handler still checks it is an http or https URL.
     */
    private var helpUrl = ""
    /**
     * Set by text changes, map taps, marker drags, reset and dialog picks; in update mode it makes
     * leaving the screen ask whether to discard.
     */
    private var isDataChanged = false
    private var logTag = "POI Search"
    /**
     * When true, tooltipBean is read from the intent and the map is centred on the tracked vehicle
     * after loading.
     */
    private var isFromTracking : Boolean = false
    private lateinit var mPlaceSearchDialog: PlaceSearchDialog
    /**
     * Initialised only when isFromTracking is true, and read only under that same condition in
     * onMapInitialized.
     */
    private lateinit var tooltipBean: TooltipBean

    /**
     * Created in init after the click handlers that open them; their item lists stay empty until
     * the matching loader fills them.
     */
    private var companyDialog: SensorSelectionDialog?=null
    private var resellerDialog:SensorSelectionDialog?= null
    private var poiTypeDialog:SensorSelectionDialog?= null
    private val placeSearchViewModel: SearchPlaceViewModel by viewModels()
    private val resellerViewModel: AddObjectViewModel by viewModels()

    /**
     * Tells the base map activity which layout container hosts the map fragment.
     */
    override fun getFragmentContainerId(): Int = R.id.mapContainer

    /**
     * Runs once from onCreate before any network load, so every dialog and observer exists by the
     * time onMapInitialized starts requests.
     */
    private fun init() {

        // Keeps the soft keyboard closed when the screen opens, even though the form has text
        // fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // Search dialog used when the map provider is not Google; a chosen suggestion triggers
        // loadPlaceCoordinates, whose answer comes back through the placeCoordinatesData observer
        // below.
        mPlaceSearchDialog =
            PlaceSearchDialog(this, R.style.FullScreenDialogFilter, placeSearchViewModel)
        mPlaceSearchDialog.setSearchType(getString(R.string.search_type))
        mPlaceSearchDialog.setOnSearchSelected { checkId, checkedName ->
            placeSearchViewModel.loadPlaceCoordinates(checkId, checkedName)
        }
        setActionBarTitle("")
        setupToolbar()
        enableHomeUp()
        // Replaces the default up arrow with a close icon; the listener set further down still
        // routes through onBackPressed.
        binding.toolbar?.toolbar?.setNavigationIcon(R.drawable.ic_close_new)
        //intent
        mViewModel = ViewModelProvider(this)[AddPoiViewModel::class.java]
        // A null poiNumber extra means a new POI: savePoi then sends "Insert" with an empty id,
        // and the success toast says added.
        mViewModel.setPoiId(intent.getStringExtra("poiNumber"))
        action = intent.getStringExtra("poiDataIU") ?: ""
        isFromTracking = intent.getBooleanExtra("isFromTracking",false)
        // For an existing POI the company and reseller fields are switched to a different
        // value-text state.
        if (mViewModel.getPoiId() != null) {
            binding.rdTvCompany.updateValueTextState(true, true)
            binding.rdTvReseller?.updateValueTextState(true, true)
        }
        // In insert mode the text watchers attach now and the company and reseller pickers become
        // clickable; in update mode the watchers are attached later in bindPoiData, and the
        // company and reseller fields get no click handler.
        if (action.equals("insert", true)) {
            binding.rdEtPlaceName.getValueEditText().addTextChangedListener(this)
            binding.rdEtPOIDescription.getValueEditText().addTextChangedListener(this)
            //company dropdown
            binding.rdTvCompany.setOnValueTextViewClick {
                // The picker opens only once loadCompanies has put items into it.
                if (companyDialog?.adapter?.items?.size!! > 0) {
                    companyDialog?.show()
                }
            }
            //reseller dropdown
            binding.rdTvReseller?.setOnValueTextViewClick {
                // Opens only after the reseller observer in onCreate has filled the list.
                if (resellerDialog?.adapter?.items?.size!! > 0) {
                    resellerDialog?.show()
                }
            }
        }
        // Sends the close icon through onBackPressed so the unsaved-changes check in
        // canLeaveScreen applies.
        binding.toolbar?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        // Replaces the empty title set before setupToolbar with the detail title.
        setActionBarTitle(getString(R.string.poi_detail))

        companyDialog = SensorSelectionDialog(this, R.style.FullScreenDialogFilter)
        // Picking a company stores its id in the view model, where validateInput and savePoi read
        // it.
        companyDialog?.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                binding.rdTvCompany.setValueText(checkName)
                mViewModel.setCompanyId(checkId)
                isDataChanged = true
            }
        })
        companyDialog?.setTitle(getString(R.string.company))


        resellerDialog = SensorSelectionDialog(this, R.style.FullScreenDialogFilter)
        // Picking a reseller reloads companies, because loadCompanies asks the server for
        // companies of the current reseller id.
        resellerDialog?.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                binding.rdTvReseller?.setValueText(checkName)
                mViewModel.setResellerId(checkId)
                isDataChanged = true
                loadCompanies()
            }
        })
        resellerDialog?.setTitle(getString(R.string.reseller))

        // Picker for the POI type; loadPoiTypes fills it and marks the current type id as
        // selected.
        poiTypeDialog = SensorSelectionDialog(this, R.style.FullScreenDialogFilter)
        poiTypeDialog?.setIntegration(object : StringPairCallback {
            override fun onStringPairResult(checkId: String, checkName: String) {
                binding.rdTvPOIType.setValueText(checkName)
                mViewModel.setPoiTypeId(checkId)
                isDataChanged = true
            }
        })
        poiTypeDialog?.setTitle(getString(R.string.poi_type))

        // Opens only once loadPoiTypes has supplied a non-empty list.
        binding.rdTvPOIType.setOnValueTextViewClick {
            if (poiTypeDialog?.adapter?.items?.size!! > 0) {
                poiTypeDialog?.show()
            }
        }

        // With the Google provider this opens the Places autocomplete overlay and handles the
        // result in placeLauncher; with any other provider it shows the in-app search dialog.
        binding.ivSearch.setOnClickListener {
            if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_GOOGLE) {
                try {
                    // Set the fields to specify which types of place data to return after the user has made a selection.
                    val fields: List<Place.Field> = listOf(
                        Place.Field.ID,
                        Place.Field.ADDRESS,
                        Place.Field.LAT_LNG,
                        Place.Field.NAME
                    )

                    // Start the autocomplete intent.
                    val intent: Intent =
                        Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.OVERLAY,
                            fields
                        )
                            .build(this)
                    placeLauncher.launch(intent)
                } catch (e: Exception) {
                    // If building or launching the intent throws, the trace is printed and no
                    // search screen opens.
                    e.printStackTrace()
                }
            } else {
                mPlaceSearchDialog.show()
            }
        }

        if(isFromTracking){
            // The extra must hold a TooltipBean whenever isFromTracking is true, because this cast
            // is unchecked.
            tooltipBean = intent.getSerializableExtra("toolTipModel") as TooltipBean
        }

        // Feeds search suggestions into the dialog as the user types; errors are shown with the
        // shared state-error helper.
        placeSearchViewModel.placeSearchData.observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    mPlaceSearchDialog.setSuggestions(result.data.suggestions)
                }
                is Resource.Error -> {
                    showStateError(result, this)
                }
                else -> {}
            }
        }
        // Uses only the first returned location, reading geometry y as latitude and x as
        // longitude; for example y = 12.9 and x = 77.6 become LatLng(12.9, 77.6). With an empty or
        // null list the dialog stays open.
        placeSearchViewModel.placeCoordinatesData.observe(this) { result ->
            when (result) {
                is Resource.Success -> {
                    val locations = result.data.locations
                    if (locations != null && locations.isNotEmpty()) {
                        val lat = locations[0].feature.geometry.y
                        val lng = locations[0].feature.geometry.x
                        moveMarker(LatLng(lat, lng))
                        moveToLocation(LatLng(lat, lng))
                        mViewModel.setLatitude(lat.toString())
                        mViewModel.setLongitude(lng.toString())
                        mPlaceSearchDialog.dismiss()
                    }

                }

                else -> {}
            }
        }
    }

    /**
     * Blocks leaving only in update mode, after a change, and when the first element of the
     * permission result for "3193" is true; new POIs are never held back.
     */
    private fun canLeaveScreen(): Boolean {
        if (isDataChanged && action.equals("update", true) && permissionsFor("3193").first) {
            showDiscardDialog()
            return false
        }
        return true
    }

    /**
     * Save validates and saves, and savePoi finishes the activity on success. Discard clears
     * isDataChanged first so the repeated onBackPressed passes canLeaveScreen.
     */
    private fun showDiscardDialog() {
        try {
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.discard_changes),
                getString(R.string.discard_changes_label),
                getString(R.string.save),
                getString(R.string.discard),
                false,
                object : DialogHelper.TwoButtonListener {
                    override fun onPositive() {
                        if (validateInput()) {
                            savePoi()
                        }
                    }
                    override fun onNegative() {
                        isDataChanged = false
                        onBackPressed()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires; it is unregistered in onDestroy.
     */
    private val placeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val intent = result.data
                    if (intent != null) {
                        val place = Autocomplete.getPlaceFromIntent(intent)
                        // When location is off the chosen place is dropped and the user is asked
                        // to enable location instead.
                        if (isLocationEnabled()) {
                            place.latLng?.let {
                                moveMarker(it)
                                // Same coordinates as it; the view model gets them as strings, and
                                // moveMarker updates selectedLatLng for savePoi.
                                moveToLocation(place.latLng!!)
                                mViewModel.setLatitude(it.latitude.toString())
                                mViewModel.setLongitude(it.longitude.toString())
                            }
                        } else {
                            enableLocation()
                        }
                    }
                }
                // The overlay was closed without a choice; nothing changes beyond a log line.
                RESULT_CANCELED -> {
                    //  Indicates that the activity closed before a selection was made.
                    Log.i(logTag, "resultCode")
                }
                // On a Places error the status text is shown and the in-app search dialog opens as
                // a fallback.
                AutocompleteActivity.RESULT_ERROR -> {
                    //  Indicates that the place search failed.
                    val intent = result.data
                    if (intent != null) {
                        val status = Autocomplete.getStatusFromIntent(intent)
                        showLongToast(status.toString())
                        mPlaceSearchDialog.show()
                    }
                }
            }
        }

    /**
     * Checks run in order, and only the first failure is reported: placed marker, non-empty
     * company id, non-blank place name, then a POI type id other than "0".
     */
    private fun validateInput(): Boolean {
        when {
            marker == null -> {
                showToast(getString(R.string.add_poi_points))
                return false
            }
            mViewModel.getCompanyId().isEmpty() -> {
                showToast(getString(R.string.please_select_company))
                return false
            }
            // The name is trimmed first, so a name made only of spaces is rejected.
            binding.rdEtPlaceName.getValueText()?.trim().isNullOrEmpty() -> {
                showToast(getString(R.string.error_place_name))
                return false
            }
            // "0" is the view-model type id that makes this check fail, so a real type must have
            // been picked or loaded from the POI.
            mViewModel.getPoiTypeId().equals("0", true) -> {
                showToast(getString(R.string.please_select_poi_type))
                return false
            }
            else -> return true
        }
    }

    /**
     * Hands the help URL to whatever app handles ACTION_VIEW; onOptionsItemSelected calls it only
     * after an http or https check.
     */
    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    /**
     * Any keystroke in either watched field, or any text set while the watchers are attached,
     * marks the form changed; populateFields restores the flag after its own writes.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        isDataChanged = true
    }

    /**
     * Finds the field that changed by comparing each field's Editable hash code with s, checking
     * the description first, and copies that field's text into the view model.
     */
    override fun afterTextChanged(s: Editable) {
        if (binding.rdEtPOIDescription.getValueEditText()?.text.hashCode() == s.hashCode()) {
            mViewModel.setDescription(binding.rdEtPOIDescription.getValueEditText()?.text.toString())
        } else if (binding.rdEtPlaceName.getValueEditText()?.text.hashCode() == s.hashCode()) {
            mViewModel.setPlaceName(binding.rdEtPlaceName.getValueEditText()?.text.toString())
        }
    }

    /**
     * To move marker on map to specific location
     *
     * @param latLng [LatLng]
     */
    fun moveMarker(latLng: LatLng?) {
        // A null position is ignored. The first call creates a draggable marker anchored at its
        // bottom centre (0.5, 1.0), and later calls move that same marker and replace its icon.
        if (latLng != null) {
            selectedLatLng = LatLng(latLng.latitude, latLng.longitude)
            if (marker == null) {
                marker = addBitmapMarker(
                    latLng,
                    ExtraUtils.helper.createIconBitmap(this, R.drawable.marker_point),
                    0.5f,
                    1.0f
                )
                // The z-index is raised only under the Google provider, where the marker object is
                // a Marker.
                if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    (marker as Marker).setZIndex(2f)
                }
                // Dragging is enabled so the drag listener set in onMapInitialized can update the
                // coordinates.
                setMarkerDraggable(marker!!, true)
            } else {
                changeMarkerPosition(
                    marker!!,
                    latLng,
                    ExtraUtils.helper.createIconBitmap(this, R.drawable.marker_point)
                )
            }
        }
    }

    /**
     * Wires map taps, marker drags and zoom changes into the view model, then starts the load that
     * matches the mode.
     */
    override fun onMapInitialized() {
        // A tap hides the keyboard, marks the form changed, stores the coordinates as strings, and
        // moves both the marker and the camera there.
        setMapClickListener { latLng ->
            ExtraUtils.helper.hideKeyboard(this, binding.rdEtPOIDescription)
            isDataChanged = true
            mViewModel.setLatitude(latLng.latitude.toString())
            mViewModel.setLongitude(latLng.longitude.toString())
            moveMarker(latLng)
            moveToLocation(latLng)
        }
        // A drag updates the stored coordinates and selectedLatLng but leaves the camera where it
        // is.
        setMarkerDragListener { latLng ->
            isDataChanged = true
            mViewModel.setLatitude(latLng.latitude.toString())
            mViewModel.setLongitude(latLng.longitude.toString())
            moveMarker(latLng)
        }
        // The stored zoom is reused by populateFields when it restores the camera.
        setZoomChangeListener { value ->
            mViewModel.setZoomLevel(value)
        }
        // No data is loaded while location is off; enableLocation is called instead.
        if (isLocationEnabled()) {
            if (action.equals("update", true)) {
                loadPoiDetails()
            } else {
                // In insert mode the fields are restored from the view model, then companies, and
                // through them POI types, and resellers load; the reseller observer hides the
                // loading indicator shown here.
                populateFields()
                loadCompanies()
                resellerViewModel.getResellerData(preferences.userType.toString())
                showLoading()
            }
            // Only admins request a help video, so the help menu item stays hidden for everyone
            // else.
            if (preferences.isAdmin) {
                loadHelpVideo()
            }
        } else {
            enableLocation()
        }

        // Runs after the mode-specific load has started, so the vehicle position from the tooltip
        // places the marker and camera when vehicleInfo is non-null.
        if(isFromTracking){
            tooltipBean.vehicleInfo?.let { vehicleInfo ->
                moveToLocation(LatLng(vehicleInfo.lat, vehicleInfo.lng))
                moveMarker(LatLng(vehicleInfo.lat, vehicleInfo.lng))
            }
        }
    }

    /**
     * To delete POI
     */
    fun deletePoi() {
        // Sends a delete request for the current POI id. A "SUCCESS" result returns RESULT_OK and
        // finishes; any other result reopens the confirmation and shows a retry toast.
        if (isLocationEnabled()) {
            setLoading(true)
            vtsService.deletePoiData("delete", mViewModel.getPoiId(), mViewModel.getPoiId())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
                    }

                    override fun onSuccess(apiResponse: ApiResponse<Any>) {
                        setLoading(false)
                        try {
                            if (apiResponse.result.equals("SUCCESS", true)) {
                                setResult(Activity.RESULT_OK)
                                showToast(getString(R.string.poi_deleted_successfully))
                                finish()
                            } else {
                                // Reopens the confirmation so the user can try the delete again at
                                // once.
                                confirmDelete()
                                showToast(getString(R.string.try_again))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showToast("error")
                        }
                    }


                    // Network or parse failures clear the spinner and show the generic server
                    // error; the screen stays open.
                    override fun onError(e: Throwable) {
                        setLoading(false)
                        showServerError()
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * Confirming calls deletePoi, which checks location again; declining does nothing.
     */
    fun confirmDelete() {
        try {
            DialogHelper.showConfirmDialog(
                this,
                getString(R.string.delete_poi),
                getString(R.string.are_you_sure_want_to_log_out),
                getString(R.string.yes),
                getString(R.string.no),
                false,
                object :
                    DialogHelper.TwoButtonListener {
                    override fun onPositive() {
                        if (isLocationEnabled()) {
                            deletePoi()
                        } else {
                            enableLocation()
                        }
                    }

                    override fun onNegative() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * To save POI Details
     */
    fun savePoi() {
        // Name and description are read and trimmed straight from the fields, not from the view
        // model. validateInput ensures a marker, and so selectedLatLng, exists before this runs
        // from the menu or the discard dialog.
        if (isLocationEnabled()) {
            setLoading(true)
            val placeName = binding.rdEtPlaceName.getValueText()?.trim()?.toString()
            val description = binding.rdEtPOIDescription.getValueText()?.trim()?.toString()
            vtsService.addPoiData(
                mViewModel.getCompanyId(),
                mViewModel.getPoiTypeId(),
                placeName,
                description,
                selectedLatLng?.latitude.toString(),
                selectedLatLng?.longitude.toString(),
                "20",
                action,
                mViewModel.getPoiId(),
                mViewModel.getResellerId(),
                if (mViewModel.getPoiId() == null) "Insert" else "Update",
                if (mViewModel.getPoiId() == null) "" else mViewModel.getPoiId()
            ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.rxjava3.core.SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
                    }

                    override fun onSuccess(apiResponse: ApiResponse<Any>) {
                        setLoading(false)
                        try {
                            // Only a case-insensitive "SUCCESS" result closes the screen with
                            // RESULT_OK; the toast says updated or added depending on whether a
                            // POI id was given.
                            if (apiResponse.result.equals("SUCCESS", true)) {
                                setResult(Activity.RESULT_OK)
                                showToast(
                                    if (mViewModel.getPoiId() != null) {
                                        getString(R.string.poi_updated_successfully)
                                    } else {
                                        getString(R.string.poi_added_successfully)
                                    }
                                )
                                finish()
                            } else {
                                // On any other result the server message is shown if present, else
                                // a generic retry text, and the screen stays open for another
                                // attempt.
                                if(apiResponse.message==null){
                                    showToast(getString(R.string.try_again))
                                }
                                else{
                                    showToast(apiResponse.message!!)
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showToast("error")
                        }
                    }

                    override fun onError(e: Throwable) {
                        setLoading(false)
                        showServerError()
                    }
                })
        } else {
            enableLocation()
        }
    }

    /**
     * To load company list and set spinner selection
     */
    private fun loadCompanies() {
        // Requests the companies allowed for the current user and reseller; the reseller id must
        // parse as an Int here. The list always begins with an "All" entry whose id is "0".
        vtsService.companyRights(preferences.userId.toString(), mViewModel.getResellerId().toInt())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<ArrayList<CompanyDataItem>>>(this) {
                override fun onSuccess(apiResponse: ApiResponse<ArrayList<CompanyDataItem>>) {
                    try {
                        val companyList = ArrayList<SpinnerItem>()
                        companyList.add(
                            SpinnerItem(
                                "0", getString(R.string.all)
                            )
                        )
                        apiResponse.data?.forEach {
                            val spinnerItem = SpinnerItem(
                                it.companyId, it.companyName
                            )
                            companyList.add(spinnerItem)
                        }
                        var selectedValue = ""
                        // Finds the label for the current company id by case-insensitive match; if
                        // no entry matches, the label stays empty.
                        companyList.forEach {
                            if (mViewModel.getCompanyId().equals(it.spinnerId, true)) {
                                selectedValue = it.spinnerText
                            }
                        }
                        // The list always has at least the "All" entry, so an empty company id
                        // becomes "0". For example, id "" gives company "0" and the label All.
                        if (mViewModel.getCompanyId().equals("", true) && companyList.size > 0) {
                            mViewModel.setCompanyId(companyList[0].spinnerId)
                            binding.rdTvCompany.setValueText(companyList[0].spinnerText)
                        } else {
                            binding.rdTvCompany.setValueText(selectedValue)
                        }

                        // The dialog is given the list and the now-current id so its selection
                        // matches the label.
                        companyDialog?.setSpinnerItems(
                            companyList,
                            mViewModel.getCompanyId()
                        )

                        //after load company get poi type
                        loadPoiTypes()

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }


    /**
     * Asks for the help video for the POI page and shows the help menu item when video_url is a
     * non-empty string. It relies on onCreateOptionsMenu having set menuHelpVideo before the
     * response arrives.
     */
    private fun loadHelpVideo() {
        vtsService.getHelpVideo(
            preferences.userId,
            Constants.getPageSize(),
            Integer.parseInt("1199"),
            preferences.userRole.toString()
        ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<JsonObject>>(this) {
                override fun onSuccess(apiResponse: ApiResponse<JsonObject>) {
                    if (apiResponse.isSuccess) {
                        apiResponse.data?.let { jsonObject ->
                            if (jsonObject.has("video_url")) {
                                helpUrl = jsonObject.get("video_url").asString
                                if (helpUrl != "") {
                                    menuHelpVideo.isVisible = true
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * To load poi Details
     */
    private fun loadPoiDetails() {
        // Loads the stored POI. onNext binds it, places the marker and starts the company load;
        // onComplete then restores the fields and requests resellers.
        setLoading(true)
        vtsService.getPoiDetail(mViewModel.getPoiId())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<ApiResponse<POIDataBean>> {
                override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
                }

                override fun onNext(response: ApiResponse<POIDataBean>) {
                    setLoading(false)
                    try {
                        if (response.result.equals("SUCCESS", true)) {
                            poiData = response.data
                            if (poiData != null) {
                                bindPoiData(poiData)
                                // Coordinates are parsed only when latitude is not empty; a value
                                // that is not a number throws, which the catch below reports with
                                // an "error" toast.
                                if (!poiData!!.latitude.equals("", true)) {
                                    val latitude = poiData!!.latitude!!.toDouble()
                                    val longitude = poiData!!.longitude!!.toDouble()
                                    moveMarker(LatLng(latitude, longitude))
                                    centerMapAt(LatLng(latitude, longitude))
                                }
                            }
                            // Runs after bindPoiData so the company list is requested with the
                            // reseller id and company id taken from the loaded POI.
                            loadCompanies()
                        } else {
                            showServerError()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showToast("error")
                    }
                }

                // On error onComplete is not called, so the reseller list is not requested.
                override fun onError(e: Throwable) {
                    setLoading(false)
                    showServerError()
                }

                // Runs after onNext has bound the data, so populateFields and the reseller lookup
                // see the loaded values.
                override fun onComplete() {
                    populateFields()
                    resellerViewModel.getResellerData(preferences.userType.toString())
                    showLoading()

                }
            })
    }

    /**
     * To load POI Types
     */
    fun loadPoiTypes() {
        // Loads the POI types and fills the type picker. Ids are turned into strings so they can
        // match the view-model id; a null data field leaves the picker and label unchanged.
        showLoading()
        vtsService.getSyroNixFilterData("1199")
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<ArrayList<POITypeBean>?>>(this) {
                override fun onSuccess(apiResponse: ApiResponse<ArrayList<POITypeBean>?>) {
                    try {
                        apiResponse.data?.let {
                            if (it.size > 0) {
                                val poiTypeList = ArrayList<SpinnerItem>()
                                var selectedValue = ""
                                it.forEach { poi ->
                                    val spinnerItem = SpinnerItem(
                                        "" + poi.poiTypeId, poi.poiType
                                    )
                                    poiTypeList.add(spinnerItem)

                                    if (mViewModel.getPoiTypeId().equals(poi.poiTypeId.toString(), true)) {
                                        selectedValue = poi.poiType
                                    }
                                }
                                // The label is set only when a real type id is selected; with "0"
                                // the field keeps its placeholder.
                                if (!mViewModel.getPoiTypeId().equals("0", true)) {
                                    binding.rdTvPOIType.setValueText(selectedValue)
                                }

                                poiTypeDialog?.setSpinnerItems(
                                    poiTypeList,
                                    mViewModel.getPoiTypeId()
                                )

                            } else {
                                // An empty server list shows a no-records text, and the picker
                                // stays empty, so tapping the field does nothing.
                                binding.rdTvPOIType.setValueText(getString(R.string.no_record_found))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * To populate POI details
     */
    fun populateFields() {
        // The watchers fire when the fields are set below, so the flag is saved and restored to
        // keep restored text from counting as a user edit.
        val wasDataChanged = isDataChanged
        binding.rdEtPlaceName.setValueText(mViewModel.getPlaceName())
        binding.rdEtPOIDescription.setValueText(mViewModel.getDescription())
        isDataChanged = wasDataChanged
        // The marker and camera are restored only when both coordinates are non-empty; in update
        // mode a POI without them shows a no-data toast instead.
        if (!(mViewModel.getLatitude() == "" || mViewModel.getLongitude() == "")) {
            moveMarker(
                LatLng(
                    mViewModel.getLatitude().toDouble(),
                    mViewModel.getLongitude().toDouble()
                )
            )
            zoomToLatLng(
                mViewModel.getZoomLevel(), LatLng(
                    mViewModel.getLatitude()
                        .toDouble(), mViewModel.getLongitude().toDouble()
                )
            )
        } else if (action.equals("update", true)) {
            showLongToast(getString(R.string.no_data_available))
        }
    }

    /**
     * To bind POI details
     */
    fun bindPoiData(data: POIDataBean?) {
        // Only non-null fields of the loaded POI overwrite the view model, so missing values keep
        // their earlier state.
        data?.let {
            it.poiTypeId?.let { poiTypeId ->
                mViewModel.setPoiTypeId(poiTypeId)
            }
            data.companyId?.let { companyId ->
                mViewModel.setCompanyId(companyId)
            }
            data.placeName?.let { placeName ->
                mViewModel.setPlaceName(placeName)
            }
            data.description?.let { description ->
                mViewModel.setDescription(description)
            }
            data.latitude?.let { latitude ->
                mViewModel.setLatitude(latitude)
            }
            data.longitude?.let { longitude ->
                mViewModel.setLongitude(longitude)
            }
            data.resellerId?.let { resellerId ->
                mViewModel.setResellerId(resellerId)
            }
        }
        // Each loaded POI opens at zoom 15.6, whatever zoom was stored before.
        mViewModel.setZoomLevel(15.6)
        // In update mode the watchers attach only now, after the data is known; populateFields
        // below keeps its own text writes from marking the form changed.
        if (action.equals("update", true)) {
            binding.rdEtPlaceName.getValueEditText().addTextChangedListener(this)
            binding.rdEtPOIDescription.getValueEditText().addTextChangedListener(this)
        }
        populateFields()
    }


    /**
     * Leaves only when canLeaveScreen allows it; otherwise the discard dialog decides, and its
     * discard button calls this again.
     */
    override fun onBackPressed() {
        if (canLeaveScreen()) {
            ExtraUtils.helper.hideKeyboard(this, binding.rdEtPOIDescription.getValueEditText())
            super.onBackPressed()
        }
    }

    /**
     * init runs first so the dialogs exist before the reseller observer can fill them; the Places
     * SDK is initialised only if it is not already.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        if (!Places.isInitialized()) {
            Places.initialize(this, getString(R.string.google_api_key))
        }
        // Hides the loading indicator shown by the loaders. With reseller id "0" it selects the
        // first reseller returned, or keeps "0" if the list is empty; any other id is kept.
        resellerViewModel.getResellerLiveData().observe(this) { result ->
            hideLoading()
            when (result) {
                is Resource.Success -> {
                    val selectedId =
                        if (mViewModel.getResellerId() == "0") result.data.firstOrNull()?.resellerId
                            ?: "0"
                        else mViewModel.getResellerId()

                    mViewModel.setResellerId(selectedId)

                    resellerDialog?.let { dialog ->
                        val items = result.data.map {
                            SpinnerItem(it.resellerId, it.resellerName)
                        }
                        dialog.setSpinnerItems(ArrayList(items), selectedId)

                    }
                    // The label comes from the dialog's selected text, so it matches whichever id
                    // setSpinnerItems marked.
                    binding.rdTvReseller?.setValueText(resellerDialog?.selectedText ?: "")

                }

                is Resource.Error -> showStateError(result, this)

                else -> {}
            }
        }
    }

    /**
     * Save is shown when the first element of the "3193" permission result is true; delete is
     * shown only in update mode when the third element is true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_detail_screen, menu)

        val deleteItem = menu.findItem(R.id.menu_delete)
        // Stored for loadHelpVideo, which makes the item visible once a non-empty help URL
        // arrives.
        menuHelpVideo = menu.findItem(R.id.menu_help)
        val insertUpdatePermission = permissionsFor("3193")
        val saveItem = menu.findItem(R.id.menu_save)
        saveItem?.isVisible = insertUpdatePermission.first
        deleteItem.isVisible = action.equals("update", true) && insertUpdatePermission.third

        return true
    }

    /**
     * Unregisters the autocomplete launcher before the base class tears the activity down.
     */
    override fun onDestroy() {
        placeLauncher.unregister()
        super.onDestroy()
    }

    /**
     * Save validates first; delete always asks for confirmation; help opens only http or https
     * URLs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                if (validateInput()) {
                    savePoi()
                }
            }

            R.id.menu_delete -> {
                confirmDelete()
            }

            R.id.menu_help -> {
                if (URLUtil.isHttpsUrl(helpUrl) || URLUtil.isHttpUrl(helpUrl)) {
                    openUrl(helpUrl)
                } else {
                    showToast(getString(R.string.invalid_url))
                }
            }

            // Removes the marker and clears the map, and the form counts as changed.
            // selectedLatLng and the view-model coordinates keep their old values, but
            // validateInput blocks saving until a new point is placed.
            R.id.menu_reset -> {
                if (marker != null) {
                    isDataChanged = true
                    removeMarker(marker!!)
                    marker = null
                    clearMap()
                }
            }
        }
        // Every item is also passed to the base class, which handles items this method does not,
        // such as home.
        return super.onOptionsItemSelected(item)
    }
}
