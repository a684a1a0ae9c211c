/*
 * Turns an inflated fuel_fill_drain_detail_item row into a holder with its card, event type,
 * difference, start and end time, location and divider views. Both inflate overloads inflate the
 * row and defer to bind. bind walks the seven ids in declaration order. It either returns a fully
 * populated holder or throws, naming the first id it could not find.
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
 * Holds the views of fuel_fill_drain_detail_item that its callers use; every one of them is required.
 */
public final class FuelFillDrainDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView diffText;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView location;

  /**
   * divider is kept as a plain View, so bind accepts any view type under that id.
   */
  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind after every lookup succeeded; the fields are final
   * and are set once here.
   */
  private FuelFillDrainDetailItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull TextView eventType, @NonNull TextView diffText, @NonNull TextView startTime, @NonNull TextView endTime, @NonNull TextView location, @NonNull View divider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eventType = eventType;
    this.diffText = diffText;
    this.startTime = startTime;
    this.endTime = endTime;
    this.location = location;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelFillDrainDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelFillDrainDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent true, a null parent
    // fails at addView; with false, the returned root is left unattached for the caller to place.
    View root = inflater.inflate(R.layout.fuel_fill_drain_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelFillDrainDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id at the failing view. With
    // both eventType and location missing, eventType is reported because it is looked up first.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.eventType;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.diffText;
      TextView diffText = ViewBindings.findChildViewById(rootView, id);
      if (diffText == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FuelFillDrainDetailItemBinding((LinearLayout) rootView, cardView, eventType, diffText, startTime, endTime, location, divider);
    }
    // getResourceName gives the entry name of the missing id for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
