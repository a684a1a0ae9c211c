/*
 * Binds vor_available_vehicle: a LinearLayout holding an included table panel and a button.
 * inflate creates the view and calls bind, which finds the panel, wraps it in its own binding,
 * then finds the button, throwing with the id's name if either lookup returns null. Callers reach
 * the panel's inner views through panelTableView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of vor_available_vehicle that its callers use; every one of them is required.
 */
public final class VorAvailableVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the included view found under the panelTableView id, not the view
   * itself.
   */
  @NonNull
  public final TableViewPanelBinding panelTableView;

  @NonNull
  public final Button button;

  private VorAvailableVehicleBinding(@NonNull LinearLayout rootView, @NonNull TableViewPanelBinding panelTableView, @NonNull Button button) {
    this.rootView = rootView;
    this.panelTableView = panelTableView;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VorAvailableVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VorAvailableVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the row root is what bind receives; passing parent still
    // gives the root matching LayoutParams.
    View root = inflater.inflate(R.layout.vor_available_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VorAvailableVehicleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.panelTableView;
      // Only the presence of the included view is checked here; its contents are resolved by the
      // nested bind on the next line.
      View panelTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableViewView == null) {
        break missingId;
      }
      // Runs before the button lookup, so the panel's own binding is built even when the button
      // later turns out to be missing.
      TableViewPanelBinding panelTableView = TableViewPanelBinding.bind(panelTableViewView);

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root cast to LinearLayout is unchecked and throws ClassCastException if the layout
      // root has another class.
      return new VorAvailableVehicleBinding((LinearLayout) rootView, panelTableView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
