/*
 * Builds the view handles for the fuel_vs_distance_widget layout. inflate creates the view tree
 * and passes it to bind. bind finds a bar chart, a nested retry layout and four text views, and
 * stores them in final fields. If a required view is absent, bind throws, naming that view, so any
 * binding that is returned holds all six. Callers then use the fields, and getRoot gives the top
 * ConstraintLayout.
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

public final class FuelVsDistanceWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarChart barChart;

  /**
   * This is the binding for the included retry layout, built by LayRetryBinding.bind from the view
   * found under R.id.layRetry, not the raw view.
   */
  @NonNull
  public final LayRetryBinding layRetry;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvFirstEntity;

  @NonNull
  public final AppCompatTextView tvSecEntity;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FuelVsDistanceWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull BarChart barChart, @NonNull LayRetryBinding layRetry, @NonNull AppCompatTextView tvFilter, @NonNull AppCompatTextView tvFirstEntity, @NonNull AppCompatTextView tvSecEntity, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.layRetry = layRetry;
    this.tvFilter = tvFilter;
    this.tvFirstEntity = tvFirstEntity;
    this.tvSecEntity = tvSecEntity;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelVsDistanceWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelVsDistanceWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and parent only
    // supplies layout params; attaching, when asked for, happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fuel_vs_distance_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelVsDistanceWidgetBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when the block is left early it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.layRetry;
      View layRetry = ViewBindings.findChildViewById(rootView, id);
      if (layRetry == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining text views
      // are looked up.
      LayRetryBinding binding_layRetry = LayRetryBinding.bind(layRetry);

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFirstEntity;
      AppCompatTextView tvFirstEntity = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstEntity == null) {
        break missingId;
      }

      id = R.id.tvSecEntity;
      AppCompatTextView tvSecEntity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecEntity == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type fails here
      // with ClassCastException rather than with the missing-view message.
      return new FuelVsDistanceWidgetBinding((ConstraintLayout) rootView, barChart, binding_layRetry, tvFilter, tvFirstEntity, tvSecEntity, txtTitle);
    }
    // If tvSecEntity were absent, the first four lookups pass, id is R.id.tvSecEntity on leaving
    // the block, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
