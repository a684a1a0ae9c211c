/*
 * Binds a load_sensor_voltage_item row into one object: a LinearLayout root holding two text views
 * and an image view. Callers either inflate a row or pass an existing one to bind. bind checks
 * voltage, load and actionView in that order and throws on the first one absent, so a built
 * instance always has all three.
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

public final class LoadSensorVoltageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView voltage;

  @NonNull
  public final TextView load;

  @NonNull
  public final ImageView actionView;

  private LoadSensorVoltageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView voltage, @NonNull TextView load, @NonNull ImageView actionView) {
    this.rootView = rootView;
    this.voltage = voltage;
    this.load = load;
    this.actionView = actionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadSensorVoltageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadSensorVoltageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached, and parent only shapes its layout params. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.load_sensor_voltage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadSensorVoltageItemBinding bind(@NonNull View rootView) {
    // The 0 never reaches getResourceName, because the first statement in the block overwrites it
    // before any break can occur.
    int id = 0;
    missingId: {
      id = R.id.voltage;
      TextView voltage = ViewBindings.findChildViewById(rootView, id);
      if (voltage == null) {
        break missingId;
      }

      id = R.id.load;
      TextView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.actionView;
      // The assignment casts the found view to ImageView; a view with this id but a different
      // class throws ClassCastException instead of taking the missing-id path.
      ImageView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }
      // Fails with ClassCastException if the row's root is not a LinearLayout.
      return new LoadSensorVoltageItemBinding((LinearLayout) rootView, voltage, load, actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
