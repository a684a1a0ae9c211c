/*
 * Binds a loading overlay under a ConstraintLayout root, with a progress bar, an error container
 * and a retry button. The one-argument inflate passes a null parent to the three-argument one,
 * which inflates the layout and calls bind. bind requires all three children and throws naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

/**
 * Only holds references: it sets no visibility, text or listeners on any of the three views.
 */
public final class LayFleetProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton retryButton;

  private LayFleetProgressBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout errorView, @NonNull ProgressBar progressBar, @NonNull MaterialButton retryButton) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFleetProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the XML layout attributes on the root are not applied as layout params
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFleetProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is this layout's root. addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_fleet_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFleetProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      // The generic result of findChildViewById is cast to the declared type at this assignment. A
      // view under retryButton that is not a MaterialButton therefore throws ClassCastException,
      // not the missing-view error.
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout for
      // this cast.
      return new LayFleetProgressBinding((ConstraintLayout) rootView, errorView, progressBar, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
