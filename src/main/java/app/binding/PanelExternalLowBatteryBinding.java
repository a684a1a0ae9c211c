/*
 * Binds a panel's root LinearLayout to its single input field: bind looks the field up by id and
 * succeeds only if it exists; the holder then returns that same root from getRoot and exposes the
 * field as a public final member.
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
 * The external low battery condition panel of the add-alert screen (layout panel_external_low_battery, included in activity_add_alert).
 */
public final class PanelExternalLowBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText externalBatteryVoltage;

  private PanelExternalLowBatteryBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText externalBatteryVoltage) {
    this.root = root;
    this.externalBatteryVoltage = externalBatteryVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Expects rootView to be the panel's own root; the lookup searches beneath rootView, and the
   * cast requires a LinearLayout.
   */
  @NonNull
  public static PanelExternalLowBatteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtExternalBatteryVoltage;
      ReportDetailEditText externalBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (externalBatteryVoltage == null) {
        break missingId;
      }

      return new PanelExternalLowBatteryBinding((LinearLayout) rootView, externalBatteryVoltage);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
