/*
 * Binds a FrameLayout root containing a NodePlayerView, a ProgressBar and an AppCompatImageView,
 * each required. inflate inflates the layout and passes it to bind. bind resolves each child by id
 * and either returns a complete binding or throws, naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.nodemedia.NodePlayerView;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_adas_video that its callers use; every one of them is required.
 */
public final class LayAdasVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as NodePlayerView, so the view under this id must be that class or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NodePlayerView nodePlayerView;

  @NonNull
  public final ProgressBar layLoading;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  private LayAdasVideoBinding(@NonNull FrameLayout rootView, @NonNull NodePlayerView nodePlayerView, @NonNull ProgressBar layLoading, @NonNull AppCompatImageView ivPlayPause) {
    this.rootView = rootView;
    this.nodePlayerView = nodePlayerView;
    this.layLoading = layLoading;
    this.ivPlayPause = ivPlayPause;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAdasVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAdasVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields layout params for that parent while returning
    // the inflated root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lay_adas_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAdasVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order nodePlayerView, layLoading, ivPlayPause. The first null breaks out
    // of the block with id still naming that view.
    missingId: {
      id = R.id.nodePlayerView;
      NodePlayerView nodePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (nodePlayerView == null) {
        break missingId;
      }

      id = R.id.layLoading;
      ProgressBar layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      return new LayAdasVideoBinding((FrameLayout) rootView, nodePlayerView, layLoading, ivPlayPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
