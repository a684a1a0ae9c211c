/*
 * Binds activity_tooltip_widget_battery_usage: a CombinedChart for battery level, a BarChart for
 * battery usage, two image views and eight TextViews. inflate() creates the layout and calls
 * bind(), which runs twelve lookups in the order the fields are declared and stops at the first id
 * not found. Only when all twelve succeed does it build the holder through the private
 * constructor, so no partly filled instance can exist. Each view is then exposed as a final public
 * field and the root through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Holds the views of activity_tooltip_widget_battery_usage that its callers use; every one of them is required.
 */
public final class ActivityTooltipWidgetBatteryUsageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The chart library's classes are the field types, so callers configure the charts on these
   * fields without casting.
   */
  @NonNull
  public final CombinedChart chartBatteryLevel;

  @NonNull
  public final BarChart chartBatteryUsage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWidgetIcon;

  @NonNull
  public final TextView tvBatteryLevelLabel;

  @NonNull
  public final TextView tvBatteryUsageLabel;

  @NonNull
  public final TextView tvIdleLabel;

  @NonNull
  public final TextView tvIdleValue;

  /**
   * tvNoData is required like the others; bind() throws if the layout lacks it even when the
   * charts are present.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRunningLabel;

  @NonNull
  public final TextView tvRunningValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in the same order bind() finds the views; changing the field list means
   * keeping the constructor, the lookups and the final call in step.
   */
  private ActivityTooltipWidgetBatteryUsageBinding(@NonNull ConstraintLayout rootView, @NonNull CombinedChart chartBatteryLevel, @NonNull BarChart chartBatteryUsage, @NonNull ImageView ivBack, @NonNull ImageView ivWidgetIcon, @NonNull TextView tvBatteryLevelLabel, @NonNull TextView tvBatteryUsageLabel, @NonNull TextView tvIdleLabel, @NonNull TextView tvIdleValue, @NonNull TextView tvNoData, @NonNull TextView tvRunningLabel, @NonNull TextView tvRunningValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chartBatteryLevel = chartBatteryLevel;
    this.chartBatteryUsage = chartBatteryUsage;
    this.ivBack = ivBack;
    this.ivWidgetIcon = ivWidgetIcon;
    this.tvBatteryLevelLabel = tvBatteryLevelLabel;
    this.tvBatteryUsageLabel = tvBatteryUsageLabel;
    this.tvIdleLabel = tvIdleLabel;
    this.tvIdleValue = tvIdleValue;
    this.tvNoData = tvNoData;
    this.tvRunningLabel = tvRunningLabel;
    this.tvRunningValue = tvRunningValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; attaching
    // happens separately so the layout itself reaches bind().
    View root = inflater.inflate(R.layout.activity_tooltip_widget_battery_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTooltipWidgetBatteryUsageBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read after the block, which is why it lives outside
    // the labeled block.
    int id;
    missingId: {
      id = R.id.chartBatteryLevel;
      // findChildViewById returns a View subtype inferred from this declaration; if the view with
      // this id is some other type, the assignment throws ClassCastException.
      CombinedChart chartBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (chartBatteryLevel == null) {
        break missingId;
      }

      id = R.id.chartBatteryUsage;
      BarChart chartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (chartBatteryUsage == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivWidgetIcon;
      ImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevelLabel;
      TextView tvBatteryLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvBatteryUsageLabel;
      TextView tvBatteryUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryUsageLabel == null) {
        break missingId;
      }

      id = R.id.tvIdleLabel;
      TextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleLabel == null) {
        break missingId;
      }

      id = R.id.tvIdleValue;
      TextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleValue == null) {
        break missingId;
      }

      // Example: if only tvNoData were absent, the first eight lookups pass, this one breaks, and
      // the exception names tvNoData while the last three are never searched.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvRunningLabel;
      TextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningValue;
      TextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTooltipWidgetBatteryUsageBinding((ConstraintLayout) rootView, chartBatteryLevel, chartBatteryUsage, ivBack, ivWidgetIcon, tvBatteryLevelLabel, tvBatteryUsageLabel, tvIdleLabel, tvIdleValue, tvNoData, tvRunningLabel, tvRunningValue, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name of the missing view; no holder
    // is created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
