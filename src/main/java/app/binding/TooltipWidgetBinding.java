/*
 * Wraps an inflated tooltip_widget tree and exposes its icon and eight text views as final, typed
 * fields. Both inflate overloads build the tree with a LayoutInflater and pass it to bind. bind
 * finds each child by id and builds the instance through the private constructor. bind can also be
 * called directly on a tree inflated elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class TooltipWidgetBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout with a different root class
   * fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDeviceStatus;

  @NonNull
  public final AppCompatTextView tvJob;

  @NonNull
  public final AppCompatTextView tvJobLabel;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvSchedule;

  @NonNull
  public final AppCompatTextView tvScheduleValue;

  @NonNull
  public final AppCompatTextView tvStatusValue;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * Only bind calls this, and only after all nine lookups have succeeded, so no field is ever
   * null. Eight arguments share the type AppCompatTextView, so swapping two of them in the call at
   * 141 would still compile but would wire the wrong views.
   */
  private TooltipWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvDeviceStatus, @NonNull AppCompatTextView tvJob, @NonNull AppCompatTextView tvJobLabel, @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvSchedule, @NonNull AppCompatTextView tvScheduleValue, @NonNull AppCompatTextView tvStatusValue, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvJob = tvJob;
    this.tvJobLabel = tvJobLabel;
    this.tvLabel = tvLabel;
    this.tvSchedule = tvSchedule;
    this.tvScheduleValue = tvScheduleValue;
    this.tvStatusValue = tvStatusValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attachToParent is true. parent then only supplies
    // layout params, and root stays the inflated view instead of the parent, which is what bind
    // must receive. The attach happens separately through addView.
    View root = inflater.inflate(R.layout.tooltip_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Reaching 141 means every lookup succeeded.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      AppCompatTextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvJob;
      AppCompatTextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tvJobLabel;
      AppCompatTextView tvJobLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      AppCompatTextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvScheduleValue;
      AppCompatTextView tvScheduleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleValue == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      AppCompatTextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new TooltipWidgetBinding((ConstraintLayout) rootView, ivIcon, tvDeviceStatus, tvJob, tvJobLabel, tvLabel, tvSchedule, tvScheduleValue, tvStatusValue, tvValue);
    }
    // Lookups run in field order, so only the first absent view is named. For example, if tvJob
    // and tvSchedule are both missing, the message names tvJob, found at the third check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
