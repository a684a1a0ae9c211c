/*
 * Binds the activity_dash_cam_video layout to typed fields for the player view, a progress bar and
 * two buttons. inflate builds the view tree from the layout resource and hands its root to bind.
 * bind finds the four children below that root in a fixed order and calls the private constructor
 * only once all of them are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.nodemedia.NodePlayerView;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_dash_cam_video that its callers use; every one of them is required.
 */
public final class ActivityDashCamVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NodePlayerView nodePlayerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button switchChannelButton;

  @NonNull
  public final Button landscapeButton;

  /**
   * Private, so bind is the only way to build one, and bind calls it only after every lookup has
   * returned a view.
   */
  private ActivityDashCamVideoBinding(@NonNull LinearLayout rootView, @NonNull NodePlayerView nodePlayerView, @NonNull ProgressBar progressBar, @NonNull Button switchChannelButton, @NonNull Button landscapeButton) {
    this.rootView = rootView;
    this.nodePlayerView = nodePlayerView;
    this.progressBar = progressBar;
    this.switchChannelButton = switchChannelButton;
    this.landscapeButton = landscapeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashCamVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is nothing to build LayoutParams from, so the layout root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashCamVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which is the view bind needs. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dash_cam_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashCamVideoBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so breaking out of the labeled block leaves id naming
    // the first missing view in this order.
    int id;
    missingId: {
      id = R.id.nodePlayerView;
      NodePlayerView nodePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (nodePlayerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.switchChannelButton;
      Button switchChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (switchChannelButton == null) {
        break missingId;
      }

      id = R.id.landscapeButton;
      Button landscapeButton = ViewBindings.findChildViewById(rootView, id);
      if (landscapeButton == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root class throws ClassCastException
      // here.
      return new ActivityDashCamVideoBinding((LinearLayout) rootView, nodePlayerView, progressBar, switchChannelButton, landscapeButton);
    }
    // getResourceName gives the package:type/entry form, so a missing progress bar is reported as
    // ...:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
