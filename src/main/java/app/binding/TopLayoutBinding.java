/*
 * Turns a top_layout tree into one object whose fifteen fields reference an image, eleven text
 * views and three LinearLayout rows. inflate creates the tree and hands it to bind. bind resolves
 * every view by id, in the order the fields are declared, and calls the private constructor only
 * when all fifteen are found. If any is missing it throws, so a caller never receives a partly
 * filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of top_layout, the panel of a report map that describes the event shown: its icon,
 * number and title, place, start time, start/end/duration rows and battery. Each field is required, and
 * bind() throws if any of them is missing.
 */
public final class TopLayoutBinding implements ViewBinding {
  /**
   * This must be the tree's outermost view, because bind casts its argument to LinearLayout at
   * 352.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStoppage;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStartDateTime;

  @NonNull
  public final LinearLayout startTimeView;

  @NonNull
  public final TextView startByLabel;

  @NonNull
  public final TextView startBy;

  @NonNull
  public final LinearLayout endTimeView;

  @NonNull
  public final TextView endByLabel;

  @NonNull
  public final LinearLayout durationView;

  @NonNull
  public final TextView stopByLabel;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvBatteryLabel;

  @NonNull
  public final TextView tvBattery;

  /**
   * Arguments must arrive in exactly the order bind passes them. Many share the TextView type, so
   * a reordered call, such as swapping startBy and startByLabel, would compile and silently store
   * views in the wrong fields.
   */
  private TopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStoppage, @NonNull TextView tvNumber, @NonNull TextView tvTitle, @NonNull TextView tvLocation, @NonNull TextView tvStartDateTime, @NonNull LinearLayout startTimeView, @NonNull TextView startByLabel, @NonNull TextView startBy, @NonNull LinearLayout endTimeView, @NonNull TextView endByLabel, @NonNull LinearLayout durationView, @NonNull TextView stopByLabel, @NonNull TextView tvDuration, @NonNull TextView tvBatteryLabel, @NonNull TextView tvBattery) {
    this.rootView = rootView;
    this.ivStoppage = ivStoppage;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvLocation = tvLocation;
    this.tvStartDateTime = tvStartDateTime;
    this.startTimeView = startTimeView;
    this.startByLabel = startByLabel;
    this.startBy = startBy;
    this.endTimeView = endTimeView;
    this.endByLabel = endByLabel;
    this.durationView = durationView;
    this.stopByLabel = stopByLabel;
    this.tvDuration = tvDuration;
    this.tvBatteryLabel = tvBatteryLabel;
    this.tvBattery = tvBattery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is given as false so that root is the inflated layout rather than the parent.
    // parent is still used to generate layout params, and the attach, when requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.top_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for. A break therefore leaves id
    // naming the view that was missing, for the message built at 354.
    missingId: {
      id = R.id.ivStoppage;
      ImageView ivStoppage = ViewBindings.findChildViewById(rootView, id);
      if (ivStoppage == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvStartDateTime;
      TextView tvStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTime == null) {
        break missingId;
      }

      id = R.id.startTimeView;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. If
      // the layout puts a different view class at this id, the failure is a ClassCastException
      // here rather than a missing-view error.
      LinearLayout startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.startByLabel;
      TextView startByLabel = ViewBindings.findChildViewById(rootView, id);
      if (startByLabel == null) {
        break missingId;
      }

      id = R.id.startBy;
      TextView startBy = ViewBindings.findChildViewById(rootView, id);
      if (startBy == null) {
        break missingId;
      }

      id = R.id.endTimeView;
      LinearLayout endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.endByLabel;
      TextView endByLabel = ViewBindings.findChildViewById(rootView, id);
      if (endByLabel == null) {
        break missingId;
      }

      id = R.id.durationView;
      LinearLayout durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.stopByLabel;
      TextView stopByLabel = ViewBindings.findChildViewById(rootView, id);
      if (stopByLabel == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvBatteryLabel;
      TextView tvBatteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLabel == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      return new TopLayoutBinding((LinearLayout) rootView, ivStoppage, tvNumber, tvTitle, tvLocation, tvStartDateTime, startTimeView, startByLabel, startBy, endTimeView, endByLabel, durationView, stopByLabel, tvDuration, tvBatteryLabel, tvBattery);
    }
    // getResourceName turns the numeric id left by the failed step into a readable resource name.
    // For example, with only tvDuration absent, twelve checks pass, the thirteenth breaks, and the
    // message names tvDuration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
