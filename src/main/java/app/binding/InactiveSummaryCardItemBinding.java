/*
 * Builds the view handles for inactive_summary_card_item, a LinearLayout with four plain
 * TextViews: vehicle number, inactive count, total inactive time and longest inactive time.
 * inflate creates the tree and passes its root to bind. bind finds the four views in that order
 * and throws with the name of the first one absent.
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
 * Holds the views of inactive_summary_card_item that its callers use; every one of them is required.
 */
public final class InactiveSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvTotalNoOfInactive;

  @NonNull
  public final TextView tvTotalInactiveTime;

  @NonNull
  public final TextView tvMaxInactiveTime;

  /**
   * Only bind calls this, once all four views are found, so no field can be null.
   */
  private InactiveSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvTotalNoOfInactive, @NonNull TextView tvTotalInactiveTime, @NonNull TextView tvMaxInactiveTime) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvTotalNoOfInactive = tvTotalNoOfInactive;
    this.tvTotalInactiveTime = tvTotalInactiveTime;
    this.tvMaxInactiveTime = tvMaxInactiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InactiveSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InactiveSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated card itself is returned; when attachToParent is true,
    // addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.inactive_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InactiveSummaryCardItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block can name the view that
    // failed.
    int id;
    missingId: {
      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvTotalNoOfInactive;
      TextView tvTotalNoOfInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNoOfInactive == null) {
        break missingId;
      }

      id = R.id.tvTotalInactiveTime;
      TextView tvTotalInactiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInactiveTime == null) {
        break missingId;
      }

      id = R.id.tvMaxInactiveTime;
      TextView tvMaxInactiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxInactiveTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new InactiveSummaryCardItemBinding((LinearLayout) rootView, tvVehicleNo, tvTotalNoOfInactive, tvTotalInactiveTime, tvMaxInactiveTime);
    }
    // For example, if tvTotalInactiveTime is absent, the first two lookups pass, id equals
    // R.id.tvTotalInactiveTime on exit, and its resource name is reported; tvMaxInactiveTime is
    // not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
