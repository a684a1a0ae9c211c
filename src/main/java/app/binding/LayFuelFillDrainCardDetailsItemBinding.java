/*
 * Binds one dated entry of a fuel fill or drain details card: a date label and a LinearLayout
 * container, both inside a LinearLayout root. bind looks up the date text first, then the
 * container, and throws naming whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_fuel_fill_drain_card_details_item that its callers use; every one of them is required.
 */
public final class LayFuelFillDrainCardDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  /**
   * Typed as LinearLayout, so child rows can be added through it directly; this class adds none.
   */
  @NonNull
  public final LinearLayout itemsContainer;

  private LayFuelFillDrainCardDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText, @NonNull LinearLayout itemsContainer) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.itemsContainer = itemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate makes the returned view this layout's root, which bind casts.
    // Attaching is then done with addView, so parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.lay_fuel_fill_drain_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFuelFillDrainCardDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.itemsContainer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Both children were already found below it,
      // so a wrong root type is the only failure left at this point.
      return new LayFuelFillDrainCardDetailsItemBinding((LinearLayout) rootView, dateText, itemsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
