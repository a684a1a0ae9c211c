/*
 * Binds reminder_overview_item, a LinearLayout row holding a vehicle icon, TextViews for vehicle
 * number, distance, last reminder date and status, and an action Button. inflate produces the view
 * tree and delegates to bind. bind walks the six required ids in field order and returns a binding
 * only when each one is found under the root. A missing id stops the walk at once and surfaces as
 * a NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of reminder_overview_item that its callers use; every one of them is required.
 */
public final class ReminderOverviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView, so the view with this id must be that class or a subclass for the
   * assignment in bind to hold.
   */
  @NonNull
  public final AppCompatImageView vehicleIcon;

  @NonNull
  public final TextView vehicleNo;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView lastReminderDate;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final Button actionButton;

  private ReminderOverviewItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView vehicleIcon, @NonNull TextView vehicleNo, @NonNull TextView distanceText, @NonNull TextView lastReminderDate, @NonNull TextView statusLabel, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.vehicleIcon = vehicleIcon;
    this.vehicleNo = vehicleNo;
    this.distanceText = distanceText;
    this.lastReminderDate = lastReminderDate;
    this.statusLabel = statusLabel;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderOverviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent supplies layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderOverviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reminder_overview_item, parent, false);
    // The inflater was told not to attach, so this branch is the only place the root joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderOverviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // vehicleIcon is searched first and actionButton last. id is reassigned before each search,
      // so the error names the earliest absent view.
      id = R.id.vehicleIcon;
      AppCompatImageView vehicleIcon = ViewBindings.findChildViewById(rootView, id);
      if (vehicleIcon == null) {
        break missingId;
      }

      id = R.id.vehicleNo;
      TextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.lastReminderDate;
      TextView lastReminderDate = ViewBindings.findChildViewById(rootView, id);
      if (lastReminderDate == null) {
        break missingId;
      }

      id = R.id.statusLabel;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ReminderOverviewItemBinding((LinearLayout) rootView, vehicleIcon, vehicleNo, distanceText, lastReminderDate, statusLabel, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
