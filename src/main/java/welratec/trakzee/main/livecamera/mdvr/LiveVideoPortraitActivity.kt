/*
 * Shows an MDVR vehicle's camera channels as live video, in a one-column list or a two-column
 * grid. onCreate reads the vehicle id, IMEI and a SingleVehicleOptionItem from the intent, and
 * populateChannels builds one VideoData per channel. It then sends one setStreamingStatus request
 * per channel in sequence, and only after all of them finish does it hide the loader and bind the
 * adapter. htVideoData, statusUrlMap and selectedChannels are filled once, then read by the grid,
 * the landscape hand-off, the channel picker and the stop request sent on back press. A timer
 * LiveData drives channel-status requests while location is enabled.
 */
package welratec.trakzee.main.livecamera.mdvr

import app.adapters.ChannelAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.api.ApiClient
import app.api.ApiResponse
import app.api.MobileServiceApi
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import app.dashboard.ElapsedTimerViewModel
import welratec.trakzee.main.TimerLogger
import app.base.RequestParams
import app.binding.ActivityLiveStreamingPortraitBinding
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import java.util.Locale

class LiveVideoPortraitActivity : BaseActivity<ActivityLiveStreamingPortraitBinding>(BindingInflater) {

    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var menuListGrid: MenuItem
    /**
     * IMEI from the intent; stays 0 when the extra is missing, and that 0 still goes into stream
     * names and requests.
     */
    private var imei = 0L
    private var vehicleId: Int = 0
    private lateinit var adapter: ChannelAdapter
    /**
     * Appended to by buildStreamObservables without being cleared; it is only built once, from
     * onCreate.
     */
    private val pendingStreams = ArrayList<io.reactivex.rxjava3.core.Observable<ApiResponse<RequestParams>>>()
    /**
     * Starts as GRID, yet the layout manager is created with one span; applyViewMode applies the
     * real span count once the streams load.
     */
    private var viewMode: ViewMode = ViewMode.GRID
    private lateinit var mTimerViewModel: ElapsedTimerViewModel
    private var selectedVehicle: SingleVehicleOptionItem? = null
    /**
     * Kept so onDestroy can dispose the start-stream chain and onStreamsLoaded cannot run after
     * the activity is gone.
     */
    private var streamsDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    // Channel number -> video data
    private val htVideoData = LinkedHashMap<String, VideoData>()

    // Channel number -> live stream name
    private val statusUrlMap = LinkedHashMap<String, String>()

    // Comma-separated channel numbers, sent when the stream is stopped
    private var selectedChannels = StringBuilder()

    /**
     * Only result code 1001 is handled; any other code or a null data intent leaves the channel
     * flags unchanged.
     */
    private val channelPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1001) {
                result.data?.let { intent ->
                    @Suppress("UNCHECKED_CAST")
                    val selectedList = intent.getSerializableExtra("channelList") as ArrayList<VideoData>
                    onChannelsChanged(selectedList)
                }
            }
        }

    enum class ViewMode { LIST, GRID }

    /**
     * Picks the URL scheme in buildStreamUrl; only HLS is requested in this file.
     */
    enum class StreamType { HLS, RTMP }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleId = intent.getIntExtra("vehicleId", 0)
        imei = intent.getLongExtra("imeiNo", 0)
        setupToolbar()
        enableHomeUp()
        permissionHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIndicator(R.drawable.ic_back_blue)
        setActionBarTitle(getString(R.string.live_video))
        mTimerViewModel = ViewModelProvider(this).get(ElapsedTimerViewModel::class.java)
        // Each non-null tick triggers a status request, and writing null back afterwards makes the
        // observer skip that value until the timer posts a new one. With location off the value is
        // left as it is.
        mTimerViewModel.elapsedSeconds.observe(this) { value ->
            value?.let {
                if (isLocationEnabled()) {
                    requestChannelStatus()
                    TimerLogger.log("http://203.0.113.10/stat")
                    mTimerViewModel.elapsedSeconds.value = null
                }
            }
        }
        mTimerViewModel.startTimer(0L, 10_000L)
        // Span count starts at 1 and is switched between 1 and 2 by applyViewMode.
        gridLayoutManager = GridLayoutManager(applicationContext, 1)
        binding.rvLiveVideo.layoutManager = gridLayoutManager
        // A full-screen tap hands this channel's server, camera type, URL, title, number and its
        // stream name from statusUrlMap to the landscape screen. With location off, enableLocation
        // is called instead.
        adapter = ChannelAdapter(this, object : ChannelAdapter.OnFullScreenClickListener {
            override fun onItemClick(position: Int, videoData: VideoData) {
                if (isLocationEnabled()) {
                    startActivity(
                        Intent(
                            this@LiveVideoPortraitActivity,
                            LiveVideoLandscapeActivity::class.java
                        )
                            .putExtra("vehicle_id", vehicleId)
                            .putExtra("imeiNo", imei)
                            .putExtra("channelReceiverUrl", videoData.storageServer)
                            .putExtra("channelCameraType", videoData.cameraTypeName)
                            .putExtra("channelUrl", videoData.videoUrl)
                            .putExtra("channelName", videoData.channelTitle)
                            .putExtra("channelNumber", videoData.channelNumber)
                            .putExtra("channelStatusUrl", statusUrlMap[videoData.channelNumber])
                            .putExtra("isFromLive", true)
                    )
                } else {
                    enableLocation()
                }
            }
        })
        // The vehicle is only read and streams started when extras exist; the non-null cast throws
        // if "toolTipModel" is missing or of another type.
        if (intent.extras != null) {
            selectedVehicle =
                intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            populateChannels()
            showLoading()
            // concat subscribes to the requests one after another, in htVideoData order. Errors
            // are already mapped to FAIL responses, so one failing channel does not stop the rest
            // and doOnComplete still fires.
            streamsDisposable = io.reactivex.rxjava3.core.Observable.concat(buildStreamObservables())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete { onStreamsLoaded() }
                .subscribe()
        }

    }

    /**
     * Fills the three channel collections only while htVideoData is empty, so repeat calls add
     * nothing. Zero channels swap in the no-data view; a null videoData leaves the list visible
     * and empty.
     */
    private fun populateChannels() {
        binding.layoutNoData.noDataView.visibility = View.GONE
        binding.rvLiveVideo.visibility = View.VISIBLE
        if (htVideoData.isEmpty()) {
            selectedVehicle?.videoData?.let { vd ->
                if (vd.totalChannel > 0) {
                    for (item in vd.channelList) {
                        // Zero-pads to two digits: channel 3 becomes "03", while 12 stays "12".
                        // This string is the map key, part of the stream name and the value sent
                        // in the stop request.
                        val channelNo = String.format(Locale.ENGLISH, "%02d", item.channelNo)
                        val (url, streamName) = buildStreamUrl(channelNo, StreamType.HLS)
                        val videoData = VideoData().apply {
                            videoUrl = url
                            channelNumber = channelNo
                            channelTitle = "${getString(R.string.channel)} $channelNo"
                            storageServer = vd.storageServer
                            cameraTypeName = vd.cameraTypeName
                        }
                        // A repeated channel number overwrites the earlier entry in both maps but
                        // is appended to selectedChannels again.
                        htVideoData[channelNo] = videoData
                        statusUrlMap[channelNo] = streamName
                        // Builds for example "01,02,03", with commas only between entries.
                        if (selectedChannels.isNotEmpty()) selectedChannels.append(",")
                        selectedChannels.append(channelNo)
                    }
                } else {
                    binding.layoutNoData.noDataView.visibility = View.VISIBLE
                    binding.rvLiveVideo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs on the io scheduler and delivers on the main thread; errors are only printed.
     */
    private fun requestChannelStatus() {
        vtsService.getChannelStatusXml("stat")
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<ChannelStatusXML> {
                override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {}
                override fun onNext(response: ChannelStatusXML) {
                    response.server ?: return
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Drops the first entry of the returned list, then copies entry i's isSelected onto the i-th
     * value of htVideoData. This relies on both lists sharing the same insertion order.
     */
    private fun onChannelsChanged(selectedList: ArrayList<VideoData>) {
        // Players are released before new items are set, so the old streams stop first.
        adapter.releaseAllPlayers()
        selectedList.removeAt(0)
        // ArrayList copies only references, so setting isSelected also changes the VideoData
        // objects in htVideoData, and the next picker launch sees those flags.
        val adapterData = ArrayList(htVideoData.values)
        for (i in selectedList.indices) {
            adapterData[i].isSelected = selectedList[i].isSelected
        }
        adapter.setVideoItems(adapterData)
    }

    /**
     * Runs only after every start request has completed, so players are bound after the server was
     * asked to stream.
     */
    private fun setupChannelGrid() {
        applyViewMode()
        binding.rvLiveVideo.adapter = adapter
        adapter.setVideoItems(ArrayList(htVideoData.values))
    }

    /**
     * LIST gives one column, no padding and fullScreen false. GRID gives two columns, fullScreen
     * true and padding from player_grid_margin. notifyDataSetChanged then rebinds the items for
     * the new layout.
     */
    private fun applyViewMode() {
        val padding: Int
        if (viewMode == ViewMode.LIST) {
            gridLayoutManager.spanCount = 1
            padding = 0
            adapter.fullScreen = false
        } else {
            gridLayoutManager.spanCount = 2
            adapter.fullScreen = true
            padding = resources.getDimension(R.dimen.player_grid_margin).toInt()
        }
        binding.rvLiveVideo.setPadding(padding, padding, padding, padding)
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds one request per channel key, each mapped through ErrorToEmptyMapper and
     * ResponseLogMapper, without subscribing; onCreate concatenates them.
     */
    private fun buildStreamObservables(): ArrayList<io.reactivex.rxjava3.core.Observable<ApiResponse<RequestParams>>> {
        for (channel in htVideoData.keys) {
            pendingStreams.add(
                vtsService
                    .setStreamingStatus(
                        vehicleId,
                        "live",
                        htVideoData[channel]?.channelNumber,
                        htVideoData[channel]?.storageServer,
                        htVideoData[channel]?.cameraTypeName,
                        imei,
                        preferences.userId.toString()
                    )
                    .onErrorReturn(ErrorToEmptyMapper)
                    .flatMap(ResponseLogMapper)
            )
        }
        return pendingStreams
    }

    /**
     * Turns any request error into a response whose result is FAIL, so the concatenated chain
     * keeps going.
     */
    private object ErrorToEmptyMapper : (Throwable) -> ApiResponse<RequestParams> {
        override fun invoke(it: Throwable): ApiResponse<RequestParams> = ApiResponse<RequestParams>().apply { setResult("FAIL") }
    }

    /**
     * Logs only successful responses and passes each response on unchanged.
     */
    private object ResponseLogMapper :
        (ApiResponse<RequestParams>) -> io.reactivex.rxjava3.core.ObservableSource<out ApiResponse<RequestParams>> {
        override fun invoke(response: ApiResponse<RequestParams>): io.reactivex.rxjava3.core.ObservableSource<out ApiResponse<RequestParams>> {
            if (response.isSuccess) Log.d("liveVideo", response.toString())
            return io.reactivex.rxjava3.core.Observable.just(response)
        }

    }

    private fun onStreamsLoaded() {
        hideLoading()
        setupChannelGrid()
    }

    /**
     * For IMEI 123 and channel "02" the name is live_123_02_00 and the HLS URL ends in
     * /hls/live_123_02_00.m3u8. The !! throws if selectedVehicle or its videoData is null.
     */
    private fun buildStreamUrl(channelNo: String, type: StreamType): Pair<String, String> {
        val username = "live_${imei}_${channelNo}_00"
        val url = when (type) {
            StreamType.HLS -> "https://${selectedVehicle?.videoData!!.streamingServer}/hls/$username.m3u8"
            StreamType.RTMP -> "rtmp://${selectedVehicle?.videoData!!.streamingServer}/live/$username"
        }
        return url to username
    }

    /**
     * Title and icon show the mode the toggle will switch to: LIST shows the grid icon and GRID
     * shows the list icon.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_live_streaming, menu)
        menuListGrid = menu.findItem(R.id.menu_list_grid)
        menuListGrid.title =
            if (viewMode == ViewMode.LIST) {
                menuListGrid.setIcon(R.drawable.ic_grid)
                resources.getString(R.string.grid_list)
            } else {
                menuListGrid.setIcon(R.drawable.ic_list)
                resources.getString(R.string.list_grid)
            }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Disposing first stops onStreamsLoaded from binding the grid during teardown; players are
     * released after the base teardown.
     */
    override fun onDestroy() {
        streamsDisposable?.dispose()
        super.onDestroy()
        adapter.releaseAllPlayers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.menu_list_grid -> {
                // Flips the mode, applies it, and then updates this item to offer the opposite
                // mode.
                viewMode = if (viewMode == ViewMode.LIST) ViewMode.GRID else ViewMode.LIST
                applyViewMode()
                item.title =
                    if (viewMode == ViewMode.LIST) {
                        item.setIcon(R.drawable.ic_grid)
                        resources.getString(R.string.grid_list)
                    } else {
                        item.setIcon(R.drawable.ic_list)
                        resources.getString(R.string.list_grid)
                    }
            }

            R.id.menu_live_streaming_filter -> {
                // Sends the current VideoData list, carrying isSelected flags from earlier picks;
                // the result comes back through channelPicker.
                channelPicker.launch(
                    Intent(this, LiveVideoChannelListActivity::class.java)
                        .putExtra("liveVideoList", ArrayList(htVideoData.values))
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stop is requested for every populated channel, whatever was picked in the channel list.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        stopStream(selectedChannels.toString())
        finish()
    }

    private fun stopStream(selectedChannels: String) {
        // Subscribed on io without observeOn, so StopStreamObserver's callbacks run off the main
        // thread, and the subscription is not kept after finish.
        vtsService.stopMdvrLiveVideo(
            accountId = preferences.userId.toString(),
            action = "stop",
            imeiNo = imei,
            vehicleId = vehicleId,
            channel = selectedChannels,
            isForegroundMode = "close"
        ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .subscribe(StopStreamObserver())
    }

    /**
     * Only logs each callback; errors are printed and not retried.
     */
    private class StopStreamObserver : io.reactivex.rxjava3.core.Observer<ApiResponse<RequestParams>> {
        override fun onComplete() {
            Log.d("stopVideo", "onComplete")
        }

        override fun onSubscribe(d: io.reactivex.rxjava3.disposables.Disposable) {
            Log.d("stopVideo", "onSubscribe")
        }

        override fun onNext(t: ApiResponse<RequestParams>) {
            Log.d("stopVideo", t.toString())
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

    }

    /**
     * Handed to BaseActivity as the factory for the view binding.
     */
    private object BindingInflater :
        (LayoutInflater) -> ActivityLiveStreamingPortraitBinding {
        override fun invoke(inflater: LayoutInflater) =
            ActivityLiveStreamingPortraitBinding.inflate(inflater)
    }

    // ─── Lifecycle ────────────────────────────────────────────────────────────

    override fun onPause() {
        // Players are stopped before the base pause runs.
        adapter.stopAllPlayers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Players restart only when location is enabled, the same check used before opening full
        // screen.
        if (isLocationEnabled()) {
            adapter.startAllPlayers()
        }
    }
}
