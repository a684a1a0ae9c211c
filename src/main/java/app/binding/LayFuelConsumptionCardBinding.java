/*
 * Binds a fuel consumption card with four text views, named for vehicle number, distance, fuel
 * consumption and mileage, under a LinearLayout root. Both inflate overloads end in bind. bind
 * resolves the four children in a fixed order, casts the root, and builds the binding only when
 * nothing is missing.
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
 * Holds the views of lay_fuel_consumption_card that its callers use; every one of them is required.
 */
public final class LayFuelConsumptionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleNoText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView fuelConsumptionText;

  @NonNull
  public final TextView mileageText;

  private LayFuelConsumptionCardBinding(@NonNull LinearLayout rootView, @NonNull TextView vehicleNoText, @NonNull TextView distanceText, @NonNull TextView fuelConsumptionText, @NonNull TextView mileageText) {
    this.rootView = rootView;
    this.vehicleNoText = vehicleNoText;
    this.distanceText = distanceText;
    this.fuelConsumptionText = fuelConsumptionText;
    this.mileageText = mileageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelConsumptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML layout attributes on the root are not turned into layout params,
    // so whoever adds the view later must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFuelConsumptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root. The manual addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_fuel_consumption_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelConsumptionCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all four failures. id tracks the view being sought, so
    // the message names it, for example mileageText when only the last lookup returns null.
    missingId: {
      id = R.id.vehicleNoText;
      TextView vehicleNoText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.fuelConsumptionText;
      TextView fuelConsumptionText = ViewBindings.findChildViewById(rootView, id);
      if (fuelConsumptionText == null) {
        break missingId;
      }

      id = R.id.mileageText;
      TextView mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      return new LayFuelConsumptionCardBinding((LinearLayout) rootView, vehicleNoText, distanceText, fuelConsumptionText, mileageText);
    }
    // getResourceName turns the int id into its package:type/name form for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
