/*
 * Binds fragment_reminder_vehicle_list, exposing an add button, a no-data TextView and the
 * vehicles RecyclerView under a LinearLayout root. inflate and bind form one path: inflate builds
 * the tree and bind resolves the three required children. A caller holding a binding can therefore
 * use each field without a null check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of fragment_reminder_vehicle_list.
 */
public final class ReminderVehicleListBinding implements ViewBinding {
  /**
   * Private; getRoot returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddVehicle;

  @NonNull
  public final TextView noDataView;

  @NonNull
  public final RecyclerView rvVehicles;

  private ReminderVehicleListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddVehicle, @NonNull TextView noDataView, @NonNull RecyclerView rvVehicles) {
    this.rootView = rootView;
    this.btnAddVehicle = btnAddVehicle;
    this.noDataView = noDataView;
    this.rvVehicles = rvVehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added to parent just
    // below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_reminder_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderVehicleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searches run btnAddVehicle, noDataView, rvVehicles. The first miss breaks out with id set
      // to it, and later ids are not checked.
      id = R.id.btnAddVehicle;
      Button btnAddVehicle = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVehicle == null) {
        break missingId;
      }

      id = R.id.noDataView;
      TextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.rvVehicles;
      RecyclerView rvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicles == null) {
        break missingId;
      }

      return new ReminderVehicleListBinding((LinearLayout) rootView, btnAddVehicle, noDataView, rvVehicles);
    }
    // Only reached by a break, never after the return above; the message carries the full resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
