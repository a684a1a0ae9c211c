/*
 * Gives typed, non-null references to the views of the widget_card layout, looked up once so
 * callers skip repeated findViewById calls. Both inflate methods build the layout and hand its
 * root to bind. bind searches for each required child in a fixed order and either returns a new
 * binding or throws, naming the first id it could not find. The stateLayout child is passed on to
 * StateLayoutBinding.bind, so its inner views are reached through that nested binding rather than
 * as a plain View.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

public final class WidgetCardBinding implements ViewBinding {
  /**
   * The same view bind received, exposed through getRoot and typed as ConstraintLayout because
   * bind casts it to that.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final View extraIcon;

  @NonNull
  public final AppCompatTextView extraValueText;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Holds the nested binding built from the stateLayout child, not the child view itself.
   */
  @NonNull
  public final StateLayoutBinding stateLayout;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private WidgetCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardLayout, @NonNull View extraIcon, @NonNull AppCompatTextView extraValueText, @NonNull MaterialButton filterButton, @NonNull AppCompatTextView headerText, @NonNull AppCompatImageView iconImage, @NonNull StateLayoutBinding stateLayout, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.extraIcon = extraIcon;
    this.extraValueText = extraValueText;
    this.filterButton = filterButton;
    this.headerText = headerText;
    this.iconImage = iconImage;
    this.stateLayout = stateLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root gets no LayoutParams from its layout_ attributes,
    // since LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs; the parent, when given, still supplies LayoutParams, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.widget_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each missing view breaks out of this block, and the return at its end runs only when all
    // eight lookups succeed. If extraIcon is absent, for example, id is R.id.extraIcon at the
    // break, the later lookups never run, and the message below names that id.
    missingId: {
      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.extraIcon;
      View extraIcon = ViewBindings.findChildViewById(rootView, id);
      if (extraIcon == null) {
        break missingId;
      }

      id = R.id.extraValueText;
      AppCompatTextView extraValueText = ViewBindings.findChildViewById(rootView, id);
      if (extraValueText == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      View stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      StateLayoutBinding binding_stateLayout = StateLayoutBinding.bind(stateLayout);

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new WidgetCardBinding((ConstraintLayout) rootView, cardLayout, extraIcon, extraValueText, filterButton, headerText, iconImage, binding_stateLayout, valueText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
