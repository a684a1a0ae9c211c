/*
 * Gives typed access to the two toggle groups of path_options, one for the actual path and one for
 * the planned path. inflate creates the layout and delegates to bind, which resolves both groups
 * and throws if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Holds the views of path_options that its callers use; every one of them is required.
 */
public final class PathOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButtonToggleGroup actualPathToggle;

  @NonNull
  public final MaterialButtonToggleGroup planPathToggle;

  private PathOptionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButtonToggleGroup actualPathToggle, @NonNull MaterialButtonToggleGroup planPathToggle) {
    this.rootView = rootView;
    this.actualPathToggle = actualPathToggle;
    this.planPathToggle = planPathToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PathOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PathOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the returned view is the
    // path_options root that bind expects. parent is still passed so the root's layout parameters
    // can be resolved.
    View root = inflater.inflate(R.layout.path_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PathOptionsBinding bind(@NonNull View rootView) {
    int id;
    // actualPathToggle is looked up before planPathToggle, so when both are missing the exception
    // names actualPathToggle.
    missingId: {
      id = R.id.actualPathToggle;
      MaterialButtonToggleGroup actualPathToggle = ViewBindings.findChildViewById(rootView, id);
      if (actualPathToggle == null) {
        break missingId;
      }

      id = R.id.planPathToggle;
      MaterialButtonToggleGroup planPathToggle = ViewBindings.findChildViewById(rootView, id);
      if (planPathToggle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root view is not a LinearLayout.
      return new PathOptionsBinding((LinearLayout) rootView, actualPathToggle, planPathToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
