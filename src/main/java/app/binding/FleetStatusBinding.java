/*
 * Binds the views of the fleet_status layout to typed final fields so callers need no lookups of
 * their own. Both inflate methods build the tree from R.layout.fleet_status and hand its root to
 * bind. bind finds every required child by id, wraps the included state layout in its own binding,
 * and only then calls the private constructor. Since bind is the only way to get an instance, a
 * layout lacking any of the ids makes bind throw rather than return a partial binding.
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
import com.github.mikephil.charting.charts.PieChart;

/**
 * Five status groups (running, idle, stop, inactive and no data) each supply a count text, a label
 * text and the ConstraintLayout around them, so fifteen fields come in those triples. The rest are
 * the header, the chart, the total layout and the included state layout.
 */
public final class FleetStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView idleCountText;

  @NonNull
  public final AppCompatTextView idleLabelText;

  @NonNull
  public final ConstraintLayout idleLayout;

  @NonNull
  public final AppCompatTextView inactiveCountText;

  @NonNull
  public final AppCompatTextView inactiveLabelText;

  @NonNull
  public final ConstraintLayout inactiveLayout;

  @NonNull
  public final AppCompatTextView noDataCountText;

  @NonNull
  public final AppCompatTextView noDataLabelText;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final AppCompatTextView runningCountText;

  @NonNull
  public final AppCompatTextView runningLabelText;

  @NonNull
  public final ConstraintLayout runningLayout;

  /**
   * Holds a binding, not a view: bind finds the include by R.id.stateLayout and passes that view
   * to StateLayoutBinding.bind, so the included layout's views are reached through this field.
   */
  @NonNull
  public final StateLayoutBinding stateLayout;

  @NonNull
  public final AppCompatTextView stopCountText;

  @NonNull
  public final AppCompatTextView stopLabelText;

  @NonNull
  public final ConstraintLayout stopLayout;

  @NonNull
  public final ConstraintLayout totalLayout;

  /**
   * Private so that bind is the only way in. Most parameters share a type, so the argument order
   * in bind's final call must match this list exactly; a swapped pair would still compile.
   */
  private FleetStatusBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView headerText, @NonNull AppCompatTextView idleCountText, @NonNull AppCompatTextView idleLabelText, @NonNull ConstraintLayout idleLayout, @NonNull AppCompatTextView inactiveCountText, @NonNull AppCompatTextView inactiveLabelText, @NonNull ConstraintLayout inactiveLayout, @NonNull AppCompatTextView noDataCountText, @NonNull AppCompatTextView noDataLabelText, @NonNull ConstraintLayout noDataLayout, @NonNull PieChart pieChart, @NonNull AppCompatTextView runningCountText, @NonNull AppCompatTextView runningLabelText, @NonNull ConstraintLayout runningLayout, @NonNull StateLayoutBinding stateLayout, @NonNull AppCompatTextView stopCountText, @NonNull AppCompatTextView stopLabelText, @NonNull ConstraintLayout stopLayout, @NonNull ConstraintLayout totalLayout) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.idleCountText = idleCountText;
    this.idleLabelText = idleLabelText;
    this.idleLayout = idleLayout;
    this.inactiveCountText = inactiveCountText;
    this.inactiveLabelText = inactiveLabelText;
    this.inactiveLayout = inactiveLayout;
    this.noDataCountText = noDataCountText;
    this.noDataLabelText = noDataLabelText;
    this.noDataLayout = noDataLayout;
    this.pieChart = pieChart;
    this.runningCountText = runningCountText;
    this.runningLabelText = runningLabelText;
    this.runningLayout = runningLayout;
    this.stateLayout = stateLayout;
    this.stopCountText = stopCountText;
    this.stopLabelText = stopLabelText;
    this.stopLayout = stopLayout;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and is not attached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater only so it can build layout params for the root.
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fleet_status, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order, and the first null breaks out of the labeled block with id
    // still set, so only the first missing id is reported. If idleLayout were absent, id would be
    // R.id.idleLayout at the throw and no later id would be checked.
    missingId: {
      id = R.id.headerText;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The assignment casts its generic result, so a view with the right id but another class
      // fails here with ClassCastException.
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.idleCountText;
      AppCompatTextView idleCountText = ViewBindings.findChildViewById(rootView, id);
      if (idleCountText == null) {
        break missingId;
      }

      id = R.id.idleLabelText;
      AppCompatTextView idleLabelText = ViewBindings.findChildViewById(rootView, id);
      if (idleLabelText == null) {
        break missingId;
      }

      id = R.id.idleLayout;
      ConstraintLayout idleLayout = ViewBindings.findChildViewById(rootView, id);
      if (idleLayout == null) {
        break missingId;
      }

      id = R.id.inactiveCountText;
      AppCompatTextView inactiveCountText = ViewBindings.findChildViewById(rootView, id);
      if (inactiveCountText == null) {
        break missingId;
      }

      id = R.id.inactiveLabelText;
      AppCompatTextView inactiveLabelText = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLabelText == null) {
        break missingId;
      }

      id = R.id.inactiveLayout;
      ConstraintLayout inactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (inactiveLayout == null) {
        break missingId;
      }

      id = R.id.noDataCountText;
      AppCompatTextView noDataCountText = ViewBindings.findChildViewById(rootView, id);
      if (noDataCountText == null) {
        break missingId;
      }

      id = R.id.noDataLabelText;
      AppCompatTextView noDataLabelText = ViewBindings.findChildViewById(rootView, id);
      if (noDataLabelText == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      ConstraintLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.pieChart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.runningCountText;
      AppCompatTextView runningCountText = ViewBindings.findChildViewById(rootView, id);
      if (runningCountText == null) {
        break missingId;
      }

      id = R.id.runningLabelText;
      AppCompatTextView runningLabelText = ViewBindings.findChildViewById(rootView, id);
      if (runningLabelText == null) {
        break missingId;
      }

      id = R.id.runningLayout;
      ConstraintLayout runningLayout = ViewBindings.findChildViewById(rootView, id);
      if (runningLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      View stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so StateLayoutBinding.bind never gets null; it runs
      // before stopCountText and the later ids are looked up.
      StateLayoutBinding binding_stateLayout = StateLayoutBinding.bind(stateLayout);

      id = R.id.stopCountText;
      AppCompatTextView stopCountText = ViewBindings.findChildViewById(rootView, id);
      if (stopCountText == null) {
        break missingId;
      }

      id = R.id.stopLabelText;
      AppCompatTextView stopLabelText = ViewBindings.findChildViewById(rootView, id);
      if (stopLabelText == null) {
        break missingId;
      }

      id = R.id.stopLayout;
      ConstraintLayout stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.totalLayout;
      ConstraintLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a root of any other type
      // passes every child lookup and then fails here.
      return new FleetStatusBinding((ConstraintLayout) rootView, headerText, idleCountText, idleLabelText, idleLayout, inactiveCountText, inactiveLabelText, inactiveLayout, noDataCountText, noDataLabelText, noDataLayout, pieChart, runningCountText, runningLabelText, runningLayout, binding_stateLayout, stopCountText, stopLabelText, stopLayout, totalLayout);
    }
    // getResourceName turns the numeric id into its resource name so the message shows which view
    // is missing; bind reports the failure as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
