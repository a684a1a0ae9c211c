/*
 * Binds the dashboard_bar_chart layout: a BarChart from the charting library, several
 * AppCompatTextViews (header, filter, axis labels, no-data), an icon, and a child view wrapped as
 * LayoutLoadingBinding. inflate builds the tree and calls bind. bind resolves the eight children
 * in declaration order, wraps layRetry, and throws on the first missing id. All fields are final,
 * so a binding stays tied to the tree it was built from.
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
import com.github.mikephil.charting.charts.BarChart;

public final class DashboardBarChartBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; any other root type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A nested binding, not a View; the wrapped layout's children are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutLoadingBinding layRetry;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvXLabel;

  @NonNull
  public final AppCompatTextView tvYLabel;

  private DashboardBarChartBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart, @NonNull AppCompatImageView ivIcon, @NonNull LayoutLoadingBinding layRetry, @NonNull AppCompatTextView tvFilter, @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvXLabel, @NonNull AppCompatTextView tvYLabel) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.ivIcon = ivIcon;
    this.layRetry = layRetry;
    this.tvFilter = tvFilter;
    this.tvHeader = tvHeader;
    this.tvNoData = tvNoData;
    this.tvXLabel = tvXLabel;
    this.tvYLabel = tvYLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root but is not attached to by the inflater.
    // attachToParent true adds the root by hand, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBarChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Found as a plain View and then wrapped by LayoutLoadingBinding.bind; an exception thrown
      // there propagates before tvFilter and the later ids are looked up.
      id = R.id.layRetry;
      View layRetry = ViewBindings.findChildViewById(rootView, id);
      if (layRetry == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layRetry = LayoutLoadingBinding.bind(layRetry);

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // If every id up to here resolves but tvNoData does not, id is left at R.id.tvNoData and the
      // message ends with that id's package:type/entry name.
      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvXLabel;
      AppCompatTextView tvXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvXLabel == null) {
        break missingId;
      }

      id = R.id.tvYLabel;
      AppCompatTextView tvYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYLabel == null) {
        break missingId;
      }

      return new DashboardBarChartBinding((ConstraintLayout) rootView, barChart, ivIcon, binding_layRetry, tvFilter, tvHeader, tvNoData, tvXLabel, tvYLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
