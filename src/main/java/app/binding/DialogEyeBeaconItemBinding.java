/*
 * Gives typed access to the four views of the dialog_eye_beacon_item layout: two text fields, one
 * for a beacon name and one for a namespace id, and save and cancel buttons. inflate creates the
 * layout and passes its root to bind, which finds each view by id and builds the binding, throwing
 * with the name of the first view that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

public final class DialogEyeBeaconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etBeaconName;

  @NonNull
  public final EditText etNameSpaceId;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnCancel;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private DialogEyeBeaconItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etBeaconName, @NonNull EditText etNameSpaceId, @NonNull MaterialButton btnSave, @NonNull MaterialButton btnCancel) {
    this.rootView = rootView;
    this.etBeaconName = etBeaconName;
    this.etNameSpaceId = etNameSpaceId;
    this.btnSave = btnSave;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEyeBeaconItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeBeaconItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root. attachToParent then adds it by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_eye_beacon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeBeaconItemBinding bind(@NonNull View rootView) {
    int id = 0;
    // The four lookups run in order and each stores its id before searching, so a break leaves id
    // naming the first missing view, and the exception below reports it.
    missingId: {
      id = R.id.etBeaconName;
      EditText etBeaconName = ViewBindings.findChildViewById(rootView, id);
      if (etBeaconName == null) {
        break missingId;
      }

      id = R.id.etNameSpaceId;
      EditText etNameSpaceId = ViewBindings.findChildViewById(rootView, id);
      if (etNameSpaceId == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      // Casting to LinearLayout throws ClassCastException if the inflated root is another kind of
      // view.
      return new DialogEyeBeaconItemBinding((LinearLayout) rootView, etBeaconName, etNameSpaceId, btnSave, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing view, looked up from its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
