/*
 * Wraps an inflated zone over-speeding panel and exposes its single speed-limit field. Callers get
 * an instance only through bind, which first checks that the field exists under the given root.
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
 * The zone over speeding condition panel of the add-alert screen (layout panel_zone_over_speeding, included in activity_add_alert).
 */
public final class PanelZoneOverSpeedingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText zoneSpeedLimit;

  private PanelZoneOverSpeedingBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText zoneSpeedLimit) {
    this.root = root;
    this.zoneSpeedLimit = zoneSpeedLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelZoneOverSpeedingBinding bind(@NonNull View rootView) {
    int id;
    // If rdEtZoneSpeedLimit is absent, control leaves this block with id still set to it.
    // getResourceName then turns that id into its full resource name for the NullPointerException
    // message.
    missingId: {
      id = R.id.rdEtZoneSpeedLimit;
      ReportDetailEditText zoneSpeedLimit = ViewBindings.findChildViewById(rootView, id);
      if (zoneSpeedLimit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new PanelZoneOverSpeedingBinding((LinearLayout) rootView, zoneSpeedLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
