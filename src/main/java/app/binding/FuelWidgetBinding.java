/*
 * Builds the view handles for the fuel_widget layout. inflate creates the tree and hands its root
 * to bind. bind looks up twelve views in a fixed order: two buttons, two ConstraintLayout groups,
 * an icon, a nested loading layout, a line chart, a page indicator, three text views and a
 * ViewPager2. It keeps them in final fields for callers. The first view it cannot find stops the
 * search, and bind throws with that view's resource name, so a returned binding never holds a null
 * view.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gentrax.gentrax.R;
import me.relex.circleindicator.CircleIndicator3;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;

public final class FuelWidgetBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot and cast to ConstraintLayout in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnStateFilter;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references as one unit; it
   * is found by id like any other view.
   */
  @NonNull
  public final Group groupChart;

  /**
   * The second Group, found and stored the same way as groupChart.
   */
  @NonNull
  public final Group groupViewpager;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Nested binding made by LayoutLoadingBinding.bind from the view under R.id.layLoading, so
   * callers reach the loading layout's children through it.
   */
  @NonNull
  public final LayoutLoadingBinding layLoading;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final CircleIndicator3 pageIndicator;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvXLabel;

  @NonNull
  public final AppCompatTextView tvYLabel;

  @NonNull
  public final ViewPager2 viewPager;

  private FuelWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFilter, @NonNull MaterialButton btnStateFilter, @NonNull Group groupChart, @NonNull Group groupViewpager, @NonNull AppCompatImageView ivIcon, @NonNull LayoutLoadingBinding layLoading, @NonNull LineChart lineChart, @NonNull CircleIndicator3 pageIndicator, @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvXLabel, @NonNull AppCompatTextView tvYLabel, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnStateFilter = btnStateFilter;
    this.groupChart = groupChart;
    this.groupViewpager = groupViewpager;
    this.ivIcon = ivIcon;
    this.layLoading = layLoading;
    this.lineChart = lineChart;
    this.pageIndicator = pageIndicator;
    this.tvHeader = tvHeader;
    this.tvXLabel = tvXLabel;
    this.tvYLabel = tvYLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachToParent is false, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned rather than parent; a true
    // attachToParent then adds it by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fuel_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path after the block reads it to name the
    // missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below it.
    missingId: {
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnStateFilter;
      MaterialButton btnStateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnStateFilter == null) {
        break missingId;
      }

      id = R.id.groupChart;
      Group groupChart = ViewBindings.findChildViewById(rootView, id);
      if (groupChart == null) {
        break missingId;
      }

      id = R.id.groupViewpager;
      Group groupViewpager = ViewBindings.findChildViewById(rootView, id);
      if (groupViewpager == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layLoading;
      View layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }
      // The loading binding is created at this point, so its bind has already run even if a later
      // lookup such as lineChart fails.
      LayoutLoadingBinding binding_layLoading = LayoutLoadingBinding.bind(layLoading);

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FuelWidgetBinding((ConstraintLayout) rootView, btnFilter, btnStateFilter, groupChart, groupViewpager, ivIcon, binding_layLoading, lineChart, pageIndicator, tvHeader, tvXLabel, tvYLabel, viewPager);
    }
    // For example, if pageIndicator is absent, the eight lookups before it pass, id equals
    // R.id.pageIndicator on leaving the block, and that name is reported; the views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
