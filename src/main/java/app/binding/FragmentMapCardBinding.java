/*
 * Turns the fragment_map_card layout into an object holding its ConstraintLayout root and one
 * FrameLayout map container, either by inflating the layout or by binding an existing root. bind
 * throws a NullPointerException naming map_container if the root does not contain it.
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

public final class FragmentMapCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout map_container;

  private FragmentMapCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout map_container) {
    this.rootView = rootView;
    this.map_container = map_container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root; when attachToParent is true it is added
    // to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_map_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapCardBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the break can only come from map_container.
    missingId: {
      id = R.id.map_container;
      FrameLayout map_container = ViewBindings.findChildViewById(rootView, id);
      if (map_container == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentMapCardBinding((ConstraintLayout) rootView, map_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
