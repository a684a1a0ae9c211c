/*
 * Wraps fragment_select_object_payment around a LinearLayout root, exposing the rvVehicles list
 * and the btnConfirm MaterialButton. The single inflate overload takes a parent and an attach flag
 * and hands the new tree to bind. bind checks rvVehicles and then btnConfirm, and builds the
 * holder only if both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_select_object_payment (the payment's vehicle selection): the list and
 * its Confirm button.
 */
public final class FragmentSelectObjectPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVehicles;

  @NonNull
  public final MaterialButton btnConfirm;

  private FragmentSelectObjectPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVehicles, @NonNull MaterialButton btnConfirm) {
    this.rootView = rootView;
    this.rvVehicles = rvVehicles;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectObjectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept at attachToRoot false so the return value is the layout root that bind casts to
    // LinearLayout; with true it would be parent instead.
    View root = inflater.inflate(R.layout.fragment_select_object_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectObjectPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvVehicles;
      RecyclerView rvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicles == null) {
        break missingId;
      }

      // Looked up only once rvVehicles was found, so a layout missing both reports rvVehicles.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new FragmentSelectObjectPaymentBinding((LinearLayout) rootView, rvVehicles, btnConfirm);
    }
    // Converts the failing ID to its full resource name so the exception text points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
