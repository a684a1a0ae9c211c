/*
 * Shows the camera channels handed in by the live video screen so the user can pick some, and
 * returns the choice when Apply is pressed. The adapter holds the selection state, and this screen
 * reads it only at the end.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.VideoChannelAdapter
import app.binding.ActivityLiveVideoChannelListBinding
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import welratec.trakzee.models.VideoData

/**
 * The live video's channel picker: lists the channels of "liveVideoList" (with "All" first) and
 * answers result 1001 with the shown list, "All" included, in "channelList".
 */
class LiveVideoChannelListActivity :
    BaseActivity<ActivityLiveVideoChannelListBinding>(ActivityLiveVideoChannelListBinding::inflate) {

    private lateinit var channelAdapter: VideoChannelAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        setActionBarTitle(getString(R.string.channel))
        channelAdapter = VideoChannelAdapter(this, preferences)
        binding.rvChannelList.layoutManager = LinearLayoutManager(this)
        binding.rvChannelList.adapter = channelAdapter
        @Suppress("UNCHECKED_CAST")
        val channels = intent.getSerializableExtra("liveVideoList") as? ArrayList<VideoData>
        // A missing or empty list leaves the adapter unfilled rather than setting an empty list.
        if (!channels.isNullOrEmpty()) channelAdapter.setVideoList(channels)
        binding.btnApply.setOnClickListener {
            // The second part of the adapter's selectedChannels pair is what goes back; callers
            // must check for result code 1001, not RESULT_OK.
            setResult(1001, Intent().putExtra("channelList", channelAdapter.selectedChannels.second))
            finish()
        }
    }
}
