/*
 * Resolves the one input view of a panel once and keeps it, together with the panel root, in final
 * fields; bind performs the lookup and throws when the layout lacks that view.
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
 * The deport from poi condition panel of the add-alert screen (layout panel_deport_from_poi, included in activity_add_alert).
 */
public final class PanelDeportFromPoiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText poiDistance;

  private PanelDeportFromPoiBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText poiDistance) {
    this.root = root;
    this.poiDistance = poiDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelDeportFromPoiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error path after the block can name the view that
      // was not found.
      id = R.id.rdEtPoiDistance;
      ReportDetailEditText poiDistance = ViewBindings.findChildViewById(rootView, id);
      if (poiDistance == null) {
        break missingId;
      }

      return new PanelDeportFromPoiBinding((LinearLayout) rootView, poiDistance);
    }
    // Only reached after the break, never after a successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
