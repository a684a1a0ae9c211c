/*
 * Inflates or binds the lay_osm_map_view layout and exposes its map view and scale bar as typed
 * final fields. Callers use either inflate overload, which inflates the layout and passes the new
 * root to bind, or call bind directly on a view that is already inflated. bind looks each child up
 * by id and only then builds the instance, so no binding exists with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui2.MapScaleView;
import com.gentrax.gentrax.R;
import org.osmdroid.views.MapView;

public final class LayOsmMapViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MapScaleView scaleBar;

  private LayOsmMapViewBinding(@NonNull ConstraintLayout rootView, @NonNull MapView mapView, @NonNull MapScaleView scaleBar) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.scaleBar = scaleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayOsmMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayOsmMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params without the inflater attaching anything; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.lay_osm_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayOsmMapViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first view that was
    // absent: with scaleBar missing, mapView is found, id is R.id.scaleBar and the message ends in
    // id/scaleBar.
    missingId: {
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.scaleBar;
      MapScaleView scaleBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleBar == null) {
        break missingId;
      }

      return new LayOsmMapViewBinding((ConstraintLayout) rootView, mapView, scaleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
