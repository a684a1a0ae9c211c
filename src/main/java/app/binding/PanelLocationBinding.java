/*
 * Wraps an inflated panel so its root and its one ReportDetailEditText are reachable as fields,
 * resolved a single time in bind instead of on each access.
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
 * The location condition panel of the add-alert screen (layout panel_location, included in activity_add_alert).
 */
public final class PanelLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText locationRadius;

  private PanelLocationBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText locationRadius) {
    this.root = root;
    this.locationRadius = locationRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds rdEtLocationRadius under rootView. A miss ends in a NullPointerException whose message
   * carries that resource's name, and a rootView that is not a LinearLayout fails at the cast.
   */
  @NonNull
  public static PanelLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so that, after a break, it still identifies the view that
    // could not be found.
    missingId: {
      id = R.id.rdEtLocationRadius;
      ReportDetailEditText locationRadius = ViewBindings.findChildViewById(rootView, id);
      if (locationRadius == null) {
        break missingId;
      }

      return new PanelLocationBinding((LinearLayout) rootView, locationRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
