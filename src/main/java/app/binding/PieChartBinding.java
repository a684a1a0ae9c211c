/*
 * Gives typed access to a pie chart widget: its header text, the chart, a list of chart values and
 * a nested loading-layout binding. inflate creates pie_chart and calls bind, which resolves each
 * child by id in order and throws on the first one that is absent. The loading layout is found as
 * a plain view and then wrapped by LayoutLoadingBinding.bind, so callers reach its views through
 * layoutLoading.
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
import com.github.mikephil.charting.charts.PieChart;

public final class PieChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a binding, not a view; its getRoot gives the included view itself.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView rvChartValues;

  @NonNull
  public final AppCompatTextView tvWidgetHeader;

  private PieChartBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutLoadingBinding layoutLoading, @NonNull PieChart pieChart, @NonNull RecyclerView rvChartValues, @NonNull AppCompatTextView tvWidgetHeader) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.pieChart = pieChart;
    this.rvChartValues = rvChartValues;
    this.tvWidgetHeader = tvWidgetHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutLoading;
      // Only the include's root is found here. Its inner views are resolved by the nested bind
      // call that follows, and that call runs before pieChart is looked up.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.rvChartValues;
      RecyclerView rvChartValues = ViewBindings.findChildViewById(rootView, id);
      if (rvChartValues == null) {
        break missingId;
      }

      id = R.id.tvWidgetHeader;
      AppCompatTextView tvWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetHeader == null) {
        break missingId;
      }

      // The nested binding is stored instead of the raw view. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new PieChartBinding((ConstraintLayout) rootView, binding_layoutLoading, pieChart, rvChartValues, tvWidgetHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
