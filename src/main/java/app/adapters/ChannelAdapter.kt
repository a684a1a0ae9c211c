/*
 * Plays one video stream per selected VideoData in a RecyclerView, pairing each row's
 * NodePlayerView with its own NodePlayer. setVideoItems filters and installs the list.
 * onBindViewHolder sets margins for grid or list mode and calls bindPlayer when needed. bindPlayer
 * creates the player, records it in players and on the holder, and ties the player's events to the
 * row's progress bar. startAllPlayers, stopAllPlayers and releaseAllPlayers act only on the
 * players recorded in that list.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlayerItemBinding
import cn.nodemedia.NodePlayer
import cn.nodemedia.NodePlayerView
import cn.nodemedia.NodePlayerView.UIViewContentMode
import com.gentrax.gentrax.R
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.VideoData

class ChannelAdapter(
    private val context: Context,
    private val onFullScreenClickListener: OnFullScreenClickListener
) : RecyclerView.Adapter<ChannelAdapter.PlayerViewHolder>() {

    /**
     * Filled by bindPlayer in the order players are created, not by adapter position; a player is
     * added only while the list's size differs from itemCount.
     */
    private val players = ArrayList<NodePlayer>()
    private var videoItems : ArrayList<VideoData> = ArrayList()
    /**
     * Read only in onBindViewHolder, so a change shows only on rows bound afterwards.
     */
    var fullScreen = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        val binding = PlayerItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return PlayerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        holder.playerView.setUIViewContentMode(UIViewContentMode.ScaleToFill)
        val params: ConstraintLayout.LayoutParams
        if (fullScreen) {
            params = holder.playerView.layoutParams as ConstraintLayout.LayoutParams
            val margin =
                context.resources.getDimension(R.dimen.player_grid_margin).toInt()
            params.setMargins(margin, margin, margin, margin)
        } else {
            params = holder.playerView.layoutParams as ConstraintLayout.LayoutParams
            val margin =
                context.resources.getDimension(R.dimen.player_list_margin).toInt()
            // In list mode only row 0 gets a top margin. With a margin of 8, row 1 sits under row
            // 0's bottom margin of 8 and has a top margin of 0, so the gap between rows is one
            // margin, not two.
            if (position != 0) {
                params.setMargins(margin, 0, margin, margin)
            } else {
                params.setMargins(margin, margin, margin, margin)
            }
        }
        holder.playerView.layoutParams = params

        holder.fullScreenView.setOnClickListener {
            stopAllPlayers()
            onFullScreenClickListener.onItemClick(position, videoItems[position])
        }
        // A holder gets a new player unless its own one is still held for this same item.
        if (holder.item !== videoItems[position] || holder.player !in players) {
            bindPlayer(holder)
        }
    }

    override fun getItemCount() = videoItems.size

    private fun bindPlayer(holder: PlayerViewHolder) {
        // A negative position (NO_POSITION) means the holder has no adapter item, and nothing is
        // bound.
        val index = holder.bindingAdapterPosition
        if (index >= 0) {
            // The player the holder showed before (another item's) is dropped and released, unless setVideoItems dropped it.
            holder.player?.let { if (players.remove(it)) it.release() }
            val player = ExtraUtils.createNodePlayer(context, holder.playerView, videoItems[index].videoUrl,
                false
            )
            if (players.size != itemCount) {
                players.add(player)
            }
            holder.player = player
            holder.item = videoItems[index]
            // View changes are posted so that they run on playerView's UI thread. Event 1101 shows
            // the progress bar, 1102 hides it, and 1103 hides it and then stops and releases the
            // player that raised the event.
            player.setNodePlayerDelegate { nodePlayer, event, msg ->
                Log.d("NodePlayer", "Event: $event Message: $msg")
                when (event) {
                    1101 -> {
                        holder.playerView.post {
                            showLoading(holder)
                        }
                    }
                    1102 -> {
                        holder.playerView.post {
                            hideLoading(holder)
                        }
                        holder.playerView.setUIViewContentMode(UIViewContentMode.ScaleToFill)
                    }
                    1103 -> {
                        holder.playerView.post {
                            releasePlayerView(holder, nodePlayer)
                        }
                    }
                }
            }
        }
    }

    private fun showLoading(holder: PlayerViewHolder) {
        holder.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoading(holder: PlayerViewHolder) {
        holder.progressBar.visibility = View.GONE
    }

    private fun releasePlayerView(holder: PlayerViewHolder, player: NodePlayer) { // hide loading anyway
        holder.progressBar.visibility = View.GONE
        player.stop()
        player.release()
    }

    /**
     * Edits the caller's list in place, walking backwards so that each removeAt leaves the indices
     * still to be visited unchanged: [sel, unsel, sel] keeps index 2, drops index 1 and keeps
     * index 0. Clearing players makes each row's next bind build a new player.
     */
    fun setVideoItems(arrayList: ArrayList<VideoData>) {
        this.videoItems.clear()
        players.clear()
        // Keep only the selected videos
        for (i in arrayList.size -1 downTo 0) {
            if (!arrayList[i].isSelected) {
                arrayList.removeAt(i)
            }
        }
        this.videoItems = arrayList
        notifyDataSetChanged()
    }

    fun releaseAllPlayers() {
        for (player in players) {
            player.release()
        }
    }

    fun startAllPlayers() {
        for (player in players) {
            player.start()
        }
    }

    fun stopAllPlayers() {
        for (player in players) {
            player.stop()
        }
    }

    interface OnFullScreenClickListener {
        fun onItemClick(
            position: Int,
            data: VideoData
        )
    }

    /**
     * player and item record what bindPlayer last attached, so onBindViewHolder can skip building
     * a new player.
     */
    class PlayerViewHolder(binding: PlayerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var playerView: NodePlayerView = binding.playerView
        var progressBar: ProgressBar = binding.loadingNodePlayer
        var fullScreenView: View = binding.viewFullScreen
        var player: NodePlayer? = null
        var item: VideoData? = null
    }

}
