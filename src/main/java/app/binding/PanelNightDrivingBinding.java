/*
 * Binds a panel holding two required ReportDetailEditText views. bind looks both up in a fixed
 * order, and if either is missing no instance is built, so both fields are set on every instance.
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
 * The night driving condition panel of the add-alert screen (layout panel_night_driving, included in activity_add_alert).
 */
public final class PanelNightDrivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText nightStart;

  @NonNull
  public final ReportDetailEditText nightEnd;

  private PanelNightDrivingBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText nightStart,
      @NonNull ReportDetailEditText nightEnd) {
    this.root = root;
    this.nightStart = nightStart;
    this.nightEnd = nightEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up rdEtNightStart first and rdEtNightEnd second, and stops at the first one not found.
   * rootView must be a LinearLayout, or the cast throws.
   */
  @NonNull
  public static PanelNightDrivingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the failed one. For example,
    // if rdEtNightStart is found but rdEtNightEnd is not, the message names rdEtNightEnd; if both
    // are missing, only rdEtNightStart is reported.
    missingId: {
      id = R.id.rdEtNightStart;
      ReportDetailEditText nightStart = ViewBindings.findChildViewById(rootView, id);
      if (nightStart == null) {
        break missingId;
      }

      id = R.id.rdEtNightEnd;
      ReportDetailEditText nightEnd = ViewBindings.findChildViewById(rootView, id);
      if (nightEnd == null) {
        break missingId;
      }

      return new PanelNightDrivingBinding((LinearLayout) rootView, nightStart, nightEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
