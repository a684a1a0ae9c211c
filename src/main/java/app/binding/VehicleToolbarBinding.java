package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds vehicle_toolbar, the vehicle bar included in the trip panel as panelVehicleToolbar; the
 * panel reads only its root.
 */
public final class VehicleToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private VehicleToolbarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleToolbarBinding bind(@NonNull View rootView) {
    return new VehicleToolbarBinding((ConstraintLayout) rootView);
  }
}
