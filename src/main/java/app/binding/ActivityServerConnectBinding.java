/*
 * Wraps an inflated activity_server_connect layout and resolves a connect button, a text input and
 * its surrounding input layout into fields. The inflate overloads hand the new tree to bind. bind
 * looks up btnConnect, etServerUrl and tilServerUrl in that order and throws a
 * NullPointerException that names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of activity_server_connect that its callers use; every one of them is required.
 */
public final class ActivityServerConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnect;

  /**
   * etServerUrl and tilServerUrl are looked up separately under the root, each by its own id, so
   * neither field is obtained from the other.
   */
  @NonNull
  public final TextInputEditText etServerUrl;

  @NonNull
  public final TextInputLayout tilServerUrl;

  private ActivityServerConnectBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnConnect,
      @NonNull TextInputEditText etServerUrl, @NonNull TextInputLayout tilServerUrl) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.etServerUrl = etServerUrl;
    this.tilServerUrl = tilServerUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout params, then attaches explicitly. A
    // null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_server_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerConnectBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so if etServerUrl is missing, the break leaves
    // R.id.etServerUrl for the message.
    missingId: {
      id = R.id.btnConnect;
      MaterialButton btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.etServerUrl;
      TextInputEditText etServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (etServerUrl == null) {
        break missingId;
      }

      id = R.id.tilServerUrl;
      TextInputLayout tilServerUrl = ViewBindings.findChildViewById(rootView, id);
      if (tilServerUrl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ActivityServerConnectBinding((ConstraintLayout) rootView, btnConnect, etServerUrl,
          tilServerUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
