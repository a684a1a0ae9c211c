/*
 * Binds an inflated panel by resolving its one ReportDetailEditText once in bind and keeping it
 * with the LinearLayout root; a missing view stops construction rather than leaving a null field.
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
 * The poi over stay condition panel of the add-alert screen (layout panel_poi_over_stay, included in activity_add_alert).
 */
public final class PanelPoiOverStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText poiOverStayMinutes;

  private PanelPoiOverStayBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText poiOverStayMinutes) {
    this.root = root;
    this.poiOverStayMinutes = poiOverStayMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Returns a binding only when rdEtPoiOverStayMinutes is found under rootView. Otherwise it
   * throws NullPointerException with that resource's name, and a rootView that is not a
   * LinearLayout makes the cast throw.
   */
  @NonNull
  public static PanelPoiOverStayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id pointing at the failed lookup, which the error path reports.
    missingId: {
      id = R.id.rdEtPoiOverStayMinutes;
      ReportDetailEditText poiOverStayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (poiOverStayMinutes == null) {
        break missingId;
      }

      return new PanelPoiOverStayBinding((LinearLayout) rootView, poiOverStayMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
