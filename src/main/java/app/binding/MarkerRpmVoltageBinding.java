/*
 * Binds marker_rpm_voltage: a LinearLayout root with five text views, tvRpmLabel, tvRpm,
 * tvVoltageLabel, tvVoltage and tvTime. inflate creates the tree detached and hands it to bind,
 * which looks up the five ids in field order. The first absent id ends the search and is named in
 * a NullPointerException, so a built instance never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of marker_rpm_voltage that its callers use; every one of them is required.
 */
public final class MarkerRpmVoltageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRpmLabel;

  @NonNull
  public final TextView tvRpm;

  @NonNull
  public final TextView tvVoltageLabel;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final TextView tvTime;

  /**
   * All five arguments share the TextView type, so bind must pass them in parameter order; a swap
   * compiles and silently crosses the fields.
   */
  private MarkerRpmVoltageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRpmLabel, @NonNull TextView tvRpm, @NonNull TextView tvVoltageLabel, @NonNull TextView tvVoltage, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvRpmLabel = tvRpmLabel;
    this.tvRpm = tvRpm;
    this.tvVoltageLabel = tvVoltageLabel;
    this.tvVoltage = tvVoltage;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerRpmVoltageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerRpmVoltageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // staying unattached. The addView below attaches it only when asked, and then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.marker_rpm_voltage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerRpmVoltageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so the throw after the block names the failing view.
    // For example, if tvVoltage is absent, tvRpmLabel, tvRpm and tvVoltageLabel are found, the
    // break leaves id at R.id.tvVoltage, and tvTime is never searched.
    missingId: {
      id = R.id.tvRpmLabel;
      TextView tvRpmLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRpmLabel == null) {
        break missingId;
      }

      id = R.id.tvRpm;
      TextView tvRpm = ViewBindings.findChildViewById(rootView, id);
      if (tvRpm == null) {
        break missingId;
      }

      id = R.id.tvVoltageLabel;
      TextView tvVoltageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageLabel == null) {
        break missingId;
      }

      id = R.id.tvVoltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MarkerRpmVoltageBinding((LinearLayout) rootView, tvRpmLabel, tvRpm, tvVoltageLabel, tvVoltage, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
