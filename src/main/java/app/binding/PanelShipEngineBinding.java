/*
 * Keeps the LinearLayout root of an inflated panel with its one required ReportDetailEditText,
 * which bind resolves once so callers read the fields instead of searching again.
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
 * The ship engine condition panel of the add-alert screen (layout panel_ship_engine, included in activity_add_alert).
 */
public final class PanelShipEngineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText shipEngineRpm;

  private PanelShipEngineBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText shipEngineRpm) {
    this.root = root;
    this.shipEngineRpm = shipEngineRpm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds rdEtShipEngineRpm under rootView. If it is missing, bind throws NullPointerException
   * carrying the resource name, and a rootView that is not a LinearLayout fails at the cast.
   */
  @NonNull
  public static PanelShipEngineBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block sends control to the error path with id still naming the view that
    // was searched for.
    missingId: {
      id = R.id.rdEtShipEngineRpm;
      ReportDetailEditText shipEngineRpm = ViewBindings.findChildViewById(rootView, id);
      if (shipEngineRpm == null) {
        break missingId;
      }

      return new PanelShipEngineBinding((LinearLayout) rootView, shipEngineRpm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
