/*
 * Caches the single input field of a panel view: bind searches the root for it by id, and the
 * resulting object keeps root and field together so callers avoid repeated lookups.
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
 * The engine condition panel of the add-alert screen (layout panel_engine, included in activity_add_alert).
 */
public final class PanelEngineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText engineMinutes;

  private PanelEngineBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText engineMinutes) {
    this.root = root;
    this.engineMinutes = engineMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Fails fast: a missing child yields a NullPointerException naming the id, and a root that is
   * not a LinearLayout yields ClassCastException from the cast.
   */
  @NonNull
  public static PanelEngineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtEngineMinutes;
      ReportDetailEditText engineMinutes = ViewBindings.findChildViewById(rootView, id);
      if (engineMinutes == null) {
        break missingId;
      }

      // The lookup succeeded, so the root is cast and paired with the found field.
      return new PanelEngineBinding((LinearLayout) rootView, engineMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
