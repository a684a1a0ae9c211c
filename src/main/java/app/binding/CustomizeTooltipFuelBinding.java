/*
 * Wraps the item_customize_tooltip_fuel layout in a typed holder. inflate builds the view tree and
 * passes its root to bind, which looks up five required child views by ID and stores them in final
 * fields next to the root. If any child is missing, bind throws a NullPointerException that names
 * its resource, so dropping or renaming an ID in the layout fails at bind time rather than at a
 * later field access. Only the three-argument inflate exists here.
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

import welratec.trakzee.widget.TooltipLabelTextView;

public final class CustomizeTooltipFuelBinding implements ViewBinding {
  /**
   * This field stays private and is exposed through getRoot. bind stores the view it was given
   * here, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFuel;

  @NonNull
  public final TooltipLabelTextView tvFuelLabel;

  @NonNull
  public final AppCompatTextView tvFuelUnit;

  @NonNull
  public final AppCompatTextView tvFuelValue;

  @NonNull
  public final TooltipLabelTextView tvReason;

  private CustomizeTooltipFuelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFuel, @NonNull TooltipLabelTextView tvFuelLabel,
      @NonNull AppCompatTextView tvFuelUnit, @NonNull AppCompatTextView tvFuelValue,
      @NonNull TooltipLabelTextView tvReason) {
    this.rootView = rootView;
    this.ivFuel = ivFuel;
    this.tvFuelLabel = tvFuelLabel;
    this.tvFuelUnit = tvFuelUnit;
    this.tvFuelValue = tvFuelValue;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomizeTooltipFuelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params from it, but attachToRoot is false so
    // it does not add the view. Attaching is done by hand on the next lines, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_customize_tooltip_fuel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomizeTooltipFuelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break out of this labelled block
    // therefore leaves id holding the first view that was not found. Lookups run in the order
    // below, and only that first miss is reported.
    missingId: {
      id = R.id.ivFuel;
      AppCompatImageView ivFuel = ViewBindings.findChildViewById(rootView, id);
      if (ivFuel == null) {
        break missingId;
      }

      id = R.id.tvFuelLabel;
      TooltipLabelTextView tvFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelLabel == null) {
        break missingId;
      }

      id = R.id.tvFuelUnit;
      AppCompatTextView tvFuelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelUnit == null) {
        break missingId;
      }

      id = R.id.tvFuelValue;
      AppCompatTextView tvFuelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelValue == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TooltipLabelTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CustomizeTooltipFuelBinding((ConstraintLayout) rootView, ivFuel, tvFuelLabel,
          tvFuelUnit, tvFuelValue, tvReason);
    }
    // getResourceName turns the numeric ID that caused the break into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
