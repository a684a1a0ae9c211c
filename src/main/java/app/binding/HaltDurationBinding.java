/*
 * View binding for a halt-duration layout. bind looks up the one required edit field under the
 * given root and wraps it together with the root. If the field is absent, it throws with the
 * missing ID's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.gentrax.gentrax.R;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HaltDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText haltDurationMinutes;

  private HaltDurationBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText haltDurationMinutes) {
    this.root = root;
    this.haltDurationMinutes = haltDurationMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HaltDurationBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.rdEtHaltDurationMinutes;
      ReportDetailEditText haltDurationMinutes = ViewBindings.findChildViewById(rootView, id);
      if (haltDurationMinutes == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast fails.
      return new HaltDurationBinding((LinearLayout) rootView, haltDurationMinutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
