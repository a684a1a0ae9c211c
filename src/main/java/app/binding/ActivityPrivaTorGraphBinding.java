/*
 * Wraps an inflated activity_priva_tor_graph layout and resolves its toolbar, fuel-port selector,
 * series checkboxes, labels, chart and legend into fields. The inflate overloads build the view
 * tree and hand it to bind. bind looks each id up in a fixed order and builds the binding through
 * the private constructor. A missing required view stops the lookup at that view and raises a
 * NullPointerException that names it. The six checkboxes are stored even when absent, so their
 * fields can be null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.github.mikephil.charting.charts.CombinedChart;
import com.welratec.report.detail.widget.CustomToolbar;

/**
 * Holds the views of activity_priva_tor_graph that PrivaTorGraphActivity uses. The series
 * checkboxes are optional (the screen reads them null-safe); every other view is required.
 */
public final class ActivityPrivaTorGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolbar toolbar;

  @NonNull
  public final LinearLayout layFuelPort;

  @NonNull
  public final Spinner spFuelPort;

  /**
   * Null when the layout lacks this id; the same holds for the five checkboxes declared after it.
   */
  @Nullable
  public final CheckBox chkFuelAlgorithm;

  @Nullable
  public final CheckBox chkFuelRawData;

  @Nullable
  public final CheckBox chkIgnition;

  @Nullable
  public final CheckBox chkSpeed;

  @Nullable
  public final CheckBox chkPwr;

  @Nullable
  public final CheckBox chkGps;

  @NonNull
  public final TextView tvFuelLabel;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final CombinedChart lineChartFuelDrain;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final LinearLayout layBarLegend;

  @NonNull
  public final TextView tvBarLegend;

  private ActivityPrivaTorGraphBinding(@NonNull LinearLayout rootView, @NonNull CustomToolbar toolbar, @NonNull LinearLayout layFuelPort, @NonNull Spinner spFuelPort, @Nullable CheckBox chkFuelAlgorithm, @Nullable CheckBox chkFuelRawData, @Nullable CheckBox chkIgnition, @Nullable CheckBox chkSpeed, @Nullable CheckBox chkPwr, @Nullable CheckBox chkGps, @NonNull TextView tvFuelLabel, @NonNull TextView tvSpeedLabel, @NonNull CombinedChart lineChartFuelDrain, @NonNull TextView tvTimeLabel, @NonNull LinearLayout layBarLegend, @NonNull TextView tvBarLegend) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layFuelPort = layFuelPort;
    this.spFuelPort = spFuelPort;
    this.chkFuelAlgorithm = chkFuelAlgorithm;
    this.chkFuelRawData = chkFuelRawData;
    this.chkIgnition = chkIgnition;
    this.chkSpeed = chkSpeed;
    this.chkPwr = chkPwr;
    this.chkGps = chkGps;
    this.tvFuelLabel = tvFuelLabel;
    this.tvSpeedLabel = tvSpeedLabel;
    this.lineChartFuelDrain = lineChartFuelDrain;
    this.tvTimeLabel = tvTimeLabel;
    this.layBarLegend = layBarLegend;
    this.tvBarLegend = tvBarLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivaTorGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivaTorGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params during inflation. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_priva_tor_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivaTorGraphBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break as soon as a required view is missing. id then holds
    // that view's id, which the code after the block turns into a resource name for the message.
    missingId: {
      // Lookups run in declaration order, so only the first missing view is reported. If both
      // toolbar and tvBarLegend are absent, the break happens here and the message names toolbar.
      id = R.id.toolbar;
      CustomToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layFuelPort;
      LinearLayout layFuelPort = ViewBindings.findChildViewById(rootView, id);
      if (layFuelPort == null) {
        break missingId;
      }

      id = R.id.spFuelPort;
      Spinner spFuelPort = ViewBindings.findChildViewById(rootView, id);
      if (spFuelPort == null) {
        break missingId;
      }

      // Optional lookups have no null check. They overwrite id, but a required lookup always
      // follows before any break, so the message can never name a checkbox.
      id = R.id.chkFuelAlgorithm;
      CheckBox chkFuelAlgorithm = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chkFuelRawData;
      CheckBox chkFuelRawData = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chkIgnition;
      CheckBox chkIgnition = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chkSpeed;
      CheckBox chkSpeed = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chkPwr;
      CheckBox chkPwr = ViewBindings.findChildViewById(rootView, id);

      id = R.id.chkGps;
      CheckBox chkGps = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tvFuelLabel;
      TextView tvFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedLabel;
      TextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.lineChartFuelDrain;
      CombinedChart lineChartFuelDrain = ViewBindings.findChildViewById(rootView, id);
      if (lineChartFuelDrain == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.layBarLegend;
      LinearLayout layBarLegend = ViewBindings.findChildViewById(rootView, id);
      if (layBarLegend == null) {
        break missingId;
      }

      id = R.id.tvBarLegend;
      TextView tvBarLegend = ViewBindings.findChildViewById(rootView, id);
      if (tvBarLegend == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityPrivaTorGraphBinding((LinearLayout) rootView, toolbar, layFuelPort, spFuelPort, chkFuelAlgorithm, chkFuelRawData, chkIgnition, chkSpeed, chkPwr, chkGps, tvFuelLabel, tvSpeedLabel, lineChartFuelDrain, tvTimeLabel, layBarLegend, tvBarLegend);
    }
    // getResourceName gives a string of the form package:id/name. For example, it ends in
    // id/tvTimeLabel when tvTimeLabel was the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
