/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and exposes the root plus seven
 * required child views. Callers either use one of the two inflate methods, which both end in bind,
 * or hand an existing view straight to bind. bind looks up each child by id in a fixed order. It
 * throws a NullPointerException naming the first id it cannot find, so a returned binding never
 * holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_ac_misused_card_details_item, one AC misuse event of the AC misused detail, with its map card.
 */
public final class LayAcMisusedCardDetailsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvToTime;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final FrameLayout mapContainer;

  private LayAcMisusedCardDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvNo, @NonNull TextView tvDuration, @NonNull TextView tvLocation, @NonNull TextView tvFromTime, @NonNull TextView tvToTime, @NonNull ImageView ivExpand, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvNo = tvNo;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
    this.tvFromTime = tvFromTime;
    this.tvToTime = tvToTime;
    this.ivExpand = ivExpand;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAcMisusedCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAcMisusedCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit that parent. Attach is
    // passed as false so the inflater returns the inflated root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.lay_ac_misused_card_details_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAcMisusedCardDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, and a break leaves the block with it still set, so the
    // error below reports the first missing view. For example, if tvNo and tvDuration are found
    // but tvLocation is not, id is R.id.tvLocation when the block is left.
    missingId: {
      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvFromTime;
      TextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tvToTime;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;
      return new LayAcMisusedCardDetailsItemBinding((ConstraintLayout) rootView, constraintCard, tvNo, tvDuration, tvLocation, tvFromTime, tvToTime, ivExpand, mapContainer);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
