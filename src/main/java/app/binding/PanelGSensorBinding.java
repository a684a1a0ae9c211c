/*
 * Holds a panel root and its single input field side by side; bind finds the field by id under the
 * root, then either constructs the holder or throws if the view is absent.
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
 * The g sensor condition panel of the add-alert screen (layout panel_g_sensor, included in activity_add_alert).
 */
public final class PanelGSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Non-null once set; taken from the child with id rdEtGSensorValue.
   */
  @NonNull
  public final ReportDetailEditText gSensorValue;

  private PanelGSensorBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText gSensorValue) {
    this.root = root;
    this.gSensorValue = gSensorValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelGSensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtGSensorValue;
      ReportDetailEditText gSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (gSensorValue == null) {
        break missingId;
      }

      return new PanelGSensorBinding((LinearLayout) rootView, gSensorValue);
    }
    // Runs only when the lookup failed, turning the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
