/*
 * Wraps an inflated panel: its root and one ReportDetailEditText are found once in bind and then
 * exposed as final fields, so the lookup is not repeated.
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
 * The over speed condition panel of the add-alert screen (layout panel_over_speed, included in activity_add_alert).
 */
public final class PanelOverSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText speedLimit;

  private PanelOverSpeedBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText speedLimit) {
    this.root = root;
    this.speedLimit = speedLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming rdEtSpeedLimit if that view is not under rootView. It also
   * requires rootView to be a LinearLayout, because of the cast when building the instance.
   */
  @NonNull
  public static PanelOverSpeedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends the missing-view case to a single error path, with id still holding
    // the id that was searched for.
    missingId: {
      id = R.id.rdEtSpeedLimit;
      ReportDetailEditText speedLimit = ViewBindings.findChildViewById(rootView, id);
      if (speedLimit == null) {
        break missingId;
      }

      return new PanelOverSpeedBinding((LinearLayout) rootView, speedLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
