/*
 * Binds a panel that needs two ReportDetailEditText views. bind resolves them in order and builds
 * an instance only when both exist, so callers can read both fields without null checks.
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
 * The temperature condition panel of the add-alert screen (layout panel_temperature, included in activity_add_alert).
 */
public final class PanelTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText minTemperature;

  @NonNull
  public final ReportDetailEditText maxTemperature;

  private PanelTemperatureBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText minTemperature,
      @NonNull ReportDetailEditText maxTemperature) {
    this.root = root;
    this.minTemperature = minTemperature;
    this.maxTemperature = maxTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up rdEtMinTemperature and then rdEtMaxTemperature, stopping at the first one that is
   * missing. rootView must be a LinearLayout, because of the cast.
   */
  @NonNull
  public static PanelTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, a break reports the first missing view. For
    // example, if rdEtMinTemperature is found but rdEtMaxTemperature is not, the message names
    // rdEtMaxTemperature; if neither is found, it names rdEtMinTemperature and the second lookup
    // never runs.
    missingId: {
      id = R.id.rdEtMinTemperature;
      ReportDetailEditText minTemperature = ViewBindings.findChildViewById(rootView, id);
      if (minTemperature == null) {
        break missingId;
      }

      id = R.id.rdEtMaxTemperature;
      ReportDetailEditText maxTemperature = ViewBindings.findChildViewById(rootView, id);
      if (maxTemperature == null) {
        break missingId;
      }

      return new PanelTemperatureBinding((LinearLayout) rootView, minTemperature, maxTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
