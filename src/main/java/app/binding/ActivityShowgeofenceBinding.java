/*
 * Turns the activity_showgeofence layout into a typed holder. inflate() builds the view tree and
 * hands its root to bind(), which looks up the one required child and wraps it together with the
 * root. Callers either inflate new views or bind a tree that already exists, then read
 * geoFenceMapContainer and getRoot().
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
 * Holds the views of activity_showgeofence used by the job geofence screen: the map container; it is required.
 */
public final class ActivityShowgeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null because bind() throws rather than build a binding without it.
   */
  @NonNull
  public final FrameLayout geoFenceMapContainer;

  private ActivityShowgeofenceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout geoFenceMapContainer) {
    this.rootView = rootView;
    this.geoFenceMapContainer = geoFenceMapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowgeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowgeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so bind() always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_showgeofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowgeofenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.geoFenceMapContainer;
      FrameLayout geoFenceMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (geoFenceMapContainer == null) {
        break missingId;
      }

      return new ActivityShowgeofenceBinding((LinearLayout) rootView, geoFenceMapContainer);
    }
    // Reached only through break; id still holds the id that was not found, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
