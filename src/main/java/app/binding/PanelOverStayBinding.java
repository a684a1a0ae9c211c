/*
 * Pairs a panel's LinearLayout root with its required ReportDetailEditText. The private
 * constructor means instances exist only after bind has confirmed that view is present.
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
 * The over stay condition panel of the add-alert screen (layout panel_over_stay, included in activity_add_alert).
 */
public final class PanelOverStayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText overStayMinutes;

  private PanelOverStayBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText overStayMinutes) {
    this.root = root;
    this.overStayMinutes = overStayMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Finds rdEtOverStayMinutes under rootView. On a miss it throws NullPointerException carrying
   * the resource name, and a rootView that is not a LinearLayout fails at the cast.
   */
  @NonNull
  public static PanelOverStayBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that the code after the block can name the missing view once
    // the break is taken.
    missingId: {
      id = R.id.rdEtOverStayMinutes;
      ReportDetailEditText overStayMinutes = ViewBindings.findChildViewById(rootView, id);
      if (overStayMinutes == null) {
        break missingId;
      }

      return new PanelOverStayBinding((LinearLayout) rootView, overStayMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
