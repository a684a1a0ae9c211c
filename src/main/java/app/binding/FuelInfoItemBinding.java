/*
 * Wraps a fuel_info_item root and its single port name text view. The inflate overloads inflate
 * the item and call bind, which fails with a NullPointerException naming tvPortName if that view
 * is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of fuel_info_item that its callers use; every one of them is required.
 */
public final class FuelInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPortName;

  private FuelInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPortName) {
    this.rootView = rootView;
    this.tvPortName = tvPortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below. parent here only supplies layout parameters and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fuel_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPortName;
      TextView tvPortName = ViewBindings.findChildViewById(rootView, id);
      if (tvPortName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new FuelInfoItemBinding((LinearLayout) rootView, tvPortName);
    }
    // Reached only when the lookup above broke out, so id is always tvPortName here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
