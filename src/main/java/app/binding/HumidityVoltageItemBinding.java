/*
 * Builds the view handles for humidity_voltage_item, one row showing an alert type, humidity,
 * temperature and a voltage range, plus two action views. inflate creates the tree and passes it
 * to bind. bind finds the seven views in a fixed order and stores them in final fields. If any is
 * absent, bind throws with the name of the first one missing, so a returned binding always holds
 * all seven.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class HumidityVoltageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View rather than a specific widget, so the lookup accepts whatever view class carries
   * this id.
   */
  @NonNull
  public final View actionView;

  /**
   * Also stored as a plain View despite its name; callers needing image methods must cast it
   * themselves.
   */
  @NonNull
  public final View ivAction;

  @NonNull
  public final AppCompatTextView tvAlertType;

  @NonNull
  public final AppCompatTextView tvHumidity;

  @NonNull
  public final AppCompatTextView tvTemperature;

  @NonNull
  public final AppCompatTextView tvVoltageFrom;

  @NonNull
  public final AppCompatTextView tvVoltageTo;

  private HumidityVoltageItemBinding(@NonNull ConstraintLayout rootView, @NonNull View actionView, @NonNull View ivAction, @NonNull AppCompatTextView tvAlertType, @NonNull AppCompatTextView tvHumidity, @NonNull AppCompatTextView tvTemperature, @NonNull AppCompatTextView tvVoltageFrom, @NonNull AppCompatTextView tvVoltageTo) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.ivAction = ivAction;
    this.tvAlertType = tvAlertType;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
    this.tvVoltageFrom = tvVoltageFrom;
    this.tvVoltageTo = tvVoltageTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HumidityVoltageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumidityVoltageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the row's own root is returned, and attachment, if asked for,
    // is done by addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.humidity_voltage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HumidityVoltageItemBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; the code after the block turns it into a resource name
    // for the error.
    int id;
    missingId: {
      id = R.id.actionView;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.ivAction;
      View ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tvAlertType;
      AppCompatTextView tvAlertType = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertType == null) {
        break missingId;
      }

      id = R.id.tvHumidity;
      AppCompatTextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvVoltageFrom;
      AppCompatTextView tvVoltageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageFrom == null) {
        break missingId;
      }

      id = R.id.tvVoltageTo;
      AppCompatTextView tvVoltageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageTo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new HumidityVoltageItemBinding((ConstraintLayout) rootView, actionView, ivAction, tvAlertType, tvHumidity, tvTemperature, tvVoltageFrom, tvVoltageTo);
    }
    // If tvHumidity were absent, actionView, ivAction and tvAlertType are found first, id is
    // R.id.tvHumidity on exit, and that name is reported; the three later views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
