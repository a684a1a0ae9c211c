/*
 * Keeps the LinearLayout root of an inflated panel with two required ReportDetailEditText views.
 * Both are looked up once in bind, and neither field can be null, since a miss on either stops
 * construction.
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
 * The tire condition panel of the add-alert screen (layout panel_tire, included in activity_add_alert).
 */
public final class PanelTireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText minTirePressure;

  @NonNull
  public final ReportDetailEditText maxTirePressure;

  private PanelTireBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText minTirePressure,
      @NonNull ReportDetailEditText maxTirePressure) {
    this.root = root;
    this.minTirePressure = minTirePressure;
    this.maxTirePressure = maxTirePressure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Searches rootView for rdEtMinTirePressure first and rdEtMaxTirePressure second, throwing at
   * the first miss. It also fails at the cast if rootView is not a LinearLayout.
   */
  @NonNull
  public static PanelTireBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so after a break it names the failed one. For
    // example, if rdEtMinTirePressure is present but rdEtMaxTirePressure is absent, the exception
    // names rdEtMaxTirePressure; if the first is absent, the second is never searched.
    missingId: {
      id = R.id.rdEtMinTirePressure;
      ReportDetailEditText minTirePressure = ViewBindings.findChildViewById(rootView, id);
      if (minTirePressure == null) {
        break missingId;
      }

      id = R.id.rdEtMaxTirePressure;
      ReportDetailEditText maxTirePressure = ViewBindings.findChildViewById(rootView, id);
      if (maxTirePressure == null) {
        break missingId;
      }

      return new PanelTireBinding((LinearLayout) rootView, minTirePressure, maxTirePressure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
