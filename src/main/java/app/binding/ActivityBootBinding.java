/*
 * Binds the boot screen layout: a coordinator root holding a swipe-to-refresh container, status,
 * command and boot panels, several text views, and a bottom sheet for history. bind resolves
 * thirteen child views in field order and turns the bottom sheet include into a
 * LayHistoryBottomSheetBinding. The first missing view ends binding with a NullPointerException
 * naming its resource. The constructor only stores what bind found, so every public field is
 * non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_boot that its callers use; every one of them is required.
 */
public final class ActivityBootBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root returned by getRoot; bind casts the inflated root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout panelBoot;

  /**
   * A nested binding for the history bottom sheet include, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final LayHistoryBottomSheetBinding panelBottomSheet;

  @NonNull
  public final ConstraintLayout panelCommand;

  @NonNull
  public final ConstraintLayout panelStatus;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBootCommand;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvInactiveMessage;

  @NonNull
  public final TextView tvLastAction;

  @NonNull
  public final TextView tvLastUpdateTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as a plain View, so any view class in the layout satisfies the lookup for this ID.
   */
  @NonNull
  public final View viewBootButton;

  @NonNull
  public final View viewBootHistory;

  private ActivityBootBinding(@NonNull CoordinatorLayout rootView, @NonNull ConstraintLayout panelBoot, @NonNull LayHistoryBottomSheetBinding panelBottomSheet, @NonNull ConstraintLayout panelCommand, @NonNull ConstraintLayout panelStatus, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvBootCommand, @NonNull TextView tvCurrentStatus, @NonNull TextView tvInactiveMessage, @NonNull TextView tvLastAction, @NonNull TextView tvLastUpdateTime, @NonNull TextView tvStatus, @NonNull View viewBootButton, @NonNull View viewBootHistory) {
    this.rootView = rootView;
    this.panelBoot = panelBoot;
    this.panelBottomSheet = panelBottomSheet;
    this.panelCommand = panelCommand;
    this.panelStatus = panelStatus;
    this.swipeRefresh = swipeRefresh;
    this.tvBootCommand = tvBootCommand;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvInactiveMessage = tvInactiveMessage;
    this.tvLastAction = tvLastAction;
    this.tvLastUpdateTime = tvLastUpdateTime;
    this.tvStatus = tvStatus;
    this.viewBootButton = viewBootButton;
    this.viewBootHistory = viewBootHistory;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, which keeps the return value as the layout
    // root. Attaching happens afterward through addView, and only when attachToParent is true;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBootBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks to the shared throw below, with id naming the view
    // that failed.
    missingId: {
      id = R.id.panelBoot;
      ConstraintLayout panelBoot = ViewBindings.findChildViewById(rootView, id);
      if (panelBoot == null) {
        break missingId;
      }

      id = R.id.panelBottomSheet;
      // The include is checked for null first, so its absence is reported under panelBottomSheet
      // before LayHistoryBottomSheetBinding.bind runs.
      View panelBottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheetView == null) {
        break missingId;
      }
      LayHistoryBottomSheetBinding panelBottomSheet = LayHistoryBottomSheetBinding.bind(panelBottomSheetView);

      id = R.id.panelCommand;
      ConstraintLayout panelCommand = ViewBindings.findChildViewById(rootView, id);
      if (panelCommand == null) {
        break missingId;
      }

      id = R.id.panelStatus;
      ConstraintLayout panelStatus = ViewBindings.findChildViewById(rootView, id);
      if (panelStatus == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      // ActivityBuzzerBinding looks up the same ID name, swipeRefresh; each binding searches only
      // under its own root.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvBootCommand;
      TextView tvBootCommand = ViewBindings.findChildViewById(rootView, id);
      if (tvBootCommand == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatus;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tvInactiveMessage;
      TextView tvInactiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInactiveMessage == null) {
        break missingId;
      }

      id = R.id.tvLastAction;
      TextView tvLastAction = ViewBindings.findChildViewById(rootView, id);
      if (tvLastAction == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateTime;
      TextView tvLastUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewBootButton;
      // viewBootButton and viewBootHistory come last, so they are reported only when all earlier
      // views are present.
      View viewBootButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBootButton == null) {
        break missingId;
      }

      id = R.id.viewBootHistory;
      View viewBootHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewBootHistory == null) {
        break missingId;
      }

      // All thirteen lookups passed. rootView is cast to CoordinatorLayout, which fails with
      // ClassCastException if the layout's root is another type.
      return new ActivityBootBinding((CoordinatorLayout) rootView, panelBoot, panelBottomSheet, panelCommand, panelStatus, swipeRefresh, tvBootCommand, tvCurrentStatus, tvInactiveMessage, tvLastAction, tvLastUpdateTime, tvStatus, viewBootButton, viewBootHistory);
    }
    // getResourceName gives package:type/entry text, for example ending in id/tvStatus when that
    // text view is missing. It throws Resources.NotFoundException itself if the ID is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
