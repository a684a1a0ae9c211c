/*
 * Shows parked vehicles as map markers and as a list, and lets the user switch parking mode per
 * vehicle. Once the map is ready, updateMapContent redraws cached data and starts a timer; each
 * tick while connected calls loadParking, which replaces alData and trackingModels, redraws
 * markers and hands the list to the adapter. The selected vehicle ids live in the activity-scoped
 * ParkingViewModel. They are merged from fragment arguments and from "parkingData" broadcasts,
 * then pushed to the adapter. Search text filters the adapter and is restored when the menu is
 * rebuilt, and toggling a vehicle posts the new mode before updating the item.
 */
package app.parking

import app.adapters.ParkingAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiResponse
import app.base.ApiCallback
import app.base.ParamsBuilder
import com.gentrax.gentrax.R
import com.google.android.gms.maps.model.LatLng
import dashboard.ParkingViewModel
import app.binding.FragmentParkingMapBinding
import app.dashboard.ElapsedTimerViewModel
import app.filter3.FilterParams
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.base.RequestParams
import org.osmdroid.views.MapView
import io.reactivex.rxjava3.schedulers.Schedulers
import welratec.trakzee.models.ParkingObjectBean
import app.ui2.BaseMapFragment

class ParkingFragment : BaseMapFragment<FragmentParkingMapBinding>(FragmentParkingMapBinding::inflate) ,
    ParkingAdapter.IgnitionItemClickListener {

    /**
     * Created in initView; every later use goes through ?., so callbacks arriving earlier do
     * nothing.
     */
    private var adapter: ParkingAdapter?=null
    private var searchView: SearchView? = null
    /**
     * True once the camera has been fitted to the markers; only an empty load result sets it back
     * to false.
     */
    private var cameraBound = false
    /**
     * Latest server list; its isInitialized state tells initView whether this is the first setup
     * of this fragment instance.
     */
    private lateinit var alData: ArrayList<ParkingObjectBean>
    private var bottomPadding: Double = 0.0
    lateinit var mViewModel: ParkingViewModel
    private lateinit var mTimerViewModel:ElapsedTimerViewModel
    /**
     * Last search text, passed to adapter.setData on each load so reloaded data keeps the current
     * filter.
     */
    private var query:String = ""
    /**
     * Positions of the markers drawn by the last drawMarkers call, used as the bounds for the
     * camera fit.
     */
    private var markerPositions:ArrayList<LatLng>?=ArrayList()
    /**
     * The list actually drawn as markers, refilled from alData by loadParking.
     */
    private lateinit var trackingModels:ArrayList<ParkingObjectBean>

    companion object {}

    /**
     * Returns the screen name.
     *
     * @return The screen name.
     */
    override fun getScreenName(): String {
        return "parking"
    }
    /**
     * Returns the resource ID of the map container view.
     *
     * @return The resource ID of the map container view.
     */
    override fun getMapLayoutId(): Int {
        return  R.id.mapContainer
    }

    /**
     * Method to set up views within the fragment.
     *
     * @param rootView The root view of the fragment.
     * @param savedInstanceState The saved instance state bundle.
     */
    override fun setupViews(rootView: View, savedInstanceState: Bundle?) {
        // Scoped to the activity so vehicleIds, location and searchQuery survive view recreation,
        // including the detach/attach in onConfigurationChanged; the timer model is scoped to this
        // fragment.
        mViewModel = ViewModelProvider(requireActivity())[ParkingViewModel::class.java]
        mTimerViewModel=ViewModelProvider(this)[ElapsedTimerViewModel::class.java]
        initView()
    }
    /**
     * Initializes the view.
     */
    private fun initView() {

        setActionBarTitle(requireActivity().getString(R.string.parking))
        setupMapFragment()
        // Only on the first setup of this instance is the selection cleared; alData is reassigned
        // on every call regardless.
        if (!::alData.isInitialized)
            mViewModel.vehicleIds=ArrayList()
        alData= ArrayList()
        trackingModels= ArrayList()
        adapter= ParkingAdapter(requireActivity(),this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        binding.recyclerView.adapter = adapter

        // Ids from the "violationObjectId" argument are added to the selection, skipping ones
        // already present.
        if (arguments != null) {
            requireArguments().getIntArray("violationObjectId")?.forEach {
                if (!mViewModel.vehicleIds.contains(it))
                    mViewModel.vehicleIds.add(it)
            }
        }

    }
    /**
     * Update the map content.
     */
    override fun updateMapContent() {

        // Redraws the previous result right away when the map becomes ready again, before the
        // first timer load arrives.
        if (alData.size > 0)
            drawMarkers()
        // LatLng(0.0, 0.0) counts as no saved location; otherwise the camera returns to the last
        // clicked vehicle.
        if (mViewModel.location !=LatLng(0.0,0.0))
            moveCameraTo(mViewModel.location)
        setMapPadding(0, 0, 0, bottomPadding.toInt())
        refreshData()
        // Reload parking data on each timer tick while connected
        mTimerViewModel.elapsedSeconds.observe(viewLifecycleOwner) {
            // After a load the value is set to null, which consumes the tick; that null reaches
            // this observer and is skipped by the null check.
            if (it != null)
                if (isNetworkConnected()) {
                    loadParking()
                    mTimerViewModel.elapsedSeconds.value = null
                }

        }

        //Timer start
        mTimerViewModel.startTimer(0, 30000)

    }

    /**
     * Loads parking data from the server.
     */
    private fun loadParking() {
        remote.getParkingMapObjectData(appPrefs.userId,appPrefs.fcmKey,null,null,
            null,null,0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object  : ApiCallback<ApiResponse<ArrayList<ParkingObjectBean>>>(this)
            {
                override fun onSuccess(response: ApiResponse<ArrayList<ParkingObjectBean>>)
                {
                    try {
                        if(response.data !=null)
                        {
                            // The adapter later receives this same list, so the map and the list
                            // show one result.
                            alData=response.data as ArrayList<ParkingObjectBean>
                            if (alData.size > 0) {
                                // trackingModels is refilled for a non-empty result; an empty
                                // result empties the list and clears the map.
                                trackingModels.clear()
                                trackingModels.addAll(alData)
                                drawMarkers()

                            } else {
                                trackingModels.clear()
                                drawMarkers()
                            }
                            adapter?.setData(alData,query)
                            // The adapter's selection is persisted after every successful load.
                            adapter?.getSelectedIds()?.let { appPrefs.saveSelectedIds(it) }
                        }
                    }
                    catch (e:Exception)
                    {
                        e.printStackTrace()
                    }

                }

            })
    }

    /**
     * Draw markers for the map.
     */
    private fun drawMarkers() {
        //Reset cluster data
        try {
           // Clusters and positions are cleared before re-adding, so vehicles missing from the new
           // result lose their markers.
           resetClusters()
            markerPositions?.clear()
            for (currentMarker in trackingModels) {
                showMarker(currentMarker)
                markerPositions?.add(currentMarker.position)
            }


            if (circles != null) {
                // Above zoom 14.6, clustering on trafficOverlay is turned off; at or below it,
                // clustering follows the traffic preference.
                if(currentZoom>14.6)
                    trafficOverlay?.setClusteringEnabled(false) else
                        trafficOverlay?.setClusteringEnabled(appPrefs.isTrafficEnabled)

                circles?.cluster()
            } else if (mapObject != null) {
                // When circles is null, mapObject is treated as an osmdroid MapView; a failed cast
                // lands in the catch below.
                val osmMapView = mapObject as MapView
                 osmMapView.overlays.add(osmClusterManager)
                setTrafficEnabled(appPrefs.isTrafficEnabled)
                osmClusterManager?.addTo(osmMapView)
                osmMapView.invalidate()
            }

            // An empty result shows a toast and resets cameraBound, so the next non-empty load
            // fits the camera again.
            if (alData.size == 0) {
                cameraBound = false
                showToast(requireActivity().getString(R.string.no_vehicle_found))
            }
            else if (!cameraBound) {
                cameraBound = true
                // The camera is fitted to the markers only once until an empty result resets the
                // flag, so periodic reloads do not keep moving the user's view. markerPositions is
                // cleared on each draw, so only the current positions are in the bounds.
                boundCamera(200, markerPositions!!, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Method to handle configuration changes.
     *
     * @param newConfig The new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // Detach and attach rebuild this fragment's view for the new configuration; state kept in
        // the activity-scoped view model carries over.
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.detach(this).attach(this).commit()
        super.onConfigurationChanged(newConfig)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_search, menu)
        val searchViewItem = menu.findItem(R.id.menu_search)
        searchView = searchViewItem.actionView as SearchView
        searchView?.maxWidth = Int.MAX_VALUE
        searchView?.queryHint = requireActivity().getString(R.string.search)
        searchView?.setOnQueryTextListener(SearchQueryListener())
        val closeBtn = searchView?.findViewById<ImageView>(R.id.search_close_btn)
        closeBtn?.setOnClickListener(View.OnClickListener { v -> clearSearchQuery(v) })
        // Expands the search item before setting the saved text; setQuery reaches
        // onQueryTextChange, which reapplies the filter.
        if (!mViewModel.searchQuery.isBlank() && mViewModel.searchQuery != "") {
            val tempQuery = mViewModel.searchQuery
            searchViewItem.expandActionView()
            searchView?.setQuery(tempQuery, false)
        }
    }

    /**
     * Method to handle resumption of the fragment.
     */
    override fun onResume()
    {
        super.onResume()
        // The selection may have changed through arguments or broadcasts while the fragment was
        // not resumed, so the adapter is resynced here.
        adapter?.updateSelectedIds(mViewModel.vehicleIds)

    }
    /**
     * Method to handle the start of the fragment.
     */
    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so each registration is matched;
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering it.
        ContextCompat.registerReceiver(
            requireActivity(),
            parkingDataReceiver,
            IntentFilter("parkingData"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }
    /**
     * Method to handle the stop of the fragment.
     */
    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(parkingDataReceiver)
    }

    /**
     * Broadcast receiver for handling parking data.
     */
    private inner class ParkingDataReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action == "parkingData") {
                    // A missing extra yields 0, which is never added; for example, vid 0 only
                    // refreshes the adapter with the unchanged ids.
                    val vid = intent.getIntExtra("parking_vehicle_id", 0)
                    if (!mViewModel.vehicleIds.contains(vid)) {
                        if (vid != 0)
                            mViewModel.vehicleIds.add(vid)
                    }
                    adapter?.updateSelectedIds(mViewModel.vehicleIds)
                }
            }
        }
    }
    /**
     * The same instance must be passed to register and to unregister for unregisterReceiver to
     * find it.
     */
    private val parkingDataReceiver = ParkingDataReceiver()
    /**
     * Custom implementation of OnQueryTextListener for the search view.
    */
    private inner class SearchQueryListener : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String): Boolean {
            // Only text changes update mViewModel.searchQuery, which onCreateOptionsMenu uses to
            // restore the search.
            query = newText
            mViewModel.searchQuery = newText
            adapter?.filter?.filter(newText)
            return true
        }
        override fun onQueryTextSubmit(query: String): Boolean {
            this@ParkingFragment.query = query
            adapter?.filter?.filter(query)

            // Clearing focus dismisses the keyboard while the submitted filter stays applied.
            searchView?.clearFocus()
            return true
        }
    }

    /**
     * Method to clear the search query.
     *
     * @param view The view triggering the clear action.
     */
    private fun clearSearchQuery(view: View) {
        // An empty query runs onQueryTextChange(""), which clears the filter and the saved search
        // text.
        searchView?.setQuery("", false)

    }
    override fun onParkingChanged(position: Int, data: ParkingObjectBean, b: Boolean) {

        // The vehicle's fields are packed into a FilterParams: count holds vehicleId, minValue
        // holds lat and maxValue holds lon. These fields are read back below to build the request.
        val filterParams = FilterParams()
        filterParams.count = data.vehicleId
        filterParams.setLabel(data.vehicleNumber)
        filterParams.isEnabled = b
        filterParams.minValue = data.lat
        filterParams.maxValue = data.lon
        filterParams.setNote(data.imeiNo)

        if (isNetworkConnected()) {
            refreshData()
            val map =
                ParamsBuilder.createParams(
                    Pair("fcm_key", appPrefs.fcmKey),
                    Pair(
                        "vehicle_data",
                        ParamsBuilder.createListParam(ArrayList(), filterParams.count, filterParams)
                    ),
                    Pair("lat",filterParams.minValue),
                    Pair("lng",filterParams.maxValue),
                    Pair("parking_mode", if (b) 1 else 0))

            // The item's isParkingOnOff changes only after the server confirms. On refusal the
            // message is shown and the adapter is redrawn from the unchanged item, so the switch
            // goes back.
            remote.setParking(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<RequestParams>>(this) {
                    override fun onSuccess(response: ApiResponse<RequestParams>) {
                        //Update data
                        if (response.isSuccess) data.isParkingOnOff = b
                        //Check error code
                        if (!response.isSuccess) {
                            showMessage(response.message)
                            adapter?.notifyDataSetChanged()
                        }
                        adapter?.getSelectedIds()?.let { appPrefs.saveSelectedIds(it) }
                    }

                    // A network error also redraws the list, so the toggle again matches the
                    // item's unchanged state.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        adapter?.notifyDataSetChanged()
                    }
                })
        } else showConnectivityDialog()
    }
    /**
     * Handles item click events from the parking adapter.
     *
     * @param position The position of the clicked item.
     * @param data The clicked item data.
     */
    override fun onItemClick(position: Int, data: ParkingObjectBean) {
        // The position is stored so updateMapContent can bring the camera back here after the view
        // is recreated.
        moveCameraTo(data.position)
        mViewModel.location=data.position
        if (searchView != null) {
            // If search is open, its text becomes the vehicle number, which filters the list down
            // to that vehicle.
            if (!searchView!!.isIconified) {
                searchView!!.setQuery(data.vehicleNumber, false)
            }
            searchView!!.clearFocus()
        }
    }

}
