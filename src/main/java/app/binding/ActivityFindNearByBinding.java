/*
 * Binds the activity_find_near_by layout so its container frame is reached as a typed field.
 * inflate builds the layout and passes its root to bind. bind looks for the container below that
 * root, and only when it is present wraps both views in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_find_near_by that its callers use; every one of them is required.
 */
public final class ActivityFindNearByBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FrameLayout child of the root, found by the ID container.
   */
  @NonNull
  public final FrameLayout container;

  private ActivityFindNearByBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindNearByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindNearByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root comes back for bind; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_find_near_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindNearByBinding bind(@NonNull View rootView) {
    // Kept outside the block so it still holds the failing ID when a lookup breaks out.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Runs only once container is found; the root must be a ConstraintLayout or the cast throws.
      return new ActivityFindNearByBinding((ConstraintLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view, for example ...:id/container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
