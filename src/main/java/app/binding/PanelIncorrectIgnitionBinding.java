/*
 * Binds an inflated panel: bind finds its single required ReportDetailEditText, and the private
 * constructor stores it beside the LinearLayout root so one object gives callers both.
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
 * The incorrect ignition condition panel of the add-alert screen (layout panel_incorrect_ignition, included in activity_add_alert).
 */
public final class PanelIncorrectIgnitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Non-null on every instance, because the constructor is private and bind calls it only after
   * rdEtIgnitionMinutes is found.
   */
  @NonNull
  public final ReportDetailEditText ignitionMinutes;

  private PanelIncorrectIgnitionBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText ignitionMinutes) {
    this.root = root;
    this.ignitionMinutes = ignitionMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PanelIncorrectIgnitionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set, so the shared code after the block can
    // report which view was missing.
    missingId: {
      id = R.id.rdEtIgnitionMinutes;
      ReportDetailEditText ignitionMinutes = ViewBindings.findChildViewById(rootView, id);
      if (ignitionMinutes == null) {
        break missingId;
      }

      return new PanelIncorrectIgnitionBinding((LinearLayout) rootView, ignitionMinutes);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
