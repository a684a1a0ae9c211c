/*
 * Holds typed references to the views of a status card whose root is a ConstraintLayout. inflate
 * builds the card from its layout, optionally adds it to a parent, and passes the root to bind.
 * bind looks up thirty-two child views by resource ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The private constructor stores the
 * views only when every lookup succeeds, so each public field is non-null for the life of the
 * binding and points into that single root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.gentrax.gentrax.R;

import androidx.viewbinding.ViewBindings;

public final class ObjectStatusCardBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The root passed to bind, kept private and reached through getRoot, which narrows the return
   * type from the plain View that ViewBinding declares to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgObjectBackground;

  @NonNull
  public final View bottomDivider;

  /**
   * This card and portCard are CardViews nested under the root. bind finds them, like every other
   * field, by searching below rootView, so taking either out of the layout makes bind throw.
   */
  @NonNull
  public final CardView cvObjectDetailCard;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so groupJob,
   * groupPort and groupValidity each let callers show or hide several views with one call; the
   * layout decides which views each group covers.
   */
  @NonNull
  public final Group groupJob;

  @NonNull
  public final Group groupPort;

  @NonNull
  public final Group groupValidity;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it, so
   * removing it from the layout makes bind throw even though nothing visible would change.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivAc;

  @NonNull
  public final AppCompatImageView ivGps;

  @NonNull
  public final AppCompatImageView ivGpsDeviceStatus;

  @NonNull
  public final AppCompatImageView ivIgnition;

  @NonNull
  public final AppCompatImageView ivPower;

  @NonNull
  public final AppCompatImageView ivVehicle;

  @NonNull
  public final AppCompatTextView lblValidity;

  @NonNull
  public final CardView portCard;

  /**
   * A ConstraintLayout nested inside the root. Views placed inside it are still found by bind,
   * because the lookup searches the whole subtree under each direct child of the root.
   */
  @NonNull
  public final ConstraintLayout secondConstraint;

  @NonNull
  public final AppCompatTextView tvBatteryStatus;

  @NonNull
  public final AppCompatTextView tvDataReceiveTime;

  @NonNull
  public final AppCompatTextView tvExternalBattery;

  @NonNull
  public final AppCompatTextView tvGpsDeviceLabel;

  @NonNull
  public final AppCompatTextView tvGpsDeviceStatus;

  @NonNull
  public final AppCompatTextView tvGpsDeviceStatusDuration;

  @NonNull
  public final AppCompatTextView tvJobName;

  @NonNull
  public final AppCompatTextView tvJobTime;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final AppCompatTextView tvSpeedUnit;

  /**
   * Typed as TextView while the other text fields are AppCompatTextView, so the layout may declare
   * any TextView here, and code using this field sees only TextView methods.
   */
  @NonNull
  public final TextView tvStatusSince;

  @NonNull
  public final AppCompatTextView tvValidity;

  @NonNull
  public final AppCompatTextView tvVehicleNumber;

  @NonNull
  public final View verticalLine;

  /**
   * Private so instances come only from bind. Fourteen parameters are AppCompatTextView and
   * several others share types too, so swapping two arguments in bind would still compile but
   * would bind a view to the wrong field; keep both lists in the same order.
   */
  private ObjectStatusCardBinding(@NonNull ConstraintLayout rootView, @NonNull View bgObjectBackground,
      @NonNull View bottomDivider, @NonNull CardView cvObjectDetailCard, @NonNull View divider,
      @NonNull Group groupJob, @NonNull Group groupPort, @NonNull Group groupValidity,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivAc,
      @NonNull AppCompatImageView ivGps, @NonNull AppCompatImageView ivGpsDeviceStatus,
      @NonNull AppCompatImageView ivIgnition, @NonNull AppCompatImageView ivPower,
      @NonNull AppCompatImageView ivVehicle, @NonNull AppCompatTextView lblValidity,
      @NonNull CardView portCard, @NonNull ConstraintLayout secondConstraint,
      @NonNull AppCompatTextView tvBatteryStatus, @NonNull AppCompatTextView tvDataReceiveTime,
      @NonNull AppCompatTextView tvExternalBattery, @NonNull AppCompatTextView tvGpsDeviceLabel,
      @NonNull AppCompatTextView tvGpsDeviceStatus,
      @NonNull AppCompatTextView tvGpsDeviceStatusDuration, @NonNull AppCompatTextView tvJobName,
      @NonNull AppCompatTextView tvJobTime, @NonNull AppCompatTextView tvLocation,
      @NonNull AppCompatTextView tvSpeed, @NonNull AppCompatTextView tvSpeedUnit,
      @NonNull TextView tvStatusSince, @NonNull AppCompatTextView tvValidity,
      @NonNull AppCompatTextView tvVehicleNumber, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.bgObjectBackground = bgObjectBackground;
    this.bottomDivider = bottomDivider;
    this.cvObjectDetailCard = cvObjectDetailCard;
    this.divider = divider;
    this.groupJob = groupJob;
    this.groupPort = groupPort;
    this.groupValidity = groupValidity;
    this.guideline = guideline;
    this.ivAc = ivAc;
    this.ivGps = ivGps;
    this.ivGpsDeviceStatus = ivGpsDeviceStatus;
    this.ivIgnition = ivIgnition;
    this.ivPower = ivPower;
    this.ivVehicle = ivVehicle;
    this.lblValidity = lblValidity;
    this.portCard = portCard;
    this.secondConstraint = secondConstraint;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvDataReceiveTime = tvDataReceiveTime;
    this.tvExternalBattery = tvExternalBattery;
    this.tvGpsDeviceLabel = tvGpsDeviceLabel;
    this.tvGpsDeviceStatus = tvGpsDeviceStatus;
    this.tvGpsDeviceStatusDuration = tvGpsDeviceStatusDuration;
    this.tvJobName = tvJobName;
    this.tvJobTime = tvJobTime;
    this.tvLocation = tvLocation;
    this.tvSpeed = tvSpeed;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvStatusSince = tvStatusSince;
    this.tvValidity = tvValidity;
    this.tvVehicleNumber = tvVehicleNumber;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectStatusCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the card root itself rather than parent, which
    // bind needs, while parent still supplies layout params. When attaching is asked for, it
    // happens afterwards through addView, which appends the card as parent's last child.
    View root = inflater.inflate(R.layout.item_object_status_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block missingId works as a shared error exit: each lookup stores its ID in id
   * first, and any null result breaks out with id still set. If both ivGps and tvSpeed were
   * absent, only ivGps would be reported, since its lookup runs first.
   */
  @NonNull
  public static ObjectStatusCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgObjectBackground;
      // findChildViewById searches below the direct children of rootView, not rootView itself, and
      // returns null when nothing matches. The declared variable type supplies the cast, so a view
      // of another class under this ID throws ClassCastException instead.
      View bgObjectBackground = ViewBindings.findChildViewById(rootView, id);
      if (bgObjectBackground == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cvObjectDetailCard;
      CardView cvObjectDetailCard = ViewBindings.findChildViewById(rootView, id);
      if (cvObjectDetailCard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupJob;
      Group groupJob = ViewBindings.findChildViewById(rootView, id);
      if (groupJob == null) {
        break missingId;
      }

      id = R.id.groupPort;
      Group groupPort = ViewBindings.findChildViewById(rootView, id);
      if (groupPort == null) {
        break missingId;
      }

      id = R.id.groupValidity;
      Group groupValidity = ViewBindings.findChildViewById(rootView, id);
      if (groupValidity == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAc;
      AppCompatImageView ivAc = ViewBindings.findChildViewById(rootView, id);
      if (ivAc == null) {
        break missingId;
      }

      id = R.id.ivGps;
      AppCompatImageView ivGps = ViewBindings.findChildViewById(rootView, id);
      if (ivGps == null) {
        break missingId;
      }

      id = R.id.ivGpsDeviceStatus;
      AppCompatImageView ivGpsDeviceStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (ivGpsDeviceStatus == null) {
        break missingId;
      }

      id = R.id.ivIgnition;
      AppCompatImageView ivIgnition =
          ViewBindings.findChildViewById(rootView, id);
      if (ivIgnition == null) {
        break missingId;
      }

      id = R.id.ivPower;
      AppCompatImageView ivPower = ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.ivVehicle;
      AppCompatImageView ivVehicle =
          ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.lblValidity;
      AppCompatTextView lblValidity =
          ViewBindings.findChildViewById(rootView, id);
      if (lblValidity == null) {
        break missingId;
      }

      id = R.id.portCard;
      CardView portCard = ViewBindings.findChildViewById(rootView, id);
      if (portCard == null) {
        break missingId;
      }

      id = R.id.secondConstraint;
      ConstraintLayout secondConstraint =
          ViewBindings.findChildViewById(rootView, id);
      if (secondConstraint == null) {
        break missingId;
      }

      id = R.id.tvBatteryStatus;
      AppCompatTextView tvBatteryStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryStatus == null) {
        break missingId;
      }

      id = R.id.tvDataReceiveTime;
      AppCompatTextView tvDataReceiveTime =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDataReceiveTime == null) {
        break missingId;
      }

      id = R.id.tvExternalBattery;
      AppCompatTextView tvExternalBattery =
          ViewBindings.findChildViewById(rootView, id);
      if (tvExternalBattery == null) {
        break missingId;
      }

      id = R.id.tvGpsDeviceLabel;
      AppCompatTextView tvGpsDeviceLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (tvGpsDeviceLabel == null) {
        break missingId;
      }

      id = R.id.tvGpsDeviceStatus;
      AppCompatTextView tvGpsDeviceStatus =
          ViewBindings.findChildViewById(rootView, id);
      if (tvGpsDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvGpsDeviceStatusDuration;
      AppCompatTextView tvGpsDeviceStatusDuration =
          ViewBindings.findChildViewById(rootView, id);
      if (tvGpsDeviceStatusDuration == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      AppCompatTextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvJobTime;
      AppCompatTextView tvJobTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJobTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation =
          ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      AppCompatTextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      AppCompatTextView tvSpeedUnit =
          ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvStatusSince;
      TextView tvStatusSince = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSince == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      AppCompatTextView tvValidity =
          ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvVehicleNumber;
      AppCompatTextView tvVehicleNumber =
          ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root is cast only here, after all thirty-two lookups. A root that is not a
      // ConstraintLayout therefore passes every child check and then fails with ClassCastException
      // at this point.
      return new ObjectStatusCardBinding((ConstraintLayout) rootView, bgObjectBackground,
          bottomDivider, cvObjectDetailCard, divider, groupJob, groupPort, groupValidity, guideline,
          ivAc, ivGps, ivGpsDeviceStatus, ivIgnition, ivPower, ivVehicle, lblValidity, portCard,
          secondConstraint, tvBatteryStatus, tvDataReceiveTime, tvExternalBattery, tvGpsDeviceLabel,
          tvGpsDeviceStatus, tvGpsDeviceStatusDuration, tvJobName, tvJobTime, tvLocation, tvSpeed,
          tvSpeedUnit, tvStatusSince, tvValidity, tvVehicleNumber, verticalLine);
    }
    // Converts the numeric ID left in id into its full resource name for the message; for example,
    // when only the last lookup fails, it is the name of R.id.verticalLine.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a complete binding or an exception
    // naming the view that has to be added to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
