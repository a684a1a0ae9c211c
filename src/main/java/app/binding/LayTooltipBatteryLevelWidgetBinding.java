/*
 * Gives typed access to the six child views of the battery level card, rooted in a
 * ConstraintLayout. Both inflate() overloads end in bind(), which looks the card, label, icon and
 * three text views up by ID in that order and builds the binding only when all six are present;
 * otherwise it throws naming the first absent one.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Battery level card of the vehicle tooltip. Its layout is lay_tooltip_battery_level_panel, because
 * lay_tooltip_battery_level_widget already belongs to BatteryLevelWidgetBinding with other views.
 */
public final class LayTooltipBatteryLevelWidgetBinding implements ViewBinding {
  /**
   * Not looked up by ID; it is the view passed to bind(), cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found with findChildViewById, so the card must sit beneath the root; a layout whose root
   * carries this ID would fail the lookup.
   */
  @NonNull
  public final MaterialCardView batteryLevelCard;

  @NonNull
  public final AppCompatTextView batteryLevelLabel;

  @NonNull
  public final AppCompatImageView batteryIcon;

  @NonNull
  public final AppCompatTextView batteryText;

  @NonNull
  public final AppCompatTextView rangeText;

  @NonNull
  public final AppCompatTextView unitLabel;

  private LayTooltipBatteryLevelWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView batteryLevelCard, @NonNull AppCompatTextView batteryLevelLabel, @NonNull AppCompatImageView batteryIcon, @NonNull AppCompatTextView batteryText, @NonNull AppCompatTextView rangeText, @NonNull AppCompatTextView unitLabel) {
    this.rootView = rootView;
    this.batteryLevelCard = batteryLevelCard;
    this.batteryLevelLabel = batteryLevelLabel;
    this.batteryIcon = batteryIcon;
    this.batteryText = batteryText;
    this.rangeText = rangeText;
    this.unitLabel = unitLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBatteryLevelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, with no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipBatteryLevelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_tooltip_battery_level_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipBatteryLevelWidgetBinding bind(@NonNull View rootView) {
    // Each break below comes after id is set, so this variable is definitely assigned when the
    // exception message is built.
    int id;
    missingId: {
      id = R.id.batteryLevelCard;
      MaterialCardView batteryLevelCard = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelCard == null) {
        break missingId;
      }

      id = R.id.batteryLevelLabel;
      AppCompatTextView batteryLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (batteryLevelLabel == null) {
        break missingId;
      }

      // The ID must belong to an AppCompatImageView or a subclass; a plain ImageView here would
      // fail the assignment with ClassCastException.
      id = R.id.batteryIcon;
      AppCompatImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.batteryText;
      AppCompatTextView batteryText = ViewBindings.findChildViewById(rootView, id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.rangeText;
      AppCompatTextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.unitLabel;
      AppCompatTextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast fails if the inflated root is not a
      // ConstraintLayout.
      return new LayTooltipBatteryLevelWidgetBinding((ConstraintLayout) rootView, batteryLevelCard, batteryLevelLabel, batteryIcon, batteryText, rangeText, unitLabel);
    }
    // If batteryText is missing, for instance, the card, label and icon have already been found,
    // rangeText and unitLabel are skipped, and the message names batteryText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
