/*
 * Wraps the item_single_selection_dialog layout, a RelativeLayout root holding two image views, a
 * text view, a RadioButton and an AppCompatTextView. Both inflate methods hand the inflated root
 * to bind, which is also the entry point for an existing tree. bind resolves the five views by id
 * in a fixed order and either returns a holder with every field set or throws at the first absent
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of item_single_selection_dialog that its callers use; every one of them is required.
 */
public final class ItemSingleSelectionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivPlayPause;

  /** The word shown with the play/pause button. */
  @NonNull
  public final TextView ivPlayPauseLabel;

  @NonNull
  public final RadioButton rbSelect;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemSingleSelectionDialogBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivPlayPause, @NonNull TextView ivPlayPauseLabel, @NonNull RadioButton rbSelect, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivPlayPause = ivPlayPause;
    this.ivPlayPauseLabel = ivPlayPauseLabel;
    this.rbSelect = rbSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the bound view is this layout's RelativeLayout root; parent only
    // lends layout parameters, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_single_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleSelectionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in declared order, each setting id first. For example, a layout without
    // rbSelect passes three checks and breaks out with id on rbSelect, so tvName is never
    // searched.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseLabel;
      // The result is cast to TextView on assignment, so whatever view sits under this id must be
      // a TextView or a subclass, or a ClassCastException is thrown here.
      TextView ivPlayPauseLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseLabel == null) {
        break missingId;
      }

      id = R.id.rbSelect;
      RadioButton rbSelect = ViewBindings.findChildViewById(rootView, id);
      if (rbSelect == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException once all
      // five lookups have succeeded.
      return new ItemSingleSelectionDialogBinding((RelativeLayout) rootView, ivImage, ivPlayPause, ivPlayPauseLabel, rbSelect, tvName);
    }
    // The id left from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
