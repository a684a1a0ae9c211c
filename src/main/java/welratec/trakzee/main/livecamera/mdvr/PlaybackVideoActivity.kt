/*
 * Fetches and lists the recorded video segments for one vehicle channel and time window, then
 * plays a chosen segment. onCreate reads the vehicle, channel and window from the intent and calls
 * requestPlaybackId. That sends a "history_list" streaming request and stores the REQUEST_ID the
 * server returns. requestFileList then polls the file list for that id, with scheduleRetry waiting
 * ten seconds between tries, until files arrive or the retry limit is hit, and finishAndRefresh
 * shows whatever is in playbackList. Picking a row sends a "history" request and, on success,
 * opens LiveVideoLandscapeActivity with the segment's RTMP URL and alias.
 */
package welratec.trakzee.main.livecamera.mdvr

import app.adapters.PlaybackVideoAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiResponse
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import com.google.gson.JsonObject
import app.binding.ActivityPlaybackVideoBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.base.ApiCallback
import welratec.trakzee.models.PlaybackVideoListItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import java.util.Locale
import java.util.concurrent.TimeUnit

class PlaybackVideoActivity : BaseActivity<ActivityPlaybackVideoBinding>(ActivityPlaybackVideoBinding::inflate),
    PlaybackVideoAdapter.OnVideoClickListener {

    private var vehicleId = 0
    private var imei: Long = 0
    private var fromTime: Long = 0
    private var toTime: Long = 0
    private lateinit var vehicleOption: SingleVehicleOptionItem
    private lateinit var adapter: PlaybackVideoAdapter
    private var channelName: String = ""
    private var channelNumber: String = ""
    private var receiverUrl: String = ""
    private var cameraType: String = ""

    /**
     * requestId must be set before the first poll. retryCount and fileListReady together decide
     * when polling stops.
     */
    private var requestId = 0
    private var retryCount = 0
    private var fileListReady = false
    /**
     * requestFileList fills this list on an io thread, and the adapter only gets it on the main
     * thread once polling has ended.
     */
    private var playbackList: ArrayList<PlaybackVideoListItem> = arrayListOf()
    private val disposables = CompositeDisposable()

    private fun finishAndRefresh() {
        hideLoading()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = PlaybackVideoAdapter(this, this)
        binding.recyclerView.adapter = adapter
        // Each call builds a new adapter from the current playbackList. If every retry ends
        // without files, the no-data view is shown.
        adapter.setItems(playbackList)

        binding.emptyLayout.noDataView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        if (playbackList.size == 0) {
            binding.emptyLayout.noDataView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun onVideoSelected(liveVideoItem: PlaybackVideoListItem) {
        // If location is off, enableLocation is called and the tap does nothing more, so the user
        // has to tap the row again.
        if (isLocationEnabled()) {
            playChannel(liveVideoItem)
        } else {
            enableLocation()
        }
    }

    private fun playChannel(it: PlaybackVideoListItem) {
        showLoading()
        val videoData = vehicleOption.videoData!!
        getVtsService().setStreamingStatus(
            vehicleId,
            "history",
            it.fromTime,
            it.toTime,
            it.channelNumber,
            videoData.storageServer,
            videoData.cameraTypeName,
            imei,
            getPreferences().getUserId().toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<JsonObject>>(this) {
                override fun onResponse(response: ApiResponse<JsonObject>) {
                    hideLoading()
                    if (response.isSuccess()) {
                        // The segment's URL and alias come from the file list. The channel name,
                        // number, receiver URL and camera type come from this screen's own intent
                        // extras.
                        startActivity(
                            Intent(applicationContext, LiveVideoLandscapeActivity::class.java)
                                .putExtra("vehicle_id", vehicleId)
                                .putExtra("imeiNo", imei)
                                .putExtra("channelReceiverUrl", receiverUrl)
                                .putExtra("channelCameraType", cameraType)
                                .putExtra("channelUrl", it.videoUrl)
                                .putExtra("channelName", channelName)
                                .putExtra("channelNumber", channelNumber)
                                .putExtra("channelStatusUrl", it.channelStatusUrl)
                                .putExtra("isFromLive", false)
                        )
                    }
                }
            })
    }

    private fun requestPlaybackId(it: VideoData) {
        getVtsService().setStreamingStatus(
            vehicleId,
            "history_list",
            fromTime,
            toTime,
            channelNumber,
            it.storageServer,
            it.cameraTypeName,
            imei,
            getPreferences().getUserId().toString()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<JsonObject>>(this) {
                override fun onResponse(response: ApiResponse<JsonObject>) {
                    // Polling starts only after a successful response that carries data. Otherwise
                    // requestFileList is never called.
                    if (response.isSuccess()) {
                        response.data?.apply {
                            requestId = get("REQUEST_ID").asInt
                            requestFileList()
                        }
                    }
                }
            })
    }


    private fun buildStreamUrl(
        channelNum: String,
        liveKey: Long,
        protocol: StreamType
    ): Pair<String, String> {
        val url: String
        val alias: String
        if (protocol == StreamType.HLS) {
            alias = "live_${imei}_${channelNum}_00_${liveKey}_hi"
            url = "http://${vehicleOption!!.videoData!!.streamingServer}/$alias.m3u8"
        } else {
            alias = "live_${imei}_${channelNum}_00_${liveKey}"
            url = "rtmp://${vehicleOption!!.videoData!!.streamingServer}/live/$alias"
        }
        return Pair(url, alias)
    }

    enum class StreamType { HLS, RTMP }

    // Polls for the recorded file list at most five times, then shows whatever has been collected.
    private fun requestFileList() {
        // Because the count is increased before the check, calls one to five send requests and the
        // sixth only shows the results. finishAndRefresh is posted to the main thread because this
        // method is reached from io-thread callbacks.
        if (++retryCount > 5 || fileListReady) {
            runOnUiThread { finishAndRefresh() }
            return
        }
        disposables.add(getVtsService().videoHistoryFileList(requestId, getPreferences().getUserId().toString())
            .subscribeOn(Schedulers.io())
            .onErrorReturn { ApiResponse<JsonObject>().apply { setResult("FAIL") } }
            .flatMap { it ->
                if (it.isSuccess()) {
                    val data = it.data
                    if (data != null && data.has("FILE_LIST")) {
                        val list = data.getAsJsonArray("FILE_LIST")
                        // An empty FILE_LIST counts as not ready and is retried like a failed
                        // call.
                        if (list.size() > 0) {
                            fileListReady = true
                            list.forEach { item ->
                                run {
                                    val data = item.asJsonObject
                                    val channelNo =
                                        String.format(Locale.ENGLISH, "%02d", data.get("channel_id").asInt)
                                    val stream =
                                        buildStreamUrl(
                                            channelNo,
                                            data.get("from_time").asLong,
                                            StreamType.RTMP
                                        )
                                    playbackList.add(
                                        PlaybackVideoListItem(
                                            duration = data.get("duration").asString,
                                            fromDateTime = data.get("from_date_time").asString,
                                            toDateTime = data.get("to_date_time").asString,
                                            videoName = data.get("filename").asString,
                                            fromTime = data.get("from_time").asLong,
                                            toTime = data.get("to_time").asLong,
                                            videoUrl = stream.first,
                                            channelNumber = String.format(Locale.ENGLISH, "%02d", data.get("channel_id").asInt),
                                            channelStatusUrl = stream.second
                                        )
                                    )
                                }
                            }
                            // This call meets the fileListReady check and shows the list at once,
                            // using up one count but sending no request.
                            requestFileList()
                        }
                    }
                }
                Observable.just(it)
            }
            .doOnComplete { if (!fileListReady) scheduleRetry() }
            .subscribe())
    }

    private fun scheduleRetry() {
        // The timer emits once, and its completion, not the emitted value, starts the next poll.
        disposables.add(Observable.timer(10, TimeUnit.SECONDS)
            .onErrorReturn { 0L }
            .doOnComplete { retryFileList() }
            .subscribe())
    }

    private fun retryFileList() {
        requestFileList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        permissionHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIndicator(R.drawable.ic_back_blue)
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicle_id", 0)
            imei = intent.getLongExtra("imeiNo", 0)
            fromTime = intent.getLongExtra("from", 0)
            toTime = intent.getLongExtra("to", 0)
            channelName = intent.getStringExtra("channelName") ?: ""
            vehicleOption = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            channelNumber = intent.getStringExtra("channelNumber") ?: ""
            receiverUrl = intent.getStringExtra("channelReceiverUrl") ?: ""
            cameraType = intent.getStringExtra("channelCameraType") ?: ""
        }
        setActionBarTitle(channelName)
        showLoading()
        // Without videoData no playback id is requested, so polling never starts.
        vehicleOption.videoData?.let { requestPlaybackId(it) }
    }

    override fun onDestroy() {
        // Clearing stops pending polls and timers, so none of their callbacks reach the views
        // after the activity is destroyed.
        disposables.clear()
        super.onDestroy()
    }

}
