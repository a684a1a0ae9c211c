/*
 * Inflates or wraps activity_live_video_snapshot and exposes its LinearLayout root, a nested
 * no-data panel binding named emptyLayout and a RecyclerView. bind finds the panel view first and
 * wraps it with NoDataPanelBinding.bind before it looks for the list. The panel's binding is
 * therefore built, and then dropped, even when the list turns out to be missing.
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
 * Holds the views of activity_live_video_snapshot that its callers use; every one of them is required.
 */
public final class ActivityLiveVideoSnapshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataPanelBinding emptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityLiveVideoSnapshotBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding emptyLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveVideoSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveVideoSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_video_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveVideoSnapshotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // findChildViewById searches the views below rootView and returns null, rather than
      // throwing, when the ID is absent.
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      NoDataPanelBinding emptyLayout = NoDataPanelBinding.bind(emptyLayoutView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLiveVideoSnapshotBinding((LinearLayout) rootView, emptyLayout, recyclerView);
    }
    // Reached only through a break, with id holding the last ID tried, which is the first required
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
