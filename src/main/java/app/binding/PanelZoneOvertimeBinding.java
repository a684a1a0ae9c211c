/*
 * Wraps an inflated zone overtime panel and exposes its minutes field. bind looks the field up
 * under the given root and either returns the binding or throws, so a returned instance always
 * holds a non-null field.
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
 * The zone overtime condition panel of the add-alert screen (layout panel_zone_overtime, included in activity_add_alert).
 */
public final class PanelZoneOvertimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText zoneMinutes;

  private PanelZoneOvertimeBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText zoneMinutes) {
    this.root = root;
    this.zoneMinutes = zoneMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelZoneOvertimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: break skips the constructor and falls through to
    // building the error message from the id that failed.
    missingId: {
      id = R.id.rdEtZoneMinutes;
      ReportDetailEditText zoneMinutes = ViewBindings.findChildViewById(rootView, id);
      if (zoneMinutes == null) {
        break missingId;
      }

      return new PanelZoneOvertimeBinding((LinearLayout) rootView, zoneMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
