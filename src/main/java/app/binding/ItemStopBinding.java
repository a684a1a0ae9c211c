/*
 * Wraps an inflated item_stop view tree in typed references. inflate builds the tree from the
 * layout resource and hands its root to bind, which looks up a CardView and three TextViews below
 * that root and stores them with the root in final fields. bind throws before constructing
 * anything when a lookup comes back null, so a returned instance never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of item_stop that its callers use; every one of them is required.
 */
public final class ItemStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalDeparture;

  @NonNull
  public final TextView halt;

  @NonNull
  public final TextView location;

  @NonNull
  public final CardView stopCard;

  /**
   * Private so that bind is the only way to get an instance, which is what keeps every field
   * non-null.
   */
  private ItemStopBinding(@NonNull LinearLayout rootView, @NonNull TextView arrivalDeparture, @NonNull TextView halt, @NonNull TextView location, @NonNull CardView stopCard) {
    this.rootView = rootView;
    this.arrivalDeparture = arrivalDeparture;
    this.halt = halt;
    this.location = location;
    this.stopCard = stopCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater can take layout params from parent without
    // adding the view; the view is added below only on request, and attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStopBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so after a break it names the first view not found: with halt
    // and location both absent, the block stops at halt and the message carries halt's resource
    // name.
    missingId: {
      id = R.id.arrivalDeparture;
      TextView arrivalDeparture = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDeparture == null) {
        break missingId;
      }

      id = R.id.halt;
      TextView halt = ViewBindings.findChildViewById(rootView, id);
      if (halt == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.stopCard;
      CardView stopCard = ViewBindings.findChildViewById(rootView, id);
      if (stopCard == null) {
        break missingId;
      }

      return new ItemStopBinding((LinearLayout) rootView, arrivalDeparture, halt, location, stopCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
