/*
 * Plays a video in a VideoView with standard media controls, using a path taken from the launching
 * intent, and shows a progress bar while the player buffers. The playback position is stored when
 * the activity pauses and restored when it resumes, and a back button leaves the screen.
 */
package welratec.trakzee.main.livecamera;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import app.ui2.BaseActivity;
import app.binding.ActivityVideoPlayerBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayerActivity extends BaseActivity<ActivityVideoPlayerBinding> {
    /**
     * Position in milliseconds at the last pause. It is zero until the first pause, so the first
     * resume seeks to the start.
     */
    private int savedPosition;
    /**
     * Path handed to the VideoView; set to an empty string when the intent has extras but no
     * videoUrl.
     */
    private String videoUrl = "";

    public VideoPlayerActivity() {
        super(VideoPlayerInflater.INSTANCE);
    }

    private static final void goBack(VideoPlayerActivity videoPlayerActivity, View view) {
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        videoPlayerActivity.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The player is set up only when the intent carries extras. Without them no path is set,
        // but the back button below is still wired.
        if (getIntent().getExtras() != null) {
            String stringExtra = getIntent().getStringExtra("videoUrl");
            String url = "";
            if (stringExtra != null) {
                url = stringExtra;
            }
            this.videoUrl = url;
            MediaController mediaController = new MediaController(this);
            // Anchoring the controller to the video view places the play and seek controls over
            // it.
            mediaController.setAnchorView(((ActivityVideoPlayerBinding) getBinding()).videoView);
            ((ActivityVideoPlayerBinding) getBinding()).videoView.setMediaController(mediaController);
            ((ActivityVideoPlayerBinding) getBinding()).videoView.setVideoPath(this.videoUrl);
            ((ActivityVideoPlayerBinding) getBinding()).videoView.requestFocus();
            ((ActivityVideoPlayerBinding) getBinding()).videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                    Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
                    // Show the progress indicator while buffering, hide it when rendering starts or buffering ends
                    if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        if (what != MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            if (what != MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                                // Any other info code is left unhandled, so false is returned for
                                // it.
                                return false;
                            }
                            ((ActivityVideoPlayerBinding) VideoPlayerActivity.this.getBinding()).progressBar.setVisibility(View.GONE);
                            return true;
                        }
                        ((ActivityVideoPlayerBinding) VideoPlayerActivity.this.getBinding()).progressBar.setVisibility(View.VISIBLE);
                        return true;
                    }
                    ((ActivityVideoPlayerBinding) VideoPlayerActivity.this.getBinding()).progressBar.setVisibility(View.GONE);
                    return true;
                }
            });
            ((ActivityVideoPlayerBinding) getBinding()).videoView.start();
        }
        VideoPlayerActivity activity = this;
        ((ActivityVideoPlayerBinding) getBinding()).btnBack.setOnClickListener(view -> goBack(activity, view));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before pausing so onResume can carry on from the same point.
        this.savedPosition = ((ActivityVideoPlayerBinding) getBinding()).videoView.getCurrentPosition();
        ((ActivityVideoPlayerBinding) getBinding()).videoView.pause();
    }

    @Override
    protected void onResume() {
        // This also runs right after onCreate, while the saved position is still zero, so that
        // first pass seeks to the start and calls start a second time.
        super.onResume();
        ((ActivityVideoPlayerBinding) getBinding()).videoView.seekTo(this.savedPosition);
        ((ActivityVideoPlayerBinding) getBinding()).videoView.start();
    }
}
