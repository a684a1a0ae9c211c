/*
 * Binds the report detail layout, resolving a chart container, three included panels, a loading
 * shimmer and a card container. bind walks them in field order. Each include is found as a plain
 * View and then wrapped by its own binding class, so the panels expose their inner views as nested
 * objects. The first missing view stops binding with an exception naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.gentrax.gentrax.R;

/**
 * Binding for activity_base_report_detail: chart, date line, card panel, table panel and the loading shimmer of a report detail screen.
 */
public final class ActivityBaseReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chartContainer;

  /**
   * The date filter panel, bound as DateFilterPanelBinding; it is a separate include from
   * panelCardView.
   */
  @NonNull
  public final DateFilterPanelBinding panelCardViewDateFilter;

  @NonNull
  public final CardViewPanelBinding panelCardView;

  @NonNull
  public final TableViewPanelBinding panelTableView;

  /**
   * This class only looks up the shimmer; starting or stopping it is left to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout cardContainer;

  private ActivityBaseReportDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chartContainer, @NonNull DateFilterPanelBinding panelCardViewDateFilter, @NonNull CardViewPanelBinding panelCardView, @NonNull TableViewPanelBinding panelTableView, @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout cardContainer) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.panelCardViewDateFilter = panelCardViewDateFilter;
    this.panelCardView = panelCardView;
    this.panelTableView = panelTableView;
    this.shimmerLayout = shimmerLayout;
    this.cardContainer = cardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts to
    // LinearLayout. Here parent only lends layout parameters, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_base_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here, leaving id at the ID that failed so the message
    // below can name it.
    missingId: {
      id = R.id.chartContainer;
      LinearLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.panelCardViewDateFilter;
      // Each of the three panel includes is checked for null before its bind call, so a missing
      // include is reported by its own ID.
      View panelCardViewDateFilterView = ViewBindings.findChildViewById(rootView, id);
      if (panelCardViewDateFilterView == null) {
        break missingId;
      }
      DateFilterPanelBinding panelCardViewDateFilter = DateFilterPanelBinding.bind(panelCardViewDateFilterView);

      id = R.id.panelCardView;
      View panelCardViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelCardViewView == null) {
        break missingId;
      }
      CardViewPanelBinding panelCardView = CardViewPanelBinding.bind(panelCardViewView);

      id = R.id.panelTableView;
      View panelTableViewView = ViewBindings.findChildViewById(rootView, id);
      if (panelTableViewView == null) {
        break missingId;
      }
      TableViewPanelBinding panelTableView = TableViewPanelBinding.bind(panelTableViewView);

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast fails with ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ActivityBaseReportDetailBinding((LinearLayout) rootView, chartContainer, panelCardViewDateFilter, panelCardView, panelTableView, shimmerLayout, cardContainer);
    }
    // Because lookups follow field order, a layout missing both shimmerLayout and cardContainer
    // reports shimmerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
