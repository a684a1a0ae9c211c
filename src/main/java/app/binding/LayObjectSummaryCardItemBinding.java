/*
 * Binds the lay_object_summary_card_item layout, rooted in a LinearLayout, to seven TextViews.
 * Either inflate overload passes the new tree to bind, which resolves the seven children by id in
 * declaration order. bind returns a binding only when all are found and otherwise throws a
 * NullPointerException naming the first missing id.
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
 * Holds the views of lay_object_summary_card_item that its callers use; every one of them is required.
 */
public final class LayObjectSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvTotalAlerts;

  @NonNull
  public final TextView tvCompletedWithoutIssue;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvCompletedWithIssue;

  @NonNull
  public final TextView tvAlertsSummary;

  /**
   * Private constructor used only by bind, which passes the root and seven null-checked TextViews.
   */
  private LayObjectSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotalDistance, @NonNull TextView tvVehicle, @NonNull TextView tvTotalAlerts, @NonNull TextView tvCompletedWithoutIssue, @NonNull TextView tvFailed, @NonNull TextView tvCompletedWithIssue, @NonNull TextView tvAlertsSummary) {
    this.rootView = rootView;
    this.tvTotalDistance = tvTotalDistance;
    this.tvVehicle = tvVehicle;
    this.tvTotalAlerts = tvTotalAlerts;
    this.tvCompletedWithoutIssue = tvCompletedWithoutIssue;
    this.tvFailed = tvFailed;
    this.tvCompletedWithIssue = tvCompletedWithIssue;
    this.tvAlertsSummary = tvAlertsSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayObjectSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attachment, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayObjectSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does so only on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_object_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayObjectSummaryCardItemBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it still knows which id failed.
    int id;
    missingId: {
      // Search order decides the reported id: if tvTotalDistance is found but tvVehicle is not, id
      // is left at R.id.tvVehicle and the remaining five are never searched.
      id = R.id.tvTotalDistance;
      // findChildViewById looks among rootView's descendants and returns null when none has the
      // id.
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.tvTotalAlerts;
      TextView tvTotalAlerts = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAlerts == null) {
        break missingId;
      }

      id = R.id.tvCompletedWithoutIssue;
      TextView tvCompletedWithoutIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedWithoutIssue == null) {
        break missingId;
      }

      id = R.id.tvFailed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tvCompletedWithIssue;
      TextView tvCompletedWithIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedWithIssue == null) {
        break missingId;
      }

      id = R.id.tvAlertsSummary;
      TextView tvAlertsSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertsSummary == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven views are found.
      return new LayObjectSummaryCardItemBinding((LinearLayout) rootView, tvTotalDistance, tvVehicle, tvTotalAlerts, tvCompletedWithoutIssue, tvFailed, tvCompletedWithIssue, tvAlertsSummary);
    }
    // Converts the failed id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
