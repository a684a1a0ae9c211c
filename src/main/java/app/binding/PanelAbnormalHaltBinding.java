/*
 * Wraps an inflated panel view so callers reach its single input field without repeated lookups:
 * bind searches the root for that field, and the resulting object holds the root and the field for
 * as long as it is kept.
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
 * The abnormal halt condition panel of the add-alert screen (layout panel_abnormal_halt, included in activity_add_alert).
 */
public final class PanelAbnormalHaltBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Set once by bind from the child with id rdEtAbnormalHaltMinutes, so it is non-null for the
   * object's lifetime.
   */
  @NonNull
  public final ReportDetailEditText haltMinutes;

  private PanelAbnormalHaltBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText haltMinutes) {
    this.root = root;
    this.haltMinutes = haltMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The only way to obtain an instance, since the constructor is private; rootView must be a
   * LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static PanelAbnormalHaltBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtAbnormalHaltMinutes;
      ReportDetailEditText haltMinutes = ViewBindings.findChildViewById(rootView, id);
      if (haltMinutes == null) {
        break missingId;
      }

      return new PanelAbnormalHaltBinding((LinearLayout) rootView, haltMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
