/*
 * Inflates or wraps activity_loading_unloading_detail_map and returns its LinearLayout root with
 * five required children: a FrameLayout for the map, an ImageView and three TextViews. Both
 * inflate overloads lead into bind, which checks the five IDs in declaration order and stops at
 * the first one that is absent. The resulting object only holds references; it creates nothing and
 * keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_loading_unloading_detail_map used by the loading/unloading map screen: the map and the event's icon, start time, location and name; every one is required.
 */
public final class ActivityLoadingUnloadingDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvEventStart;

  @NonNull
  public final TextView tvLocation;

  private ActivityLoadingUnloadingDetailMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapContainer, @NonNull ImageView ivEvent, @NonNull TextView tvEvent, @NonNull TextView tvEventStart, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.ivEvent = ivEvent;
    this.tvEvent = tvEvent;
    this.tvEventStart = tvEventStart;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the root passed to bind the
    // inflated layout itself. With attachToRoot true, the inflater would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_loading_unloading_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingUnloadingDetailMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so if several views are missing only the first is named; for
      // example, if ivEvent and tvLocation are both missing, ivEvent is reported.
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvEventStart;
      TextView tvEventStart = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStart == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityLoadingUnloadingDetailMapBinding((LinearLayout) rootView, mapContainer, ivEvent, tvEvent, tvEventStart, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
