/*
 * Exposes the driver name, alarm category and total alert count views of one driver alert summary
 * card as final fields. Callers obtain a binding only through inflate, which needs a parent and an
 * attach flag, or through bind on an existing view. bind looks up the three views in order and
 * throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_driver_alert_summary_card_item, one driver and alarm category's card in the driver alert summary.
 */
public final class LayDriverAlertSummaryCardItemBinding implements ViewBinding {
  /**
   * Root of the card as a LinearLayout; the three text views are all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvDriver;

  @NonNull
  public final AppCompatTextView tvAlarmCategory;

  @NonNull
  public final AppCompatTextView tvTotalAlert;

  /**
   * Private, so every instance has passed the checks in bind.
   */
  private LayDriverAlertSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvDriver, @NonNull AppCompatTextView tvAlarmCategory, @NonNull AppCompatTextView tvTotalAlert) {
    this.rootView = rootView;
    this.tvDriver = tvDriver;
    this.tvAlarmCategory = tvAlarmCategory;
    this.tvTotalAlert = tvTotalAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverAlertSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached with layout params from parent, then added to it only if
    // attachToParent is true; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.lay_driver_alert_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDriverAlertSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that a break names the right view. Example: if only
    // tvTotalAlert is missing, the first two checks pass and the message names tvTotalAlert.
    missingId: {
      id = R.id.tvDriver;
      AppCompatTextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tvAlarmCategory;
      AppCompatTextView tvAlarmCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmCategory == null) {
        break missingId;
      }

      id = R.id.tvTotalAlert;
      AppCompatTextView tvTotalAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAlert == null) {
        break missingId;
      }

      return new LayDriverAlertSummaryCardItemBinding((LinearLayout) rootView, tvDriver, tvAlarmCategory, tvTotalAlert);
    }
    // Turns the int id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
