/*
 * Lists one row per video channel of the vehicle passed in the intent and, when a row is tapped,
 * opens playback of that channel over the received time range. onCreate reads the vehicle id,
 * IMEI, option item and from/to times from the extras, then setupChannelRecycler builds rows from
 * the option item's video data and hands them to the adapter. The adapter calls back
 * onChannelSelected, which writes the chosen channel into the shared option item and forwards it,
 * with the range and the channel's details, to the playback screen when location is enabled.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.VideoChannelAdapter2
import app.ui2.BaseActivity
import app.binding.PlaybackVideoChannelListBinding
import com.gentrax.gentrax.R
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData

class PlaybackVideoChannelListActivity :
    BaseActivity<PlaybackVideoChannelListBinding>(PlaybackVideoChannelListBinding::inflate),
    VideoChannelAdapter2.VideoChannelListener {
    private var disposable: Disposable? = null
    private lateinit var channelListAdapter: VideoChannelAdapter2
    /**
     * Assigned only in onCreate when extras exist; both buildChannelList and onChannelSelected
     * read it, so it must be set before setupChannelRecycler runs.
     */
    private lateinit var singleVehicleOptionItem: SingleVehicleOptionItem
    /**
     * Playback window from the "from" and "to" extras, passed through unchanged; 0 when the extra
     * is absent.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var vehicleId: Int = 0
    private var imeiNo: Long = 0
    /**
     * Row cache, filled once by buildChannelList and reused on later calls.
     */
    private val channels = ArrayList<VideoData>()
    private var channelNumbers = ArrayList<String>()
    /**
     * Keyed by two-digit channel number; onChannelSelected sends the matching value, or null when
     * the key has no entry.
     */
    private val channelStatusUrls = LinkedHashMap<String, String>()

    /**
     * Builds rows only while the cache is empty, so repeated calls return the same list without
     * duplicates. Channels are numbered from 1 and zero-padded, e.g. totalChannel 3 gives "01",
     * "02", "03", each titled with the channel string plus that number. If videoData is null the
     * list stays empty.
     */
    private fun buildChannelList(): ArrayList<VideoData> {
        if (channels.size == 0) {
            singleVehicleOptionItem.videoData?.let { videoData ->
                for (i in 0 until videoData.totalChannel) {
                    // Locale.ENGLISH keeps ASCII digits whatever the device locale.
                    val channelString = String.format(Locale.ENGLISH, "%02d", i + 1)
                    channelNumbers.add(channelString)
                    val channelData = VideoData()
                    channelData.channelNumber = channelString
                    channelData.channelTitle = getString(R.string.channel) + " " + channelString
                    channelData.storageServer = videoData.storageServer
                    channelData.cameraTypeName = videoData.cameraTypeName
                    channels.add(channelData)
                }
            }
        }
        return channels
    }

    private fun setupChannelRecycler() {
        binding.rvChannelList.layoutManager = LinearLayoutManager(this)
        // The activity is passed both as context and as the selection listener.
        channelListAdapter = VideoChannelAdapter2(this, this)
        binding.rvChannelList.adapter = channelListAdapter
        val channelList = buildChannelList()
        channelListAdapter.setVideos(channelList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        getPermissionHelper().setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIndicator(R.drawable.ic_back_blue)
        setActionBarTitle(getString(R.string.playback_video))
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicle_id", 0)
            imeiNo = intent.getLongExtra("imeiNo", 0)
            singleVehicleOptionItem = intent
                .getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            startTime = intent.getLongExtra("from", 0)
            endTime = intent.getLongExtra("to", 0)
        }
        // Must follow the extras block because the rows are built from the option item.
        setupChannelRecycler()
    }

    /**
     * Changes the shared option item's channelNumber before sending the item on, so the playback
     * screen receives it with this channel set. Nothing happens when the item has no video data.
     */
    override fun onChannelSelected(
        liveVideoItem: VideoData,
        channelNum: String
    ) {
        singleVehicleOptionItem.videoData?.let { videoData ->
            videoData.channelNumber = liveVideoItem.channelNumber
            if (isLocationEnabled()) {
                val intent = Intent(this, PlaybackVideoActivity::class.java)
                    .putExtra("from", startTime)
                    .putExtra("to", endTime)
                    .putExtra("vehicle_id", vehicleId)
                    .putExtra("imeiNo", imeiNo)
                    .putExtra("channelReceiverUrl", liveVideoItem.storageServer)
                    .putExtra("channelCameraType", liveVideoItem.cameraTypeName)
                    .putExtra("channelName", liveVideoItem.channelTitle)
                    .putExtra("channelNumber", channelNum)
                    .putExtra("channelStatusUrl", channelStatusUrls[channelNum])
                    .putExtra("toolTipModel", singleVehicleOptionItem)
                startActivity(intent)
            } else {
                // Location is off: request it instead; no screen is opened in this call.
                enableLocation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call because the field may still be null at destroy time.
        disposable?.dispose()
    }
}
