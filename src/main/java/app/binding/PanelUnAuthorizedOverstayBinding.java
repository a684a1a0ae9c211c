/*
 * Wraps an inflated panel by resolving its one ReportDetailEditText in bind and storing it with
 * the LinearLayout root, so callers use the fields instead of repeating the lookup.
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
 * The un authorized overstay condition panel of the add-alert screen (layout panel_un_authorized_overstay, included in activity_add_alert).
 */
public final class PanelUnAuthorizedOverstayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText unauthorizedStayMinutes;

  private PanelUnAuthorizedOverstayBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText unauthorizedStayMinutes) {
    this.root = root;
    this.unauthorizedStayMinutes = unauthorizedStayMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming rdEtUnauthorizedStayMinutes if that view is absent under
   * rootView. rootView must be a LinearLayout, or the cast in the success path throws.
   */
  @NonNull
  public static PanelUnAuthorizedOverstayBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup means a break still carries the id that was not found to the
    // error path.
    missingId: {
      id = R.id.rdEtUnauthorizedStayMinutes;
      ReportDetailEditText unauthorizedStayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (unauthorizedStayMinutes == null) {
        break missingId;
      }

      return new PanelUnAuthorizedOverstayBinding((LinearLayout) rootView, unauthorizedStayMinutes);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
