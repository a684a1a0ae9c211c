/*
 * Binds the announcements screen layout, whose ConstraintLayout root holds an included empty-state
 * panel, a load-more progress bar and the announcements list. bind resolves them in that order and
 * wraps the included panel in its own LayNoDataBinding. It throws with the resource name of the
 * first view not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_announcements that its callers use; every one of them is required.
 */
public final class ActivityAnnouncementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding over the included no-data layout; its inner views are reached through this object.
   */
  @NonNull
  public final LayNoDataBinding layNoData;

  @NonNull
  public final ProgressBar progressLoadMore;

  @NonNull
  public final RecyclerView rvAnnouncements;

  private ActivityAnnouncementsBinding(@NonNull ConstraintLayout rootView, @NonNull LayNoDataBinding layNoData, @NonNull ProgressBar progressLoadMore, @NonNull RecyclerView rvAnnouncements) {
    this.rootView = rootView;
    this.layNoData = layNoData;
    this.progressLoadMore = progressLoadMore;
    this.rvAnnouncements = rvAnnouncements;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_announcements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layNoData;
      // The include is fetched as a plain View because its type comes from the included layout. A
      // null here means no descendant of rootView carries this ID.
      View layNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataView == null) {
        break missingId;
      }
      LayNoDataBinding layNoData = LayNoDataBinding.bind(layNoDataView);

      id = R.id.progressLoadMore;
      ProgressBar progressLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadMore == null) {
        break missingId;
      }

      id = R.id.rvAnnouncements;
      RecyclerView rvAnnouncements = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnouncements == null) {
        break missingId;
      }

      // This line runs only when all three lookups succeeded, so every field of the new binding is
      // non-null, as its annotations promise.
      return new ActivityAnnouncementsBinding((ConstraintLayout) rootView, layNoData, progressLoadMore, rvAnnouncements);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
