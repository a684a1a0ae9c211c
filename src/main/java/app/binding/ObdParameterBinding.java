/*
 * Binds obd_parameter, a ConstraintLayout root with parameterName and parameterValue text views.
 * inflate builds the tree detached and hands it to bind. bind resolves both ids in order, stops at
 * the first absent one, and throws a NullPointerException carrying its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of obd_parameter that its callers use; every one of them is required.
 */
public final class ObdParameterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parameterName;

  @NonNull
  public final TextView parameterValue;

  /**
   * Both views are TextViews, so the argument order in bind is all that keeps name and value from
   * being swapped.
   */
  private ObdParameterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView parameterName, @NonNull TextView parameterValue) {
    this.rootView = rootView;
    this.parameterName = parameterName;
    this.parameterValue = parameterValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObdParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params. Attaching is left to the addView below, which
    // needs parent to be set.
    View root = inflater.inflate(R.layout.obd_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdParameterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parameterName;
      TextView parameterName = ViewBindings.findChildViewById(rootView, id);
      if (parameterName == null) {
        break missingId;
      }

      id = R.id.parameterValue;
      TextView parameterValue = ViewBindings.findChildViewById(rootView, id);
      if (parameterValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ObdParameterBinding((ConstraintLayout) rootView, parameterName, parameterValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
