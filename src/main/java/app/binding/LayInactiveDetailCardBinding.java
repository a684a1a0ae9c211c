/*
 * Wraps a lay_inactive_detail_card view tree in final fields: the root ConstraintLayout plus ten
 * views found beneath it. Those ten are seven TextViews, a LinearLayout, an ImageView and a
 * FrameLayout. bind tries the ten IDs in a fixed order and stops at the first that is missing,
 * throwing with its resource name, so a binding is only ever built with every view present. The
 * constraintCard field is not looked up but set to the root, so it and getRoot return the same
 * view.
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
 * Binding for lay_inactive_detail_card, one inactive period of the inactive detail, with its map card.
 */
public final class LayInactiveDetailCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, filled in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvInactive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLastActiveAddress;

  /**
   * Typed LinearLayout; a view with this ID of another type makes bind throw a ClassCastException
   * at the assignment instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final ImageView mapPreview;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Private; bind calls it only once all ten lookups have returned views.
   */
  private LayInactiveDetailCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvInactive, @NonNull TextView tvName, @NonNull TextView tvDuration, @NonNull TextView tvStartTime, @NonNull TextView tvEndTime, @NonNull TextView tvAddress, @NonNull TextView tvLastActiveAddress, @NonNull LinearLayout layoutDetails, @NonNull ImageView mapPreview, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvInactive = tvInactive;
    this.tvName = tvName;
    this.tvDuration = tvDuration;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
    this.tvAddress = tvAddress;
    this.tvLastActiveAddress = tvLastActiveAddress;
    this.layoutDetails = layoutDetails;
    this.mapPreview = mapPreview;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayInactiveDetailCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayInactiveDetailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.lay_inactive_detail_card, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayInactiveDetailCardBinding bind(@NonNull View rootView) {
    // Holds the last ID tried. With the first six views present and tvLastActiveAddress absent,
    // the seventh lookup breaks and the message names tvLastActiveAddress, even if mapPreview or
    // mapContainer are missing too.
    int id;
    missingId: {
      id = R.id.tvInactive;
      TextView tvInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvInactive == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvLastActiveAddress;
      TextView tvLastActiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLastActiveAddress == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.mapPreview;
      ImageView mapPreview = ViewBindings.findChildViewById(rootView, id);
      if (mapPreview == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout. The
      // constructor call casts the same view again, so both fields hold one object.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;
      return new LayInactiveDetailCardBinding((ConstraintLayout) rootView, constraintCard, tvInactive, tvName, tvDuration, tvStartTime, tvEndTime, tvAddress, tvLastActiveAddress, layoutDetails, mapPreview, mapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
