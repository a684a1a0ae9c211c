/*
 * Gives a driver rating card typed access to its driver name, a rating bar with its text value,
 * and eight text views for distance, running, idling, speeding, harsh driving, ADAS and DMS
 * events, and violations. inflate builds the layout, optionally adds it to a parent, and always
 * finishes in bind. bind looks up the eleven views in a fixed order; the first missing one ends it
 * with a NullPointerException, so no partly filled binding ever exists. The fields are final and
 * set once, which ties each instance to one inflated card for its life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_driver_rating_card_item that its callers use; every one of them is required.
 */
public final class LayDriverRatingCardItemBinding implements ViewBinding {
  /**
   * The card's root, cast from the view given to bind; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDriverName;

  /**
   * The only non-text view; bind expects a RatingBar at this id, and tvRating sits beside it as a
   * separate text view.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRunning;

  @NonNull
  public final TextView tvIdling;

  @NonNull
  public final TextView tvSpeeding;

  @NonNull
  public final TextView tvHarshDriving;

  @NonNull
  public final TextView tvAdasEvent;

  @NonNull
  public final TextView tvDmsEvent;

  @NonNull
  public final TextView tvViolations;

  /**
   * Private, and bind is its only caller, so each field is non-null once an instance exists.
   */
  private LayDriverRatingCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDriverName, @NonNull RatingBar ratingBar, @NonNull TextView tvRating, @NonNull TextView tvDistance, @NonNull TextView tvRunning, @NonNull TextView tvIdling, @NonNull TextView tvSpeeding, @NonNull TextView tvHarshDriving, @NonNull TextView tvAdasEvent, @NonNull TextView tvDmsEvent, @NonNull TextView tvViolations) {
    this.rootView = rootView;
    this.tvDriverName = tvDriverName;
    this.ratingBar = ratingBar;
    this.tvRating = tvRating;
    this.tvDistance = tvDistance;
    this.tvRunning = tvRunning;
    this.tvIdling = tvIdling;
    this.tvSpeeding = tvSpeeding;
    this.tvHarshDriving = tvHarshDriving;
    this.tvAdasEvent = tvAdasEvent;
    this.tvDmsEvent = tvDmsEvent;
    this.tvViolations = tvViolations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDriverRatingCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayDriverRatingCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build layout params for the root, and false leaves
    // attaching to the optional addView below.
    View root = inflater.inflate(R.layout.lay_driver_rating_card_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayDriverRatingCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check that fails breaks out of this labelled block to the error path with id set to the
    // missing view; only when all eleven succeed does the return inside the block run.
    missingId: {
      id = R.id.tvDriverName;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      // Looked up as a RatingBar, so a plain view with this id in the layout fails at this
      // assignment rather than returning null.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvRating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvRunning;
      TextView tvRunning = ViewBindings.findChildViewById(rootView, id);
      if (tvRunning == null) {
        break missingId;
      }

      id = R.id.tvIdling;
      TextView tvIdling = ViewBindings.findChildViewById(rootView, id);
      if (tvIdling == null) {
        break missingId;
      }

      id = R.id.tvSpeeding;
      TextView tvSpeeding = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeeding == null) {
        break missingId;
      }

      id = R.id.tvHarshDriving;
      TextView tvHarshDriving = ViewBindings.findChildViewById(rootView, id);
      if (tvHarshDriving == null) {
        break missingId;
      }

      id = R.id.tvAdasEvent;
      TextView tvAdasEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasEvent == null) {
        break missingId;
      }

      id = R.id.tvDmsEvent;
      TextView tvDmsEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvDmsEvent == null) {
        break missingId;
      }

      id = R.id.tvViolations;
      TextView tvViolations = ViewBindings.findChildViewById(rootView, id);
      if (tvViolations == null) {
        break missingId;
      }

      // The cast makes bind fail with ClassCastException if the view passed in is not a
      // LinearLayout.
      return new LayDriverRatingCardItemBinding((LinearLayout) rootView, tvDriverName, ratingBar, tvRating, tvDistance, tvRunning, tvIdling, tvSpeeding, tvHarshDriving, tvAdasEvent, tvDmsEvent, tvViolations);
    }
    // Example: a layout without tvDmsEvent passes the first nine lookups, and id still holds
    // R.id.tvDmsEvent, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
