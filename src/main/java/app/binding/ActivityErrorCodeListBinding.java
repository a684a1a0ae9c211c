/*
 * Binds the activity_error_code_list layout to its single error-code RecyclerView. inflate
 * inflates the layout resource and hands the root to bind. bind looks the list up below that root
 * and returns a binding only when it is found, so the field is never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_error_code_list that its callers use; every one of them is required.
 */
public final class ActivityErrorCodeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one child view this binding exposes.
   */
  @NonNull
  public final RecyclerView rvErrorCode;

  private ActivityErrorCodeListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvErrorCode) {
    this.rootView = rootView;
    this.rvErrorCode = rvErrorCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root that bind expects; with
    // attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_error_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorCodeListBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so that, after a break, the code below the block can name it.
    int id;
    missingId: {
      id = R.id.rvErrorCode;
      RecyclerView rvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (rvErrorCode == null) {
        break missingId;
      }

      // Reached only if the lookup succeeded; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ActivityErrorCodeListBinding((ConstraintLayout) rootView, rvErrorCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, for example ...:id/rvErrorCode, instead of the
    // numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
