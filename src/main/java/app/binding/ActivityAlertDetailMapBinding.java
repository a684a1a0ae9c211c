/*
 * Binds the alert detail map layout. Inflate builds the tree, then bind looks up the data point
 * image, the included alert info panel and the map container, in that order. The include is bound
 * again through LayAlertInfoBinding, so this binding exposes its child views as a nested object.
 * Any missing view stops binding with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_alert_detail_map that its callers use (AlertDetailMapActivity, and
 * ImageHelper.createDataPointMarker for ivDataPoint); every one of them is required.
 */
public final class ActivityAlertDetailMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDataPoint;

  /**
   * A nested binding over the included alert info layout, not a plain View.
   */
  @NonNull
  public final LayAlertInfoBinding layAlertInfo;

  @NonNull
  public final FrameLayout mapContainer;

  private ActivityAlertDetailMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDataPoint, @NonNull LayAlertInfoBinding layAlertInfo, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.ivDataPoint = ivDataPoint;
    this.layAlertInfo = layAlertInfo;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertDetailMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_alert_detail_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertDetailMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDataPoint;
      ImageView ivDataPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivDataPoint == null) {
        break missingId;
      }

      // The include is first found as a bare View and null-checked, so a missing include is
      // reported under its own ID before LayAlertInfoBinding.bind is called.
      id = R.id.layAlertInfo;
      View layAlertInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layAlertInfoView == null) {
        break missingId;
      }
      LayAlertInfoBinding layAlertInfo = LayAlertInfoBinding.bind(layAlertInfoView);

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes the layout's top element has that type; any
      // other root throws ClassCastException.
      return new ActivityAlertDetailMapBinding((ConstraintLayout) rootView, ivDataPoint, layAlertInfo, mapContainer);
    }
    // Lookups run in field order. If both ivDataPoint and mapContainer are missing, the message
    // names only ivDataPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
