/*
 * Binds activity_stoppage_detail_map to six non-null references: the LinearLayout root, the map
 * FrameLayout, a marker ImageView and three TextViews. inflate() creates the views and calls
 * bind(); bind() checks the five children in the order the fields are declared and either returns
 * a complete holder or throws naming the first absent id. Nothing is cached, so each call to
 * bind() repeats the lookups and returns a new object over the same views.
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
 * Holds the views of activity_stoppage_detail_map used by the stoppage map screen: the map and the stop's arrival time, location, parking time and marker; every one is required.
 */
public final class ActivityStoppageDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five child fields are final and set once in the constructor, so they keep pointing at the
   * views bind() found for the holder's whole life.
   */
  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView ivStoppageMarker;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvParking;

  private ActivityStoppageDetailMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapContainer, @NonNull ImageView ivStoppageMarker, @NonNull TextView tvArrivalTime, @NonNull TextView tvLocation, @NonNull TextView tvParking) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.ivStoppageMarker = ivStoppageMarker;
    this.tvArrivalTime = tvArrivalTime;
    this.tvLocation = tvLocation;
    this.tvParking = tvParking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoppageDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoppageDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated layout, not the parent, as
    // the view handed to bind().
    View root = inflater.inflate(R.layout.activity_stoppage_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoppageDetailMapBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so when a check fails the code after the block
    // reports that exact id.
    int id;
    missingId: {
      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.ivStoppageMarker;
      ImageView ivStoppageMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppageMarker == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvParking;
      TextView tvParking = ViewBindings.findChildViewById(rootView, id);
      if (tvParking == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root must be a LinearLayout or the
      // cast throws.
      return new ActivityStoppageDetailMapBinding((LinearLayout) rootView, mapContainer, ivStoppageMarker, tvArrivalTime, tvLocation, tvParking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
