/*
 * Binds the battery_chart layout, a FrameLayout holding one CombinedChart, and hands the chart out
 * as lineChartBattery. inflate creates the tree and passes it to bind, which checks the single
 * child directly instead of through a labeled block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Holds the views of battery_chart.
 */
public final class BatteryChartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CombinedChart lineChartBattery;

  private BatteryChartBinding(@NonNull FrameLayout rootView, @NonNull CombinedChart lineChartBattery) {
    this.rootView = rootView;
    this.lineChartBattery = lineChartBattery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that inflate returns the new FrameLayout, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.battery_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryChartBinding bind(@NonNull View rootView) {
    int id = R.id.lineChartBattery;
    CombinedChart lineChartBattery = ViewBindings.findChildViewById(rootView, id);
    // A missing chart stops construction at once with a NullPointerException naming the id, e.g.
    // <package>:id/lineChartBattery.
    if (lineChartBattery == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout, or this cast throws.
    return new BatteryChartBinding((FrameLayout) rootView, lineChartBattery);
  }
}
