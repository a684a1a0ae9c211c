/*
 * Wraps the lay_parking_violation_object_item layout, whose root must be a ConstraintLayout, and
 * gives callers its vehicleNo text view; both inflate overloads end in bind, which is where that
 * view is resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_parking_violation_object_item that its callers use; every one of them is required.
 */
public final class LayParkingViolationObjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView vehicleNo;

  private LayParkingViolationObjectItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView vehicleNo) {
    this.rootView = rootView;
    this.vehicleNo = vehicleNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can work out layout params; attaching is done by hand
    // below, and only when asked for.
    View root = inflater.inflate(R.layout.lay_parking_violation_object_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayParkingViolationObjectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vehicleNo;
      TextView vehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNo == null) {
        break missingId;
      }

      // The cast runs after the lookup succeeds, so a root of any other type fails with
      // ClassCastException rather than the missing-view message.
      return new LayParkingViolationObjectItemBinding((ConstraintLayout) rootView, vehicleNo);
    }
    // Reached only through the break; getResourceName turns the id into a package:id/vehicleNo
    // style name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
