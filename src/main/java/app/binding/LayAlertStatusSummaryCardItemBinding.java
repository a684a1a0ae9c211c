/*
 * Binds a LinearLayout root with four TextViews and a Button, all required. Only the
 * three-argument inflate is offered, so callers always state whether and where to attach. That
 * path and direct calls both go through bind, which checks each id in turn and throws at the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_alert_status_summary_card_item.
 */
public final class LayAlertStatusSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvAlertType;

  @NonNull
  public final TextView tvAlertTime;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final Button btnStatus;

  private LayAlertStatusSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvAlertType, @NonNull TextView tvAlertTime, @NonNull TextView tvReason, @NonNull Button btnStatus) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvAlertType = tvAlertType;
    this.tvAlertTime = tvAlertTime;
    this.tvReason = tvReason;
    this.btnStatus = btnStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload here; pass a null parent and false to inflate without a
   * parent. With attachToParent true the parent must not be null.
   */
  @NonNull
  public static LayAlertStatusSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the root instead of the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.lay_alert_status_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAlertStatusSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only btnStatus is missing, the four TextView lookups succeed and id ends as
    // R.id.btnStatus. That name is what the exception reports.
    missingId: {
      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvAlertType;
      TextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertType == null) {
        break missingId;
      }

      id = R.id.tvAlertTime;
      TextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayAlertStatusSummaryCardItemBinding((LinearLayout) rootView, tvVehicleNo, tvAlertType, tvAlertTime, tvReason, btnStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
