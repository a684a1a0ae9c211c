/*
 * Wraps an inflated lay_job_details view tree in an object with one final reference per required
 * child view. Both inflate methods build the tree from the layout resource and pass it to bind;
 * bind can also be called directly on a tree inflated elsewhere. bind looks up every child by ID
 * in a fixed order and runs the private constructor only when all are found. The first ID that
 * cannot be found stops the lookups and is named in a NullPointerException, so a returned binding
 * never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of lay_job_details that its callers use; every one of them is required.
 */
public final class LayJobDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same view that was passed to
   * bind, narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout detailContent;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; nothing in this class starts or stops
   * its animation, so that is left to the holder of the binding.
   */
  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final ConstraintLayout panelJobDetailTooltip;

  @NonNull
  public final RecyclerView rvCheckpoints;

  @NonNull
  public final NestedScrollView scrollDetail;

  @NonNull
  public final TextView tvCheckpointsCount;

  @NonNull
  public final TextView tvCheckpointsLabel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMissedCount;

  @NonNull
  public final TextView tvMissedLabel;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUpcomingCount;

  @NonNull
  public final TextView tvUpcomingLabel;

  @NonNull
  public final TextView tvVisitedCount;

  @NonNull
  public final TextView tvVisitedLabel;

  @NonNull
  public final TextView tvWard;

  @NonNull
  public final TextView tvWardLabel;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneLabel;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once and none is ever null.
   */
  private LayJobDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout detailContent, @NonNull ShimmerFrameLayout loadingShimmer, @NonNull ConstraintLayout panelJobDetailTooltip, @NonNull RecyclerView rvCheckpoints, @NonNull NestedScrollView scrollDetail, @NonNull TextView tvCheckpointsCount, @NonNull TextView tvCheckpointsLabel, @NonNull TextView tvEndTime, @NonNull TextView tvMissedCount, @NonNull TextView tvMissedLabel, @NonNull TextView tvStartTime, @NonNull TextView tvUpcomingCount, @NonNull TextView tvUpcomingLabel, @NonNull TextView tvVisitedCount, @NonNull TextView tvVisitedLabel, @NonNull TextView tvWard, @NonNull TextView tvWardLabel, @NonNull TextView tvZone, @NonNull TextView tvZoneLabel) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.loadingShimmer = loadingShimmer;
    this.panelJobDetailTooltip = panelJobDetailTooltip;
    this.rvCheckpoints = rvCheckpoints;
    this.scrollDetail = scrollDetail;
    this.tvCheckpointsCount = tvCheckpointsCount;
    this.tvCheckpointsLabel = tvCheckpointsLabel;
    this.tvEndTime = tvEndTime;
    this.tvMissedCount = tvMissedCount;
    this.tvMissedLabel = tvMissedLabel;
    this.tvStartTime = tvStartTime;
    this.tvUpcomingCount = tvUpcomingCount;
    this.tvUpcomingLabel = tvUpcomingLabel;
    this.tvVisitedCount = tvVisitedCount;
    this.tvVisitedLabel = tvVisitedLabel;
    this.tvWard = tvWard;
    this.tvWardLabel = tvWardLabel;
    this.tvZone = tvZone;
    this.tvZoneLabel = tvZoneLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created with no parent, so it gets no
   * layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static LayJobDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build layout params for the root;
   * attaching is done with addView, so when attachToParent is true the parent must be non-null or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static LayJobDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is the literal false: with true, LayoutInflater.inflate would return the parent
    // rather than the layout's own root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.lay_job_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a required view is missing the exception is thrown while
    // the root is already attached to the parent.
    return bind(root);
  }

  /**
   * Reads an existing tree without inflating; ViewBindings.findChildViewById searches below
   * rootView, among its children, rather than matching rootView itself.
   */
  @NonNull
  public static LayJobDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this labelled block
    // leaves it naming the view that was not found; reaching the return at the end means all
    // nineteen lookups succeeded.
    missingId: {
      id = R.id.detailContent;
      // The generic result takes its type from this assignment, so a view with this ID of an
      // unrelated class throws ClassCastException here instead of reaching the missing-view path.
      LinearLayout detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }

      id = R.id.loadingShimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.panelJobDetailTooltip;
      ConstraintLayout panelJobDetailTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelJobDetailTooltip == null) {
        break missingId;
      }

      id = R.id.rvCheckpoints;
      RecyclerView rvCheckpoints = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckpoints == null) {
        break missingId;
      }

      id = R.id.scrollDetail;
      NestedScrollView scrollDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollDetail == null) {
        break missingId;
      }

      id = R.id.tvCheckpointsCount;
      TextView tvCheckpointsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckpointsCount == null) {
        break missingId;
      }

      id = R.id.tvCheckpointsLabel;
      TextView tvCheckpointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckpointsLabel == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvMissedCount;
      TextView tvMissedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedCount == null) {
        break missingId;
      }

      id = R.id.tvMissedLabel;
      TextView tvMissedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedLabel == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvUpcomingCount;
      TextView tvUpcomingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingCount == null) {
        break missingId;
      }

      id = R.id.tvUpcomingLabel;
      TextView tvUpcomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingLabel == null) {
        break missingId;
      }

      id = R.id.tvVisitedCount;
      TextView tvVisitedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedCount == null) {
        break missingId;
      }

      id = R.id.tvVisitedLabel;
      TextView tvVisitedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedLabel == null) {
        break missingId;
      }

      id = R.id.tvWard;
      TextView tvWard = ViewBindings.findChildViewById(rootView, id);
      if (tvWard == null) {
        break missingId;
      }

      id = R.id.tvWardLabel;
      TextView tvWardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWardLabel == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if both tvZone and tvZoneLabel are absent, the
      // exception names only tvZone and tvZoneLabel is never checked.
      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tvZoneLabel;
      TextView tvZoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneLabel == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a tree whose root is not a CoordinatorLayout
      // fails with ClassCastException, not with the missing-view error.
      return new LayJobDetailsBinding((CoordinatorLayout) rootView, detailContent, loadingShimmer, panelJobDetailTooltip, rvCheckpoints, scrollDetail, tvCheckpointsCount, tvCheckpointsLabel, tvEndTime, tvMissedCount, tvMissedLabel, tvStartTime, tvUpcomingCount, tvUpcomingLabel, tvVisitedCount, tvVisitedLabel, tvWard, tvWardLabel, tvZone, tvZoneLabel);
    }
    // getResourceName turns the integer ID into its full name of the form package:id/entry, so a
    // missing tvZoneLabel is reported with a name ending in id/tvZoneLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
