/*
 * Binds an inflated panel by finding its single ReportDetailEditText in bind and keeping it
 * alongside the LinearLayout root. The private constructor allows no other way to build an
 * instance.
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
 * The service condition panel of the add-alert screen (layout panel_service, included in activity_add_alert).
 */
public final class PanelServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText serviceDistance;

  private PanelServiceBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText serviceDistance) {
    this.root = root;
    this.serviceDistance = serviceDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming rdEtServiceDistance if that view is not under rootView. It
   * also requires rootView to be a LinearLayout for the cast.
   */
  @NonNull
  public static PanelServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of the lookup so that a break still leaves the failed id available for
    // the message.
    missingId: {
      id = R.id.rdEtServiceDistance;
      ReportDetailEditText serviceDistance = ViewBindings.findChildViewById(rootView, id);
      if (serviceDistance == null) {
        break missingId;
      }

      return new PanelServiceBinding((LinearLayout) rootView, serviceDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
