/*
 * Binds a panel view to a typed holder so callers read its one input field directly; bind locates
 * that field beneath the root, and getRoot hands back the same root view that bind received.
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
 * The air condition condition panel of the add-alert screen (layout panel_air_condition, included in activity_add_alert).
 */
public final class PanelAirConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText acOnMinutes;

  private PanelAirConditionBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText acOnMinutes) {
    this.root = root;
    this.acOnMinutes = acOnMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The labelled block lets every failed lookup jump to one shared error path; a root that is not
   * a LinearLayout makes the cast throw ClassCastException.
   */
  @NonNull
  public static PanelAirConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtAcOnMinutes;
      ReportDetailEditText acOnMinutes = ViewBindings.findChildViewById(rootView, id);
      if (acOnMinutes == null) {
        break missingId;
      }

      return new PanelAirConditionBinding((LinearLayout) rootView, acOnMinutes);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
