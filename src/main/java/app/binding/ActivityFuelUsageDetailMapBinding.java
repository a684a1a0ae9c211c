/*
 * Binds the activity_fuel_usage_detail_map layout: a map container and an included bottom-sheet
 * panel with its own nested binding. inflate builds the layout and hands its root to bind. bind
 * finds the container, then the panel's root view, turns that view into a
 * LayFuelUsageMapPanelBinding, and only then calls the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_fuel_usage_detail_map: the map container and the bottom sheet panel
 * below it. Each field is required, and bind() throws if any of them is missing.
 */
public final class ActivityFuelUsageDetailMapBinding implements ViewBinding {
  /**
   * A CoordinatorLayout root; the panel it holds is found by the ID panelBottomSheet.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The first child that bind looks up.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /** The binding for the view included under id panelBottomSheet. */
  @NonNull
  public final LayFuelUsageMapPanelBinding panelBottomSheet;

  /**
   * Private; bind passes the nested panel binding here, not the raw panel view.
   */
  private ActivityFuelUsageDetailMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull LayFuelUsageMapPanelBinding panelBottomSheet) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.panelBottomSheet = panelBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelUsageDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelUsageDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout's own root is returned for bind; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_fuel_usage_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelUsageDetailMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.panelBottomSheet;
      // Looked up as a plain View because it is only the root of the included layout; its typed
      // fields come from the nested binding.
      View panelBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomSheet == null) {
        break missingId;
      }
      // If LayFuelUsageMapPanelBinding.bind throws, this bind fails as well, and no binding is
      // returned.
      LayFuelUsageMapPanelBinding binding_panelBottomSheet = LayFuelUsageMapPanelBinding.bind(panelBottomSheet);

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityFuelUsageDetailMapBinding((CoordinatorLayout) rootView, mapContainer,
          binding_panelBottomSheet);
    }
    // Names whichever of the two lookups failed first, such as ...:id/panelBottomSheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
