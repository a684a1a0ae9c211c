/*
 * Wraps an inflated report layout so callers get its views as typed fields instead of looking them
 * up by ID. Either inflate method builds the view tree and hands its root to bind. bind looks up
 * four views in a fixed order, binds the two included panels through their own bindings, and stops
 * with an exception naming the first ID it cannot find. One found table panel fills all four
 * TableViewPanelBinding fields, so they share a single instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of report that its callers use; every one of them is required.
 */
public final class ReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayReportCardBinding cardLayout;

  @NonNull
  public final ConstraintLayout cvRagScoreToolbar;

  /**
   * After bind, this field, layoutTable, layReport and reportTable all hold the same object, so a
   * change made through any one of them shows through the others.
   */
  @NonNull
  public final TableViewPanelBinding layoutReport;

  @NonNull
  public final TableViewPanelBinding layoutTable;

  @NonNull
  public final TableViewPanelBinding layReport;

  @NonNull
  public final View ragScoreLine;

  @NonNull
  public final TableViewPanelBinding reportTable;

  private ReportBinding(@NonNull ConstraintLayout rootView, @NonNull LayReportCardBinding cardLayout, @NonNull ConstraintLayout cvRagScoreToolbar, @NonNull TableViewPanelBinding layoutReport, @NonNull TableViewPanelBinding layoutTable, @NonNull TableViewPanelBinding layReport, @NonNull View ragScoreLine, @NonNull TableViewPanelBinding reportTable) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cvRagScoreToolbar = cvRagScoreToolbar;
    this.layoutReport = layoutReport;
    this.layoutTable = layoutTable;
    this.layReport = layReport;
    this.ragScoreLine = ragScoreLine;
    this.reportTable = reportTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the new root is returned rather than the parent. The
    // parent still supplies layout params, and attaching happens below only when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the ID of the view that
    // was absent. For example, if cardLayout is found but cvRagScoreToolbar is not, the message
    // names cvRagScoreToolbar and the later IDs are never checked.
    missingId: {
      id = R.id.cardLayout;
      View cardLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (cardLayoutView == null) {
        break missingId;
      }
      LayReportCardBinding cardLayout = LayReportCardBinding.bind(cardLayoutView);

      id = R.id.cvRagScoreToolbar;
      ConstraintLayout cvRagScoreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cvRagScoreToolbar == null) {
        break missingId;
      }

      id = R.id.ragScoreLine;
      View ragScoreLine = ViewBindings.findChildViewById(rootView, id);
      if (ragScoreLine == null) {
        break missingId;
      }

      id = R.id.reportTable;
      View reportTableView = ViewBindings.findChildViewById(rootView, id);
      if (reportTableView == null) {
        break missingId;
      }
      TableViewPanelBinding reportTable = TableViewPanelBinding.bind(reportTableView);

      // The screens name the one report table reportTable, layoutReport, layoutTable or layReport.
      return new ReportBinding((ConstraintLayout) rootView, cardLayout, cvRagScoreToolbar, reportTable, reportTable, reportTable, ragScoreLine, reportTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
