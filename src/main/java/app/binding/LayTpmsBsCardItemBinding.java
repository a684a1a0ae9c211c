/*
 * Binds one lay_tpms_bs_card_item tree: an axle label and a nested RecyclerView under a
 * ConstraintLayout root. The inflate overloads create the tree and hand it to bind. bind resolves
 * both children by id and returns the binding, or throws naming the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_tpms_bs_card_item that its callers use; every one of them is required.
 */
public final class LayTpmsBsCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView axleName;

  @NonNull
  public final RecyclerView recyclerView;

  private LayTpmsBsCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView axleName, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.axleName = axleName;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTpmsBsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and without attaching it, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTpmsBsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the item root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.lay_tpms_bs_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTpmsBsCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives both lookups one failure exit; because id is set before each search,
    // axleName is reported when both children are missing.
    missingId: {
      id = R.id.axleName;
      TextView axleName = ViewBindings.findChildViewById(rootView, id);
      if (axleName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayTpmsBsCardItemBinding((ConstraintLayout) rootView, axleName, recyclerView);
    }
    // Example: when recyclerView is absent, id equals R.id.recyclerView and getResourceName turns
    // it into the readable name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
