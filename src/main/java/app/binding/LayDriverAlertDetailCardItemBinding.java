/*
 * Provides typed handles to the four text views of a driver alert card: alert name, time, vehicle
 * number and location. There is only the three-argument inflate, so each caller passes a parent
 * and states whether the card is attached to it. inflate hands the new root to bind, which
 * verifies each view before building the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_driver_alert_detail_card_item, one alert's card in the driver alert detail.
 */
public final class LayDriverAlertDetailCardItemBinding implements ViewBinding {
  /**
   * The bound view cast to LinearLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All four text fields are AppCompatTextView, so bind expects that type at each id.
   */
  @NonNull
  public final AppCompatTextView tvAlertName;

  @NonNull
  public final AppCompatTextView tvAlertTime;

  @NonNull
  public final AppCompatTextView tvVehicleNo;

  @NonNull
  public final AppCompatTextView tvLocation;

  /**
   * Only bind calls this, and only once all four views are found.
   */
  private LayDriverAlertDetailCardItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvAlertName, @NonNull AppCompatTextView tvAlertTime, @NonNull AppCompatTextView tvVehicleNo, @NonNull AppCompatTextView tvLocation) {
    this.rootView = rootView;
    this.tvAlertName = tvAlertName;
    this.tvAlertTime = tvAlertTime;
    this.tvVehicleNo = tvVehicleNo;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverAlertDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and false leaves attaching to the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_driver_alert_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDriverAlertDetailCardItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view that failed, and the code after the block uses it for the
    // error message.
    missingId: {
      id = R.id.tvAlertName;
      AppCompatTextView tvAlertName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertName == null) {
        break missingId;
      }

      id = R.id.tvAlertTime;
      AppCompatTextView tvAlertTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTime == null) {
        break missingId;
      }

      id = R.id.tvVehicleNo;
      AppCompatTextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a layout with a different root type fails here with
      // ClassCastException.
      return new LayDriverAlertDetailCardItemBinding((LinearLayout) rootView, tvAlertName, tvAlertTime, tvVehicleNo, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
