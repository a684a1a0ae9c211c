/*
 * Gives typed access to a show-password CheckBox and three password fields of the custom
 * PasswordTextInputEditText type in lay_change_password. inflate builds the tree from the layout
 * and hands its root to bind. bind finds the four children in a fixed order and returns a binding
 * with all fields set. If one is missing, it throws a NullPointerException naming that id. The
 * checkbox and fields are only held here; wiring them together is left to callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import welratec.trakzee.widget.PasswordTextInputEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_change_password that its callers use; every one of them is required.
 */
public final class LayChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbShowPassword;

  /**
   * The password fields are the custom PasswordTextInputEditText type. findChildViewById casts to
   * it, so a view with this id of any other class throws ClassCastException.
   */
  @NonNull
  public final PasswordTextInputEditText edNewPass;

  @NonNull
  public final PasswordTextInputEditText edOldPass;

  @NonNull
  public final PasswordTextInputEditText edRetypePass;

  /**
   * Private, so every instance passes through bind and holds four non-null children.
   */
  private LayChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbShowPassword, @NonNull PasswordTextInputEditText edNewPass, @NonNull PasswordTextInputEditText edOldPass, @NonNull PasswordTextInputEditText edRetypePass) {
    this.rootView = rootView;
    this.cbShowPassword = cbShowPassword;
    this.edNewPass = edNewPass;
    this.edOldPass = edOldPass;
    this.edRetypePass = edRetypePass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false so that inflate returns the layout root for bind, not the parent.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.lay_change_password, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is found first, then the new, old and retype fields, in that order. The first
      // one missing stops the search.
      id = R.id.cbShowPassword;
      CheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPassword == null) {
        break missingId;
      }

      id = R.id.edNewPass;
      PasswordTextInputEditText edNewPass = ViewBindings.findChildViewById(rootView, id);
      if (edNewPass == null) {
        break missingId;
      }

      // edOldPass is looked up after edNewPass, so a layout missing both reports edNewPass.
      id = R.id.edOldPass;
      PasswordTextInputEditText edOldPass = ViewBindings.findChildViewById(rootView, id);
      if (edOldPass == null) {
        break missingId;
      }

      id = R.id.edRetypePass;
      PasswordTextInputEditText edRetypePass = ViewBindings.findChildViewById(rootView, id);
      if (edRetypePass == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayChangePasswordBinding((ConstraintLayout) rootView, cbShowPassword, edNewPass, edOldPass, edRetypePass);
    }
    // id is the last id assigned before the break. For example, with edRetypePass absent, it is
    // R.id.edRetypePass, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
