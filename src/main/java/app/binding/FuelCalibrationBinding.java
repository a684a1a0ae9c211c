/*
 * Binds the fuel_calibration layout, a LinearLayout root with a fuel liter text, a voltage text
 * and an image button, into one immutable holder. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up the three children in a fixed order and fails on the first
 * one missing.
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

public final class FuelCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuelLiter;

  @NonNull
  public final TextView voltage;

  @NonNull
  public final ImageView button;

  private FuelCalibrationBinding(@NonNull LinearLayout rootView, @NonNull TextView fuelLiter, @NonNull TextView voltage, @NonNull ImageView button) {
    this.rootView = rootView;
    this.fuelLiter = fuelLiter;
    this.voltage = voltage;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelCalibrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done below, so the same bind path
    // runs whether or not the view is attached.
    View root = inflater.inflate(R.layout.fuel_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelCalibrationBinding bind(@NonNull View rootView) {
    int id = 0;
    // Lookups run fuelLiter, voltage, button. The break leaves id at the first missing one, which
    // the exception below reports by name.
    missingId: {
      id = R.id.fuelLiter;
      TextView fuelLiter = ViewBindings.findChildViewById(rootView, id);
      if (fuelLiter == null) {
        break missingId;
      }

      id = R.id.voltage;
      TextView voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltage == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FuelCalibrationBinding((LinearLayout) rootView, fuelLiter, voltage, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
