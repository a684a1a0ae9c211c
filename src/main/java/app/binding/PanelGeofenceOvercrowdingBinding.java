/*
 * Exposes a panel's single input field through a holder built by bind, which finds the field under
 * the given root by id and throws when it is missing, so every holder has both views set.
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
 * The geofence overcrowding condition panel of the add-alert screen (layout panel_geofence_overcrowding, included in activity_add_alert).
 */
public final class PanelGeofenceOvercrowdingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText maxObjects;

  private PanelGeofenceOvercrowdingBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText maxObjects) {
    this.root = root;
    this.maxObjects = maxObjects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The labelled block gives every failed lookup one shared error path after it.
   */
  @NonNull
  public static PanelGeofenceOvercrowdingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtMaxObjects;
      ReportDetailEditText maxObjects = ViewBindings.findChildViewById(rootView, id);
      if (maxObjects == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout and throws ClassCastException otherwise.
      return new PanelGeofenceOvercrowdingBinding((LinearLayout) rootView, maxObjects);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
