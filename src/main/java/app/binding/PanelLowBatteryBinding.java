/*
 * Ties an inflated panel's LinearLayout root to its required ReportDetailEditText, which bind
 * resolves once and checks for presence before construction.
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
 * The low battery condition panel of the add-alert screen (layout panel_low_battery, included in activity_add_alert).
 */
public final class PanelLowBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText lowBattery;

  private PanelLowBatteryBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText lowBattery) {
    this.root = root;
    this.lowBattery = lowBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming rdEtLowBattery if that view is not found under rootView.
   * The cast to LinearLayout also throws if rootView has another type.
   */
  @NonNull
  public static PanelLowBatteryBinding bind(@NonNull View rootView) {
    int id;
    // Every failure leaves through this label with id unchanged, so the message always names the
    // view that was looked up.
    missingId: {
      id = R.id.rdEtLowBattery;
      ReportDetailEditText lowBattery = ViewBindings.findChildViewById(rootView, id);
      if (lowBattery == null) {
        break missingId;
      }

      return new PanelLowBatteryBinding((LinearLayout) rootView, lowBattery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
