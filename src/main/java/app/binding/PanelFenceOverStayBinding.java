/*
 * Pairs a panel root with the single input field it must contain: bind searches for the field by
 * id, constructs the holder only on success, and otherwise throws, so no holder exists with a null
 * field.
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
 * The fence over stay condition panel of the add-alert screen (layout panel_fence_over_stay, included in activity_add_alert).
 */
public final class PanelFenceOverStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Located by id rdEtFenceOverStayMinutes beneath the root passed to bind.
   */
  @NonNull
  public final ReportDetailEditText fenceOverStayMinutes;

  private PanelFenceOverStayBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText fenceOverStayMinutes) {
    this.root = root;
    this.fenceOverStayMinutes = fenceOverStayMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelFenceOverStayBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labelled block so the error message can name
    // it.
    int id;
    missingId: {
      id = R.id.rdEtFenceOverStayMinutes;
      ReportDetailEditText fenceOverStayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (fenceOverStayMinutes == null) {
        break missingId;
      }

      return new PanelFenceOverStayBinding((LinearLayout) rootView, fenceOverStayMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
