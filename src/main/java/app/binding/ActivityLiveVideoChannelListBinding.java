/*
 * Inflates or wraps activity_live_video_channel_list and exposes its LinearLayout root, the
 * channel RecyclerView and the apply Button. Both inflate overloads go through bind, which finds
 * the RecyclerView and then the Button. If either is missing, the labeled block ends and that ID
 * is reported by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_live_video_channel_list that its callers use; every one of them is required.
 */
public final class ActivityLiveVideoChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChannelList;

  @NonNull
  public final Button btnApply;

  private ActivityLiveVideoChannelListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChannelList, @NonNull Button btnApply) {
    this.rootView = rootView;
    this.rvChannelList = rvChannelList;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent is handled by the addView below
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_live_video_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoChannelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvChannelList;
      RecyclerView rvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a LinearLayout fails
      // here with ClassCastException rather than with the missing-ID error.
      return new ActivityLiveVideoChannelListBinding((LinearLayout) rootView, rvChannelList, btnApply);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing btnApply is
    // reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
