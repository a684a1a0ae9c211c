/*
 * Binds a panel that holds two input fields: bind looks them up under the root in a fixed order,
 * builds the holder only when both exist, and otherwise throws, naming the first one that is
 * missing.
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
 * The fuel condition panel of the add-alert screen (layout panel_fuel, included in activity_add_alert).
 */
public final class PanelFuelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText fuelFill;

  @NonNull
  public final ReportDetailEditText fuelDrain;

  private PanelFuelBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText fuelFill,
      @NonNull ReportDetailEditText fuelDrain) {
    this.root = root;
    this.fuelFill = fuelFill;
    this.fuelDrain = fuelDrain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelFuelBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that failed; if both views are
    // missing, the message names rdEtFuelFill because it is checked first.
    int id;
    missingId: {
      id = R.id.rdEtFuelFill;
      ReportDetailEditText fuelFill = ViewBindings.findChildViewById(rootView, id);
      if (fuelFill == null) {
        break missingId;
      }

      // Reached only when fuelFill was found.
      id = R.id.rdEtFuelDrain;
      ReportDetailEditText fuelDrain = ViewBindings.findChildViewById(rootView, id);
      if (fuelDrain == null) {
        break missingId;
      }

      // Both lookups succeeded, so both fields are non-null.
      return new PanelFuelBinding((LinearLayout) rootView, fuelFill, fuelDrain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
