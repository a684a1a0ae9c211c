/*
 * Exposes the channel RecyclerView of playback_video_channel_list through a typed field. inflate
 * passes the new tree to bind, and bind either returns a complete binding or throws naming the
 * absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of playback_video_channel_list that its callers use; every one of them is required.
 */
public final class PlaybackVideoChannelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvChannelList;

  private PlaybackVideoChannelListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvChannelList) {
    this.rootView = rootView;
    this.rvChannelList = rvChannelList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackVideoChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackVideoChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to parent afterwards, and
    // only when the flag is true.
    View root = inflater.inflate(R.layout.playback_video_channel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackVideoChannelListBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labelled block exits either by returning or by breaking
    // with id set to rvChannelList.
    missingId: {
      id = R.id.rvChannelList;
      RecyclerView rvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      return new PlaybackVideoChannelListBinding((LinearLayout) rootView, rvChannelList);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
