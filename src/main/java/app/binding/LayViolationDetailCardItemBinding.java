/*
 * Binds a lay_violation_detail_card_item tree with a LinearLayout root and nine required children:
 * a nested ConstraintLayout card, three image views, four text views and a FrameLayout. The
 * inflate overloads feed the tree to bind. bind resolves the children by id in declaration order.
 * It returns a filled binding or throws, naming the first child it could not find.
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
 * Holds the views of lay_violation_detail_card_item that its callers use; every one of them is required.
 */
public final class LayViolationDetailCardItemBinding implements ViewBinding {
  /**
   * The outer LinearLayout; unlike constraintCard, it is never looked up and is taken by cast from
   * the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, separate from the root, so it must be a ConstraintLayout nested somewhere
   * inside rootView.
   */
  @NonNull
  public final ConstraintLayout constraintCard;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView expandButton;

  /**
   * Typed as FrameLayout, so the view with id mapContainer in the layout must be a FrameLayout or
   * the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final FrameLayout mapContainer;

  private LayViolationDetailCardItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout constraintCard, @NonNull ImageView eventIcon, @NonNull ImageView statusIcon, @NonNull TextView eventType, @NonNull TextView dateTime, @NonNull TextView duration, @NonNull TextView location, @NonNull ImageView expandButton, @NonNull FrameLayout mapContainer) {
    this.rootView = rootView;
    this.constraintCard = constraintCard;
    this.eventIcon = eventIcon;
    this.statusIcon = statusIcon;
    this.eventType = eventType;
    this.dateTime = dateTime;
    this.duration = duration;
    this.location = location;
    this.expandButton = expandButton;
    this.mapContainer = mapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayViolationDetailCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayViolationDetailCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card root itself; when attachToParent is true
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.lay_violation_detail_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayViolationDetailCardItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups sets the error priority: constraintCard first through mapContainer
    // last, and the first null found ends the search.
    missingId: {
      id = R.id.constraintCard;
      ConstraintLayout constraintCard = ViewBindings.findChildViewById(rootView, id);
      if (constraintCard == null) {
        break missingId;
      }

      id = R.id.eventIcon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.eventType;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.dateTime;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.expandButton;
      ImageView expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      // Last lookup; when it fails, the eight earlier views were all found and are discarded along
      // with the block.
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the root must be a LinearLayout for this cast to
      // pass.
      return new LayViolationDetailCardItemBinding((LinearLayout) rootView, constraintCard, eventIcon, statusIcon, eventType, dateTime, duration, location, expandButton, mapContainer);
    }
    // Example: when only expandButton is missing, id holds R.id.expandButton and the exception
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
