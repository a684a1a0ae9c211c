/*
 * Keeps the LinearLayout root of an inflated panel together with its one required
 * ReportDetailEditText, which bind finds once so callers need no further lookups.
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
 * The harsh braking condition panel of the add-alert screen (layout panel_harsh_braking, included in activity_add_alert).
 */
public final class PanelHarshBrakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText speedDrop;

  private PanelHarshBrakingBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText speedDrop) {
    this.root = root;
    this.speedDrop = speedDrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up rdEtSpeedDrop under rootView and throws NullPointerException carrying the resource
   * name if it is absent; a rootView that is not a LinearLayout makes the cast throw
   * ClassCastException.
   */
  @NonNull
  public static PanelHarshBrakingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, and the code after the
    // block turns that id into a name.
    missingId: {
      id = R.id.rdEtSpeedDrop;
      ReportDetailEditText speedDrop = ViewBindings.findChildViewById(rootView, id);
      if (speedDrop == null) {
        break missingId;
      }

      return new PanelHarshBrakingBinding((LinearLayout) rootView, speedDrop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
