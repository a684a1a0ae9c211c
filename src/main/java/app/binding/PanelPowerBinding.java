/*
 * Keeps the LinearLayout root of an inflated panel with its required ReportDetailEditText; bind
 * looks that view up once and will not construct an instance without it.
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
 * The power condition panel of the add-alert screen (layout panel_power, included in activity_add_alert).
 */
public final class PanelPowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText powerCutMinutes;

  private PanelPowerBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText powerCutMinutes) {
    this.root = root;
    this.powerCutMinutes = powerCutMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming rdEtPowerCutMinutes if the view is absent under rootView.
   * rootView must be a LinearLayout, because the cast throws ClassCastException otherwise.
   */
  @NonNull
  public static PanelPowerBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a miss jump to the shared error path with id unchanged, so the message names
    // the right view.
    missingId: {
      id = R.id.rdEtPowerCutMinutes;
      ReportDetailEditText powerCutMinutes = ViewBindings.findChildViewById(rootView, id);
      if (powerCutMinutes == null) {
        break missingId;
      }

      return new PanelPowerBinding((LinearLayout) rootView, powerCutMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
