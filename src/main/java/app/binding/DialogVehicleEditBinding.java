/*
 * Gives typed access to the four views of the dialog_vehicle_edit layout: two edit fields, one for
 * a last reminder date and one for distance covered, and cancel and save buttons. inflate builds
 * the layout and passes its root to bind, which finds each view by id and builds the binding. The
 * first missing view makes bind throw with that view's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of dialog_vehicle_edit.
 */
public final class DialogVehicleEditBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etLastReminderDate;

  @NonNull
  public final AppCompatEditText etDistanceCovered;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  /**
   * Private so that instances come only from bind, with all four views already found.
   */
  private DialogVehicleEditBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etLastReminderDate, @NonNull AppCompatEditText etDistanceCovered, @NonNull Button btnCancel, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.etLastReminderDate = etLastReminderDate;
    this.etDistanceCovered = etDistanceCovered;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVehicleEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVehicleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself. The root is attached by hand afterwards, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vehicle_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVehicleEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching, so a break leaves this naming the first
    // view not found.
    int id;
    // All four lookups must succeed to reach the return; for example, a missing btnCancel stops
    // the search before btnSave is looked up.
    missingId: {
      id = R.id.etLastReminderDate;
      AppCompatEditText etLastReminderDate = ViewBindings.findChildViewById(rootView, id);
      if (etLastReminderDate == null) {
        break missingId;
      }

      id = R.id.etDistanceCovered;
      AppCompatEditText etDistanceCovered = ViewBindings.findChildViewById(rootView, id);
      if (etDistanceCovered == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      return new DialogVehicleEditBinding((LinearLayout) rootView, etLastReminderDate, etDistanceCovered, btnCancel, btnSave);
    }
    // The message names the missing view by its resource name, resolved from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
