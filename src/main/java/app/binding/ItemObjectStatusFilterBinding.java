/*
 * Wraps the item_object_status_filter layout, a ConstraintLayout root holding a background view
 * and two AppCompatTextViews. Callers either inflate it through one of the two inflate methods or
 * hand an existing root to bind. bind finds all three children by id in a fixed order and returns
 * a holder with each one set, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * One status row of the live tracking status filter: a tinted circle, the status label and its vehicle count.
 */
public final class ItemObjectStatusFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view type under this id; only its absence fails
   * bind.
   */
  @NonNull
  public final View iconBackground;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView countText;

  private ItemObjectStatusFilterBinding(@NonNull ConstraintLayout rootView, @NonNull View iconBackground, @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView countText) {
    this.rootView = rootView;
    this.iconBackground = iconBackground;
    this.statusText = statusText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObjectStatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObjectStatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the bound view is the inflated root; parent only lends layout
    // parameters, and attaching to a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_object_status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObjectStatusFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run iconBackground, statusText, countText; a missing statusText, for instance,
      // breaks out with id on statusText, and countText is never searched.
      id = R.id.iconBackground;
      View iconBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.countText;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here after
      // all three lookups succeed.
      return new ItemObjectStatusFilterBinding((ConstraintLayout) rootView, iconBackground, statusText, countText);
    }
    // The id still held from the failed lookup becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
