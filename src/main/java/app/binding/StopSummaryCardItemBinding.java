/*
 * Binds the stop_summary_card_item layout, a LinearLayout root holding seven TextViews. The
 * inflate overloads build the tree and hand it to bind. bind resolves the ids from tvVehicleNo to
 * tvAlert in declaration order and constructs the binding only when all seven exist; otherwise it
 * throws a NullPointerException naming the first absent id.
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
 * Holds the views of stop_summary_card_item that its callers use; every one of them is required.
 */
public final class StopSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvTotalStops;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final TextView tvMaxStop;

  @NonNull
  public final TextView tvMaxStoppageTime;

  @NonNull
  public final TextView tvMaxStoppageAddress;

  @NonNull
  public final TextView tvAlert;

  /**
   * Private and called only from bind after each of the seven views was found, so every field is
   * non-null in any instance.
   */
  private StopSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNo, @NonNull TextView tvTotalStops, @NonNull TextView tvStopTime, @NonNull TextView tvMaxStop, @NonNull TextView tvMaxStoppageTime, @NonNull TextView tvMaxStoppageAddress, @NonNull TextView tvAlert) {
    this.rootView = rootView;
    this.tvVehicleNo = tvVehicleNo;
    this.tvTotalStops = tvTotalStops;
    this.tvStopTime = tvStopTime;
    this.tvMaxStop = tvMaxStop;
    this.tvMaxStoppageTime = tvMaxStoppageTime;
    this.tvMaxStoppageAddress = tvMaxStoppageAddress;
    this.tvAlert = tvAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params, but the inflater does not attach the view. A true attachToParent
    // then adds it by hand and needs parent non-null.
    View root = inflater.inflate(R.layout.stop_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a check breaks out, it names exactly the view
    // that failed and not one found earlier.
    missingId: {
      id = R.id.tvVehicleNo;
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvTotalStops;
      TextView tvTotalStops = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalStops == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.tvMaxStop;
      TextView tvMaxStop = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStop == null) {
        break missingId;
      }

      id = R.id.tvMaxStoppageTime;
      TextView tvMaxStoppageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStoppageTime == null) {
        break missingId;
      }

      // Example: if only tvMaxStoppageAddress is absent, five lookups succeed and id becomes
      // R.id.tvMaxStoppageAddress. The thrown message ends in id/tvMaxStoppageAddress, and tvAlert
      // is never searched.
      id = R.id.tvMaxStoppageAddress;
      TextView tvMaxStoppageAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStoppageAddress == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      return new StopSummaryCardItemBinding((LinearLayout) rootView, tvVehicleNo, tvTotalStops, tvStopTime, tvMaxStop, tvMaxStoppageTime, tvMaxStoppageAddress, tvAlert);
    }
    // getResourceName gives the package:type/name form of the id. An id with no resource entry
    // makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
