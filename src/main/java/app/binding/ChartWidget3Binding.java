/*
 * Wraps the chart_widget3 layout so callers can reach its views through typed fields. inflate
 * builds the view tree from the layout resource, adds it to a parent if asked, and hands the root
 * to bind. bind looks up fifteen required children by ID and stores them in final fields, with the
 * loading area wrapped in its own LayoutLoadingBinding. bind either returns a fully populated
 * instance or throws, so no instance holds a null view. Callers read the public fields directly
 * and use getRoot to place or show the whole widget.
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
import com.google.android.material.button.MaterialButton;

public final class ChartWidget3Binding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out only through getRoot. bind casts the given view
   * to ConstraintLayout, so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final AppCompatImageView ivFirstIndicator;

  @NonNull
  public final AppCompatImageView ivSecondIndicator;

  @NonNull
  public final AppCompatImageView ivWidgetIcon;

  @NonNull
  public final ConstraintLayout layoutChart;

  /**
   * Not a view but the binding of the included loading layout, built by LayoutLoadingBinding.bind
   * from the view found under R.id.layoutLoading. Reach the loading views through this object.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final AppCompatTextView tvFirstLabel;

  @NonNull
  public final AppCompatTextView tvFirstValue;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvSecondLabel;

  @NonNull
  public final AppCompatTextView tvSecondValue;

  @NonNull
  public final AppCompatTextView tvWidgetHeader;

  @NonNull
  public final View viewEmptyBar;

  @NonNull
  public final View viewFirstBar;

  @NonNull
  public final View viewSecondBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ChartWidget3Binding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFilter, @NonNull AppCompatImageView ivFirstIndicator, @NonNull AppCompatImageView ivSecondIndicator, @NonNull AppCompatImageView ivWidgetIcon, @NonNull ConstraintLayout layoutChart, @NonNull LayoutLoadingBinding layoutLoading, @NonNull AppCompatTextView tvFirstLabel, @NonNull AppCompatTextView tvFirstValue, @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvSecondLabel, @NonNull AppCompatTextView tvSecondValue, @NonNull AppCompatTextView tvWidgetHeader, @NonNull View viewEmptyBar, @NonNull View viewFirstBar, @NonNull View viewSecondBar) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.ivFirstIndicator = ivFirstIndicator;
    this.ivSecondIndicator = ivSecondIndicator;
    this.ivWidgetIcon = ivWidgetIcon;
    this.layoutChart = layoutChart;
    this.layoutLoading = layoutLoading;
    this.tvFirstLabel = tvFirstLabel;
    this.tvFirstValue = tvFirstValue;
    this.tvNoData = tvNoData;
    this.tvSecondLabel = tvSecondLabel;
    this.tvSecondValue = tvSecondValue;
    this.tvWidgetHeader = tvWidgetHeader;
    this.viewEmptyBar = viewEmptyBar;
    this.viewFirstBar = viewFirstBar;
    this.viewSecondBar = viewSecondBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams. The caller supplies params when it adds the root to a container.
   */
  @NonNull
  public static ChartWidget3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartWidget3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds LayoutParams from it
    // without attaching the view. The addView below then attaches only when asked, and
    // attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.chart_widget3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartWidget3Binding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, and reaching
    // its end returns the built binding. For example, if tvNoData is absent, the lookups up to
    // tvFirstValue succeed and id is R.id.tvNoData when the break runs. Later views are never
    // searched for, and the message ends with a name such as <package>:id/tvNoData.
    missingId: {
      id = R.id.btnFilter;
      // findChildViewById is generic, so the found view is cast to MaterialButton here. A view of
      // another class under this ID throws ClassCastException instead of taking the missing-ID
      // path.
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.ivFirstIndicator;
      AppCompatImageView ivFirstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstIndicator == null) {
        break missingId;
      }

      id = R.id.ivSecondIndicator;
      AppCompatImageView ivSecondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondIndicator == null) {
        break missingId;
      }

      id = R.id.ivWidgetIcon;
      AppCompatImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      ConstraintLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Built only after the include's root is found. Anything thrown from
      // LayoutLoadingBinding.bind leaves this method directly, not through the missingId path.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.tvFirstLabel;
      AppCompatTextView tvFirstLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstValue;
      AppCompatTextView tvFirstValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstValue == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSecondLabel;
      AppCompatTextView tvSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondValue;
      AppCompatTextView tvSecondValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondValue == null) {
        break missingId;
      }

      id = R.id.tvWidgetHeader;
      AppCompatTextView tvWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetHeader == null) {
        break missingId;
      }

      id = R.id.viewEmptyBar;
      View viewEmptyBar = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyBar == null) {
        break missingId;
      }

      id = R.id.viewFirstBar;
      View viewFirstBar = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstBar == null) {
        break missingId;
      }

      id = R.id.viewSecondBar;
      View viewSecondBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondBar == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new ChartWidget3Binding((ConstraintLayout) rootView, btnFilter, ivFirstIndicator, ivSecondIndicator, ivWidgetIcon, layoutChart, binding_layoutLoading, tvFirstLabel, tvFirstValue, tvNoData, tvSecondLabel, tvSecondValue, tvWidgetHeader, viewEmptyBar, viewFirstBar, viewSecondBar);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
