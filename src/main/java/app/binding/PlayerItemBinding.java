/*
 * Binds player_item, giving callers its player view, a loading ProgressBar and a full-screen
 * TextView under a ConstraintLayout root. A caller inflates through inflate or wraps an existing
 * tree with bind. Both paths run the same three required lookups, and the first absent view aborts
 * with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.nodemedia.NodePlayerView;
import com.gentrax.gentrax.R;

/**
 * Holds the views of player_item that its callers use; every one of them is required.
 */
public final class PlayerItemBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the ConstraintLayout type rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NodePlayerView playerView;

  @NonNull
  public final ProgressBar loadingNodePlayer;

  @NonNull
  public final TextView viewFullScreen;

  private PlayerItemBinding(@NonNull ConstraintLayout rootView, @NonNull NodePlayerView playerView, @NonNull ProgressBar loadingNodePlayer, @NonNull TextView viewFullScreen) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.loadingNodePlayer = loadingNodePlayer;
    this.viewFullScreen = viewFullScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView below attaches the root, so a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run playerView, loadingNodePlayer, viewFullScreen. id holds the one being searched,
    // so the error below reports whichever was missing first.
    missingId: {
      id = R.id.playerView;
      NodePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.loadingNodePlayer;
      ProgressBar loadingNodePlayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingNodePlayer == null) {
        break missingId;
      }

      id = R.id.viewFullScreen;
      TextView viewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewFullScreen == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view; the cast requires the root to be a
      // ConstraintLayout.
      return new PlayerItemBinding((ConstraintLayout) rootView, playerView, loadingNodePlayer, viewFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
