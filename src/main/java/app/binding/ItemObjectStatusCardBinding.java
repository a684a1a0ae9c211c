/*
 * Turns the item_object_status_card layout, rooted at a LinearLayout, into a holder for
 * twenty-three views: a CardView, six images, fourteen text views and two ConstraintLayout Group
 * helpers. Both inflate methods hand the inflated root to bind, and bind is also the entry point
 * for a tree that is already inflated. bind resolves every id in a fixed order and either returns
 * a holder with all twenty-three fields set or throws at the first absent view. The fields are
 * final and public, so callers read and update the views directly and the holder always refers to
 * the one tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of item_object_status_card that its callers use; every one of them is required.
 */
public final class ItemObjectStatusCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the other views even though the root is a LinearLayout; the CardView is a child
   * found by id, not the root.
   */
  @NonNull
  public final CardView cardVehicleStatus;

  @NonNull
  public final ImageView ivVehicle;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvStatusSince;

  @NonNull
  public final TextView tvDataReceivedTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvExternalBattery;

  @NonNull
  public final TextView tvGpsDeviceStatus;

  @NonNull
  public final TextView tvGpsDeviceStatusDuration;

  @NonNull
  public final TextView tvValidityLabel;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvJobTime;

  @NonNull
  public final ImageView ivIgnition;

  @NonNull
  public final ImageView ivAc;

  @NonNull
  public final ImageView ivGps;

  @NonNull
  public final ImageView ivGpsDevice;

  @NonNull
  public final ImageView ivPower;

  /**
   * A ConstraintLayout Group only toggles the visibility of the views it references, so changing
   * this field's visibility shows or hides those views together rather than hiding a container.
   */
  @NonNull
  public final Group groupValidity;

  /**
   * Like groupValidity, this Group controls visibility of the views it references in the layout.
   */
  @NonNull
  public final Group groupJob;

  private ItemObjectStatusCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cardVehicleStatus, @NonNull ImageView ivVehicle, @NonNull TextView tvVehicleNumber, @NonNull TextView tvStatusSince, @NonNull TextView tvDataReceivedTime, @NonNull TextView tvLocation, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedUnit, @NonNull TextView tvBattery, @NonNull TextView tvExternalBattery, @NonNull TextView tvGpsDeviceStatus, @NonNull TextView tvGpsDeviceStatusDuration, @NonNull TextView tvValidityLabel, @NonNull TextView tvValidity, @NonNull TextView tvJobName, @NonNull TextView tvJobTime, @NonNull ImageView ivIgnition, @NonNull ImageView ivAc, @NonNull ImageView ivGps, @NonNull ImageView ivGpsDevice, @NonNull ImageView ivPower, @NonNull Group groupValidity, @NonNull Group groupJob) {
    this.rootView = rootView;
    this.cardVehicleStatus = cardVehicleStatus;
    this.ivVehicle = ivVehicle;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvStatusSince = tvStatusSince;
    this.tvDataReceivedTime = tvDataReceivedTime;
    this.tvLocation = tvLocation;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvBattery = tvBattery;
    this.tvExternalBattery = tvExternalBattery;
    this.tvGpsDeviceStatus = tvGpsDeviceStatus;
    this.tvGpsDeviceStatusDuration = tvGpsDeviceStatusDuration;
    this.tvValidityLabel = tvValidityLabel;
    this.tvValidity = tvValidity;
    this.tvJobName = tvJobName;
    this.tvJobTime = tvJobTime;
    this.ivIgnition = ivIgnition;
    this.ivAc = ivAc;
    this.ivGps = ivGps;
    this.ivGpsDevice = ivGpsDevice;
    this.ivPower = ivPower;
    this.groupValidity = groupValidity;
    this.groupJob = groupJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the value bound is the inflated LinearLayout; parent only
    // provides layout parameters, and with attachToParent true a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_object_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectStatusCardBinding bind(@NonNull View rootView) {
    int id;
    // Twenty-three lookups run in declared order inside this block, each setting id before it
    // searches. The first null result breaks out with id left on that view, and later lookups
    // never run. For example, a layout that lacks tvJobTime passes the first fifteen checks, and
    // the exception names tvJobTime.
    missingId: {
      id = R.id.cardVehicleStatus;
      // findChildViewById searches beneath the root's children, so a root that is not a ViewGroup
      // fails at this first lookup and cardVehicleStatus is reported missing.
      CardView cardVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicleStatus == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      ImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvStatusSince;
      TextView tvStatusSince = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSince == null) {
        break missingId;
      }

      id = R.id.tvDataReceivedTime;
      TextView tvDataReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDataReceivedTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      // Each assignment casts the result to its declared type, so a view of the wrong type under
      // an id throws ClassCastException at that lookup rather than the missing-view message.
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvExternalBattery;
      TextView tvExternalBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalBattery == null) {
        break missingId;
      }

      id = R.id.tvGpsDeviceStatus;
      TextView tvGpsDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvGpsDeviceStatusDuration;
      TextView tvGpsDeviceStatusDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvGpsDeviceStatusDuration == null) {
        break missingId;
      }

      id = R.id.tvValidityLabel;
      TextView tvValidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityLabel == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvJobTime;
      TextView tvJobTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTime == null) {
        break missingId;
      }

      id = R.id.ivIgnition;
      ImageView ivIgnition = ViewBindings.findChildViewById(rootView, id);
      if (ivIgnition == null) {
        break missingId;
      }

      id = R.id.ivAc;
      ImageView ivAc = ViewBindings.findChildViewById(rootView, id);
      if (ivAc == null) {
        break missingId;
      }

      id = R.id.ivGps;
      ImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.ivGpsDevice;
      ImageView ivGpsDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivGpsDevice == null) {
        break missingId;
      }

      id = R.id.ivPower;
      ImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.groupValidity;
      // A Group is a helper view, so it must be present under this id like any other view or the
      // bind fails.
      Group groupValidity = ViewBindings.findChildViewById(rootView, id);
      if (groupValidity == null) {
        break missingId;
      }

      id = R.id.groupJob;
      Group groupJob = ViewBindings.findChildViewById(rootView, id);
      if (groupJob == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the cast requires a LinearLayout
      // root, and any other type throws ClassCastException here.
      return new ItemObjectStatusCardBinding((LinearLayout) rootView, cardVehicleStatus, ivVehicle, tvVehicleNumber, tvStatusSince, tvDataReceivedTime, tvLocation, tvSpeed, tvSpeedUnit, tvBattery, tvExternalBattery, tvGpsDeviceStatus, tvGpsDeviceStatusDuration, tvValidityLabel, tvValidity, tvJobName, tvJobTime, ivIgnition, ivAc, ivGps, ivGpsDevice, ivPower, groupValidity, groupJob);
    }
    // Resolves the id left from the failed lookup to its resource name so the message points at
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
