/*
 * Binds a small header layout of one image and two text views, found under the root in a fixed
 * order. The inflate methods build the tree and pass its root to bind. bind returns a binding once
 * all three views are found; otherwise it throws for the earliest one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of report_geofence_header: the geofence card above a geofence report's visits, with
 * the fence's name, shape icon and number of visits. Each field is required, and bind() throws if any of
 * them is missing.
 */
public final class ReportGeofenceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGeofenceType;

  @NonNull
  public final TextView tvGeofenceName;

  @NonNull
  public final TextView tvTotalVisit;

  private ReportGeofenceHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivGeofenceType, @NonNull TextView tvGeofenceName, @NonNull TextView tvTotalVisit) {
    this.rootView = rootView;
    this.ivGeofenceType = ivGeofenceType;
    this.tvGeofenceName = tvGeofenceName;
    this.tvTotalVisit = tvTotalVisit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportGeofenceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportGeofenceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only lends layout params. Passing attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.report_geofence_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportGeofenceHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivGeofenceType is checked first, so when several views are missing the message names the
      // earliest of ivGeofenceType, tvGeofenceName and tvTotalVisit.
      id = R.id.ivGeofenceType;
      AppCompatImageView ivGeofenceType = ViewBindings.findChildViewById(rootView, id);
      if (ivGeofenceType == null) {
        break missingId;
      }

      id = R.id.tvGeofenceName;
      TextView tvGeofenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceName == null) {
        break missingId;
      }

      id = R.id.tvTotalVisit;
      TextView tvTotalVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalVisit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ReportGeofenceHeaderBinding((ConstraintLayout) rootView, ivGeofenceType, tvGeofenceName, tvTotalVisit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
