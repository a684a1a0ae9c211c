/*
 * Gives typed access to the views of fragment_dashboard_customize under a ConstraintLayout root:
 * three AppCompatImageView icons, two SwipeRefreshLayouts and a LinearLayout container. inflate
 * produces the tree, and bind looks up the six children by id in field order. bind constructs the
 * binding only when all six exist; otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class FragmentDashboardCustomizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAnnouncement;

  @NonNull
  public final AppCompatImageView ivEditWidget;

  @NonNull
  public final AppCompatImageView ivFilter;

  /**
   * refreshLayout and swipeRefresh are separate ids with separate fields; bind requires both and
   * does not check how they are nested.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * bind checks only that this container exists; whatever it holds is not bound here.
   */
  @NonNull
  public final LinearLayout widgetContainer;

  /**
   * Private, so only bind creates instances. The three AppCompatImageView and two
   * SwipeRefreshLayout parameters must stay in bind's order.
   */
  private FragmentDashboardCustomizeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAnnouncement, @NonNull AppCompatImageView ivEditWidget, @NonNull AppCompatImageView ivFilter, @NonNull SwipeRefreshLayout refreshLayout, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout widgetContainer) {
    this.rootView = rootView;
    this.ivAnnouncement = ivAnnouncement;
    this.ivEditWidget = ivEditWidget;
    this.ivFilter = ivFilter;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root for bind; attaching by hand
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardCustomizeBinding bind(@NonNull View rootView) {
    int id;
    // The first null leaves the block with id set. A layout lacking ivFilter reports
    // R.id.ivFilter, and the three later ids go unchecked.
    missingId: {
      id = R.id.ivAnnouncement;
      AppCompatImageView ivAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncement == null) {
        break missingId;
      }

      id = R.id.ivEditWidget;
      AppCompatImageView ivEditWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWidget == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      AppCompatImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.widgetContainer;
      LinearLayout widgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentDashboardCustomizeBinding((ConstraintLayout) rootView, ivAnnouncement, ivEditWidget, ivFilter, refreshLayout, swipeRefresh, widgetContainer);
    }
    // The resource name goes into the NullPointerException message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
