/*
 * Shows one ADAS event as either a still image or a video stream, picked by the "imageVideoType"
 * extra: "image" selects the image layout, and any other value, missing included, selects the
 * video layout. init reads the event and driver name, fills the toolbar and wires the play/pause
 * button and the player view. playVideo gets a NodePlayer from ExtraUtils and answers its delegate
 * events by posting UI changes to the player view, and stopAndRelease and onDestroy free the
 * player. nodePlayer is the shared state: it is null before a player exists and after a release.
 */
package welratec.trakzee.reports.adas

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding.AdasImageVideoBinding
import app.ui.helpers.ImageViewUtilsKt
import app.ui2.BaseActivity
import cn.nodemedia.NodePlayer
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gentrax.gentrax.R
import welratec.trakzee.extra.ExtraUtils
import welratec.trakzee.models.ADASDetailModel

class ADASImageVideoActivity : BaseActivity<AdasImageVideoBinding>(AdasImageVideoBinding::inflate) {

    /**
     * Filled from the "adasDetailData" extra in init; the play/pause listener later reads its
     * videoPath to build a player again.
     */
    private lateinit var item: ADASDetailModel.AdasEventDetail
    private var nodePlayer: NodePlayer? = null

    private var driverName: String = ""
    /**
     * Milliseconds (3000 = 3 s) between showing the play/pause button and a posted hideControls
     * call.
     */
    private val controlsTimeout: Long = 3000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }


    override fun onDestroy() {
        super.onDestroy()
        // After stopAndRelease the field is null, so the safe call does not release the same
        // player a second time.
        nodePlayer?.release()

    }

    override fun onPause() {
        super.onPause()
        if (nodePlayer != null) {
            // Pausing switches the icon to play, so the next tap on the button reads as resume.
            updatePlayPauseIcon(false)
            nodePlayer?.pause()
            // Only change play/pause button visibility if the loading isn't showing
            if (binding.layVideo.layLoading.visibility != View.VISIBLE) {
                binding.layVideo.ivPlayPause.visibility =
                    View.VISIBLE  // Show play button when paused
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when no player exists or it is already playing, so resuming never restarts a
        // running stream.
        if (nodePlayer != null && !nodePlayer!!.isPlaying) {
            updatePlayPauseIcon(true)
            nodePlayer?.start()
            // Only hide controls if the loading isn't showing
            if (binding.layVideo.layLoading.visibility != View.VISIBLE) {
                binding.layVideo.ivPlayPause.visibility = View.VISIBLE  // Keep control visible initially
                Handler(Looper.getMainLooper()).postDelayed({
                    hideControls()
                }, controlsTimeout)  // Hide controls after a delay
            }
        }
    }

    private fun init() {
        setupToolbar()
        enableHomeUp()

        if (intent != null) {

            // getSerializableExtra returns null for a missing extra, and the cast to a non-null
            // type then throws.
            item = intent.getSerializableExtra("adasDetailData") as ADASDetailModel.AdasEventDetail
            driverName = intent.getStringExtra("driverName") ?: ""

            val imageVideoType = intent.getStringExtra("imageVideoType")
            // Any other value, or no extra at all, falls through to the video branch.
            val isImageTypeBoolean = imageVideoType == "image"


            if (isImageTypeBoolean) {
                binding.layImage.root.visibility = View.VISIBLE
                binding.layVideo.root.visibility = View.GONE
                loadImage(item.imagePath)
            } else {
                binding.layImage.root.visibility = View.GONE
                binding.layVideo.root.visibility = View.VISIBLE
                playVideo(item.videoPath)
            }
            setTitleText(item.vehicleNumber)
            setToolbarSubtitle(driverName)
            permissionHelper.setStatusBarColor(this, R.color.colorLiveStreamBg)
            setHomeIndicator(R.drawable.ic_back_blue)
            // A colour value, not a colour resource (which setSubtitleColor takes).
            toolbar?.setSubtitleTextColor(Color.parseColor("#4986F7"))
        }

        binding.layVideo.ivPlayPause.setOnClickListener {
            // A null player compares as not playing, so the else branch covers both a first start
            // and a resume.
            if (nodePlayer?.isPlaying == true) {
                updatePlayPauseIcon(false)
                nodePlayer?.pause()  // Pause the video
                // Show the play button when paused
                it.visibility = View.VISIBLE
            } else {
                // There is no player yet, or stopAndRelease released it, so loading is shown and
                // playVideo builds a new one.
                if (nodePlayer == null) {
                    binding.layVideo.layLoading.visibility = View.VISIBLE
                    playVideo(item.videoPath)  // Start the video if not started yet
                } else {
                    // Resume the video
                    nodePlayer?.start() // This resumes the paused video
                }
                updatePlayPauseIcon(true)   // Update icon to pause when the video starts
            }
        }

        // Toggle overlay visibility on click
        binding.layVideo.nodePlayerView.setOnClickListener {
            // Taps toggle the button only while loading is gone, so a tap cannot show it over the
            // loading or error state.
            if (binding.layVideo.layLoading.visibility == View.GONE) {
                if (binding.layVideo.ivPlayPause.visibility == View.VISIBLE) {
                    binding.layVideo.ivPlayPause.visibility =
                        View.GONE  // Hide the overlay (play/pause button)
                } else {
                    binding.layVideo.ivPlayPause.visibility =
                        View.VISIBLE  // Show the overlay (play/pause button)
                    // Each reveal posts its own hide, and earlier posts are not removed, so one
                    // may hide the button sooner than controlsTimeout after this tap.
                    Handler(Looper.getMainLooper()).postDelayed({
                        hideControls()
                    }, controlsTimeout)  // Hide the controls after a delay
                }
            }
        }
    }


    private fun loadImage(imageURL: String?) {
        // When isLocationEnabled is false, enableLocation is called instead and no image request
        // is made in this call.
        if (isLocationEnabled()) {
            binding.layImage.progressBar.visibility = View.VISIBLE
            ImageViewUtilsKt.loadImage(
                binding.layImage.ivAdasImage,
                imageURL,
                object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.layImage.progressBar.visibility = View.GONE
                        // Returning false lets Glide go on and put the bitmap into the target.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.layImage.progressBar.visibility = View.GONE
                        showToast(getString(R.string.fail_to_load_image))
                        // Returning false leaves Glide's own failure handling on the target in
                        // place.
                        return false
                    }
                },
            )
        } else {
            enableLocation()
        }
    }

    private fun playVideo(videoURL: String?) {
        if (isLocationEnabled()) {
            binding.layVideo.ivPlayPause.visibility = View.GONE
            // ExtraUtils creates the player on nodePlayerView for videoURL, and the delegate below
            // is set on that instance only.
            nodePlayer = ExtraUtils.startStreamPlayer(this, binding.layVideo.nodePlayerView, videoURL, true)
            // Player event codes reported by the delegate
            nodePlayer?.setNodePlayerDelegate { player, event, msg ->
                when (event) {
                    // Event codes other than 1101, 1102 and 1103 are ignored, and each handled one
                    // posts its UI work to the player view so it runs on the main thread.
                    1101 -> {
                        binding.layVideo.nodePlayerView.post {
                            showVideoError()
                        }
                    }

                    1102 -> {
                        binding.layVideo.nodePlayerView.post {
                            hideVideoLoading()
                        }
                    }

                    1103 -> {
                        // Nothing is released if the player was already set to null when this
                        // event arrives.
                        if (nodePlayer?.isPlaying == true) {
                            // A player that is paused when this event comes is left in place.
                            binding.layVideo.nodePlayerView.post {
                                stopAndRelease()
                            }
                        }
                    }
                }
            }
        } else {
            enableLocation()
        }
    }

    private fun hideVideoLoading() {
        binding.layVideo.layLoading.visibility = View.GONE
    }

    private fun showVideoError() {
        // The loading layout doubles as the error state: while it is visible, view taps stop
        // toggling and onPause and onResume leave the button alone.
        binding.layVideo.ivPlayPause.visibility = View.GONE
        binding.layVideo.layLoading.visibility = View.VISIBLE
    }

    private fun stopAndRelease() {
        nodePlayer?.stop()
        nodePlayer?.release()
        // Null marks that no player exists, so the next play/pause tap goes through playVideo
        // again.
        nodePlayer = null
        binding.layVideo.ivPlayPause.visibility = View.VISIBLE
        updatePlayPauseIcon(false)
    }


    // Hide play/pause buttons after timeout
    private fun hideControls() {
        binding.layVideo.ivPlayPause.visibility = View.GONE
    }

    // Update the play/pause button icon based on video playback state
    private fun updatePlayPauseIcon(isPlaying: Boolean) {
        binding.layVideo.ivPlayPause.setImageResource(
            if (isPlaying) R.drawable.ic_adas_video_pause_blue else R.drawable.ic_adas_video_play_blue
        )
    }
}
