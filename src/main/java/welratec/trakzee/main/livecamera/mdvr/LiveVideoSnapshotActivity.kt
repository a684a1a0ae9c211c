/*
 * Lists a vehicle's camera channels so the user can pick one for a snapshot. onCreate reads the
 * vehicle id, IMEI and vehicle option from the intent extras. setupRecyclerView then fills the
 * list with VideoData rows that buildVideoList makes from the option's channel list. Picking a row
 * opens LiveImageActivity with those same values plus the chosen channel. When no rows can be
 * built, the empty view is shown in place of the list.
 */
package welratec.trakzee.main.livecamera.mdvr

import app.adapters.VideoChannelAdapter2
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import app.binding.ActivityLiveVideoSnapshotBinding
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.VideoData
import java.util.Locale

class LiveVideoSnapshotActivity : BaseActivity<ActivityLiveVideoSnapshotBinding>(ActivityLiveVideoSnapshotBinding::inflate),
    VideoChannelAdapter2.VideoChannelListener {

    private var vehicleOption: SingleVehicleOptionItem? = null
    private var imei: Long = 0
    private var vehicleId = 0
    private var snapshotList: ArrayList<VideoData> = ArrayList()
    private lateinit var adapter: VideoChannelAdapter2

    private fun buildVideoList(): ArrayList<VideoData> {
        // The size guard fills the list only once, so a second call returns the rows already built
        // instead of adding duplicates. A null option or missing video data leaves the list empty.
        if (snapshotList.size == 0) {
            vehicleOption?.videoData?.apply {
                channelList.forEach { channel ->
                    val data = VideoData()
                    channel.channelNo.let {
                        // The fixed English locale keeps the padded digits ASCII. Channel 3
                        // becomes "03", and its title is the channel string resource followed by "
                        // 03".
                        val num = String.format(Locale.ENGLISH, "%02d", it)
                        data.channelNumber = num
                        data.channelTitle = "${getString(R.string.channel)} $num"
                        data.storageServer = storageServer
                        data.cameraTypeName = cameraTypeName
                    }
                    snapshotList.add(data)
                }
            }
        }
        return snapshotList
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = VideoChannelAdapter2(this, this)
        binding.recyclerView.adapter = adapter
        adapter.setVideos(buildVideoList())

        binding.emptyLayout.noDataView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        // The check runs after the adapter is given the list, so an empty channel list swaps the
        // list for the no-data view.
        if (snapshotList.size == 0) {
            binding.emptyLayout.noDataView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * The extra keys here, such as "vehicleId" and "imeiNo", are the ones LiveImageActivity has to
     * read.
     */
    override fun onChannelSelected(liveVideoItem: VideoData, channelNum: String) {
        startActivity(
            Intent(this, LiveImageActivity::class.java)
                .putExtra("toolTipModel", vehicleOption)
                .putExtra("vehicleId", vehicleId)
                .putExtra("imeiNo", imei)
                .putExtra("videoData", liveVideoItem)
                .putExtra("channelNumber", channelNum)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        permissionHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
        setHomeIndicator(R.drawable.ic_back_blue)
        setActionBarTitle(getString(R.string.snapshot))
        // Without extras, setupRecyclerView never runs, so the adapter is never created and both
        // views keep their layout visibility.
        if (intent.extras != null) {
            vehicleId = intent.getIntExtra("vehicleId", 0)
            imei = intent.getLongExtra("imeiNo", 0)
            vehicleOption = intent.getSerializableExtra("toolTipModel") as SingleVehicleOptionItem
            setupRecyclerView()
        }
    }

}
