/*
 * Gives typed access to the views of the lay_sensor_item layout. inflate() builds the layout and
 * passes its root to bind(), or a caller hands an existing root to bind() directly; bind() finds
 * the check box, text view and button by ID beneath that root and stores them with it in an object
 * whose fields never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

public final class LaySensorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSensor;

  @NonNull
  public final TextView tvPortName;

  @NonNull
  public final Button btnPortSetting;

  private LaySensorItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSensor, @NonNull TextView tvPortName, @NonNull Button btnPortSetting) {
    this.rootView = rootView;
    this.cbSensor = cbSensor;
    this.tvPortName = tvPortName;
    this.btnPortSetting = btnPortSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaySensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaySensorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is done on the next lines, so parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaySensorItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the first view not found; for
    // example a missing tvPortName leaves R.id.tvPortName here and the message ends with its
    // resource name.
    int id = 0;
    missingId: {
      id = R.id.cbSensor;
      CheckBox cbSensor = ViewBindings.findChildViewById(rootView, id);
      if (cbSensor == null) {
        break missingId;
      }

      id = R.id.tvPortName;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      id = R.id.btnPortSetting;
      Button btnPortSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnPortSetting == null) {
        break missingId;
      }
      return new LaySensorItemBinding((LinearLayout) rootView, cbSensor, tvPortName, btnPortSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
