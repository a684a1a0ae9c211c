/*
 * Keeps the LinearLayout root of an inflated panel together with its one required
 * ReportDetailEditText, which bind resolves so callers can use the fields directly.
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
 * The non stop drive condition panel of the add-alert screen (layout panel_non_stop_drive, included in activity_add_alert).
 */
public final class PanelNonStopDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText nonStopMinutes;

  private PanelNonStopDriveBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText nonStopMinutes) {
    this.root = root;
    this.nonStopMinutes = nonStopMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Returns a binding only if rdEtNonStopMinutes is present under rootView. Otherwise it throws
   * NullPointerException with the resource name, and a rootView that is not a LinearLayout makes
   * the cast throw.
   */
  @NonNull
  public static PanelNonStopDriveBinding bind(@NonNull View rootView) {
    int id;
    // A break from the block keeps id at the failed lookup for the error message below.
    missingId: {
      id = R.id.rdEtNonStopMinutes;
      ReportDetailEditText nonStopMinutes = ViewBindings.findChildViewById(rootView, id);
      if (nonStopMinutes == null) {
        break missingId;
      }

      return new PanelNonStopDriveBinding((LinearLayout) rootView, nonStopMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
