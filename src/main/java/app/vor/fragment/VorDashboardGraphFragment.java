/*
 * Shows one of four dashboard graphs from a VorDashboardAndVehicleModel in either a line chart or
 * a bar chart, with a title and an empty-state message. setupViews gives both charts default axis
 * labels from a string array, gray colors and blank no-data text, so an empty state is shown
 * through the emptyMessage view instead. showGraph picks the chart by graphIndex. buildChartData
 * turns the matching model list into labels, values and tooltip strings. applyGraphColors stores
 * color and drawable resource ids in fields, and those fields are read when the data is handed to
 * the chart. Any exception along this path hides both charts and shows the empty message.
 */
package app.vor.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gentrax.gentrax.R;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Objects;

import app.ui2.BaseBindingFragment;

import app.binding.FragmentDashboardVorGraphBinding;

import welratec.trakzee.models.VorDashboardAndVehicleModel;
import welratec.trakzee.models.VorInvoiceModel;
import welratec.trakzee.models.VorLocationWiseModel;
import welratec.trakzee.models.VorRentDataModel;
import welratec.trakzee.models.VorVehicleUtilizationModel;

import kotlin.Pair;

public final class VorDashboardGraphFragment extends BaseBindingFragment<FragmentDashboardVorGraphBinding> {

  /**
   * These fields hold resource ids set by applyGraphColors and stay -1 until a graph index 0 to 3
   * has been applied. startColor and gradientDrawable are passed to the charts. gradientDrawable
   * is set only for the utilization graph and otherwise keeps whatever value it had before.
   */
  private int startColor = -1;
  private int endColor = -1;
  private int gradientDrawable = -1;

  public VorDashboardGraphFragment() {
    // Hands the base class the inflate function it uses to create the binding that getBinding
    // returns.
    super(GraphBindingInflater.INSTANCE);
  }

  @Override
  protected String getScreenName() {
    return "vor_dashboard_detail";
  }

  @Override
  protected void setupViews(View rootView, Bundle savedInstanceState) {
    // Default x-axis labels come from a resource array; showGraph replaces them only when the
    // chosen data has at least one label.
    getBinding().barChart.setFormatterArray(
      getResources().getStringArray(R.array.LineGraphXAxis));
    getBinding().lineChart.setFormatterArray(
      getResources().getStringArray(R.array.LineGraphXAxis));
    getBinding().barChart.setChartColors(
      ContextCompat.getColor(requireActivity(), R.color.chart_gray),
      ContextCompat.getColor(requireActivity(), R.color.chart_gray)
    );
    getBinding().lineChart.setChartColors(
      ContextCompat.getColor(requireActivity(), R.color.chart_gray),
      ContextCompat.getColor(requireActivity(), R.color.chart_gray)
    );
    // Blank no-data text keeps the charts from showing their own message, so the emptyMessage view
    // carries the empty state instead.
    getBinding().lineChart.setNoDataText("");
    getBinding().barChart.setNoDataText("");
  }

  /**
   * graphIndex picks the graph: 0 location, 1 utilization (line chart), 2 invoice, 3 rent; any other
   * value shows a bar chart with no data and colors left unchanged.
   */
  public final void showGraph(
    String title,
    VorDashboardAndVehicleModel dashboardItems,
    int graphIndex
  ) {
    try {
      getBinding().titleText.setText(title);
      // Both charts are hidden first, so only the one chosen below becomes visible even if an
      // earlier call showed the other.
      getBinding().barChart.setVisibility(View.GONE);
      getBinding().lineChart.setVisibility(View.GONE);
      // buildChartData runs again at each use here, each time rebuilding the lists and resetting
      // the line chart's tooltip array. The labels replace both formatter arrays only if the label
      // list is non-empty.
      if (buildChartData(graphIndex, dashboardItems).getFirst().size() > 0) {
        getBinding().barChart.setFormatterArray(
          buildChartData(graphIndex, dashboardItems).getFirst().toArray(new String[0]));
        getBinding().lineChart.setFormatterArray(
          buildChartData(graphIndex, dashboardItems).getFirst().toArray(new String[0]));
      }

      // Must run before setChartData, which reads the startColor and gradientDrawable fields this
      // sets. For an index outside 0 to 3 those fields keep their earlier values.
      applyGraphColors(graphIndex);

      // Only the utilization graph uses the line chart with a gradient drawable; every other
      // index, including unknown ones, goes to the bar chart.
      if (graphIndex == 1) {
        getBinding().lineChart.setVisibility(View.VISIBLE);
        if (buildChartData(
            graphIndex,
            dashboardItems
          ).getSecond().size() > 0
        ) {
          getBinding().lineChart.setChartData(
            buildChartData(graphIndex, dashboardItems).getSecond(),
            startColor,
            gradientDrawable,
            getBinding().emptyMessage
          );
        } else {
          // An empty value list shows the message instead of calling setChartData, and the line
          // chart stays visible without new data.
          getBinding().emptyMessage.setVisibility(View.VISIBLE);
        }
      } else {
        getBinding().barChart.setVisibility(View.VISIBLE);
        if (buildChartData(
            graphIndex,
            dashboardItems
          ).getSecond().size() > 0
        ) {
          getBinding().barChart.setChartData(
            buildChartData(graphIndex, dashboardItems).getSecond(),
            startColor,
            getBinding().emptyMessage,
            false,
            true
          );
        } else {
          getBinding().emptyMessage.setVisibility(View.VISIBLE);
        }
      }


    } catch (Exception e) {
      // Any failure while binding is printed; the charts are hidden and the empty message is shown.
      e.printStackTrace();
      getBinding().barChart.setVisibility(View.GONE);
      getBinding().lineChart.setVisibility(View.GONE);
      showEmptyMessage();
    }
  }

  /**
   * Maps graphIndex to color resources. For example, index 2 sets startColor to
   * colorStartVorInvoiceGraph and endColor to colorEndVorInvoiceGraph, while indexes 0 and 1 use
   * one color for both. The default case returns before endColor is written, so an unknown index
   * changes none of the fields.
   */
  private final void applyGraphColors(int graphIndex) {
    int endRes;
    switch (graphIndex) {
      case 0:
        if (StringsKt.equals("sampleapp", "vor", true))
          getBinding().barChart.getXAxis().setLabelRotationAngle(45f);

        endRes = R.color.colorVorLocationGraph;
        startColor = R.color.colorVorLocationGraph;
        break;
      case 1:
        startColor = R.color.colorVorUtilizationGraph;
        endRes = R.color.colorVorUtilizationGraph;
        // The gradient drawable is assigned only in this case, matching its use by the utilization
        // line chart in showGraph.
        gradientDrawable = R.drawable.chart_gradient_inactive;
        break;
      case 2:
        startColor = R.color.colorStartVorInvoiceGraph;
        endRes = R.color.colorEndVorInvoiceGraph;
        break;
      case 3:
        startColor = R.color.colorStartVorRentGraph;
        endRes = R.color.colorEndVorRentGraph;
        break;
      default:
        return;
    }
    endColor = endRes;
  }

  public final void showEmptyMessage() {
    getBinding().emptyMessage.setVisibility(View.VISIBLE);
  }

  /**
   * Converts the model list chosen by graphIndex into parallel lists, where labels.get(i) names
   * the point whose value is values.get(i). As a side effect it sets the line chart's tooltip
   * strings, so the most recent call decides the tooltips. An index outside 0 to 3 yields two
   * empty lists, which showGraph treats as no data.
   */
  private final Pair<ArrayList<String>, ArrayList<Float>> buildChartData(
    int graphIndex,
    VorDashboardAndVehicleModel dashboardItems
  ) {
    ArrayList<String> labels = new ArrayList<>();
    ArrayList<Float> values = new ArrayList<>();
    ArrayList<String> tooltipValues = new ArrayList<>();
    switch (graphIndex) {
      //LOCATION WISE REPORT
      case 0:
        if (dashboardItems.getAlLocationWiseData().size() > 0) {
          for (int i = 0, size = dashboardItems.getAlLocationWiseData().size(); i < size; i++) {
            VorLocationWiseModel data = dashboardItems.getAlLocationWiseData().get(i);
            labels.add(data.getArea());
            values.add((float) data.getInvoice());
            tooltipValues.add(String.valueOf(data.getInvoice()));
          }
        }
        break;
      //UTILIZATION REPORT
      case 1:
        if (dashboardItems.getAlVehicleUtilizationData().size() > 0) {
          for (int i = 0, size = dashboardItems.getAlVehicleUtilizationData().size(); i < size; i++) {
            VorVehicleUtilizationModel data = dashboardItems.getAlVehicleUtilizationData().get(i);
            // requireNonNull throws NullPointerException for a missing vehicle model. That aborts
            // the build and reaches showGraph's catch, which hides the charts.
            labels.add(Objects.requireNonNull(data.getVehicleModel()));
            values.add((float) data.getUtilization());
            // Utilization tooltips append a percent sign to the value; the other graphs use the
            // plain value as text.
            tooltipValues.add(data.getUtilization() + "%");
          }
        }
        break;
      //Invoice Data REPORT
      case 2:
        if (dashboardItems.getAlInvoiceData().size() > 0) {
          for (int i = 0, size = dashboardItems.getAlInvoiceData().size(); i < size; i++) {
            VorInvoiceModel data = dashboardItems.getAlInvoiceData().get(i);
            labels.add(data.getWeekDays());
            // A null invoice fails the same way. Otherwise the number is narrowed to float for
            // plotting, while its tooltip keeps the value's own string form.
            values.add((float) Objects.requireNonNull(data.getInvoice()).doubleValue());
            tooltipValues.add(String.valueOf(data.getInvoice()));
          }
        }
        break;
      //RENT REPORT
      case 3:
        if (dashboardItems.getAlRentData().size() > 0) {
          for (int i = 0, size = dashboardItems.getAlRentData().size(); i < size; i++) {
            VorRentDataModel data = dashboardItems.getAlRentData().get(i);
            labels.add(data.getWeekDays());
            values.add(data.getRent());
            tooltipValues.add(String.valueOf(data.getRent()));
          }
        }
        break;
    }

    getBinding().lineChart.setTooltipValueArray(tooltipValues);
    return new Pair<>(labels, values);
  }

  /**
   * Companion has a private constructor and no members.
   */
  public static final Companion Companion = new Companion();

  public static final class Companion {
    private Companion() {
    }
  }
}
