/*
 * Turns the item_load layout, rooted at a LinearLayout, into a holder for eight views: six text
 * views, an icon and a CardView. Callers get an instance either by inflating through one of the
 * two inflate methods or by passing an already inflated root to bind. bind is the single path that
 * fills the holder: it looks up each id under the root in a fixed order and throws at the first
 * absent view, so a returned holder always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of item_load that its callers use; every one of them is required.
 */
public final class ItemLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadTime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView startWeight;

  @NonNull
  public final TextView endWeight;

  @NonNull
  public final TextView weightDifference;

  @NonNull
  public final ImageView loadIcon;

  @NonNull
  public final CardView loadCard;

  private ItemLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView loadTime, @NonNull TextView duration, @NonNull TextView location, @NonNull TextView startWeight, @NonNull TextView endWeight, @NonNull TextView weightDifference, @NonNull ImageView loadIcon, @NonNull CardView loadCard) {
    this.rootView = rootView;
    this.loadTime = loadTime;
    this.duration = duration;
    this.location = location;
    this.startWeight = startWeight;
    this.endWeight = endWeight;
    this.weightDifference = weightDifference;
    this.loadIcon = loadIcon;
    this.loadCard = loadCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the LinearLayout root; parent only
    // supplies layout parameters, and when attachToParent is true it is added by hand, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight lookups assigns id first; the first null result breaks out with id still
    // naming that view. A layout lacking endWeight, for instance, passes four checks and the
    // exception names endWeight.
    missingId: {
      id = R.id.loadTime;
      // The assignment casts the found view to TextView, so a view of another type under this id
      // throws ClassCastException here rather than the missing-view message.
      TextView loadTime = ViewBindings.findChildViewById(rootView, id);
      if (loadTime == null) {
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

      id = R.id.startWeight;
      TextView startWeight = ViewBindings.findChildViewById(rootView, id);
      if (startWeight == null) {
        break missingId;
      }

      id = R.id.endWeight;
      TextView endWeight = ViewBindings.findChildViewById(rootView, id);
      if (endWeight == null) {
        break missingId;
      }

      id = R.id.weightDifference;
      TextView weightDifference = ViewBindings.findChildViewById(rootView, id);
      if (weightDifference == null) {
        break missingId;
      }

      id = R.id.loadIcon;
      ImageView loadIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadIcon == null) {
        break missingId;
      }

      id = R.id.loadCard;
      CardView loadCard = ViewBindings.findChildViewById(rootView, id);
      if (loadCard == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast then requires the root to be a
      // LinearLayout.
      return new ItemLoadBinding((LinearLayout) rootView, loadTime, duration, location, startWeight, endWeight, weightDifference, loadIcon, loadCard);
    }
    // The numeric id still held from the failed lookup is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
