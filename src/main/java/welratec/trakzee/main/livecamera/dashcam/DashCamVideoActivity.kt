/*
 * Plays a live dashcam stream for one vehicle across two channels and keeps asking the server to
 * toggle the camera live when no publisher is seen. onCreate reads the vehicle from the intent,
 * fills videoDataMap and streamUrls for channels "01" and "02", and starts a NodePlayer on channel
 * "01". Ticks from ElapsedTimerViewModel run checkStreamStatus, which may call updateLiveStatus. A
 * channel switch sets restarting, so a successful toggle response rebuilds the player on the new
 * URL, while a failed one reverts channelNumber and channelUrl.
 */
package welratec.trakzee.main.livecamera.dashcam

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.api.ApiResponse
import app.ui2.BaseActivity
import io.reactivex.rxjava3.core.Observer
import cn.nodemedia.NodePlayer
import com.gentrax.gentrax.R
import io.reactivex.rxjava3.disposables.Disposable
import app.dashboard.ElapsedTimerViewModel
import welratec.trakzee.main.TimerLogger
import welratec.trakzee.main.livecamera.mdvr.LiveVideoLandscapeActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.binding.ActivityDashCamVideoBinding
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import java.util.Locale

class DashCamVideoActivity : BaseActivity<ActivityDashCamVideoBinding>(ActivityDashCamVideoBinding::inflate) {
    private lateinit var mTimerViewModel: ElapsedTimerViewModel
    /**
     * Maps channel number to the stream key returned as the second value of buildStreamUrl; with
     * RTMP both channels get the same key, the bare imei.
     */
    private val streamUrls = LinkedHashMap<String, String>()
    /**
     * Filled in insertion order "01" then "02" by populateChannels; switchChannel and onError read
     * it with !!, so both keys must exist before they run.
     */
    private val videoDataMap = LinkedHashMap<String, VideoData>()
    private var nodePlayer: NodePlayer? = null
    private var vehicle: SingleVehicleOptionItem? = null
    private var vehicleId: Int = 0
    private var imei: Long = 0
    private var channelNumber: String = ""
    private var channelUrl: String = ""
    private var channelStatusUrl: String = ""
    /**
     * Set only by switchChannel and cleared by either response of updateLiveStatus; it tells
     * onNext to rebuild the player and onError to undo the switch.
     */
    private var restarting: Boolean = false

    private fun hideProgress() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun showPlayerOverlay() {
        binding.progressBar.visibility = View.VISIBLE
    }

    enum class StreamType {
        HLS, RTMP
    }

    /**
     * Acts only while the player is playing: it flips "01" and "02", points channelUrl at the
     * other channel's URL, and requests a toggle. The player is not touched here; it is rebuilt in
     * updateLiveStatus's onNext once the server accepts.
     */
    private val switchChannel: (View) -> Unit = {
        if (nodePlayer?.isPlaying!!) {
            val number = if (channelNumber == "01") "02" else "01"
            channelNumber = number
            channelUrl = videoDataMap[number]?.videoUrl!!
            restarting = true
            updateLiveStatus(channelNumber)
        }
    }

    /**
     * channelStatusUrl is the stream key set in onCreate and is not changed by switchChannel,
     * while channelNumber and channelUrl reflect the current channel.
     */
    private val openLandscape: (View) -> Unit = {
        startActivity(Intent(this, LiveVideoLandscapeActivity::class.java)
            .putExtra("isFromLive", true)
            .putExtra("vehicleId", vehicleId)
            .putExtra("imeiNo", imei)
            .putExtra("toolTipModel", vehicle)
            .putExtra("channelNumber",channelNumber)
            .putExtra("channelUrl",channelUrl)
            .putExtra("channelStatusUrl", channelStatusUrl))
    }


    /**
     * The camera type comes from the parameter's channel, but the channel number sent is the field
     * this.channelNumber. By default this sends the live toggle with an empty playback action;
     * onBackPressed sends "stop" with "close".
     */
    private fun updateLiveStatus(channelNumber: String,command :String = "dashcamp_live_toggle", playback_action: String ="") {
        vtsService.getDashCamLiveVideo(
            vehicleId,
            command,
            videoDataMap[channelNumber]?.cameraTypeName,
            imei,
            this.channelNumber,
            playback_action
        ).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<JsonObject>> {
                override fun onComplete() {
                    Log.d("liveVideo", "onComplete")
                }

                override fun onSubscribe(d: Disposable) {
                    Log.d("liveVideo", "onSubscribe")
                }

                override fun onNext(t: ApiResponse<JsonObject>) {

                    Log.d("liveVideo", t.isSuccess().toString())
                    // The rebuild happens only on success, with a switch pending and the activity
                    // not destroyed; the old player is stopped and released before initPlayer
                    // replaces the nodePlayer reference.
                    if(t.isSuccess() && restarting && !isDestroyed){
                        restarting = false
                        nodePlayer?.stop()
                        nodePlayer?.release()
                        initPlayer()
                    }

                }

                override fun onError(e: Throwable) {
                    // A failed switch flips channelNumber back and restores that channel's URL, so
                    // the fields again match the player that kept running; errors outside a switch
                    // are ignored.
                    if (restarting) {
                        restarting = false
                        this@DashCamVideoActivity.channelNumber = if (this@DashCamVideoActivity.channelNumber == "01") "02" else "01"
                        channelUrl = videoDataMap[this@DashCamVideoActivity.channelNumber]?.videoUrl!!
                    }
                }
            })
    }

    private fun buildStreamUrl(protocol: StreamType, channelNo: String): Pair<String, String> {
        val streamKey = if (protocol == StreamType.HLS) "${imei}_hi" else imei.toString()
        val url = if (protocol == StreamType.HLS) {
            "http://${vehicle?.videoData!!.streamingServer}/$streamKey.m3u8"
        } else {
            val input = if (vehicle?.videoData!!.streamingServer == "streaming1.videohost.example") {
                if (channelNo == "01") "live1" else "live0"
            } else {
                "live"
            }
            "rtmp://${vehicle?.videoData!!.streamingServer}/" +
                    "$input/$streamKey"
        }
        return Pair(url, streamKey)
    }

    private fun populateChannels() {
        // Index 0 and 1 become "01" and "02"; Locale.ENGLISH keeps the digits ASCII. vehicle and
        // its videoData must be non-null here.
        repeat(2) { index ->
            val channelNo = String.format(Locale.ENGLISH, "%02d", index + 1)
            val data = VideoData()
            val generatedUrl = buildStreamUrl(
                protocol = StreamType.RTMP,
                channelNo = channelNo
            )
            data.videoUrl = generatedUrl.first
            data.channelNumber = channelNo
            data.channelTitle = getString(R.string.channel) + " " + channelNo
            data.storageServer = vehicle?.videoData!!.storageServer
            data.cameraTypeName = vehicle?.videoData!!.cameraTypeName
            videoDataMap[channelNo] = data
            streamUrls[channelNo] = generatedUrl.second
        }
    }

    private fun checkStreamStatus() {
        // The named streaming server has its own JSON status endpoint; any other server uses a
        // base taken from a system property, with a fixed fallback, plus "stat".
        val url = if (vehicle?.videoData!!.streamingServer == "streaming1.videohost.example") {
            Log.i("Server", vehicle?.videoData!!.streamingServer!!)
            "https://streaming1.videohost.example/api/streams"
        } else {
            System.getProperty("fleet.base.url", "http://203.0.113.10/") + "stat"
        }

        // Only https URLs are read as JSON and can trigger a toggle; any other URL is read as XML,
        // and its result here is only checked for a null server.
        if (url.startsWith("https")) {
            vtsService.getPlaybackUrl(url)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Observer<JsonObject> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: JsonObject) {
                            // The status JSON is treated as keyed by application and then by IMEI.
                            // A missing or null entry for the current channel's application
                            // re-sends the live toggle, and so does an IMEI entry whose
                            // "publisher" is null.
                            val app = if (channelNumber == "01") "live1" else "live0"
                            if (response.has(app) && !response.get(app).isJsonNull) {
                                val live0 = response.getAsJsonObject(app)
                                if (live0.has(imei.toString()) && !live0.get(imei.toString()).isJsonNull) {
                                        val jsonIMEI = live0.getAsJsonObject(imei.toString())
                                        val publisher: JsonElement = jsonIMEI.get("publisher")
                                        if (publisher.isJsonNull)
                                        updateLiveStatus(channelNumber)
                                }

                            } else {
                                updateLiveStatus(channelNumber)
                            }

                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        } else {
            vtsService.getChannelStatusXml(url)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ChannelStatusXML> {
                    override fun onComplete() {}
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(response: ChannelStatusXML) {
                        response.server ?: return
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }
                })
        }
        // Runs right after subscribing, so it logs the URL before any response arrives.
        TimerLogger.log(url)
    }

    /**
     * Called from onCreate and after a successful switch; the player opens the current channelUrl
     * and reports events to onPlayerEvent.
     */
    private fun initPlayer() {
        nodePlayer =
            ExtraUtils.startStreamPlayer(this, binding.nodePlayerView, channelUrl, false)
        nodePlayer?.setNodePlayerDelegate { player, event, msg ->
            onPlayerEvent(player, event, msg)
        }
    }

    private fun onPlayerEvent(player: NodePlayer, event: Int, message: String) {
        Log.d("NodePlayer", "Event: $event Message: $message")
        // Event 1101 and 1103 make the progress bar visible, 1102 hides it, and any other code is
        // only logged; each change is posted to the player view so it runs on that view's UI
        // thread.
        when (event) {
            1101 ->
                binding.nodePlayerView.post {
                    showProgress()
                }

            1102 ->
                binding.nodePlayerView.post {
                    hideProgress()
                }


            1103 ->
                binding.nodePlayerView.post {
                    showPlayerOverlay()
                }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The stop command goes to the current channel with restarting false, so its response does
        // not rebuild the player.
        updateLiveStatus(channelNumber,"stop","close")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupToolbar()
        enableHomeUp()

        mTimerViewModel = ViewModelProvider(this).get(ElapsedTimerViewModel::class.java)
        permissionHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIndicator(R.drawable.ic_back_blue)
        val title = getString(R.string.live_video)
        setActionBarTitle(title)
        // Without extras no channels are built and no player is started.
        intent.extras?.let {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imei = intent.getLongExtra("imeiNo", 0)
            // The cast needs a SingleVehicleOptionItem extra under "toolTipModel";
            // populateChannels below depends on it.
            vehicle = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            populateChannels()
            channelNumber = "01"
            channelUrl = videoDataMap["01"]?.videoUrl!!
            // This stores the stream key for channel "01", not a URL.
            channelStatusUrl = streamUrls[channelNumber]!!
            initPlayer()
        }
        // A tick runs a status check only while location is enabled; setting the value back to
        // null makes the let skip until the timer posts again.
        mTimerViewModel.elapsedSeconds.observe(this) { seconds ->
            seconds?.let {
                if(isLocationEnabled()){
                    checkStreamStatus()
                    mTimerViewModel.elapsedSeconds.value = null
                }
            }
        }
        mTimerViewModel.startTimer(0L, 10000L)

        binding.switchChannelButton.setOnClickListener(switchChannel)
        binding.landscapeButton.setOnClickListener(openLandscape)
    }


    override fun onDestroy() {
        super.onDestroy()
        nodePlayer?.release()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home arrow goes through onBackPressed so the stop command is sent there too.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The player stops while the screen is hidden and restarts in onResume; it is released
        // only in onDestroy.
        nodePlayer?.stop()
    }

    override fun onResume() {
        super.onResume()
        nodePlayer?.start()
    }

}
