/*
 * Binds the activity_driver_ratting_map layout so its map container is reached as a typed field.
 * inflate builds the layout from the resource and passes the root to bind. bind searches below
 * that root for the container and calls the private constructor only if it is found; otherwise it
 * throws, naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_driver_ratting_map used by the driver rating map screen: the map container; it is required.
 */
public final class ActivityDriverRattingMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  private ActivityDriverRattingMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverRattingMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverRattingMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout's own root, which bind casts. When
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_driver_ratting_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverRattingMapBinding bind(@NonNull View rootView) {
    // Set before the lookup so that the code after the labeled block can report which ID failed.
    int id;
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Reached only when mapContainer was found; a root that is not a LinearLayout fails this
      // cast.
      return new ActivityDriverRattingMapBinding((LinearLayout) rootView, mapContainer);
    }
    // The resource name, such as ...:id/mapContainer, is more readable in the crash message than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
