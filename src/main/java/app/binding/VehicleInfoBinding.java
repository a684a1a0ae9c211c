/*
 * Gives typed access to the twelve child views of the vehicle_info layout: two constraint Groups,
 * driver and geofence text, three image buttons, a location line and two RecyclerViews. Each
 * inflate overload builds the view tree and hands it to bind, which resolves the ids in field
 * order and throws on the first one missing. Every looked-up field is therefore non-null once an
 * instance exists, and the root is reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Vehicle info panel at the top of the tooltip: driver, geofence, location, sensors and options.
 */
public final class VehicleInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, which throws
   * ClassCastException if the layout root is of another class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes every view
   * listed in its constraint_referenced_ids, so one field can show or hide a set of views at once.
   */
  @NonNull
  public final Group groupDriver;

  @NonNull
  public final AppCompatTextView tvDriverInitials;

  @NonNull
  public final AppCompatTextView tvDriverName;

  @NonNull
  public final AppCompatImageView btnMessage;

  @NonNull
  public final AppCompatImageView btnCall;

  @NonNull
  public final AppCompatImageView btnLock;

  @NonNull
  public final Group groupGeofence;

  @NonNull
  public final AppCompatTextView tvGeofenceLabel;

  @NonNull
  public final AppCompatTextView tvGeofenceName;

  @NonNull
  public final AppCompatTextView tvLocation;

  /**
   * This class sets no adapter on either list; a caller has to supply one before any item appears.
   */
  @NonNull
  public final RecyclerView rvSensors;

  @NonNull
  public final RecyclerView rvOptions;

  /**
   * Private, so every instance comes from bind after all twelve lookups have returned non-null
   * views.
   */
  private VehicleInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupDriver, @NonNull AppCompatTextView tvDriverInitials, @NonNull AppCompatTextView tvDriverName, @NonNull AppCompatImageView btnMessage, @NonNull AppCompatImageView btnCall, @NonNull AppCompatImageView btnLock, @NonNull Group groupGeofence, @NonNull AppCompatTextView tvGeofenceLabel, @NonNull AppCompatTextView tvGeofenceName, @NonNull AppCompatTextView tvLocation, @NonNull RecyclerView rvSensors, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.groupDriver = groupDriver;
    this.tvDriverInitials = tvDriverInitials;
    this.tvDriverName = tvDriverName;
    this.btnMessage = btnMessage;
    this.btnCall = btnCall;
    this.btnLock = btnLock;
    this.groupGeofence = groupGeofence;
    this.tvGeofenceLabel = tvGeofenceLabel;
    this.tvGeofenceName = tvGeofenceName;
    this.tvLocation = tvLocation;
    this.rvSensors = rvSensors;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not turned into LayoutParams until a
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent; bind must
    // receive that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.vehicle_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found; if
    // btnCall is missing, the message names btnCall and the later ids are never checked.
    int id;
    missingId: {
      id = R.id.groupDriver;
      // findChildViewById looks only below the root and gives null on no match, which the check
      // below turns into a break.
      Group groupDriver = ViewBindings.findChildViewById(rootView, id);
      if (groupDriver == null) {
        break missingId;
      }

      id = R.id.tvDriverInitials;
      AppCompatTextView tvDriverInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverInitials == null) {
        break missingId;
      }

      id = R.id.tvDriverName;
      AppCompatTextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      AppCompatImageView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnCall;
      AppCompatImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnLock;
      AppCompatImageView btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
        break missingId;
      }

      id = R.id.groupGeofence;
      Group groupGeofence = ViewBindings.findChildViewById(rootView, id);
      if (groupGeofence == null) {
        break missingId;
      }

      id = R.id.tvGeofenceLabel;
      AppCompatTextView tvGeofenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceLabel == null) {
        break missingId;
      }

      id = R.id.tvGeofenceName;
      AppCompatTextView tvGeofenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGeofenceName == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.rvSensors;
      RecyclerView rvSensors = ViewBindings.findChildViewById(rootView, id);
      if (rvSensors == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list; several arguments share a
      // type, so a mix-up would compile unnoticed.
      return new VehicleInfoBinding((ConstraintLayout) rootView, groupDriver, tvDriverInitials, tvDriverName, btnMessage, btnCall, btnLock, groupGeofence, tvGeofenceLabel, tvGeofenceName, tvLocation, rvSensors, rvOptions);
    }
    // The numeric id is converted to its resource name so the exception text shows the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
