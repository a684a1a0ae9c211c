/*
 * Turns the fragment_master_report_main layout into an object holding its ConstraintLayout root,
 * date-filter and filter controls, header and date-range texts, a top panel, and a nested
 * TableViewPanelBinding for an included panel. inflate creates the layout detached, attaches it on
 * request and calls bind, which finds each view by ID in field order. The panel view is found like
 * the others and then bound through TableViewPanelBinding.bind, so the result exposes the panel's
 * own binding rather than a bare view. The first missing view ends bind with a
 * NullPointerException naming it.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentMasterReportMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View dateFilter;

  @NonNull
  public final MaterialButton dateFilterButton;

  @NonNull
  public final AppCompatTextView dateRangeText;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ConstraintLayout layoutTopPanel;

  /**
   * Holds the binding built from the panelTableView view, not the view itself.
   */
  @NonNull
  public final TableViewPanelBinding panelTableView;

  @NonNull
  public final AppCompatTextView tvDateRange;

  private FragmentMasterReportMainBinding(@NonNull ConstraintLayout rootView, @NonNull View dateFilter, @NonNull MaterialButton dateFilterButton, @NonNull AppCompatTextView dateRangeText, @NonNull MaterialButton filterButton, @NonNull AppCompatTextView headerText, @NonNull ConstraintLayout layoutTopPanel, @NonNull TableViewPanelBinding panelTableView, @NonNull AppCompatTextView tvDateRange) {
    this.rootView = rootView;
    this.dateFilter = dateFilter;
    this.dateFilterButton = dateFilterButton;
    this.dateRangeText = dateRangeText;
    this.filterButton = filterButton;
    this.headerText = headerText;
    this.layoutTopPanel = layoutTopPanel;
    this.panelTableView = panelTableView;
    this.tvDateRange = tvDateRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMasterReportMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMasterReportMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_master_report_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMasterReportMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateFilter;
      View dateFilter = ViewBindings.findChildViewById(rootView, id);
      if (dateFilter == null) {
        break missingId;
      }

      id = R.id.dateFilterButton;
      MaterialButton dateFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = R.id.dateRangeText;
      AppCompatTextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      id = R.id.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.layoutTopPanel;
      ConstraintLayout layoutTopPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopPanel == null) {
        break missingId;
      }

      id = R.id.panelTableView;
      // Read as a plain View because only its binding is kept.
      View panelTableView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableView == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes from TableViewPanelBinding, not from the
      // missingId block here.
      TableViewPanelBinding binding_panelTableView = TableViewPanelBinding.bind(panelTableView);

      // tvDateRange is checked after the panel is bound, so a root missing only tvDateRange still
      // runs the nested bind before failing.
      id = R.id.tvDateRange;
      AppCompatTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout.
      return new FragmentMasterReportMainBinding((ConstraintLayout) rootView, dateFilter, dateFilterButton, dateRangeText, filterButton, headerText, layoutTopPanel, binding_panelTableView, tvDateRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
