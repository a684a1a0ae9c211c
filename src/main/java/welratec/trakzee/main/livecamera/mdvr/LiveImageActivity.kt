package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import app.binding.LiveImageBinding
import app.ui2.BaseActivity
import com.gentrax.gentrax.R
import welratec.trakzee.models.VideoData

/**
 * One MDVR channel's snapshot screen, opened from the snapshot channel list with the channel in
 * "videoData"; it is titled with the channel and shows the snapshot view.
 */
class LiveImageActivity : BaseActivity<LiveImageBinding>(LiveImageBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        val channel = intent.getSerializableExtra("videoData") as? VideoData
        setActionBarTitle(channel?.channelTitle ?: getString(R.string.snapshot))
        binding.ivMdvrSnapshot.setImageResource(R.drawable.kyc_placeholder)
    }
}
