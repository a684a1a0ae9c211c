/*
 * Binds project_item, whose ConstraintLayout root holds an inner ConstraintLayout and a
 * RadioButton. inflate builds the tree and passes it to bind, and bind resolves both required
 * children and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of project_item that its callers use; every one of them is required.
 */
public final class ProjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, distinct from rootView: findChildViewById searches the root's
   * descendants, so the root itself never matches this id.
   */
  @NonNull
  public final ConstraintLayout layoutProject;

  @NonNull
  public final RadioButton rbProject;

  private ProjectItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutProject, @NonNull RadioButton rbProject) {
    this.rootView = rootView;
    this.layoutProject = layoutProject;
    this.rbProject = rbProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no LayoutParams from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.project_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutProject is checked before rbProject; id tracks the current lookup, so the thrown
      // message names the view that failed.
      id = R.id.layoutProject;
      ConstraintLayout layoutProject = ViewBindings.findChildViewById(rootView, id);
      if (layoutProject == null) {
        break missingId;
      }

      id = R.id.rbProject;
      RadioButton rbProject = ViewBindings.findChildViewById(rootView, id);
      if (rbProject == null) {
        break missingId;
      }

      return new ProjectItemBinding((ConstraintLayout) rootView, layoutProject, rbProject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
