/*
 * Binds a FrameLayout root with a ConstraintLayout card and seven further required children: five
 * TextViews, an ImageView and a FrameLayout. constraintCard is a descendant found by its own id,
 * not the root. Both inflate overloads end in bind, which checks the eight ids in order and throws
 * a NullPointerException naming the first absent one. Callers therefore get either every field set
 * or no binding at all.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_address_detail_card that its callers use; every one of them is required.
 */
public final class LayAddressDetailCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.constraintCard under the root, so it is a different view from getRoot().
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final FrameLayout mapContainer;

  private LayAddressDetailCardBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvTitle, @NonNull TextView tvDuration, @NonNull TextView tvLocation, @NonNull TextView tvStartDate, @NonNull TextView tvEndDate, @NonNull ImageView ivMap, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvTitle = tvTitle;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.ivMap = ivMap;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAddressDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then carries no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayAddressDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the root; a given parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.lay_address_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAddressDetailCardBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for the error. With constraintCard present but tvTitle missing, id is
    // R.id.tvTitle when the block is left, and that is the id reported.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a FrameLayout throws ClassCastException here, after all
      // eight lookups have succeeded.
      return new LayAddressDetailCardBinding((FrameLayout) rootView, constraintCard, tvTitle, tvDuration, tvLocation, tvStartDate, tvEndDate, ivMap, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
