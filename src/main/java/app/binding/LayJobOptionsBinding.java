/*
 * Binds a lay_job_options tree whose root must be a ConstraintLayout and whose single required
 * child is btnOptions; inflate builds the tree and hands it to bind, which throws a
 * NullPointerException naming btnOptions when that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_job_options that its callers use; every one of them is required.
 */
public final class LayJobOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOptions;

  private LayJobOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOptions) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayJobOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayJobOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for the root's layout params; attaching is left to addView
    // below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.lay_job_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayJobOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, the error path can only ever report btnOptions.
      id = R.id.btnOptions;
      ImageView btnOptions = ViewBindings.findChildViewById(rootView, id);
      if (btnOptions == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after btnOptions is found, so a wrong root type
      // shows up as ClassCastException.
      return new LayJobOptionsBinding((ConstraintLayout) rootView, btnOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
