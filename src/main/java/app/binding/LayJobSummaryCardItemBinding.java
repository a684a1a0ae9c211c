/*
 * Turns a lay_job_summary_card_item tree, with a LinearLayout root and five required TextViews,
 * into an object with one final field per view. inflate builds the tree and passes it to bind,
 * which looks up the five views in field order and constructs the binding only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_job_summary_card_item that its callers use; every one of them is required.
 */
public final class LayJobSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jobName;

  @NonNull
  public final TextView completedWithoutIssue;

  @NonNull
  public final TextView failed;

  @NonNull
  public final TextView completedWithIssue;

  /**
   * Shows only what a caller writes into it; nothing in this class derives it from the other count
   * fields.
   */
  @NonNull
  public final TextView totalJobs;

  private LayJobSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView jobName, @NonNull TextView completedWithoutIssue, @NonNull TextView failed, @NonNull TextView completedWithIssue, @NonNull TextView totalJobs) {
    this.rootView = rootView;
    this.jobName = jobName;
    this.completedWithoutIssue = completedWithoutIssue;
    this.failed = failed;
    this.completedWithIssue = completedWithIssue;
    this.totalJobs = totalJobs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false, so the root is created detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the card's own root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.lay_job_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if both failed and totalJobs are
      // absent, only failed is named in the exception.
      id = R.id.jobName;
      TextView jobName = ViewBindings.findChildViewById(rootView, id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.completedWithoutIssue;
      TextView completedWithoutIssue = ViewBindings.findChildViewById(rootView, id);
      if (completedWithoutIssue == null) {
        break missingId;
      }

      id = R.id.failed;
      TextView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.completedWithIssue;
      TextView completedWithIssue = ViewBindings.findChildViewById(rootView, id);
      if (completedWithIssue == null) {
        break missingId;
      }

      id = R.id.totalJobs;
      TextView totalJobs = ViewBindings.findChildViewById(rootView, id);
      if (totalJobs == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayJobSummaryCardItemBinding((LinearLayout) rootView, jobName, completedWithoutIssue, failed, completedWithIssue, totalJobs);
    }
    // Builds the message from the full resource name of the ID whose lookup failed, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
