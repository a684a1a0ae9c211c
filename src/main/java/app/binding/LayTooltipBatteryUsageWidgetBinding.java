/*
 * Binds the nine child views of lay_tooltip_battery_usage_widget, a card, seven text views and a
 * BarChart beneath a ConstraintLayout root, to public fields. inflate() creates the layout and
 * hands its root to bind(), which checks the IDs in declaration order and returns a binding only
 * when all nine exist. The binding only holds the views; it does not configure or fill the chart
 * or the texts.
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
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

public final class LayTooltipBatteryUsageWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardBatteryUsage;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvRunningLabel;

  @NonNull
  public final AppCompatTextView tvRunningValue;

  @NonNull
  public final AppCompatTextView tvIdleLabel;

  @NonNull
  public final AppCompatTextView tvIdleValue;

  @NonNull
  public final AppCompatTextView tvYLabel;

  /**
   * The chart is bound like any other view; bind() checks only that a BarChart exists under this
   * ID, not its data or settings.
   */
  @NonNull
  public final BarChart chartBatteryUsage;

  @NonNull
  public final AppCompatTextView tvNoData;

  /**
   * Private, so every instance comes from bind() with all nine views already resolved.
   */
  private LayTooltipBatteryUsageWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardBatteryUsage, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvRunningLabel, @NonNull AppCompatTextView tvRunningValue, @NonNull AppCompatTextView tvIdleLabel, @NonNull AppCompatTextView tvIdleValue, @NonNull AppCompatTextView tvYLabel, @NonNull BarChart chartBatteryUsage, @NonNull AppCompatTextView tvNoData) {
    this.rootView = rootView;
    this.cardBatteryUsage = cardBatteryUsage;
    this.tvTitle = tvTitle;
    this.tvRunningLabel = tvRunningLabel;
    this.tvRunningValue = tvRunningValue;
    this.tvIdleLabel = tvIdleLabel;
    this.tvIdleValue = tvIdleValue;
    this.tvYLabel = tvYLabel;
    this.chartBatteryUsage = chartBatteryUsage;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipBatteryUsageWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: detached root and no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipBatteryUsageWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind() needs; when attachToParent is true the root is added afterwards, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.lay_tooltip_battery_usage_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipBatteryUsageWidgetBinding bind(@NonNull View rootView) {
    // Assigned before each break, so it always names the failing lookup when control leaves the
    // block.
    int id;
    missingId: {
      id = R.id.cardBatteryUsage;
      MaterialCardView cardBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (cardBatteryUsage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvRunningLabel;
      AppCompatTextView tvRunningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningLabel == null) {
        break missingId;
      }

      id = R.id.tvRunningValue;
      AppCompatTextView tvRunningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningValue == null) {
        break missingId;
      }

      id = R.id.tvIdleLabel;
      AppCompatTextView tvIdleLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleLabel == null) {
        break missingId;
      }

      id = R.id.tvIdleValue;
      AppCompatTextView tvIdleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleValue == null) {
        break missingId;
      }

      id = R.id.tvYLabel;
      AppCompatTextView tvYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYLabel == null) {
        break missingId;
      }

      // A view with this ID that is not a BarChart throws ClassCastException at this assignment
      // instead of the missing-view error.
      id = R.id.chartBatteryUsage;
      BarChart chartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (chartBatteryUsage == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout fails
      // this cast.
      return new LayTooltipBatteryUsageWidgetBinding((ConstraintLayout) rootView, cardBatteryUsage, tvTitle, tvRunningLabel, tvRunningValue, tvIdleLabel, tvIdleValue, tvYLabel, chartBatteryUsage, tvNoData);
    }
    // For example, with tvIdleValue absent, the first five lookups succeed, tvYLabel, the chart
    // and tvNoData are skipped, and the message names tvIdleValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
