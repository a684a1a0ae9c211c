/*
 * Binds a layout with a ConstraintLayout root that holds a RecyclerView and a no-data text, both
 * required. inflate builds the tree and attaches it only on request, then bind finds the two views
 * by id and builds the instance. If either view is absent, bind throws a NullPointerException
 * naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Fuel price card of the vehicle tooltip. Its layout is lay_tooltip_fuel_price_panel, because
 * lay_tooltip_fuel_price_widget already belongs to TooltipFuelPriceBinding with other views.
 */
public final class LayTooltipFuelPriceWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No adapter or layout manager is set here; the caller supplies both.
   */
  @NonNull
  public final RecyclerView rvFuelPrice;

  @NonNull
  public final AppCompatTextView tvNoData;

  private LayTooltipFuelPriceWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFuelPrice, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.rvFuelPrice = rvFuelPrice;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipFuelPriceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipFuelPriceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching, so the root handed to bind is always the layout's
    // own root; it is added to parent only on request.
    View root = inflater.inflate(R.layout.lay_tooltip_fuel_price_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipFuelPriceWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvFuelPrice;
      // rvFuelPrice is checked before tvNoData, so if both are absent the error names rvFuelPrice.
      RecyclerView rvFuelPrice = ViewBindings.findChildViewById(rootView, id);
      if (rvFuelPrice == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here once both lookups have passed.
      return new LayTooltipFuelPriceWidgetBinding((ConstraintLayout) rootView, rvFuelPrice, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
