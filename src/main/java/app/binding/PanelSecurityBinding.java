/*
 * Ties a panel's LinearLayout root to its required ReportDetailEditText. bind resolves the view
 * once and throws rather than build a binding without it.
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
 * The security condition panel of the add-alert screen (layout panel_security, included in activity_add_alert).
 */
public final class PanelSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText securityMinutes;

  private PanelSecurityBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText securityMinutes) {
    this.root = root;
    this.securityMinutes = securityMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Returns a binding only if rdEtSecurityMinutes is present under rootView. Otherwise it throws
   * NullPointerException with the resource name, and a rootView that is not a LinearLayout makes
   * the cast throw.
   */
  @NonNull
  public static PanelSecurityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set, so the single error path below can report which view
    // was missing.
    missingId: {
      id = R.id.rdEtSecurityMinutes;
      ReportDetailEditText securityMinutes = ViewBindings.findChildViewById(rootView, id);
      if (securityMinutes == null) {
        break missingId;
      }

      return new PanelSecurityBinding((LinearLayout) rootView, securityMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
