/*
 * Binds lay_raldevia_summary_card_item, a LinearLayout root holding one progress bar and fifteen
 * text views, to typed final fields. The inflate overloads inflate the layout and pass the root to
 * bind, which is where the child views are resolved; it checks all sixteen in field order and
 * builds the binding only when every one is present. A failed lookup ends the search at once and
 * throws a NullPointerException naming that view's resource id, so a layout edit that drops or
 * renames one of these ids shows up the first time bind runs on it.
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
 * Holds the views of lay_raldevia_summary_card_item that its callers use; every one of them is required.
 */
public final class LayRaldeViaSummaryCardItemBinding implements ViewBinding {
  /**
   * The inflated root; the cast in bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ProgressBar progressCheckpoints;

  /**
   * From here on every field is a TextView, declared in the same order bind searches for them.
   */
  @NonNull
  public final TextView tvCheckpointsComplete;

  @NonNull
  public final TextView tvTotalCheckpoints;

  @NonNull
  public final TextView tvPlannedCheckpoints;

  @NonNull
  public final TextView tvMissedCheckpoints;

  @NonNull
  public final TextView tvOnTimeVisited;

  @NonNull
  public final TextView tvEarlyVisited;

  @NonNull
  public final TextView tvDelayVisited;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceCompleted;

  @NonNull
  public final TextView tvPlannedStartTime;

  @NonNull
  public final TextView tvPlannedEndTime;

  @NonNull
  public final TextView tvActualStartTime;

  @NonNull
  public final TextView tvActualEndTime;

  /**
   * Private constructor reached only from bind, after all sixteen lookups succeeded, so none of
   * its arguments is null.
   */
  private LayRaldeViaSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvJobName, @NonNull TextView tvStatus, @NonNull ProgressBar progressCheckpoints, @NonNull TextView tvCheckpointsComplete, @NonNull TextView tvTotalCheckpoints, @NonNull TextView tvPlannedCheckpoints, @NonNull TextView tvMissedCheckpoints, @NonNull TextView tvOnTimeVisited, @NonNull TextView tvEarlyVisited, @NonNull TextView tvDelayVisited, @NonNull TextView tvDistance, @NonNull TextView tvDistanceCompleted, @NonNull TextView tvPlannedStartTime, @NonNull TextView tvPlannedEndTime, @NonNull TextView tvActualStartTime, @NonNull TextView tvActualEndTime) {
    this.rootView = rootView;
    this.tvJobName = tvJobName;
    this.tvStatus = tvStatus;
    this.progressCheckpoints = progressCheckpoints;
    this.tvCheckpointsComplete = tvCheckpointsComplete;
    this.tvTotalCheckpoints = tvTotalCheckpoints;
    this.tvPlannedCheckpoints = tvPlannedCheckpoints;
    this.tvMissedCheckpoints = tvMissedCheckpoints;
    this.tvOnTimeVisited = tvOnTimeVisited;
    this.tvEarlyVisited = tvEarlyVisited;
    this.tvDelayVisited = tvDelayVisited;
    this.tvDistance = tvDistance;
    this.tvDistanceCompleted = tvDistanceCompleted;
    this.tvPlannedStartTime = tvPlannedStartTime;
    this.tvPlannedEndTime = tvPlannedEndTime;
    this.tvActualStartTime = tvActualStartTime;
    this.tvActualEndTime = tvActualEndTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRaldeViaSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the root then has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRaldeViaSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout's own root,
    // since LayoutInflater returns the parent when it attaches; the view is added afterwards only
    // on request, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lay_raldevia_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRaldeViaSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress so that a break tells the code after the block which view
    // was absent. For instance, with tvDistance missing, the ten lookups before it succeed, the
    // break leaves id as R.id.tvDistance, and tvDistanceCompleted and the four time views are
    // never searched.
    missingId: {
      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.progressCheckpoints;
      // The only child that is not a TextView; assigning the found view to ProgressBar casts it,
      // so an element of another type under this id throws ClassCastException, not the
      // missing-view error.
      ProgressBar progressCheckpoints = ViewBindings.findChildViewById(rootView, id);
      if (progressCheckpoints == null) {
        break missingId;
      }

      id = R.id.tvCheckpointsComplete;
      TextView tvCheckpointsComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckpointsComplete == null) {
        break missingId;
      }

      id = R.id.tvTotalCheckpoints;
      TextView tvTotalCheckpoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCheckpoints == null) {
        break missingId;
      }

      id = R.id.tvPlannedCheckpoints;
      TextView tvPlannedCheckpoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPlannedCheckpoints == null) {
        break missingId;
      }

      id = R.id.tvMissedCheckpoints;
      TextView tvMissedCheckpoints = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedCheckpoints == null) {
        break missingId;
      }

      id = R.id.tvOnTimeVisited;
      TextView tvOnTimeVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvOnTimeVisited == null) {
        break missingId;
      }

      id = R.id.tvEarlyVisited;
      TextView tvEarlyVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvEarlyVisited == null) {
        break missingId;
      }

      id = R.id.tvDelayVisited;
      TextView tvDelayVisited = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayVisited == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceCompleted;
      TextView tvDistanceCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceCompleted == null) {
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

      // The LinearLayout cast runs last, after all children resolved; a root of another type
      // throws ClassCastException here.
      return new LayRaldeViaSummaryCardItemBinding((LinearLayout) rootView, tvJobName, tvStatus, progressCheckpoints, tvCheckpointsComplete, tvTotalCheckpoints, tvPlannedCheckpoints, tvMissedCheckpoints, tvOnTimeVisited, tvEarlyVisited, tvDelayVisited, tvDistance, tvDistanceCompleted, tvPlannedStartTime, tvPlannedEndTime, tvActualStartTime, tvActualEndTime);
    }
    // Reached only by a break; getResourceName turns the recorded id into a package:id/name
    // string, ending in id/tvDistance for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
