/*
 * Turns the fragment_live_tracking layout into an object holding its ConstraintLayout root and ten
 * child views: a map container, the status filter row with its colour swatch, name, count and
 * list, and four image buttons. inflate creates the layout detached, adds it to a parent on
 * request and calls bind, which fetches all ten children by ID in field order. The first child not
 * found ends the lookups and produces a NullPointerException naming its ID, so a caller never gets
 * a binding with a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Live tracking screen: the map container, the status filter header with its dropdown list and the
 * map buttons (map type, locate me, share location, area measurement).
 */
public final class FragmentLiveTrackingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field keeps the underscore spelling of R.id.map_container, unlike the camel-case IDs of
   * the other fields.
   */
  @NonNull
  public final FrameLayout map_container;

  @NonNull
  public final LinearLayout layoutStatusFilter;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View viewStatusColor;

  @NonNull
  public final AppCompatTextView tvStatusName;

  @NonNull
  public final AppCompatTextView tvVehicleCount;

  @NonNull
  public final RecyclerView rvStatusFilter;

  @NonNull
  public final AppCompatImageView btnMapType;

  @NonNull
  public final AppCompatImageView btnLocateMe;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatImageView btnAreaMeasurement;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentLiveTrackingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout map_container, @NonNull LinearLayout layoutStatusFilter, @NonNull View viewStatusColor, @NonNull AppCompatTextView tvStatusName, @NonNull AppCompatTextView tvVehicleCount, @NonNull RecyclerView rvStatusFilter, @NonNull AppCompatImageView btnMapType, @NonNull AppCompatImageView btnLocateMe, @NonNull AppCompatImageView btnShare, @NonNull AppCompatImageView btnAreaMeasurement) {
    this.rootView = rootView;
    this.map_container = map_container;
    this.layoutStatusFilter = layoutStatusFilter;
    this.viewStatusColor = viewStatusColor;
    this.tvStatusName = tvStatusName;
    this.tvVehicleCount = tvVehicleCount;
    this.rvStatusFilter = rvStatusFilter;
    this.btnMapType = btnMapType;
    this.btnLocateMe = btnLocateMe;
    this.btnShare = btnShare;
    this.btnAreaMeasurement = btnAreaMeasurement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind expects; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_live_tracking, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTrackingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, from map_container to btnAreaMeasurement; e.g. if only btnShare
    // is absent, eight lookups succeed, the ninth breaks and the message names btnShare.
    missingId: {
      id = R.id.map_container;
      FrameLayout map_container = ViewBindings.findChildViewById(rootView, id);
      if (map_container == null) {
        break missingId;
      }

      id = R.id.layoutStatusFilter;
      LinearLayout layoutStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusFilter == null) {
        break missingId;
      }

      id = R.id.viewStatusColor;
      // findChildViewById searches the descendants of rootView, so views nested inside other
      // children are found too.
      View viewStatusColor = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusColor == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      AppCompatTextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvVehicleCount;
      AppCompatTextView tvVehicleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleCount == null) {
        break missingId;
      }

      id = R.id.rvStatusFilter;
      RecyclerView rvStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvStatusFilter == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      AppCompatImageView btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.btnLocateMe;
      AppCompatImageView btnLocateMe = ViewBindings.findChildViewById(rootView, id);
      if (btnLocateMe == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnAreaMeasurement;
      AppCompatImageView btnAreaMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaMeasurement == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLiveTrackingBinding((ConstraintLayout) rootView, map_container, layoutStatusFilter, viewStatusColor, tvStatusName, tvVehicleCount, rvStatusFilter, btnMapType, btnLocateMe, btnShare, btnAreaMeasurement);
    }
    // Resolves the failing numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
