/*
 * Binds a lay_tpms_bs_card_item_child tree: one image, six text views and a plain View named
 * vBottom, all under a ConstraintLayout root. The inflate overloads produce the tree and pass it
 * to bind. bind resolves the eight children one after another by id. On the first miss it stops
 * and throws, so a successful binding always has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_tpms_bs_card_item_child that its callers use; every one of them is required.
 */
public final class LayTpmsBsCardItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTyre;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueBattery;

  @NonNull
  public final TextView tvValueDistance;

  @NonNull
  public final TextView tvValuePsi;

  @NonNull
  public final TextView tvValueTemp;

  @NonNull
  public final View vBottom;

  /**
   * Private, so instances come only from bind, which checks each argument for null before calling
   * this.
   */
  private LayTpmsBsCardItemChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTyre, @NonNull TextView tvLastUpdate, @NonNull TextView tvValue, @NonNull TextView tvValueBattery, @NonNull TextView tvValueDistance, @NonNull TextView tvValuePsi, @NonNull TextView tvValueTemp, @NonNull View vBottom) {
    this.rootView = rootView;
    this.ivTyre = ivTyre;
    this.tvLastUpdate = tvLastUpdate;
    this.tvValue = tvValue;
    this.tvValueBattery = tvValueBattery;
    this.tvValueDistance = tvValueDistance;
    this.tvValuePsi = tvValuePsi;
    this.tvValueTemp = tvValueTemp;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTpmsBsCardItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching; the returned root is not in any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTpmsBsCardItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the item root instead of parent; a requested
    // attach then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.lay_tpms_bs_card_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTpmsBsCardItemChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: ivTyre, tvLastUpdate, tvValue, tvValueBattery,
    // tvValueDistance, tvValuePsi, tvValueTemp, vBottom. When several are missing, the error names
    // the earliest in this order, because the break happens before id is reassigned.
    missingId: {
      // Each found view is assigned to a typed local, so a view with this id but of another class
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.ivTyre;
      ImageView ivTyre = ViewBindings.findChildViewById(rootView, id);
      if (ivTyre == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueBattery;
      TextView tvValueBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvValueBattery == null) {
        break missingId;
      }

      id = R.id.tvValueDistance;
      TextView tvValueDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDistance == null) {
        break missingId;
      }

      id = R.id.tvValuePsi;
      TextView tvValuePsi = ViewBindings.findChildViewById(rootView, id);
      if (tvValuePsi == null) {
        break missingId;
      }

      id = R.id.tvValueTemp;
      TextView tvValueTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTemp == null) {
        break missingId;
      }

      // vBottom is typed as plain View, so any kind of view with this id satisfies the lookup.
      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout for this
      // cast.
      return new LayTpmsBsCardItemChildBinding((ConstraintLayout) rootView, ivTyre, tvLastUpdate, tvValue, tvValueBattery, tvValueDistance, tvValuePsi, tvValueTemp, vBottom);
    }
    // Example: if only tvValuePsi is missing, the first five lookups pass, id becomes
    // R.id.tvValuePsi, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
