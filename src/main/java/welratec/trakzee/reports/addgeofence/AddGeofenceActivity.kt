/*
 * Lets a user create, edit or delete one geofence drawn on a map that is either Google Maps or an
 * osmdroid view, depending on the provider the application reports. Form values and shape state
 * live in GeofenceViewModel: map taps, marker drags, the radius seek bar, the text fields and the
 * picker dialogs all write there, and applyGeofenceData redraws the map and form from that state.
 * onMapInitialized builds the circle, square and polygon overlays for the active provider. It then
 * either fetches the stored geofence (first time in edit mode) or applies the current state and
 * loads companies, whose completion loads categories and groups. Saving runs isFormValid, then
 * prepareSave, which turns the drawn shape into a coordinate string, then saveGeofence, which
 * posts it and finishes the activity on success.
 */
package welratec.trakzee.reports.addgeofence

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import app.api.ApiResult
import app.base.ApiCallback
import app.base.BaseMapActivity
import app.base.Resource
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.gentrax.gentrax.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.welratec.report.detail.componentes.ReportDetailTextView
import app.binding.ActivityAddGeofenceBinding
import app.dialog.DialogHelper
import app.map.polygon.CircleEditor
import app.map.polygon.CircleOverlayController
import app.map.polygon.PolygonDrawer
import app.ui.helpers.ApiErrorUtilsKt.showStateError
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.vehicle.map.StringPairCallback
import app.map.MapProvider
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import picker.dialog.ItemPickerDialog
import app.ui.PlaceSearchDialog
import app.ui.SingleSelectDialog
import welratec.trakzee.extra.AppConstants
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.TooltipBean
import app.dashboard.GeofenceViewModel
import app.dashboard.MainViewModel
import app.dashboard.SearchPlaceViewModel
import java.util.Hashtable
import kotlin.math.roundToInt

/**
 * The activity registers itself in onMapInitialized as listener on each overlay it creates and on
 * the Google Maps marker collection, and in init on the seek bar and both text fields, so all
 * editing events come back to the methods below.
 */
class AddGeofenceActivity :
    BaseMapActivity<ActivityAddGeofenceBinding>(ActivityAddGeofenceBinding::inflate),
    GoogleMap.OnMarkerDragListener, PolygonDrawer.DrawPointsListener,
    SeekBar.OnSeekBarChangeListener, TextWatcher,
    CircleOverlayController.CircleChangeListener, CircleEditor.OnPointsChangedListener {

    companion object

    /**
     * Set only when launched from tracking; its vehicle position seeds a circle of radius 10.0 in
     * onMapInitialized unless the user has reset the shape.
     */
    private var tooltipModel: TooltipBean? = null
    /**
     * Drawer for type 1 (circle). Like the two editors below, it stays null until onMapInitialized
     * runs, so every use goes through a safe call.
     */
    private var circleOverlay: CircleOverlayController? = null
    /**
     * Drawer for type 3 (polygon). It stays null when the circle-edge drawable cannot be loaded,
     * and then polygon taps do nothing.
     */
    private var polygonOverlay: PolygonDrawer? = null
    /**
     * Editor for type 2 (square); it owns the corner points that prepareSave sends.
     */
    private var circleEditor: CircleEditor? = null
    /**
     * Only one of googleMap and osmMapView is set, chosen by the provider check in
     * onMapInitialized.
     */
    private var googleMap: GoogleMap? = null
    private var osmMapView: MapView? = null
    private var geofenceId: String? = null
    /**
     * Held as Any and only handed back to updateMarker and removeMarker, so it works with whatever
     * addMarker returns for either provider.
     */
    private var searchMarker: Any? = null
    /**
     * Text for the help snackbar, refreshed by updateHelpText whenever the geofence type changes.
     */
    private var helpText: String = ""
    private var helpSnackbar: Snackbar? = null
    /**
     * Filled from the company response in loadCompanies and passed to companyDialog; its first
     * entry becomes the default company.
     */
    private lateinit var alCompany: ArrayList<SpinnerItem>
    private lateinit var geofenceTypeList: ArrayList<SpinnerItem>
    /**
     * Either "insert" or "update". It is sent with the save request, shows the delete menu item
     * only for "update", and makes applyGeofenceData attach the text watcher again.
     */
    private var action = "insert"
    /**
     * Set by any user edit. In edit mode, with the permission flag, a back press with this set
     * asks before leaving.
     */
    private var hasChanges = false
    private var companyDialog: SingleSelectDialog? = null
    private var groupDialog: ItemPickerDialog? = null
    private var typeDialog: SingleSelectDialog? = null
    private var toleranceDialog: SingleSelectDialog? = null
    /**
     * Read from the intent; it decides whether the stored geofence is fetched and whether the
     * company can be changed.
     */
    private var isEditMode = false
    private var isFromTracking = false
    /**
     * Filled by loadVideoUrl; the help menu item opens it only when it is an http or https URL.
     */
    private var helpUrl = ""
    /**
     * Assigned in onCreateOptionsMenu; loadVideoUrl makes it visible once a non-empty URL arrives.
     */
    private lateinit var menuHelpVideo: MenuItem
    private var categoryDialog: SingleSelectDialog? = null
    /**
     * Keyed by category value, so a pick in the category dialog can look up that category's fill
     * and stroke colours.
     */
    private var categoryMap = Hashtable<Int, GeofenceCategoryModel>()
    /**
     * Written by prepareSave just before saveGeofence is called with it.
     */
    private var coordinates: String? = null
    lateinit var mViewModel: GeofenceViewModel
    /**
     * Sent with the save request. It is replaced by the stored stroke colour in loadGeofenceDetail
     * and by the colour picker's opaque colour.
     */
    private var shapeColor = "#3388ff"

    /**
     * Activity-scoped view models, so they survive configuration changes together with the
     * observers that init attaches.
     */
    private val dataViewModel: MainViewModel by viewModels()
    private val placeViewModel: SearchPlaceViewModel by viewModels()
    private lateinit var mPlaceSearchDialog: PlaceSearchDialog
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started; results go to handlePlaceResult.
     */
    private val activityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> handlePlaceResult(result.resultCode, result.data) }

    /** The shared data of the main screen (geofence groups, the stored geofences). */
    fun getActivityDataViewModel(): MainViewModel = dataViewModel

    /**
     * Wires every form field and dialog and starts the LiveData observers. It runs from onCreate
     * before the map exists, so overlay work happens only inside callbacks that fire later.
     */
    private fun init() {
        setupToolbar()
        enableHomeUp()
        val title = getString(R.string.geofence_detail)
        setTitleText(title)
        // Keeps the keyboard closed when the screen opens, even though the form has text fields.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        setHomeIndicator(R.drawable.ic_close_new)
        // In-app place search used when the provider is not Google. Picking a suggestion asks
        // placeViewModel for coordinates, which arrive in the placeCoordinatesData observer below.
        mPlaceSearchDialog = PlaceSearchDialog(this, R.style.FullScreenDialogFilter, placeViewModel)
        mPlaceSearchDialog.setSearchHint(getString(R.string.search_type))
        mPlaceSearchDialog.setOnPlaceSelectedListener { checkId, checkedName ->
            placeViewModel.loadPlaceCoordinates(checkId, checkedName)
        }
        alCompany = ArrayList()
        geofenceTypeList = ArrayList()
        mViewModel = ViewModelProvider(this).get(GeofenceViewModel::class.java)
        // Both flags come from the launching intent and default to false when absent.
        isEditMode = intent.getBooleanExtra("isEditMode", false)
        isFromTracking = intent.getBooleanExtra("isFromTracking", false)
        if (isEditMode) {
            // In edit mode the intent must carry a GeofenceSummaryItem under "geofenceItem"; a
            // missing or different extra makes this cast throw.
            val item = intent.getSerializableExtra("geofenceItem") as GeofenceSummaryItem
            // Only the id is taken here; the rest of the record is fetched by loadGeofenceDetail.
            geofenceId = item.geofenceId.toString()
            action = "update"
            // No click listener is attached in edit mode, so the company of an existing geofence
            // cannot be changed from this screen.
            binding.rdTvCompany.updateValueTextState(true, true)
        } else {
            binding.rdTvCompany.setOnValueTextViewClick {
                // Opens only once loadCompanies has filled the dialog with at least one company.
                if (companyDialog?.getAdapter()?.getItems()?.size!! > 0) {
                    companyDialog?.show()
                    mViewModel.setSelectionChanged(true)
                }
            }
            // For a new geofence the help text matches the default type straight away; in edit
            // mode it follows once the detail is applied.
            updateHelpText()
        }
        binding.rdTvGroup?.setOnValueTextViewClick {
            // The group picker opens only after the groups observer has filled it.
            if (groupDialog?.getAdapter()?.items?.size!! > 0) {
                groupDialog?.show()
                mViewModel.setSelectionChanged(true)
            }
        }
        if (isFromTracking) {
            // Tracking launches must carry a TooltipBean under "toolTipModel", or this cast
            // throws.
            tooltipModel = intent.getSerializableExtra("toolTipModel") as TooltipBean
        }
        binding.seekBarRadius.max = 10000
        // The progress is set from the stored region after max is raised to 10000, so a region
        // above the default max of 100 is not clipped here.
        binding.seekBarRadius.progress = mViewModel.getRegion().toDouble().toInt()
        binding.seekBarRadius.setOnSeekBarChangeListener(this)
        // The same TextWatcher serves both fields; afterTextChanged tells them apart.
        binding.rdTvDescription.getValueEditText().addTextChangedListener(this)
        binding.rdTvGeofenceName.getValueEditText().addTextChangedListener(this)
        // Picking a company empties the group and refetches groups for that company, so the groups
        // observer finds an empty id and selects the first group of the new list.
        companyDialog = SingleSelectDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectedListener(object : StringPairCallback {
                override fun onStringPairResult(checkId: String, checkName: String) {
                    binding.rdTvCompany.setValueText(checkName)
                    hasChanges = true
                    mViewModel.setCompanyName(checkName)
                    mViewModel.setCompanyId(checkId)
                    mViewModel.setSelectionChanged(true)
                    mViewModel.setGroupId("")
                    mViewModel.setGroupName("")
                    dataViewModel.fetchGeofenceGroups(mViewModel.getCompanyId().toInt())
                    // The matching hideLoading happens when the groups observer receives its
                    // result.
                    showLoading()
                }
            })
            setDialogTitle(getString(R.string.company))
        }
        // Group picker; its selection stores the id as text, which saveGeofence converts back with
        // toInt.
        groupDialog = ItemPickerDialog(
            this,
            R.style.FullScreenDialogFilter,
            true,
            0,
            getString(R.string.geofence_group),
            getString(R.string.geofence_group_name),
            getString(R.string.enter_geofence_group_name)
        ).apply {
            setTitle(getString(R.string.geofence_group))
            setSelectionListener { id, checkName ->
                this@AddGeofenceActivity.binding.rdTvGroup?.setValueText(checkName)
                hasChanges = true
                mViewModel.setGroupName(checkName)
                mViewModel.setGroupId(id.toString())
                mViewModel.setSelectionChanged(true)
            }
        }
        // Changing the type wipes every overlay and marks nothing as drawn, so the next map tap
        // starts a shape of the new type; the stored points are replaced only by that tap.
        typeDialog = SingleSelectDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectedListener(object : StringPairCallback {
                override fun onStringPairResult(checkId: String, checkName: String) {
                    binding.rdTvType.setValueText(checkName)
                    resetMapOverlays()
                    mViewModel.setGeofenceType(checkId.toInt())
                    mViewModel.setGeofenceDrawn(false)
                    updateHelpText()
                    hasChanges = true
                }
            })
            setDialogTitle(getString(R.string.type))
            hideSearchView()
        }
        // Stores the displayed text as the tolerance value; in loadCompanies each tolerance id is
        // the same string as its name.
        toleranceDialog = SingleSelectDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectedListener(object : StringPairCallback {
                override fun onStringPairResult(checkId: String, checkName: String) {
                    binding.rdTvTolerance.setValueText(checkName)
                    mViewModel.setTolerance(checkName)
                    hasChanges = true
                }
            })
            setDialogTitle(getString(R.string.tolerence))
            hideSearchView()
        }
        // A category pick also recolours all three overlays and stores the colours in the view
        // model; an id missing from categoryMap leaves the colours as they are.
        categoryDialog = SingleSelectDialog(this, R.style.FullScreenDialogFilter).apply {
            setOnItemSelectedListener(object : StringPairCallback {
                override fun onStringPairResult(checkId: String, checkName: String) {
                    binding.rdTvCategory.setValueText(checkName)
                    mViewModel.setCategoryName(checkName)
                    mViewModel.setCategoryId(checkId)
                    hasChanges = true
                    val model = categoryMap[checkId.toInt()]
                    model?.let {
                        circleOverlay?.setColors(it.fillColor, it.strokeColor)
                        circleEditor?.setFillColor(it.fillColor)
                        polygonOverlay?.setColors(it.fillColor, it.strokeColor)
                        circleEditor?.setStrokeColor(it.strokeColor)
                        mViewModel.setFillColor(it.fillColor)
                        mViewModel.setStrokeColor(it.strokeColor)
                    }
                }
            })
            setDialogTitle(getString(R.string.geofence_category))
            hideSearchView()
        }
        // All four map icons go through onViewClicked, which dispatches on the view id.
        binding.ivSearch.setOnClickListener { onViewClicked(it) }
        binding.ivHelp.setOnClickListener { onViewClicked(it) }
        binding.ivUndo.setOnClickListener { onViewClicked(it) }
        binding.ivColorPicker.setOnClickListener { onViewClicked(it) }
        binding.rdTvType.setOnValueTextViewClick {
            typeDialog?.show()
        }
        binding.rdTvTolerance.setOnValueTextViewClick {
            toleranceDialog?.show()
        }
        binding.rdTvCategory.setOnValueTextViewClick {
            // Opens only after loadCategories has filled the list.
            if (categoryDialog?.getAdapter()?.getItems()?.size!! > 0) {
                categoryDialog?.show()
            }
        }
        placeViewModel.placeSearchData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // Suggestions feed the in-app search dialog as the user types.
                    mPlaceSearchDialog.setSuggestions(it.data.suggestions)
                }
                is Resource.Error -> {
                    showStateError(it, this)
                }
                else -> {}
            }
        }
        placeViewModel.placeCoordinatesData.observe(this) {
            when (it) {
                is Resource.Success -> {
                    // Only the first location is used, with geometry.y as latitude and geometry.x
                    // as longitude. An empty list leaves the search dialog open and the map
                    // unchanged.
                    it.data.locations?.also { locations ->
                        if (locations.isNotEmpty()) {
                            // The search marker is created once and moved on later searches, so at
                            // most one pin is on the map.
                            if (searchMarker == null) {
                                searchMarker = addMarker(
                                    LatLng(
                                        locations[0].feature.geometry.y,
                                        locations[0].feature.geometry.x
                                    ),
                                    ExtraUtils.getBitmapFromDrawable(this, R.drawable.marker_point),
                                    0.5f,
                                    1f
                                )
                            } else {
                                updateMarker(
                                    searchMarker!!,
                                    LatLng(
                                        locations[0].feature.geometry.y,
                                        locations[0].feature.geometry.x
                                    ),
                                    ExtraUtils.getBitmapFromDrawable(this, R.drawable.marker_point)
                                )
                            }
                            // Stored so resetMapOverlays and applyGeofenceData can put the pin
                            // back after overlays are cleared.
                            mViewModel.setSearchedLocation(
                                LatLng(
                                    locations[0].feature.geometry.y,
                                    locations[0].feature.geometry.x
                                )
                            )
                            // With a shape already drawn the camera just moves to the place;
                            // otherwise it animates there at zoom 13.6 so the user can start
                            // drawing.
                            if (mViewModel.isGeofenceDrawn()) {
                                moveToLocation(
                                    LatLng(
                                        locations[0].feature.geometry.y,
                                        locations[0].feature.geometry.x
                                    )
                                )
                            } else
                                animateCamera(
                                    LatLng(
                                        locations[0].feature.geometry.y,
                                        locations[0].feature.geometry.x
                                    ),
                                    0f,
                                    13.6f
                                )
                            // Closed only after a usable location arrived.
                            mPlaceSearchDialog.dismiss()
                        }
                    }
                }
                is Resource.Error -> {
                }
                else -> {
                }
            }
        }
        // Runs for both the company-pick fetch and the fetch in loadCompanies; hideLoading pairs
        // with the showLoading of either path.
        dataViewModel.getGeofenceGroups().observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    groupDialog?.getAdapter()?.clearItems()
                    // A stored group id that matches none of the returned groups leaves name
                    // empty, so the field shows blank text rather than a stale name.
                    if (it.data.size > 0) {
                        var name = ""
                        for (item in it.data) {
                            if (mViewModel.getGroupId().equals(item.id.toString(), true)) {
                                name = item.name
                            }
                        }
                        // An empty group id, as after a company change, takes the first group of
                        // the list.
                        if (mViewModel.getGroupId().equals("", true)) {
                            mViewModel.setGroupId(it.data[0].id.toString())
                            binding.rdTvGroup?.setValueText(it.data[0].name)
                        } else {
                            binding.rdTvGroup?.setValueText(name)
                        }
                        val groupId = mViewModel.getGroupId()
                        // A non-numeric or empty id falls back to 0 as the preselected item.
                        groupDialog?.setItems(it.data, groupId.toIntOrNull() ?: 0)
                    } else {
                        // An empty group list leaves the stored group id unchanged.
                        binding.rdTvGroup?.setValueText(getString(R.string.no_record_found))
                    }
                }
                is Resource.Error -> {
                    showStateError(it, this)
                }
                else -> {
                }
            }
        }

    }

    /**
     * Shows the undo icon while the editor reports any point. Only with the osmdroid provider and
     * a non-circle type does the point count set the drawn flag; on Google Maps handleMapTap sets
     * it.
     */
    override fun onPointsChanged(list: List<Any>) {
        list?.let {
            if (it.isNotEmpty()) {
                binding.ivUndo.show()
            } else {
                binding.ivUndo.hide()
            }
            if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_OSM && mViewModel.getGeofenceType() != 1)
                mViewModel.setGeofenceDrawn(it.isNotEmpty())
        }
    }

    /**
     * Redraws map and form from the view model. It is called after the detail load and, when no
     * fetch is needed, from onMapInitialized, for example when the map is rebuilt while the view
     * model keeps its state.
     */
    private fun applyGeofenceData() {
        resetMapOverlays()
        // Filling the fields fires the TextWatcher, whose onTextChanged sets hasChanges; saving
        // and restoring the flag keeps this filling from counting as a user edit.
        val hadChanges = hasChanges
        binding.rdTvDescription.setValueText(mViewModel.getDescription())
        binding.rdTvGeofenceName.setValueText(mViewModel.getGeofenceName())
        hasChanges = hadChanges
        if (action.equals("update", true)) {
            binding.rdTvDescription.getValueEditText().addTextChangedListener(this)
            binding.rdTvGeofenceName.getValueEditText().addTextChangedListener(this)
        }
        // Restores the search pin and centres on it, since resetMapOverlays above only re-adds it.
        if (mViewModel.getSearchedLocation() != null) {
            searchMarker = addMarker(
                mViewModel.getSearchedLocation()!!,
                ExtraUtils.getBitmapFromDrawable(this, R.drawable.marker_point),
                0.5f,
                1f,
                0f
            )
            moveToLocation(mViewModel.getSearchedLocation()!!)
        }
        updateHelpText()
        // Colours from the view model, either the defaults, a loaded record or a category pick,
        // are pushed into every overlay before any shape is drawn.
        circleOverlay?.setColors(
            mViewModel.getFillColor(),
            mViewModel.getStrokeColor()
        )
        circleEditor?.setFillColor(mViewModel.getFillColor())
        polygonOverlay?.setColors(
            mViewModel.getFillColor(),
            mViewModel.getStrokeColor()
        )
        circleEditor?.setStrokeColor(mViewModel.getStrokeColor())
        // Nothing is drawn when no points are stored. Each type rebuilds its own overlay from the
        // stored points.
        if (mViewModel.getGeofencePoints().size > 0) {
            when (mViewModel.getGeofenceType()) {
                1 -> {
                    // The stored region string is the radius given to showCircle, and the first
                    // point is the centre. The last argument is true only in edit mode after the
                    // detail has loaded.
                    val radius = mViewModel.getRegion().toDouble()
                    val center = mViewModel.getGeofencePoints()[0].points
                    circleOverlay?.showCircle(
                        center.latitude,
                        center.longitude,
                        radius,
                        isEditMode && mViewModel.isDetailLoaded()
                    )
                }

                2 -> {
                    val listData = ArrayList<LatLng>()
                    for (point in mViewModel.getGeofencePoints()) {
                        listData.add(point.points)
                    }
                    // The square editor is shown only for more than three corners: four stored
                    // points draw it, three do not. The camera still zooms to the points with
                    // padding 150.
                    if (listData.size > 3) {
                        circleEditor?.showCircle(
                            null,
                            listData,
                            isEditMode
                        )
                    }
                    zoomToPoints(150, listData, false)
                }

                3 -> {
                    val listData = ArrayList<LatLng>()
                    for (point in mViewModel.getGeofencePoints()) {
                        // Each stored vertex is re-added with the flag true, while map taps pass
                        // false.
                        addPointToMap(point)
                        listData.add(point.points)
                    }
                    zoomToPoints(150, listData, false)
                }
            }
        }

        // From tracking the shape counts as drawn, so a map tap does not start a new circle or
        // square over the preset one.
        if (isFromTracking) {
            mViewModel.setGeofenceDrawn(true)
        }
    }

    /**
     * Map-ready hook. It builds the three editors for the active provider, registers this activity
     * on them, then loads data or applies the current state.
     */
    override fun onMapInitialized() {
        // The circle-edge drawable, tinted black with MULTIPLY, becomes the polygon vertex icon;
        // if it cannot be loaded, no polygon drawer is created.
        val dr = ContextCompat.getDrawable(this, R.drawable.bg_circle_edge)
        if (dr != null) {
            dr.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this, R.color.black),
                PorterDuff.Mode.MULTIPLY
            )
        }
        // Google Maps needs BitmapDescriptor icons and the shared marker collection, while
        // osmdroid takes plain drawables, so each provider builds its editors separately.
        if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_GOOGLE) {
            googleMap = getMapView() as GoogleMap
            googleMap?.let { map ->
                val centerIcon = BitmapDescriptorFactory.fromBitmap(
                    AppCompatResources.getDrawable(this, R.drawable.ic_arrow_center)!!.toBitmap()
                )
                circleOverlay = CircleOverlayController(
                    this,
                    map,
                    MapProvider.MAP_PROVIDER_GOOGLE,
                    centerIcon,
                    mViewModel.getStrokeColor(),
                    mViewModel.getFillColor(),
                    getMarkerCollection()
                )

                // The circle editor gets its own centre and edge icons for the markers it places.
                val centerIcon1 = BitmapDescriptorFactory.fromBitmap(
                    AppCompatResources.getDrawable(this, R.drawable.ic_arrow_center)!!.toBitmap()
                )
                val edgeIcon = BitmapDescriptorFactory.fromBitmap(
                    AppCompatResources.getDrawable(this, R.drawable.ic_arrow_edge)!!.toBitmap()
                )
                circleEditor = CircleEditor(
                    this,
                    map,
                    MapProvider.MAP_PROVIDER_GOOGLE,
                    centerIcon1,
                    edgeIcon,
                    mViewModel.getStrokeColor(),
                    mViewModel.getFillColor(),
                    getMarkerCollection()
                )

                if (dr != null) {
                    val pinIconPoly = BitmapDescriptorFactory.fromBitmap(drawableToBitmap(dr))
                    polygonOverlay = PolygonDrawer(
                        this,
                        map,
                        MapProvider.MAP_PROVIDER_GOOGLE,
                        pinIconPoly,
                        mViewModel.getStrokeColor(),
                        mViewModel.getFillColor()
                    )
                }
            }
            // Marker drags on the shared collection reach this activity, and addMarkerPoint
            // forwards them to the editor for the current type. No drag listener is set here for
            // osmdroid.
            getMarkerCollection().setOnMarkerDragListener(this)
        } else {
            osmMapView = getMapView() as MapView
            osmMapView?.let { view ->
                val drawableMid = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_center, null)!!
                circleOverlay = CircleOverlayController(
                    this,
                    view,
                    MapProvider.MAP_PROVIDER_OSM,
                    drawableMid,
                    mViewModel.getStrokeColor(),
                    mViewModel.getFillColor()
                )

                val drawableMid1 = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_center, null)!!
                val drawableStart1 = ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_edge, null)!!
                circleEditor = CircleEditor(
                    this,
                    view,
                    MapProvider.MAP_PROVIDER_OSM,
                    drawableMid1,
                    drawableStart1,
                    mViewModel.getStrokeColor(),
                    mViewModel.getFillColor()
                )

                polygonOverlay = dr?.let {
                    PolygonDrawer(
                        this,
                        view,
                        MapProvider.MAP_PROVIDER_OSM,
                        it,
                        mViewModel.getStrokeColor(),
                        mViewModel.getFillColor()
                    )
                }
            }
        }
        // Listeners are attached after creation; overlays that stayed null are skipped by the safe
        // calls.
        polygonOverlay?.setListener(this)
        circleOverlay?.setCircleChangeListener(this)
        circleEditor?.setOnPointsChangedListener(this)
        // On the first edit-mode start the stored record is fetched, and its callback applies it
        // and loads companies. Once isDetailLoaded is true, later map starts apply the view model
        // directly.
        if (isEditMode && !mViewModel.isDetailLoaded()) {
            loadGeofenceDetail()
        } else {
            applyGeofenceData()
            loadCompanies()
        }

        // The zoom level is kept in the view model so it survives with the rest of the state.
        setZoomChangeListener {
            mViewModel.setZoomLevel(it)
        }

        if (preferences.isHelpVideoEnabled()) {
            loadVideoUrl()
        }

        // The tracking circle at the vehicle position is drawn only until the user resets; after
        // that the reset flag stops it from returning.
        tooltipModel?.also {
            it.vehicleInfo?.also {
                if (isFromTracking && !mViewModel.isReset()) {
                    mViewModel.setGeofenceDrawn(true)
                    circleOverlay?.showCircle(
                        it.lat,
                        it.lng,
                        10.0,
                        false
                    )
                }
            }
        }

        // Every tap goes to handleMapTap, which draws according to the current type.
        setMapClickListener {
            handleMapTap(it)
        }
    }

    override fun getMapContainerId(): Int {
        return R.id.geoFenceMapContainer
    }

    // Geofence types: 1 = circle, 2 = square, 3 = polygon
    fun updateHelpText() {
        // An unknown type leaves the previous help text and seek bar state in place. The seek bar
        // is shown only for circles.
        when (mViewModel.getGeofenceType()) {
            1 -> {
                helpText = getString(R.string.tap_circle)
                binding.seekBarRadius.visibility = View.VISIBLE
            }

            2 -> {
                helpText = getString(R.string.tap_Square)
                binding.seekBarRadius.visibility = View.GONE
            }

            3 -> {
                helpText = getString(R.string.tap_polygon)
                binding.seekBarRadius.visibility = View.GONE
            }

            else -> {
                return
            }
        }
    }

    /**
     * Type 4 is kept out of the final point update; within addMarkerPoint only types 1 and 2 act
     * on the marker.
     */
    override fun onMarkerDragEnd(marker: Marker) {
        if (mViewModel.getGeofenceType() != 4) addMarkerPoint(marker)
        when (mViewModel.getGeofenceType()) {
            1 -> {
                // After the drag the circle fill is shown and the view refitted to the current
                // radius; a square shows its markers again.
                circleOverlay?.setFillVisible(true)
                circleOverlay?.fitCircleInView(true, circleOverlay?.radius!!)
            }
            2 -> {
                circleEditor?.setMarkersVisible(true)
            }
            else -> {}
        }
    }

    /**
     * Start and every intermediate drag position also update the stored points, so the view model
     * follows the marker while it moves.
     */
    override fun onMarkerDragStart(marker: Marker) {
        addMarkerPoint(marker)
    }

    override fun onMarkerDrag(marker: Marker) {
        addMarkerPoint(marker)
    }

    /**
     * The overlay radius is ten times the progress: progress 250 gives setRadius(2500.0). Progress
     * 0 is not kept; it is set to 100, which calls this method again with 100 and radius 1000.0.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) hasChanges = true
        if (progress > 0) {
            circleOverlay?.setRadius((progress * 10).toDouble())
        } else {
            seekBar.progress = 100
        }
        osmMapView?.let {
            it.controller?.setZoom(osmMapView?.zoomLevelDouble!!)
        }
        // The region stores the raw progress, not the scaled radius, and reading it back sets the
        // seek bar to the same progress.
        mViewModel.setRegion(seekBar.progress.toString())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    /**
     * Finds the changed field by comparing the hash code of each field's text with that of s; a
     * field with null text counts as 0. When both match, the description branch is the one taken.
     */
    override fun afterTextChanged(s: Editable) {
        if ((binding.rdTvDescription.getValueEditText()?.text?.hashCode() ?: 0) == s.hashCode()) mViewModel.setDescription(
            binding.rdTvDescription.getValueEditText()?.text.toString()
        )
        else if ((binding.rdTvGeofenceName.getValueEditText()?.text?.hashCode() ?: 0) == s.hashCode()) {
            mViewModel.setGeofenceName(binding.rdTvGeofenceName.getValueEditText()?.text.toString())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Fires for programmatic text as well, which is why applyGeofenceData restores hasChanges
     * around its own setValueText calls.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        hasChanges = true
    }

    /**
     * Every tap starts from an empty point list, and the branch for the current type refills it.
     * Circle and square are drawn only while nothing is drawn, so later reshaping goes through
     * marker drags.
     */
    private fun handleMapTap(latLng: LatLng) {
        ExtraUtils.hideKeyboard(this, binding.rdTvDescription)
        hasChanges = true
        if (mViewModel.getGeofencePoints().size > 0) {
            mViewModel.getGeofencePoints().clear()
        }
        when (mViewModel.getGeofenceType()) {
            1 -> {
                if (!mViewModel.isGeofenceDrawn()) {
                    // Any earlier overlay is cleared first so only one shape shows at a time.
                    clearMapOverlays()
                    circleOverlay?.showCircle(
                        latLng.latitude,
                        latLng.longitude,
                        10.0,
                        false
                    )
                    // Points are built as (longitude, latitude), the same order used everywhere
                    // else in this activity.
                    mViewModel.getGeofencePoints()
                        .add(
                            GeofenceBean.GeofencePoint(
                                latLng.longitude,
                                latLng.latitude
                            )
                        )
                }
            }

            2 -> {
                if (!mViewModel.isGeofenceDrawn()) {
                    clearMapOverlays()
                    circleEditor?.showCircle(
                        latLng,
                        null,
                        false
                    )
                    // The editor builds the square around the tap, and its corners are read back
                    // as the stored points.
                    mViewModel.setGeofencePoints(toGeofencePoints(circleEditor?.getPoints()))
                }
            }

            // Each polygon tap adds one vertex in the point type of the active provider; the
            // stored list is rebuilt from the drawer so taps and undo stay in step.
            3 -> {
                when (VTSApplication.getInstance().createHelper()) {
                    MapProvider.MAP_PROVIDER_GOOGLE -> polygonOverlay?.addVertex(
                        LatLng(latLng.latitude, latLng.longitude), false
                    )
                    else -> polygonOverlay?.addVertex(
                        GeoPoint(latLng.latitude, latLng.longitude), false
                    )
                }
                mViewModel.setGeofencePoints(toGeofencePoints(polygonOverlay?.getPoints()))
            }

            else -> {}
        }
        // After any tap the shape counts as drawn, even when the type matched no branch.
        if (!mViewModel.isGeofenceDrawn()) {
            mViewModel.setGeofenceDrawn(true)
        }
    }

    /**
     * A moved circle centre replaces the single stored point.
     */
    override fun onCenterChanged(latLng: LatLng) {
        if (mViewModel.getGeofencePoints().size > 0) {
            mViewModel.getGeofencePoints().clear()
        }
        mViewModel.getGeofencePoints().add(GeofenceBean.GeofencePoint(latLng.longitude, latLng.latitude))
    }

    /**
     * The list must be non-null, since toGeofencePoints dereferences it with !!.
     */
    override fun onSquarePointsChanged(points: ArrayList<LatLng>?) {
        if (mViewModel.getGeofencePoints().size > 0) {
            mViewModel.getGeofencePoints().clear()
        }
        mViewModel.setGeofencePoints(toGeofencePoints(points))
    }

    /**
     * Every item must be a LatLng or the cast throws, and a null list throws as well. Each point
     * is stored as (longitude, latitude).
     */
    private fun toGeofencePoints(latLngList: List<Any>?): ArrayList<GeofenceBean.GeofencePoint> {
        val list = ArrayList<GeofenceBean.GeofencePoint>()
        for (item in latLngList!!) {
            val point = item as LatLng
            list.add(GeofenceBean.GeofencePoint(point.longitude, point.latitude))
        }
        return list
    }

    /**
     * For a circle the dragged marker's position becomes the single stored point; for a square the
     * editor moves the marker and all its corners are stored again.
     */
    private fun addMarkerPoint(marker: Marker) {
        if (mViewModel.getGeofencePoints().size > 0) {
            mViewModel.getGeofencePoints().clear()
        }
        hasChanges = true
        when (mViewModel.getGeofenceType()) {
            1 -> {
                circleOverlay?.onMarkerMoved(marker)
                mViewModel.getGeofencePoints()
                    .add(
                        GeofenceBean.GeofencePoint(
                            marker.position.longitude,
                            marker.position.latitude
                        )
                    )
            }

            2 -> {
                circleEditor?.onMarkerMoved(marker)
                mViewModel.setGeofencePoints(toGeofencePoints(circleEditor?.getPoints()))
            }

            else -> {}
        }
    }

    /**
     * GeofencePoint supplies a LatLng for Google Maps and a GeoPoint for osmdroid, so the drawer
     * gets the form its map expects.
     */
    private fun addPointToMap(points: GeofenceBean.GeofencePoint) {
        when (VTSApplication.getInstance().createHelper()) {
            MapProvider.MAP_PROVIDER_GOOGLE -> polygonOverlay?.addVertex(points.points, true)
            else -> polygonOverlay?.addVertex(points.pointsOsm, true)
        }
    }

    /**
     * A BitmapDrawable with a bitmap returns its own bitmap. Any other drawable is drawn onto an
     * ARGB_8888 bitmap of its intrinsic size, or 1x1 when it reports no size, such as a shape
     * drawable with width -1.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        val bitmap: Bitmap = if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
            Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
        if (drawable is BitmapDrawable) {
            if (drawable.bitmap != null) {
                return drawable.bitmap
            }
        }
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Sends the form, the shape and the chosen colour in one request; geofenceId is null for a new
     * geofence, and the later id argument then becomes "0".
     */
    private fun saveGeofence(coordinates: String?) {
        val geofenceName = binding.rdTvGeofenceName.getValueText()?.trim()?.toString()
        val description = binding.rdTvDescription.getValueText()?.trim()?.toString()
        var circleRadius: String? = null
        if (mViewModel.getGeofenceType() == 1) {
            // Only circles send a radius: overlay radius 2500.0 becomes "2.5". Every other type
            // sends null.
            circleRadius = (circleOverlay?.radius!! / 1000).toString()
        }
        if (isNetworkAvailable()) {
            showProgress(true)
            // The group id goes through toInt, so it must be numeric at this point. The action
            // appears twice, once as stored and once capitalised.
            vtsService.insertUpdateGeofence(
                preferences.getUserId().toString(),
                geofenceName,
                description,
                mViewModel.getTolerance(),
                coordinates,
                mViewModel.getGeofenceType().toString(),
                circleRadius,
                geofenceId,
                mViewModel.getCompanyId(),
                action,
                shapeColor,
                mViewModel.getGroupId().toInt(),
                mViewModel.getGroupName(),
                if (action.equals("insert", true)) "Insert" else "Update",
                preferences.getUserName(),
                geofenceId ?: "0",
                categoryId = mViewModel.getCategoryId()
            )
                .doOnSuccess { CoroutineScope(Dispatchers.IO).launch { AddGeofenceInsertUpdateCoroutine(this@AddGeofenceActivity)() } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResult<Any>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(response: ApiResult<Any>) {
                        showProgress(false)
                        try {
                            // A null status is treated as a server error; a failed status shows
                            // the server message, or a try-again text when there is none.
                            if (response.getStatus() != null) {
                                if (response.isSuccess()) {
                                    // RESULT_OK is set before finish so the launching screen
                                    // receives it.
                                    setResult(Activity.RESULT_OK)
                                    val res = if (isEditMode)
                                        getString(R.string.geofence_updated_successfully)
                                    else
                                        getString(R.string.geofence_added_successfully)
                                    showToast(res)
                                    finish()
                                } else {
                                    if (response.getMessage() == null) showLongToast(getString(R.string.try_again))
                                    else showLongToast(response.getMessage())
                                }
                            } else {
                                showServerError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showProgress(false)
                        showServerError()
                    }
                })
        } else {
            // Offline saves are not queued; only a message is shown.
            showNullResponse()
        }
    }

    /**
     * The company and category checks only show a toast; they never block the save. Only a
     * missing shape, an empty name or an empty group return false.
     */
    private val isFormValid: Boolean get() {
        // An undrawn shape returns at once, so none of the later toasts appear.
        if (!mViewModel.isGeofenceDrawn()) {
            showLongToast(getString(R.string.please_draw_geofence))
            return false
        }
        if (mViewModel.getCompanyId().isEmpty()) {
            showLongToast(getString(R.string.please_select_company))
        }
        if (mViewModel.getCategoryId().isEmpty()) {
            showLongToast(getString(R.string.please_select_geofence))
        }
        var isValid = true
        val geofenceName = binding.rdTvGeofenceName.getValueText()
        if (geofenceName.isNullOrEmpty()) {
            showLongToast(getString(R.string.error_geofence_name))
            isValid = false
        }
        if (mViewModel.getGroupId().isEmpty()) {
            showLongToast(getString(R.string.geofence_group_label_value))
            isValid = false
        }
        // True only when name and group are present and a shape is drawn.
        return isValid && mViewModel.isGeofenceDrawn()
    }

    private fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(i)
    }

    /**
     * Reads the shape from the overlays rather than the stored points. An unknown type or a
     * missing shape sends nothing, and no message is shown here.
     */
    fun prepareSave() {
        var isValid = true
        when (mViewModel.getGeofenceType()) {
            1 -> {
                if (circleOverlay?.centerPosition == null) {
                    isValid = false
                } else {
                    // The circle centre is a LatLng on Google Maps and a GeoPoint on osmdroid, so
                    // the cast follows the provider.
                    if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_GOOGLE) {
                        val center = circleOverlay?.centerPosition as LatLng
                        coordinates = buildCoordinateString(null, center.latitude, center.longitude)
                    } else {
                        val center = circleOverlay?.centerPosition as GeoPoint
                        coordinates = buildCoordinateString(null, center.latitude, center.longitude)
                    }
                }
            }

            2 -> {
                val points = circleEditor?.getPoints()
                if (points?.size!! <= 0) {
                    isValid = false
                } else {
                    coordinates = buildCoordinateString(points, 0.0, 0.0)
                }
            }

            3 -> {
                // The polygon is read through getLatLngs, which returns the vertex list in the
                // form that buildCoordinateString takes.
                val points = polygonOverlay?.getLatLngs()
                if (points?.size!! <= 0) {
                    isValid = false
                } else {
                    coordinates = buildCoordinateString(points, 0.0, 0.0)
                }
            }

            else -> {
                isValid = false
            }
        }
        if (isValid) {
            saveGeofence(coordinates)
        }
    }

    /**
     * Points become "(lat,lng)" joined by "@": (1.5, 2.5) and (3.0, 4.0) give
     * "(1.5,2.5)@(3.0,4.0)". With a null list the lat and lng arguments form the single entry.
     */
    private fun buildCoordinateString(list: ArrayList<LatLng>?, lat: Double, lng: Double): String {
        val coordinates = StringBuilder()

        // A list selects list mode; a circle (null list) sends its centre, wherever it lies.
        if (list != null) {
            list.forEach {
                coordinates.append("(")
                coordinates.append(it.latitude)
                coordinates.append(",")
                coordinates.append(it.longitude)
                coordinates.append(")")
                coordinates.append("@")
            }
        } else {
            coordinates.append("(")
            coordinates.append(lat)
            coordinates.append(",")
            coordinates.append(lng)
            coordinates.append(")")
            coordinates.append("@")

        }
        // Drops the trailing "@". At least one entry is needed, which prepareSave ensures by
        // rejecting empty lists.
        return coordinates.toString().substring(0, coordinates.length - 1)
    }

    /**
     * Clears the shape, the radius and the points. The reset flag stops onMapInitialized from
     * redrawing the tracking circle afterwards.
     */
    private fun onResetClicked() {
        hasChanges = true
        mViewModel.setGeofenceDrawn(false)
        mViewModel.setReset(true)
        resetMapOverlays()
        mViewModel.setRegion("10.0")
        binding.seekBarRadius.progress = 0
        mViewModel.getGeofencePoints().clear()
    }

    /**
     * Clears all three editors and then re-adds the search pin at the stored location, so a search
     * survives a type change or reset.
     */
    fun resetMapOverlays() {
        polygonOverlay?.clear()
        circleEditor?.clear()
        circleOverlay?.clear()
        val marker = searchMarker
        if (marker != null) {
            removeMarker(marker)
            searchMarker = null
        }
        if (mViewModel.getSearchedLocation() != null) {
            searchMarker = addMarker(
                mViewModel.getSearchedLocation()!!,
                ExtraUtils.getBitmapFromDrawable(this, R.drawable.marker_point),
                0.5f,
                1f,
                0f
            )
        }
    }

    /**
     * Asks before leaving only when something changed, the screen is in edit mode, and the third
     * flag of the permission triple is true; otherwise it hides the keyboard and leaves.
     */
    override fun onBackPressed() {
        if (hasChanges
            && isEditMode
            && getUserPermissions("3194").third) showDiscardDialog()
        else {
            ExtraUtils.hideKeyboard(this, binding.rdTvDescription)
            super.onBackPressed()
        }
    }

    private fun showDiscardDialog() {
        try {
            val title = getString(R.string.discard_changes)
            val message = getString(R.string.discard_changes_label)
            val positiveButtonLabel = getString(R.string.save)
            val negativeButtonLabel = getString(R.string.discard)
            DialogHelper.showConfirmDialog(this,
                title,
                message,
                positiveButtonLabel,
                negativeButtonLabel, false,
                object : DialogHelper.TwoButtonListener {
                    // Clearing hasChanges first makes the repeated onBackPressed take the plain
                    // exit path.
                    override fun onNegative() {
                        hasChanges = false
                        onBackPressed()
                    }

                    // When validation fails, the snackbar shows in addition to the toasts that
                    // isFormValid has already raised.
                    override fun onPositive() {
                        if (isFormValid) prepareSave()
                        else Snackbar.make(binding.mainLayout, getString(R.string.please_draw_geofence), Snackbar.LENGTH_LONG).show()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        // Places is initialised once per process; the guard avoids a second initialisation when
        // the activity is created again.
        if (!Places.isInitialized()) {
            Places.initialize(this, getString(R.string.google_api_key))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_detail_screen, menu)
        val menuDelete = menu.findItem(R.id.menu_delete)
        // The help item is stored so loadVideoUrl can show it later.
        menuHelpVideo = menu.findItem(R.id.menu_help)
        val uacPermission = getUserPermissions("3194")
        // The first flag of the permission triple shows the save item; the delete item needs
        // update mode and the third flag.
        menu.findItem(R.id.menu_save)?.isVisible = uacPermission.first
        menuDelete.isVisible = action.equals("update", true) && uacPermission.third
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                confirmDeleteGeofence()
            }

            R.id.menu_help -> {
                // Only http or https URLs are opened; an empty helpUrl, the state before
                // loadVideoUrl answers, shows the invalid-URL toast.
                if (URLUtil.isHttpsUrl(helpUrl) || URLUtil.isHttpUrl(helpUrl)) {
                    openUrl(helpUrl)
                } else {
                    showLongToast(getString(R.string.invalid_url))
                }
            }

            R.id.menu_reset -> {
                onResetClicked()
            }

            R.id.menu_save -> {
                if (isFormValid)
                    prepareSave()
            }
        }
        // The parent's handler always runs afterwards, also for the items handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The network is checked when the user confirms, and deleteGeofence checks it again.
     */
    fun confirmDeleteGeofence() {
        try {
            val title = getString(R.string.delete_geofence)
            val message = getString(R.string.are_you_sure_want_to_log_out)
            val positiveButtonLabel = getString(R.string.yes)
            val negativeButtonLabel = getString(R.string.no)
            DialogHelper.showConfirmDialog(this,
                title,
                message,
                positiveButtonLabel,
                negativeButtonLabel, false,
                object : DialogHelper.TwoButtonListener {
                    override fun onNegative() {
                    }

                    override fun onPositive() {
                        if (isNetworkAvailable()) {
                            deleteGeofence()
                        } else {
                            showNullResponse()
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same request layout as insert and update, with most fields blank and action
     * "delete". geofenceId!! means an id must be present, as it is in update mode, the only mode
     * that shows delete.
     */
    fun deleteGeofence() {
        if (isNetworkAvailable()) {
            showProgress(true)
            val userName = preferences.getUserName()
            vtsService.deleteGeofenceRecord(
                preferences.getUserId().toString(),
                "",
                "",
                "",
                "",
                "",
                "",
                geofenceId,
                "",
                "delete",
                "",
                -1,
                "",
                "Delete",
                "1205",
                "Detail",
                userName,
                geofenceId!!,
                mViewModel.getCategoryId()
            )
                .doOnSuccess {
                    // The local copy is removed by id on the io thread before the UI callback
                    // runs; a database failure is printed and does not change the outcome shown to
                    // the user.
                    if (it.isSuccess()) {
                        geofenceId?.let { id ->
                            try {
                                database.getGeofenceDetailDao().deleteById(id.toInt())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResult<Any>> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onSuccess(response: ApiResult<Any>) {
                        showProgress(false)
                        try {
                            if (response.getStatus() != null) {
                                if (response.isSuccess()) {
                                    setResult(Activity.RESULT_OK)
                                    showToast(getString(R.string.geofence_deleted_successfully))
                                    finish()
                                } else {
                                    // A rejected delete reopens the confirm dialog so the user can
                                    // retry.
                                    confirmDeleteGeofence()
                                    showLongToast(getString(R.string.try_again))
                                }
                            } else {
                                showServerError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: Throwable) {
                        showProgress(false)
                        showServerError()
                    }
                })
        } else {
            showNullResponse()
        }
    }

    /**
     * Copies the stored record into the view model, sets the seek bar from the region, then
     * applies the state and loads companies. With no data nothing is drawn and companies are not
     * loaded.
     */
    private fun loadGeofenceDetail() {
        if (isNetworkAvailable()) {
            vtsService.getGeofenceDetail(
                preferences.getUserId().toString(),
                geofenceId!!
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResult<GeofenceBean>>(this) {
                    override fun onSuccess(response: ApiResult<GeofenceBean>) {
                        try {
                            response.getData()?.let {
                                mViewModel.setCompanyId(it.companyId.toString())
                                mViewModel.setDescription(it.description)
                                mViewModel.setGeofenceName(it.geofenceName)
                                mViewModel.setGeofenceType(it.geofenceType)
                                mViewModel.setCategoryId(it.geofenceCategoryId.toString())
                                // The tolerance is rounded to a whole number: 2.6 becomes "3".
                                mViewModel.setTolerance(
                                    it.tolerance.toDouble().roundToInt()
                                        .toString()
                                )
                                mViewModel.setCategoryId(it.geofenceCategoryId.toString())
                                mViewModel.setGeofencePoints(it.geofencePoint)
                                mViewModel.setRegion(it.region.toDouble().toString())
                                mViewModel.setFillColor(it.fillColor)
                                // Keeps the stored stroke colour as the colour sent on save, so an
                                // unchanged geofence keeps its colour.
                                shapeColor = it.strokeColor
                                mViewModel.setStrokeColor(it.strokeColor)
                                // Stops onMapInitialized from fetching again and enables editing
                                // of the loaded circle in applyGeofenceData.
                                mViewModel.setDetailLoaded(true)
                                mViewModel.setGroupId(it.groupId.toString())
                                mViewModel.setGroupName(it.groupName)
                                mViewModel.setGeofenceDrawn(true)
                                // Edit mode starts at zoom 15.6 whatever the zoom was before.
                                mViewModel.setZoomLevel(15.6)
                                binding.seekBarRadius.progress = mViewModel.getRegion().toDouble().toInt()
                                applyGeofenceData()
                                loadCompanies()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showNullResponse()
        }
    }

    private fun loadVideoUrl() {
        if (isNetworkAvailable()) {
            vtsService.getHelpVideoUrl(
                preferences.getUserId().toString(),
                AppConstants.getProjectId(),
                "1205".toInt(),
                preferences.getLanguage()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResult<JsonObject>>(this) {
                    // The help item appears only for a successful response with a non-empty
                    // "video_url"; otherwise it keeps its visibility.
                    override fun onSuccess(response: ApiResult<JsonObject>) {
                        if (response.isSuccess()) {
                            response.getData()?.let { item ->
                                if (item.has("video_url")) {
                                    helpUrl = item.get("video_url").asString
                                    if (helpUrl != "") {
                                        menuHelpVideo.isVisible = true
                                    }
                                }
                            }
                        }
                    }
                })
        } else {
            showNullResponse()
        }
    }

    /**
     * Loads companies, then fills the type and tolerance pickers from string arrays in the same
     * success callback.
     */
    private fun loadCompanies() {
        showLoading()
        vtsService.getCompanyList(
            preferences.getUserId().toString(),
            "1205",
            "Open",
            "Detail",
            preferences.getUserName(),
            0
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResult<ArrayList<CompanyDataItem>>>(this) {
                // Categories and groups are loaded only after the company request completes, so an
                // empty company id has already been replaced by the first company. With an empty
                // list and no preset id, getCompanyId() stays "" and no groups are loaded.
                override fun onComplete() {
                    super.onComplete()
                    loadCategories()
                    val companyId = mViewModel.getCompanyId().toIntOrNull()
                    if (companyId != null) dataViewModel.fetchGeofenceGroups(companyId) else hideLoading()
                }

                override fun onSuccess(response: ApiResult<ArrayList<CompanyDataItem>>) {
                    try {
                        preferences.setFilterText("")
                        response.getData()?.let { list ->
                            if (list.size > 0) {
                                var name = ""
                                list.forEach {
                                    val companyId = it.component1()
                                    val companyName = it.component2()
                                    alCompany.add(SpinnerItem(companyId, companyName))
                                    if (mViewModel.getCompanyId().equals(companyId, true)) {
                                        name = companyName
                                    }
                                }
                                // An empty company id takes the first company; a stored id
                                // matching none of the list leaves the field blank.
                                if (mViewModel.getCompanyId().equals("", true) && alCompany.size > 0) {
                                    mViewModel.setCompanyId(alCompany[0].spinnerId)
                                    binding.rdTvCompany.setValueText(alCompany[0].spinnerText)
                                } else {
                                    binding.rdTvCompany.setValueText(name)
                                }
                                val companyId = mViewModel.getCompanyId()
                                companyDialog?.setListData(alCompany, companyId)
                            } else {
                                binding.rdTvCompany.setValueText(getString(R.string.no_record_found))
                            }
                        } ?: run {
                            binding.rdTvCompany.setValueText(getString(R.string.no_record_found))
                        }
                        val typeList = ArrayList<SpinnerItem>()
                        val typeCount = resources.getStringArray(R.array.array_geofence_type).size
                        var type = ""
                        // Type ids are the 1-based positions in the string array, so the array
                        // order must follow the numbering 1 circle, 2 square, 3 polygon that the
                        // rest of this activity uses.
                        for (i in 0 until typeCount) {
                            val id = (i + 1).toString()
                            val name = resources.getStringArray(R.array.array_geofence_type)[i]
                            typeList.add(SpinnerItem(id, name))
                            if (mViewModel.getGeofenceType() == i + 1) {
                                type = resources.getStringArray(R.array.array_geofence_type)[i]
                            }
                        }
                        // For type 1 this sets the type to the first entry's id, which is also 1,
                        // and shows that entry's name; other types show the name found in the
                        // loop.
                        if (mViewModel.getGeofenceType() == 1 && typeList.size > 0) {
                            mViewModel.setGeofenceType(typeList[0].spinnerId.toInt())
                            binding.rdTvType.setValueText(typeList[0].spinnerText)
                        } else {
                            binding.rdTvType.setValueText(type)
                        }
                        typeDialog?.setListData(typeList, mViewModel.getGeofenceType().toString())

                        val toleranceList = ArrayList<SpinnerItem>()
                        val toleranceCount = resources.getStringArray(R.array.array_tolerence).size
                        // Tolerance ids and names are the same array string; a stored value that
                        // matches one case-insensitively is rewritten with the array's spelling.
                        for (i in 0 until toleranceCount) {
                            val id = resources.getStringArray(R.array.array_tolerence)[i]
                            val name = resources.getStringArray(R.array.array_tolerence)[i]
                            toleranceList.add(SpinnerItem(id, name))
                            if (mViewModel.getTolerance().equals(
                                    resources.getStringArray(R.array.array_tolerence)[i],
                                    true
                                )
                            ) {
                                mViewModel.setTolerance(resources.getStringArray(R.array.array_tolerence)[i])
                            }
                        }
                        // An empty tolerance takes the first array entry; id and text are the same
                        // string, so both calls store the same value.
                        if (mViewModel.getTolerance().equals("", true) && toleranceList.size > 0) {
                            mViewModel.setTolerance(toleranceList[0].spinnerId)
                            mViewModel.setTolerance(toleranceList[0].spinnerText)
                            binding.rdTvTolerance.setValueText(toleranceList[0].spinnerText)
                        } else {
                            binding.rdTvTolerance.setValueText(mViewModel.getTolerance())
                        }
                        toleranceDialog?.setListData(toleranceList, mViewModel.getTolerance())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    fun loadCategories() {
        if (isNetworkAvailable()) {
            vtsService.getGeofenceCategories(
                preferences.getUserId().toString()
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResult<ArrayList<GeofenceCategoryModel>>>(this) {
                    // Fills both the picker list and categoryMap. An empty category id takes the
                    // first category but only sets its id; colours change only through the
                    // category dialog.
                    override fun onSuccess(response: ApiResult<ArrayList<GeofenceCategoryModel>>) {
                        val categoryList = ArrayList<SpinnerItem>()
                        response.getData()?.let {
                            if (it.size > 0) {
                                var name = ""
                                it.forEach {
                                    categoryList.add(
                                        SpinnerItem(
                                            it.value.toString(),
                                            it.name
                                        )
                                    )
                                    if (mViewModel.getCategoryId().equals(
                                            it.value.toString(),
                                            true
                                        )
                                    ) {
                                        name = it.name
                                    }
                                    categoryMap[it.value] = it
                                }
                                if (mViewModel.getCategoryId().equals("", true) && categoryList.size > 0) {
                                    mViewModel.setCategoryId(categoryList[0].spinnerId)
                                    binding.rdTvCategory.setValueText(categoryList[0].spinnerText)
                                } else {
                                    binding.rdTvCategory.setValueText(name)
                                }
                                val categoryId = mViewModel.getCategoryId()
                                categoryDialog?.setListData(categoryList, categoryId)
                            } else {
                                binding.rdTvCategory.setValueText(getString(R.string.no_record_found))
                            }
                        } ?: run {
                            binding.rdTvCategory.setValueText(getString(R.string.no_record_found))
                        }
                    }
                })
        } else {
            showNullResponse()
        }
    }

    /**
     * Handles the Google Places autocomplete result. A null intent is ignored, and a place without
     * coordinates leaves the map unchanged.
     */
    fun handlePlaceResult(resultCode: Int, data: Intent?) {
        ExtraUtils.hideKeyboard(this, binding.ivSearch)
        if (data != null)
            when (resultCode) {
                Activity.RESULT_OK -> {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    if (isNetworkAvailable()) {
                        if (place.latLng != null) {
                            // Same pin handling as the in-app search: create once, then move.
                            if (searchMarker == null) {
                                searchMarker = addMarker(
                                    place.latLng!!,
                                    ExtraUtils.getBitmapFromDrawable(this, R.drawable.marker_point),
                                    0.5f,
                                    1f
                                )
                            } else {
                                updateMarker(
                                    searchMarker!!,
                                    place.latLng!!,
                                    ExtraUtils.getBitmapFromDrawable(this, R.drawable.marker_point)
                                )
                            }

                            mViewModel.setSearchedLocation(place.latLng)

                            // As with the in-app search, the camera only moves when a shape exists
                            // and otherwise animates in at zoom 13.6.
                            if (mViewModel.isGeofenceDrawn()) {
                                moveToLocation(place.latLng!!)
                            } else
                                animateCamera(place.latLng!!, 0f, 13.6f)
                        }
                    } else {
                        showNullResponse()
                    }
                }

                AutocompleteActivity.RESULT_ERROR -> {
                    val status = Autocomplete.getStatusFromIntent(data)
                    showToast(status.toString())
                    // On an autocomplete error the status is shown and the in-app search dialog is
                    // opened instead.
                    mPlaceSearchDialog.show()
                }

                Activity.RESULT_CANCELED -> { // The user canceled the operation.
                    Log.i("Geofence Search", "resultCode")
                }
            }

    }

    private fun onViewClicked(view: View) {
        when (view.id) {
            // The picked colour is a hex ARGB string; substring(2) drops the alpha byte, so
            // ff3388ff becomes 3388ff. Fill gets alpha 80 ("#803388ff") and stroke is opaque
            // ("#3388ff"). The alpha slider is hidden, so the dropped byte is always the opaque
            // ff.
            R.id.ivColorPicker -> {
                var color = ""
                ColorPickerDialogBuilder.with(this)
                    .setTitle("Choose color")
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .showLightnessSlider(false)
                    .showAlphaSlider(false)
                    .setOnColorSelectedListener { }
                    .setPositiveButton("ok") { _, selectedColor, _ ->
                        color = Integer.toHexString(selectedColor)
                        Log.e(
                            "Geofence Search", "onViewClicked: color #80" + color.substring(
                                2, color.length
                            ) + " #" + color.substring(
                                2, color.length
                            ) + " " + Integer.toHexString(selectedColor)
                        )
                        circleOverlay?.setColors(
                            "#80" + color.substring(2, color.length),
                            "#" + color.substring(2, color.length)
                        )
                        circleEditor?.setColors(
                            "#80" + color.substring(2, color.length),
                            "#" + color.substring(2, color.length)
                        )
                        polygonOverlay?.setColors(
                            "#80" + color.substring(2, color.length),
                            "#" + color.substring(2, color.length)
                        )
                        // Only the opaque stroke colour is sent on save.
                        shapeColor = "#" + color.substring(2, color.length)
                    }
                    .setNegativeButton(
                        "cancel"
                    ) { _, _ -> }
                    .build()
                    .show()
            }

            R.id.ivHelp -> {
                // One snackbar is reused, with its text refreshed because the type and so the help
                // text may have changed.
                if (helpSnackbar == null) {
                    helpSnackbar = Snackbar.make(binding.mainLayout, helpText, Snackbar.LENGTH_LONG)
                    helpSnackbar?.show()
                } else {
                    helpSnackbar?.setText(helpText)
                    helpSnackbar?.show()
                }
            }

            R.id.ivSearch -> {
                // Google Maps uses the Places autocomplete overlay through the launcher; other
                // providers use the in-app dialog backed by placeViewModel.
                if (VTSApplication.getInstance().createHelper() == MapProvider.MAP_PROVIDER_GOOGLE) {
                    try {
                        // Set the fields to specify which types of place data to
                        // return after the user has made a selection.
                        val fields = listOf(
                            Place.Field.ID,
                            Place.Field.ADDRESS,
                            Place.Field.LAT_LNG,
                            Place.Field.NAME
                        )
                        // Only ID, address, coordinates and name are requested, and
                        // handlePlaceResult uses the coordinates.
                        val intent =
                            Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                                .build(this)
                        activityResultLauncher.launch(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    mPlaceSearchDialog.show()
                }
            }

            R.id.ivUndo -> {
                hasChanges = true
                polygonOverlay?.undo()
                // After undo the stored points are rebuilt from the polygon drawer so they match
                // what is shown.
                mViewModel.setGeofencePoints(toGeofencePoints(polygonOverlay?.getPoints()))
            }
        }
    }


    override fun onDestroy() {
        // The launcher is unregistered before the activity is torn down, so no result is delivered
        // to a destroyed screen.
        activityResultLauncher.unregister()
        super.onDestroy()
    }
}
