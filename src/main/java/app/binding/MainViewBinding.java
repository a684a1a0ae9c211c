/*
 * Binds main_view: a ConstraintLayout root with a logo image, a panelTooltip container and an
 * included vehicle-info section, which is exposed as its own nested binding. bind checks the ids
 * in order, wraps the included section in a VehicleInfoBinding, and only then calls the private
 * constructor. An absent id ends in a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * The single vehicle tooltip: a blurred logo backdrop, the vehicle info panel and the container
 * the widget cards are added to (its first child stays when the panel is cleared).
 */
public final class MainViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final LinearLayout panelTooltip;

  /**
   * Holds a nested binding rather than a view, so callers reach the included section's contents
   * through this object.
   */
  @NonNull
  public final VehicleInfoBinding panelVehicleInfo;

  private MainViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView logoImage, @NonNull LinearLayout panelTooltip, @NonNull VehicleInfoBinding panelVehicleInfo) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.panelTooltip = panelTooltip;
    this.panelVehicleInfo = panelVehicleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached, so root is main_view itself. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.main_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.panelTooltip;
      LinearLayout panelTooltip = ViewBindings.findChildViewById(rootView, id);
      if (panelTooltip == null) {
        break missingId;
      }

      id = R.id.panelVehicleInfo;
      // Looked up as a plain View, since only its presence is checked here; what it holds is left
      // to VehicleInfoBinding.bind in the next step.
      View panelVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelVehicleInfo == null) {
        break missingId;
      }
      // Anything VehicleInfoBinding.bind throws passes straight out of this method rather than
      // through the missingId path below, so its message comes from that call.
      VehicleInfoBinding binding_panelVehicleInfo = VehicleInfoBinding.bind(panelVehicleInfo);

      return new MainViewBinding((ConstraintLayout) rootView, logoImage, panelTooltip, binding_panelVehicleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
