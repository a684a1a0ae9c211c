/*
 * Binds the report map layout to its map container and to a nested binding for the included detail
 * panel. bind() finds mapContainer, then finds the layDetail view and binds it through
 * LayStoppageMapDetailBinding.bind() before building this holder. Any exception thrown by that
 * nested bind propagates out of this one.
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
 * Holds the views of activity_report_map, the layout of the report map screens: the map container and
 * the detail panel below it. Each field is required, and bind() throws if any of them is missing.
 */
public final class ActivityStoppageMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  /** The binding for the view included under id layDetail. */
  @NonNull
  public final LayStoppageMapDetailBinding layDetail;

  private ActivityStoppageMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mapContainer, @NonNull LayStoppageMapDetailBinding layDetail) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.layDetail = layDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoppageMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_report_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoppageMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.layDetail;
      // Found as a plain View because the included layout gets its own typed binding next.
      View layDetail = ViewBindings.findChildViewById(rootView, id);
      if (layDetail == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the included layout's
      // root.
      LayStoppageMapDetailBinding binding_layDetail = LayStoppageMapDetailBinding.bind(layDetail);

      // Both the map view and the nested binding come from the same tree, so callers reach the
      // detail panel's views through layDetail rather than by id.
      return new ActivityStoppageMapBinding((ConstraintLayout) rootView, mapContainer,
          binding_layDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
