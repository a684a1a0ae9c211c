/*
 * Binds a lay_loading_unloading_detail_card tree, whose root must be a LinearLayout, into final
 * fields for eight required children: a ConstraintLayout, five TextViews, an ImageView and a
 * FrameLayout. inflate builds the tree and passes it to bind. bind looks up each child by ID in
 * field order, constructs the binding only when all are present, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_loading_unloading_detail_card that its callers use; every one of them is required.
 */
public final class LayLoadingUnloadingDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a child of the root, so it is a different view from the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvLoadValue;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvEventStart;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final ImageView ivMap;

  /**
   * A FrameLayout, so any views a caller adds to it are stacked over one another in the order
   * added; this class adds nothing to it.
   */
  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private LayLoadingUnloadingDetailCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvEvent, @NonNull TextView tvLoadValue, @NonNull TextView tvUnit, @NonNull TextView tvEventStart, @NonNull TextView tvLocation, @NonNull ImageView ivMap, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvEvent = tvEvent;
    this.tvLoadValue = tvLoadValue;
    this.tvUnit = tvUnit;
    this.tvEventStart = tvEventStart;
    this.tvLocation = tvLocation;
    this.ivMap = ivMap;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLoadingUnloadingDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false; the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLoadingUnloadingDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card's own root, which bind needs in order to
    // search and cast it.
    View root = inflater.inflate(R.layout.lay_loading_unloading_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLoadingUnloadingDetailCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // constraintCard is checked first, so if it and later views are missing, only constraintCard
      // is named in the exception.
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvLoadValue;
      TextView tvLoadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadValue == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvEventStart;
      TextView tvEventStart = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStart == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      // The LinearLayout cast runs only after every lookup succeeds, so a different root type
      // fails with ClassCastException rather than the missing-view error.
      return new LayLoadingUnloadingDetailCardBinding((LinearLayout) rootView, constraintCard, tvEvent, tvLoadValue, tvUnit, tvEventStart, tvLocation, ivMap, mapContainer);
    }
    // Resolves the failing ID to its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
