/*
 * Pairs a panel's root with its required ReportDetailEditText. Both are set only by bind, after
 * the lookup has succeeded, so neither is null on an instance.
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
 * The state border condition panel of the add-alert screen (layout panel_state_border, included in activity_add_alert).
 */
public final class PanelStateBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText stateName;

  private PanelStateBorderBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText stateName) {
    this.root = root;
    this.stateName = stateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Returns a binding when rdEtStateName is found under rootView. Otherwise it throws
   * NullPointerException with the resource name, and a rootView that is not a LinearLayout makes
   * the cast throw ClassCastException.
   */
  @NonNull
  public static PanelStateBorderBinding bind(@NonNull View rootView) {
    int id;
    // The label routes a missing view to one error path while id keeps the failed lookup's id.
    missingId: {
      id = R.id.rdEtStateName;
      ReportDetailEditText stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      return new PanelStateBorderBinding((LinearLayout) rootView, stateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
