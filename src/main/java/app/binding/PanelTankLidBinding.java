/*
 * Wraps an inflated panel so its LinearLayout root and one ReportDetailEditText are available as
 * fields, resolved a single time when bind runs.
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
 * The tank lid condition panel of the add-alert screen (layout panel_tank_lid, included in activity_add_alert).
 */
public final class PanelTankLidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText tankLidMinutes;

  private PanelTankLidBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText tankLidMinutes) {
    this.root = root;
    this.tankLidMinutes = tankLidMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming rdEtTankLidMinutes when that view is absent under rootView.
   * rootView must also be a LinearLayout, or the cast throws.
   */
  @NonNull
  public static PanelTankLidBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup, so the message below names that view and no other.
    missingId: {
      id = R.id.rdEtTankLidMinutes;
      ReportDetailEditText tankLidMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tankLidMinutes == null) {
        break missingId;
      }

      return new PanelTankLidBinding((LinearLayout) rootView, tankLidMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
