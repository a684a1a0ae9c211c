/*
 * Turns the fragment_dashboard_vor_graph layout into an object exposing a title, a bar chart, a
 * line chart and an empty-state message. The inflate overloads inflate the layout without
 * attaching it, optionally add it to the given parent, and finish in bind, where the four views
 * are found by ID in field order. A root lacking any of them produces a NullPointerException
 * rather than a binding with gaps.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Holds the views of fragment_dashboard_vor_graph that its callers use; every one of them is required.
 */
public final class FragmentDashboardVorGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final app.vor.chart.VorBarChart barChart;

  @NonNull
  public final app.vor.chart.VorLineChart lineChart;

  @NonNull
  public final TextView emptyMessage;

  private FragmentDashboardVorGraphBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull app.vor.chart.VorBarChart barChart, @NonNull app.vor.chart.VorLineChart lineChart, @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.barChart = barChart;
    this.lineChart = lineChart;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardVorGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardVorGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard_vor_graph, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardVorGraphBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id on the view that was not found; e.g. a layout with a title but no
    // barChart stops at the second lookup and reports barChart.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.barChart;
      app.vor.chart.VorBarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.lineChart;
      app.vor.chart.VorLineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new FragmentDashboardVorGraphBinding((LinearLayout) rootView, titleText, barChart, lineChart, emptyMessage);
    }
    // getResourceName gives the ID in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
