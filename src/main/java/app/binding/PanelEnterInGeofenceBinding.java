/*
 * Provides a typed holder for a panel with one input field; bind finds that field beneath the
 * given root and either returns a holder with both views or throws.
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
 * The enter in geofence condition panel of the add-alert screen (layout panel_enter_in_geofence, included in activity_add_alert).
 */
public final class PanelEnterInGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Child with id rdEtGeofenceName under the root; assigned only by the private constructor, which
   * only bind calls.
   */
  @NonNull
  public final ReportDetailEditText geofenceName;

  private PanelEnterInGeofenceBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText geofenceName) {
    this.root = root;
    this.geofenceName = geofenceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelEnterInGeofenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtGeofenceName;
      ReportDetailEditText geofenceName = ViewBindings.findChildViewById(rootView, id);
      if (geofenceName == null) {
        // Leaving the labelled block on null skips the return and runs the error path.
        break missingId;
      }

      return new PanelEnterInGeofenceBinding((LinearLayout) rootView, geofenceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
