/*
 * Wraps an inflated expense summary card so callers reach its pie chart and three text views
 * through typed final fields. Both inflate overloads end in bind, which looks up each child by id
 * in a fixed order and stops at the first one absent. The binding is built only when all four are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the views of lay_expense_summary_card_item that its callers use; every one of them is required.
 */
public final class LayExpenseSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView tvAvoidableCost;

  @NonNull
  public final TextView tvUnavoidableCost;

  @NonNull
  public final TextView tvVehicleInfo;

  private LayExpenseSummaryCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull PieChart chart, @NonNull TextView tvAvoidableCost, @NonNull TextView tvUnavoidableCost, @NonNull TextView tvVehicleInfo) {
    this.rootView = rootView;
    this.chart = chart;
    this.tvAvoidableCost = tvAvoidableCost;
    this.tvUnavoidableCost = tvUnavoidableCost;
    this.tvVehicleInfo = tvVehicleInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayExpenseSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout attributes on the card's root are not turned into layout
    // params, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayExpenseSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root and not parent, which
    // is what bind needs. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lay_expense_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayExpenseSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the first missing view. For
    // example, a layout without tvUnavoidableCost breaks on the third lookup and the message
    // reports that id.
    missingId: {
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.tvAvoidableCost;
      TextView tvAvoidableCost = ViewBindings.findChildViewById(rootView, id);
      if (tvAvoidableCost == null) {
        break missingId;
      }

      id = R.id.tvUnavoidableCost;
      TextView tvUnavoidableCost = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavoidableCost == null) {
        break missingId;
      }

      id = R.id.tvVehicleInfo;
      TextView tvVehicleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new LayExpenseSummaryCardItemBinding((ConstraintLayout) rootView, chart, tvAvoidableCost, tvUnavoidableCost, tvVehicleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
