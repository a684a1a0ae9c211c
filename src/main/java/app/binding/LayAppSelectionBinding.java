/*
 * Gives typed access to the one RecyclerView in the lay_app_selection layout. Both inflate
 * overloads build the view tree and pass its root to bind, and bind is the only caller of the
 * private constructor. bind therefore either returns a binding whose fields are all non-null or
 * throws.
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
 * Holds the views of lay_app_selection that its callers use; every one of them is required.
 */
public final class LayAppSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView projectList;

  /**
   * Private so that every instance comes from bind, which has already checked the RecyclerView for
   * null.
   */
  private LayAppSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView projectList) {
    this.rootView = rootView;
    this.projectList = projectList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAppSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAppSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller wants attaching. inflate with true
    // would return the parent instead of the layout root, and bind needs the root, so the view is
    // added by hand below.
    View root = inflater.inflate(R.layout.lay_app_selection, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAppSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.projectList;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps out of the labeled block, with id still holding R.id.projectList for
      // the error message.
      if (projectList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayAppSelectionBinding((ConstraintLayout) rootView, projectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
