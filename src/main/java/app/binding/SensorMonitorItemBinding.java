/*
 * Binds a small item made of an image, a value text and a ConstraintLayout Group. bind finds the
 * three views under the root in order and builds the binding, or throws with the name of the first
 * missing ID. The inflate methods create the item and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of sensor_monitor_item that SensorAdapter binds; every one of them is required.
 */
public final class SensorMonitorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references. bind treats it as
   * required, just like the visible views.
   */
  @NonNull
  public final Group groupPortItem;

  @NonNull
  public final AppCompatImageView ivMonitor;

  @NonNull
  public final AppCompatTextView tvValue;

  private SensorMonitorItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupPortItem, @NonNull AppCompatImageView ivMonitor, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.groupPortItem = groupPortItem;
    this.ivMonitor = ivMonitor;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorMonitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorMonitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.sensor_monitor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorMonitorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // groupPortItem is checked first, so if both it and tvValue are missing, the message names
      // groupPortItem.
      id = R.id.groupPortItem;
      Group groupPortItem = ViewBindings.findChildViewById(rootView, id);
      if (groupPortItem == null) {
        break missingId;
      }

      id = R.id.ivMonitor;
      AppCompatImageView ivMonitor = ViewBindings.findChildViewById(rootView, id);
      if (ivMonitor == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new SensorMonitorItemBinding((ConstraintLayout) rootView, groupPortItem, ivMonitor, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
