/*
 * Binds activity_video_player to a back Button, a VideoView and a ProgressBar under a LinearLayout
 * root. Both inflate() overloads create the layout and finish in bind(), which checks the three
 * ids in turn and builds the holder only when all are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_video_player that its callers use; every one of them is required.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * The VideoView is held like any other view; the holder does no playback setup.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull VideoView videoView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.videoView = videoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent true, addView below adds the root as the parent's last
    // child.
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error code after it.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityVideoPlayerBinding((LinearLayout) rootView, btnBack, videoView, progressBar);
    }
    // Example: a layout without progressBar passes the first two checks, breaks at the third, and
    // throws with a message ending in id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
