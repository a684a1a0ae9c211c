/*
 * Binds activity_job_playback, a CoordinatorLayout root with one required FrameLayout map
 * container. inflate creates the tree and passes it to bind. bind either finds the container by id
 * and builds the holder or throws, naming the id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_job_playback that its callers use; every one of them is required.
 */
public final class ActivityJobPlaybackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  private ActivityJobPlaybackBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies only layout params; attaching to it is done by the addView
    // below.
    View root = inflater.inflate(R.layout.activity_job_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPlaybackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapContainer;
      // Only the children of rootView are searched, and the match is cast to FrameLayout.
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The layout root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityJobPlaybackBinding((CoordinatorLayout) rootView, mapContainer);
    }
    // With a single lookup, a missing view here always reports the mapContainer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
