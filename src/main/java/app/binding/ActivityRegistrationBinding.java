/*
 * Wraps an inflated activity_registration layout, whose root is a NestedScrollView, and resolves
 * the registration form: a submit button, six text inputs and one radio-button component. Callers
 * get an instance from either inflate overload or by calling bind on an existing tree. bind is the
 * only caller of the private constructor, so every field of an instance it returns is non-null.
 * Lookups stop at the first missing view, which is then reported by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import com.google.android.material.button.MaterialButton;
import com.welratec.report.detail.componentes.ReportDetailEditText;
import com.welratec.report.detail.componentes.ReportDetailRadioButton;

/**
 * Holds the views of activity_registration that its callers use; every one of them is required.
 */
public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnRegisterUser;

  @NonNull
  public final ReportDetailEditText mobileNumber;

  @NonNull
  public final ReportDetailEditText name;

  @NonNull
  public final ReportDetailEditText objectName;

  @NonNull
  public final ReportDetailEditText password;

  @NonNull
  public final ReportDetailRadioButton rdRbProjects;

  @NonNull
  public final ReportDetailEditText retypePassword;

  @NonNull
  public final ReportDetailEditText userName;

  private ActivityRegistrationBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton btnRegisterUser, @NonNull ReportDetailEditText mobileNumber, @NonNull ReportDetailEditText name, @NonNull ReportDetailEditText objectName, @NonNull ReportDetailEditText password, @NonNull ReportDetailRadioButton rdRbProjects, @NonNull ReportDetailEditText retypePassword, @NonNull ReportDetailEditText userName) {
    this.rootView = rootView;
    this.btnRegisterUser = btnRegisterUser;
    this.mobileNumber = mobileNumber;
    this.name = name;
    this.objectName = objectName;
    this.password = password;
    this.rdRbProjects = rdRbProjects;
    this.retypePassword = retypePassword;
    this.userName = userName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent can size the root, then attaches by hand. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup writes its id before searching, so breaking out leaves the missing
    // view's id for the message built after the block.
    missingId: {
      // Order matters only for the report. The button is checked first, so if both it and userName
      // are missing, the message names btnRegisterUser.
      id = R.id.btnRegisterUser;
      MaterialButton btnRegisterUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterUser == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      ReportDetailEditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.name;
      ReportDetailEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.objectName;
      ReportDetailEditText objectName = ViewBindings.findChildViewById(rootView, id);
      if (objectName == null) {
        break missingId;
      }

      id = R.id.password;
      ReportDetailEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rdRbProjects;
      ReportDetailRadioButton rdRbProjects = ViewBindings.findChildViewById(rootView, id);
      if (rdRbProjects == null) {
        break missingId;
      }

      id = R.id.retypePassword;
      ReportDetailEditText retypePassword = ViewBindings.findChildViewById(rootView, id);
      if (retypePassword == null) {
        break missingId;
      }

      id = R.id.userName;
      ReportDetailEditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast means the root must be a NestedScrollView. A layout with any other root type
      // fails here with ClassCastException even when all eight views exist.
      return new ActivityRegistrationBinding((NestedScrollView) rootView, btnRegisterUser, mobileNumber, name, objectName, password, rdRbProjects, retypePassword, userName);
    }
    // Resources.getResourceName turns the numeric id into package:id/entry text, so the exception
    // names the view, for example ending in id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
