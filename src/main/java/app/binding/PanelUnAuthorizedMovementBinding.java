/*
 * Ties an inflated panel's LinearLayout root to its single required ReportDetailEditText. bind
 * finds that view once, and the private constructor means no instance exists without it.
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
 * The un authorized movement condition panel of the add-alert screen (layout panel_un_authorized_movement, included in activity_add_alert).
 */
public final class PanelUnAuthorizedMovementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText movementDistance;

  private PanelUnAuthorizedMovementBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText movementDistance) {
    this.root = root;
    this.movementDistance = movementDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Returns a binding only if rdEtMovementDistance is found under rootView. Otherwise it throws
   * NullPointerException with the resource name, and a rootView that is not a LinearLayout makes
   * the cast throw ClassCastException.
   */
  @NonNull
  public static PanelUnAuthorizedMovementBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set, so the code after the block reports the
    // right view name.
    missingId: {
      id = R.id.rdEtMovementDistance;
      ReportDetailEditText movementDistance = ViewBindings.findChildViewById(rootView, id);
      if (movementDistance == null) {
        break missingId;
      }

      return new PanelUnAuthorizedMovementBinding((LinearLayout) rootView, movementDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
