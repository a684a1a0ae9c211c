/*
 * Inflates or wraps activity_master_report_detail and exposes its LinearLayout root, a toolbar
 * LinearLayout, three TextViews and a nested table panel binding. bind finds the five children in
 * order and wraps the table panel view with TableViewPanelBinding.bind as soon as it is found. The
 * holder is built only after every lookup succeeds. btnDateFilter is typed as a TextView, so
 * callers get TextView methods, not Button ones.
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
 * Holds the views of activity_master_report_detail: a detail table under a bar that shows the date range
 * and opens the date filter. Each field is required, and bind() throws if any of them is missing.
 */
public final class ActivityMasterReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commonToolbar;

  @NonNull
  public final TextView tvFromDateToDate;

  @NonNull
  public final TableViewPanelBinding panelTableView;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView btnDateFilter;

  private ActivityMasterReportDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout commonToolbar, @NonNull TextView tvFromDateToDate, @NonNull TableViewPanelBinding panelTableView, @NonNull TextView tvDateRange, @NonNull TextView btnDateFilter) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.tvFromDateToDate = tvFromDateToDate;
    this.panelTableView = panelTableView;
    this.tvDateRange = tvDateRange;
    this.btnDateFilter = btnDateFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attaching is asked for, addView does it, so
    // bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_master_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterReportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commonToolbar;
      LinearLayout commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.tvFromDateToDate;
      TextView tvFromDateToDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDateToDate == null) {
        break missingId;
      }

      id = R.id.panelTableView;
      // The table panel is fetched as a plain View and then passed to TableViewPanelBinding.bind,
      // which builds the nested binding from it.
      View panelTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableViewView == null) {
        break missingId;
      }
      TableViewPanelBinding binding_panelTableView = TableViewPanelBinding.bind(panelTableViewView);

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.btnDateFilter;
      TextView btnDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFilter == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null, so every @NonNull field really is
      // non-null.
      return new ActivityMasterReportDetailBinding((LinearLayout) rootView, commonToolbar, tvFromDateToDate, binding_panelTableView, tvDateRange, btnDateFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing ID by its resource name; for example, a layout without
    // tvDateRange reports that entry once tvFromDateToDate and panelTableView have been found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
