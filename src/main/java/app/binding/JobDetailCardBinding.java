/*
 * Binds an inflated job_detail_card view tree: inflate builds it from the layout resource and
 * passes the root to bind, which looks up sixteen views below that root, fifteen TextViews and one
 * ProgressBar, and keeps them with the root in final fields. Lookups run in declaration order and
 * stop at the first null, which is reported by resource name in a NullPointerException. A returned
 * instance has every field set, and nothing in this class changes a field or touches the views'
 * content after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of job_detail_card that its callers use; every one of them is required.
 */
public final class JobDetailCardBinding implements ViewBinding {
  /**
   * Exact view passed to bind; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  /**
   * The only field that is not a TextView; bind keeps the reference and leaves its values as the
   * layout defined them.
   */
  @NonNull
  public final ProgressBar progressCheckpoints;

  @NonNull
  public final TextView tvCheckpointsStatus;

  @NonNull
  public final TextView tvActualStartTime;

  @NonNull
  public final TextView tvActualEndTime;

  @NonNull
  public final TextView tvPlannedStartTime;

  @NonNull
  public final TextView tvPlannedEndTime;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvVisitedPoints;

  @NonNull
  public final TextView tvVisitedPointsDetail;

  @NonNull
  public final TextView tvMissedPoints;

  @NonNull
  public final TextView tvDelayedVisitedPoints;

  @NonNull
  public final TextView tvEarlyVisitedPoints;

  @NonNull
  public final TextView tvDistanceCompleted;

  @NonNull
  public final TextView tvJobDistance;

  @NonNull
  public final TextView tvJobDuration;

  /**
   * Arguments follow the lookup order in bind; fifteen of them share the TextView type, so
   * swapping two in this call would still compile and leave those two fields pointing at each
   * other's views.
   */
  private JobDetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus, @NonNull ProgressBar progressCheckpoints, @NonNull TextView tvCheckpointsStatus, @NonNull TextView tvActualStartTime, @NonNull TextView tvActualEndTime, @NonNull TextView tvPlannedStartTime, @NonNull TextView tvPlannedEndTime, @NonNull TextView tvAlerts, @NonNull TextView tvVisitedPoints, @NonNull TextView tvVisitedPointsDetail, @NonNull TextView tvMissedPoints, @NonNull TextView tvDelayedVisitedPoints, @NonNull TextView tvEarlyVisitedPoints, @NonNull TextView tvDistanceCompleted, @NonNull TextView tvJobDistance, @NonNull TextView tvJobDuration) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
    this.progressCheckpoints = progressCheckpoints;
    this.tvCheckpointsStatus = tvCheckpointsStatus;
    this.tvActualStartTime = tvActualStartTime;
    this.tvActualEndTime = tvActualEndTime;
    this.tvPlannedStartTime = tvPlannedStartTime;
    this.tvPlannedEndTime = tvPlannedEndTime;
    this.tvAlerts = tvAlerts;
    this.tvVisitedPoints = tvVisitedPoints;
    this.tvVisitedPointsDetail = tvVisitedPointsDetail;
    this.tvMissedPoints = tvMissedPoints;
    this.tvDelayedVisitedPoints = tvDelayedVisitedPoints;
    this.tvEarlyVisitedPoints = tvEarlyVisitedPoints;
    this.tvDistanceCompleted = tvDistanceCompleted;
    this.tvJobDistance = tvJobDistance;
    this.tvJobDuration = tvJobDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the view is added only by the explicit
    // addView below; with attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.job_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared throw below; because id is
    // assigned before each search, it holds the failing ID at that point.
    missingId: {
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Second lookup: when tvStatus exists but this ID does not, the error names
      // progressCheckpoints, and the fourteen later views are never searched.
      id = R.id.progressCheckpoints;
      ProgressBar progressCheckpoints = ViewBindings.findChildViewById(rootView, id);
      if (progressCheckpoints == null) {
        break missingId;
      }

      id = R.id.tvCheckpointsStatus;
      TextView tvCheckpointsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckpointsStatus == null) {
        break missingId;
      }

      id = R.id.tvActualStartTime;
      TextView tvActualStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualStartTime == null) {
        break missingId;
      }

      id = R.id.tvActualEndTime;
      TextView tvActualEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActualEndTime == null) {
        break missingId;
      }

      id = R.id.tvPlannedStartTime;
      TextView tvPlannedStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedStartTime == null) {
        break missingId;
      }

      id = R.id.tvPlannedEndTime;
      TextView tvPlannedEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedEndTime == null) {
        break missingId;
      }

      id = R.id.tvAlerts;
      TextView tvAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvAlerts == null) {
        break missingId;
      }

      id = R.id.tvVisitedPoints;
      TextView tvVisitedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedPoints == null) {
        break missingId;
      }

      id = R.id.tvVisitedPointsDetail;
      TextView tvVisitedPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitedPointsDetail == null) {
        break missingId;
      }

      id = R.id.tvMissedPoints;
      TextView tvMissedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedPoints == null) {
        break missingId;
      }

      id = R.id.tvDelayedVisitedPoints;
      TextView tvDelayedVisitedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayedVisitedPoints == null) {
        break missingId;
      }

      id = R.id.tvEarlyVisitedPoints;
      TextView tvEarlyVisitedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyVisitedPoints == null) {
        break missingId;
      }

      id = R.id.tvDistanceCompleted;
      TextView tvDistanceCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceCompleted == null) {
        break missingId;
      }

      id = R.id.tvJobDistance;
      TextView tvJobDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDistance == null) {
        break missingId;
      }

      id = R.id.tvJobDuration;
      TextView tvJobDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJobDuration == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; a root of another class throws
      // ClassCastException here even though all sixteen lookups succeeded.
      return new JobDetailCardBinding((LinearLayout) rootView, tvStatus, progressCheckpoints, tvCheckpointsStatus, tvActualStartTime, tvActualEndTime, tvPlannedStartTime, tvPlannedEndTime, tvAlerts, tvVisitedPoints, tvVisitedPointsDetail, tvMissedPoints, tvDelayedVisitedPoints, tvEarlyVisitedPoints, tvDistanceCompleted, tvJobDistance, tvJobDuration);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
