/*
 * Binds a lay_lockunlock_details_card_item tree, whose root must be a ConstraintLayout, into final
 * fields. inflate builds the tree and passes it to bind, which looks up five required children by
 * ID and throws a NullPointerException naming the first one missing. Unlike the other fields,
 * constraintCard is not looked up: it is the root itself, so constraintCard and getRoot always
 * refer to the same object.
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
 * Binding for lay_lockunlock_details_card_item, one lock or unlock event of the lock/unlock detail, with its map card.
 */
public final class LayLockunlockDetailsCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so changing constraintCard also changes the view returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final FrameLayout mapContainer;

  /**
   * Only bind calls this, passing the root twice: once as rootView and once as constraintCard.
   */
  private LayLockunlockDetailsCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull TextView tvDateTime, @NonNull TextView tvLocation, @NonNull TextView tvDuration, @NonNull ImageView ivMap, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.tvDateTime = tvDateTime;
    this.tvLocation = tvLocation;
    this.tvDuration = tvDuration;
    this.ivMap = ivMap;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLockunlockDetailsCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false; the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLockunlockDetailsCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's own ConstraintLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.lay_lockunlock_details_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLockunlockDetailsCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only five IDs are checked; constraintCard is never searched for, so it can never be the
      // name in the missing-view exception.
      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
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

      // findChildViewById searches only below the root, so the root is taken directly as
      // constraintCard; this cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintCard = (ConstraintLayout) rootView;
      return new LayLockunlockDetailsCardItemBinding((ConstraintLayout) rootView, constraintCard, tvDateTime, tvLocation, tvDuration, ivMap, mapContainer);
    }
    // Builds the message from the full resource name of the failed ID, such as
    // package:id/mapContainer when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
