/*
 * Binds lay_rfid_summary_card_item, whose root is a LinearLayout, and exposes its six text views
 * as final fields. Both inflate overloads inflate the layout and pass the root to bind; bind looks
 * the six views up in field order and either builds the binding with all of them or throws a
 * NullPointerException naming the first id it could not find.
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
 * Holds the views of lay_rfid_summary_card_item that its callers use; every one of them is required.
 */
public final class LayRfidSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvRfidTag;

  @NonNull
  public final TextView tvAllocatedTo;

  @NonNull
  public final TextView tvStepInOut;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private; bind calls it only after all six lookups return non-null views, and the argument
   * order matches bind's lookup order.
   */
  private LayRfidSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNumber, @NonNull TextView tvRfidTag, @NonNull TextView tvAllocatedTo, @NonNull TextView tvStepInOut, @NonNull TextView tvTime, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvRfidTag = tvRfidTag;
    this.tvAllocatedTo = tvAllocatedTo;
    this.tvStepInOut = tvStepInOut;
    this.tvTime = tvTime;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayRfidSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayRfidSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_rfid_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayRfidSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step reassigns id before searching, which is how the throw below learns which view was
    // missing. With tvStepInOut absent, the first three lookups succeed, the break leaves id as
    // R.id.tvStepInOut, and tvTime and tvLocation are never looked up.
    missingId: {
      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvRfidTag;
      TextView tvRfidTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRfidTag == null) {
        break missingId;
      }

      id = R.id.tvAllocatedTo;
      TextView tvAllocatedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvAllocatedTo == null) {
        break missingId;
      }

      id = R.id.tvStepInOut;
      TextView tvStepInOut = ViewBindings.findChildViewById(rootView, id);
      if (tvStepInOut == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The LinearLayout cast comes last; a root of another type throws ClassCastException here
      // even though all six views were found.
      return new LayRfidSummaryCardItemBinding((LinearLayout) rootView, tvVehicleNumber, tvRfidTag, tvAllocatedTo, tvStepInOut, tvTime, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
