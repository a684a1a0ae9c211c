/*
 * Gives typed access to the map container and MapScaleView overlay in lay_base_google_map. inflate
 * builds the tree and hands its root to bind. bind looks up each required child in a fixed order
 * and either returns a binding with every field set or throws, naming the first id it could not
 * find.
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

import app.ui2.MapScaleView;
import com.gentrax.gentrax.R;

public final class LayBaseGoogleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseMapContainer;

  @NonNull
  public final MapScaleView mapOverlay;

  /**
   * Only bind calls this, so both child fields are non-null once it runs.
   */
  private LayBaseGoogleMapBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout baseMapContainer, @NonNull MapScaleView mapOverlay) {
    this.rootView = rootView;
    this.baseMapContainer = baseMapContainer;
    this.mapOverlay = mapOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBaseGoogleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayBaseGoogleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but it is not attached here, so the layout root comes
    // back for bind. Attaching is done below when asked for.
    View root = inflater.inflate(R.layout.lay_base_google_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayBaseGoogleMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If baseMapContainer is missing, mapOverlay is never
      // searched for.
      id = R.id.baseMapContainer;
      FrameLayout baseMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseMapContainer == null) {
        break missingId;
      }

      id = R.id.mapOverlay;
      // The found view is cast to MapScaleView by the generic return. A view with this id of
      // another class would throw ClassCastException rather than return null.
      MapScaleView mapOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mapOverlay == null) {
        break missingId;
      }

      return new LayBaseGoogleMapBinding((ConstraintLayout) rootView, baseMapContainer, mapOverlay);
    }
    // Reached only through a break. id holds the last id tried, which is the missing one, and
    // getResourceName turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
