package welratec.trakzee.main.livecamera.mdvr

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import com.gentrax.gentrax.R

/**
 * Full-screen player for one camera channel: plays "channelUrl" (live or recorded, per
 * "isFromLive") titled with "channelName" (or "channelNumber"); a failed connection is told to the user.
 */
class LiveVideoLandscapeActivity : AppCompatActivity() {

    private lateinit var player: NodePlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = NodePlayerView(this)
        setContentView(playerView)
        // The channel lists hand its title; the dash cam hands only its number, titled as it titles its channels.
        title = intent.getStringExtra("channelName")
            ?: intent.getStringExtra("channelNumber")?.let { getString(R.string.channel) + " " + it } ?: ""
        player = NodePlayer(this)
        player.setPlayerView(playerView)
        player.setInputUrl(intent.getStringExtra("channelUrl"))
        player.setNodePlayerDelegate { _, event, _ ->
            if (event == NodePlayer.EVENT_CONNECTION_FAILED) {
                runOnUiThread { Toast.makeText(this, "Connection failed", Toast.LENGTH_SHORT).show() }
            }
        }
        player.start()
    }

    override fun onDestroy() {
        player.stop()
        player.release()
        super.onDestroy()
    }
}
