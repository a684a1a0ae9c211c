/*
 * Wraps an inflated panel so its root and its one ReportDetailEditText are fields, resolved once
 * in bind, which is the only way to build an instance.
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
 * The rfid condition panel of the add-alert screen (layout panel_rfid, included in activity_add_alert).
 */
public final class PanelRFIDBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ReportDetailEditText rfidTag;

  private PanelRFIDBinding(@NonNull LinearLayout root,
      @NonNull ReportDetailEditText rfidTag) {
    this.root = root;
    this.rfidTag = rfidTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up rdEtRfidTag under rootView. A miss ends in a NullPointerException that names the
   * resource, and a rootView of another type fails the LinearLayout cast.
   */
  @NonNull
  public static PanelRFIDBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id that was searched for, so the message reports exactly that
    // view.
    missingId: {
      id = R.id.rdEtRfidTag;
      ReportDetailEditText rfidTag = ViewBindings.findChildViewById(rootView, id);
      if (rfidTag == null) {
        break missingId;
      }

      return new PanelRFIDBinding((LinearLayout) rootView, rfidTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
