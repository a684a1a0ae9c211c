/*
 * Binds an item holding one image: inflate builds it from its layout, and bind finds ivPort under
 * the root or throws naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of sensor_port_item that SensorAdapter binds; every one of them is required.
 */
public final class SensorPortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPort;

  private SensorPortItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivPort) {
    this.rootView = rootView;
    this.ivPort = ivPort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SensorPortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back without a parent and without layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorPortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned. A given parent still sets its layout
    // params, and attaching requires that parent to be non-null.
    View root = inflater.inflate(R.layout.sensor_port_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorPortItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPort;
      AppCompatImageView ivPort = ViewBindings.findChildViewById(rootView, id);
      if (ivPort == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new SensorPortItemBinding((ConstraintLayout) rootView, ivPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces a missing view at bind time rather than at the first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
