/*
 * Couples a panel's root layout with its one input field: bind resolves the field by id, builds
 * the holder on success and throws on a missing view, after which getRoot returns that root.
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
 * The charger condition panel of the add-alert screen (layout panel_charger, included in activity_add_alert).
 */
public final class PanelChargerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText chargerMinutes;

  /**
   * Private, so bind is the only path that creates an instance and both arguments come from the
   * same view tree.
   */
  private PanelChargerBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText chargerMinutes) {
    this.root = root;
    this.chargerMinutes = chargerMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelChargerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtChargerMinutes;
      ReportDetailEditText chargerMinutes = ViewBindings.findChildViewById(rootView, id);
      // Null means no view beneath the root has this id.
      if (chargerMinutes == null) {
        break missingId;
      }

      return new PanelChargerBinding((LinearLayout) rootView, chargerMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
