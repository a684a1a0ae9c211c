/*
 * Keeps typed references to a panel and its one input field: bind is the only factory, finding the
 * field under the root by id and returning a holder, or throwing if the layout lacks it.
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
 * The free wheeling condition panel of the add-alert screen (layout panel_free_wheeling, included in activity_add_alert).
 */
public final class PanelFreeWheelingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText freeWheelingSpeed;

  private PanelFreeWheelingBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText freeWheelingSpeed) {
    this.root = root;
    this.freeWheelingSpeed = freeWheelingSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException when the child is absent and ClassCastException when rootView is
   * not a LinearLayout; it never returns null.
   */
  @NonNull
  public static PanelFreeWheelingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rdEtFreeWheelingSpeed;
      ReportDetailEditText freeWheelingSpeed = ViewBindings.findChildViewById(rootView, id);
      if (freeWheelingSpeed == null) {
        break missingId;
      }

      // The same rootView object is stored, so getRoot returns exactly the view passed here.
      return new PanelFreeWheelingBinding((LinearLayout) rootView, freeWheelingSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
