/*
 * Wraps the item_map_provider layout, a ConstraintLayout root holding a divider view and a
 * RadioButton. inflate and bind share one path: bind finds both children by id and returns a
 * holder with both set, or throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of item_map_provider that its callers use; every one of them is required.
 */
public final class ItemMapProviderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RadioButton rbMapType;

  private ItemMapProviderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider, @NonNull RadioButton rbMapType) {
    this.rootView = rootView;
    this.divider = divider;
    this.rbMapType = rbMapType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; parent only lends layout
    // parameters, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_map_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is typed as plain View, so any view type under this id satisfies the lookup;
      // only its absence fails.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rbMapType;
      // A view of another type under rbMapType fails the cast to RadioButton here with a
      // ClassCastException.
      RadioButton rbMapType = ViewBindings.findChildViewById(rootView, id);
      if (rbMapType == null) {
        break missingId;
      }

      // Requires the root handed to bind to be a ConstraintLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new ItemMapProviderBinding((ConstraintLayout) rootView, divider, rbMapType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
