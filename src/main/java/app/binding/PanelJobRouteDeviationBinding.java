/*
 * Pairs a panel's LinearLayout root with the ReportDetailEditText under it. bind is the only way
 * to build an instance, and it refuses to build one with a missing view.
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
 * The job route deviation condition panel of the add-alert screen (layout panel_job_route_deviation, included in activity_add_alert).
 */
public final class PanelJobRouteDeviationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText deviationDistance;

  private PanelJobRouteDeviationBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText deviationDistance) {
    this.root = root;
    this.deviationDistance = deviationDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Succeeds only if rdEtDeviationDistance exists under rootView and rootView is a LinearLayout.
   * Otherwise it throws a NullPointerException naming the id, or a ClassCastException from the
   * cast.
   */
  @NonNull
  public static PanelJobRouteDeviationBinding bind(@NonNull View rootView) {
    int id;
    // The label gives the lookup a way to skip straight to the error path while id still holds the
    // id that was searched for.
    missingId: {
      id = R.id.rdEtDeviationDistance;
      ReportDetailEditText deviationDistance = ViewBindings.findChildViewById(rootView, id);
      if (deviationDistance == null) {
        break missingId;
      }

      return new PanelJobRouteDeviationBinding((LinearLayout) rootView, deviationDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
