/*
 * Wraps a panel whose root is a LinearLayout and exposes its single input field; bind is the entry
 * point, checking that the field exists before building the holder, and getRoot returns the view
 * passed in.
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
 * The elock state condition panel of the add-alert screen (layout panel_elock_state, included in activity_add_alert).
 */
public final class PanelElockStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Taken from the child with id rdEtElockMinutes; bind throws rather than storing null here.
   */
  @NonNull
  public final ReportDetailEditText elockMinutes;

  private PanelElockStateBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText elockMinutes) {
    this.root = root;
    this.elockMinutes = elockMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelElockStateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the shared error path can report it.
    int id;
    missingId: {
      id = R.id.rdEtElockMinutes;
      ReportDetailEditText elockMinutes = ViewBindings.findChildViewById(rootView, id);
      if (elockMinutes == null) {
        break missingId;
      }

      return new PanelElockStateBinding((LinearLayout) rootView, elockMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
