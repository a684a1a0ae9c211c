/*
 * Turns the fragment_eye_beacon_calibration layout into an object holding its root LinearLayout, a
 * no-data text, a RecyclerView of beacons and an add button. Inflation goes through inflate, which
 * may attach the root to a parent, and ends in bind, where each view is found by ID. A missing one
 * aborts with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentEyeBeaconCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RecyclerView rvBeacons;

  @NonNull
  public final MaterialButton btnAdd;

  private FragmentEyeBeaconCalibrationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNoData, @NonNull RecyclerView rvBeacons, @NonNull MaterialButton btnAdd) {
    this.rootView = rootView;
    this.tvNoData = tvNoData;
    this.rvBeacons = rvBeacons;
    this.btnAdd = btnAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEyeBeaconCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEyeBeaconCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the layout root, which bind casts; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_eye_beacon_calibration, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEyeBeaconCalibrationBinding bind(@NonNull View rootView) {
    // The zero is never reported: id is reassigned before the first possible break.
    int id = 0;
    // Lookups run in order tvNoData, rvBeacons, btnAdd; the first that returns null ends the block
    // and leaves its ID in id.
    missingId: {
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.rvBeacons;
      RecyclerView rvBeacons = ViewBindings.findChildViewById(rootView, id);
      if (rvBeacons == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }
      return new FragmentEyeBeaconCalibrationBinding((LinearLayout) rootView, tvNoData, rvBeacons, btnAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
