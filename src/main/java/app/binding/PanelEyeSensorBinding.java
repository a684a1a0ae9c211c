/*
 * Turns a panel view into a holder with direct access to its one input field; bind resolves the
 * field by id once, and the holder keeps the field and the root in final fields.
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
 * The eye sensor condition panel of the add-alert screen (layout panel_eye_sensor, included in activity_add_alert).
 */
public final class PanelEyeSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText eyeSensorValue;

  private PanelEyeSensorBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText eyeSensorValue) {
    this.root = root;
    this.eyeSensorValue = eyeSensorValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelEyeSensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtEyeSensorValue;
      ReportDetailEditText eyeSensorValue = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout has no such child; the break jumps past the return to the
      // shared throw.
      if (eyeSensorValue == null) {
        break missingId;
      }

      return new PanelEyeSensorBinding((LinearLayout) rootView, eyeSensorValue);
    }
    // Resolves the id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
