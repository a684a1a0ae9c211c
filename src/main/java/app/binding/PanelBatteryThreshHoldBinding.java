/*
 * Gives typed access to a panel's single input view: bind looks it up by id under the supplied
 * root, then stores both in final fields so later reads skip the view tree search.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The battery thresh hold condition panel of the add-alert screen (layout panel_battery_thresh_hold, included in activity_add_alert).
 */
public final class PanelBatteryThreshHoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText batteryThreshold;

  private PanelBatteryThreshHoldBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText batteryThreshold) {
    this.root = root;
    this.batteryThreshold = batteryThreshold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelBatteryThreshHoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtBatteryThreshold;
      ReportDetailEditText batteryThreshold = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout lacks the view; breaking out skips construction and falls
      // through to the throw below.
      if (batteryThreshold == null) {
        break missingId;
      }

      return new PanelBatteryThreshHoldBinding((LinearLayout) rootView, batteryThreshold);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message carries the resource name of the missing
    // id, never a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
