/*
 * Holds references to the fifteen required views of the lay_tooltip_fuel_consumption_item layout:
 * a title, a note and a fuel type text, then three ConstraintLayout Groups, each followed by
 * label, value and unit texts for distance, duration and waste. bind finds the views in field
 * order and builds the instance only when all are present. Otherwise it throws a
 * NullPointerException with the first missing id's resource name. A Group controls only the
 * visibility of the views it references, and which views those are is set in the layout, not here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class LayTooltipFuelConsumptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvNote;

  @NonNull
  public final AppCompatTextView tvFuelType;

  /**
   * Setting visibility on this Group applies it to every view the group references. That lets a
   * whole set of views be shown or hidden in one call.
   */
  @NonNull
  public final Group groupDistance;

  @NonNull
  public final AppCompatTextView tvDistanceLabel;

  @NonNull
  public final AppCompatTextView tvDistanceValue;

  @NonNull
  public final AppCompatTextView tvDistanceUnit;

  @NonNull
  public final Group groupDuration;

  @NonNull
  public final AppCompatTextView tvDurationLabel;

  @NonNull
  public final AppCompatTextView tvDurationValue;

  @NonNull
  public final AppCompatTextView tvDurationUnit;

  @NonNull
  public final Group groupWaste;

  @NonNull
  public final AppCompatTextView tvWasteLabel;

  @NonNull
  public final AppCompatTextView tvWasteValue;

  @NonNull
  public final AppCompatTextView tvWasteUnit;

  /**
   * The argument order must match the call at the end of bind. Most parameters share the type
   * AppCompatTextView, so swapping two of them would still compile but bind the wrong view to a
   * field.
   */
  private LayTooltipFuelConsumptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvNote, @NonNull AppCompatTextView tvFuelType, @NonNull Group groupDistance, @NonNull AppCompatTextView tvDistanceLabel, @NonNull AppCompatTextView tvDistanceValue, @NonNull AppCompatTextView tvDistanceUnit, @NonNull Group groupDuration, @NonNull AppCompatTextView tvDurationLabel, @NonNull AppCompatTextView tvDurationValue, @NonNull AppCompatTextView tvDurationUnit, @NonNull Group groupWaste, @NonNull AppCompatTextView tvWasteLabel, @NonNull AppCompatTextView tvWasteValue, @NonNull AppCompatTextView tvWasteUnit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvNote = tvNote;
    this.tvFuelType = tvFuelType;
    this.groupDistance = groupDistance;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.tvDistanceUnit = tvDistanceUnit;
    this.groupDuration = groupDuration;
    this.tvDurationLabel = tvDurationLabel;
    this.tvDurationValue = tvDurationValue;
    this.tvDurationUnit = tvDurationUnit;
    this.groupWaste = groupWaste;
    this.tvWasteLabel = tvWasteLabel;
    this.tvWasteValue = tvWasteValue;
    this.tvWasteUnit = tvWasteUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipFuelConsumptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipFuelConsumptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards means bind always receives
    // the layout root, whether or not the caller attaches it.
    View root = inflater.inflate(R.layout.lay_tooltip_fuel_consumption_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipFuelConsumptionItemBinding bind(@NonNull View rootView) {
    // Every lookup sets id before searching, so after a break id names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvNote;
      AppCompatTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvFuelType;
      AppCompatTextView tvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelType == null) {
        break missingId;
      }

      id = R.id.groupDistance;
      // A Group is itself a View, so it is found by id like the texts and is just as required.
      Group groupDistance = ViewBindings.findChildViewById(rootView, id);
      if (groupDistance == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      AppCompatTextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      AppCompatTextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvDistanceUnit;
      AppCompatTextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.groupDuration;
      Group groupDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationLabel;
      AppCompatTextView tvDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvDurationValue;
      AppCompatTextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      id = R.id.tvDurationUnit;
      AppCompatTextView tvDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationUnit == null) {
        break missingId;
      }

      id = R.id.groupWaste;
      // Example: if all distance and duration views are present but groupWaste is not, the first
      // eleven lookups succeed and this twelfth one breaks. The three waste texts after it are
      // never searched.
      Group groupWaste = ViewBindings.findChildViewById(rootView, id);
      if (groupWaste == null) {
        break missingId;
      }

      id = R.id.tvWasteLabel;
      AppCompatTextView tvWasteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWasteLabel == null) {
        break missingId;
      }

      id = R.id.tvWasteValue;
      AppCompatTextView tvWasteValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWasteValue == null) {
        break missingId;
      }

      id = R.id.tvWasteUnit;
      AppCompatTextView tvWasteUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWasteUnit == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a missing view is reported
      // before a wrong root type would be.
      return new LayTooltipFuelConsumptionItemBinding((ConstraintLayout) rootView, tvTitle, tvNote, tvFuelType, groupDistance, tvDistanceLabel, tvDistanceValue, tvDistanceUnit, groupDuration, tvDurationLabel, tvDurationValue, tvDurationUnit, groupWaste, tvWasteLabel, tvWasteValue, tvWasteUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
