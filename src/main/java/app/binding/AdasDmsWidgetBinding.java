/*
 * Binds the adas_dms_widget layout, whose root is a ConstraintLayout, to 43 named child views;
 * five of these are wrapped in LayoutLoadingBinding instances. Callers either inflate the layout,
 * which always ends in bind, or pass bind a tree that is already inflated. bind walks the ids in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name. It
 * calls the private constructor only when every lookup succeeds, so a returned binding has no null
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once by the private constructor, so a binding stays tied to the
 * tree it was built from. If that tree is replaced, a new binding must be made through bind or
 * inflate.
 */
public final class AdasDmsWidgetBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same ConstraintLayout that
   * bind cast from its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id bind checks. The fields follow the same order in which bind looks them up, so an
   * error names the earliest missing view in this list.
   */
  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final MaterialButton dateFilterButton;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted. For the typed fields, a
   * view of another class under the id throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final AppCompatTextView filterLabel;

  /**
   * A ConstraintLayout Group is found like any other child view; bind checks only that it exists.
   */
  @NonNull
  public final Group groupViewMore;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivWidgetIcon;

  /**
   * One of five LayoutLoadingBinding fields. Each is built from the view found under its own id,
   * so they wrap separate subtrees even though they share a type.
   */
  @NonNull
  public final LayoutLoadingBinding layLoading;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final ConstraintLayout layoutMore;

  @NonNull
  public final LayoutLoadingBinding layoutProgress;

  @NonNull
  public final LayoutLoadingBinding layoutRetry;

  @NonNull
  public final ConstraintLayout layoutViewMore;

  /**
   * list, recyclerView and rvItems are three separate RecyclerView lookups, and each of their ids
   * must be present in the layout.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout panelViewMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutLoadingBinding retryPanel;

  /**
   * Also a plain View, so bind checks only that some view carries this id.
   */
  @NonNull
  public final View rowFooter;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final MaterialButton tableButton;

  /**
   * Despite its name, this field holds a ConstraintLayout, and bind casts the found view to that
   * class.
   */
  @NonNull
  public final ConstraintLayout tableLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvChartValueHeader;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvFirstHeader;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvSecondHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewMore;

  @NonNull
  public final AppCompatTextView tvWidgetHeader;

  @NonNull
  public final AppCompatTextView tvXLabel;

  @NonNull
  public final AppCompatTextView tvY1Label;

  @NonNull
  public final AppCompatTextView tvYLabel;

  @NonNull
  public final AppCompatTextView txtExpandedCollapsedText;

  @NonNull
  public final AppCompatTextView txtNoDataFound;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitle1;

  @NonNull
  public final AppCompatTextView txtUnit;

  @NonNull
  public final AppCompatTextView xLabel;

  @NonNull
  public final AppCompatTextView y1Label;

  /**
   * Takes the root plus the 43 children in the same order bind finds them. It does no checks of
   * its own and is reached only from bind, after every lookup has succeeded.
   */
  private AdasDmsWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnFilter, @NonNull MaterialButton btnMore, @NonNull MaterialButton dateFilterButton, @NonNull View emptyView, @NonNull AppCompatTextView filterLabel, @NonNull Group groupViewMore, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivIcon, @NonNull AppCompatImageView ivWidgetIcon, @NonNull LayoutLoadingBinding layLoading, @NonNull LayoutLoadingBinding layoutLoading, @NonNull ConstraintLayout layoutMore, @NonNull LayoutLoadingBinding layoutProgress, @NonNull LayoutLoadingBinding layoutRetry, @NonNull ConstraintLayout layoutViewMore, @NonNull RecyclerView list, @NonNull ConstraintLayout panelViewMore, @NonNull RecyclerView recyclerView, @NonNull LayoutLoadingBinding retryPanel, @NonNull View rowFooter, @NonNull RecyclerView rvItems, @NonNull MaterialButton tableButton, @NonNull ConstraintLayout tableLayout, @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvChartValueHeader, @NonNull AppCompatTextView tvFilter, @NonNull AppCompatTextView tvFirstHeader, @NonNull AppCompatTextView tvHeader, @NonNull AppCompatTextView tvNoData, @NonNull AppCompatTextView tvSecondHeader, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewMore, @NonNull AppCompatTextView tvWidgetHeader, @NonNull AppCompatTextView tvXLabel, @NonNull AppCompatTextView tvY1Label, @NonNull AppCompatTextView tvYLabel, @NonNull AppCompatTextView txtExpandedCollapsedText, @NonNull AppCompatTextView txtNoDataFound, @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTitle1, @NonNull AppCompatTextView txtUnit, @NonNull AppCompatTextView xLabel, @NonNull AppCompatTextView y1Label) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnMore = btnMore;
    this.dateFilterButton = dateFilterButton;
    this.emptyView = emptyView;
    this.filterLabel = filterLabel;
    this.groupViewMore = groupViewMore;
    this.icon = icon;
    this.ivIcon = ivIcon;
    this.ivWidgetIcon = ivWidgetIcon;
    this.layLoading = layLoading;
    this.layoutLoading = layoutLoading;
    this.layoutMore = layoutMore;
    this.layoutProgress = layoutProgress;
    this.layoutRetry = layoutRetry;
    this.layoutViewMore = layoutViewMore;
    this.list = list;
    this.panelViewMore = panelViewMore;
    this.recyclerView = recyclerView;
    this.retryPanel = retryPanel;
    this.rowFooter = rowFooter;
    this.rvItems = rvItems;
    this.tableButton = tableButton;
    this.tableLayout = tableLayout;
    this.title = title;
    this.tvChartValueHeader = tvChartValueHeader;
    this.tvFilter = tvFilter;
    this.tvFirstHeader = tvFirstHeader;
    this.tvHeader = tvHeader;
    this.tvNoData = tvNoData;
    this.tvSecondHeader = tvSecondHeader;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
    this.tvWidgetHeader = tvWidgetHeader;
    this.tvXLabel = tvXLabel;
    this.tvY1Label = tvY1Label;
    this.tvYLabel = tvYLabel;
    this.txtExpandedCollapsedText = txtExpandedCollapsedText;
    this.txtNoDataFound = txtNoDataFound;
    this.txtTitle = txtTitle;
    this.txtTitle1 = txtTitle1;
    this.txtUnit = txtUnit;
    this.xLabel = xLabel;
    this.y1Label = y1Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdasDmsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout attributes are not applied. Use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdasDmsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so during inflation
    // parent only supplies layout params. attachToParent true with a null parent throws
    // NullPointerException at addView, before bind runs.
    View root = inflater.inflate(R.layout.adas_dms_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdasDmsWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup leave by break while id still names the view that
    // was not found. Falling out of the block is the only path to the throw below.
    missingId: {
      id = R.id.btnFilter;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The generic result is cast to the declared type when it is
      // assigned.
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnMore;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.dateFilterButton;
      MaterialButton dateFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (dateFilterButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filterLabel;
      AppCompatTextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = R.id.groupViewMore;
      Group groupViewMore = ViewBindings.findChildViewById(rootView, id);
      if (groupViewMore == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivWidgetIcon;
      AppCompatImageView ivWidgetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWidgetIcon == null) {
        break missingId;
      }

      id = R.id.layLoading;
      // The included subtree is fetched as a plain View and only then wrapped. So a missing
      // include is reported under this id, not under any id inside the include.
      View layLoading = ViewBindings.findChildViewById(rootView, id);
      if (layLoading == null) {
        break missingId;
      }
      // Wrapping happens right away, before the next lookup. Anything thrown while binding this
      // subtree propagates uncaught and comes ahead of any later missing-id error.
      LayoutLoadingBinding binding_layLoading = LayoutLoadingBinding.bind(layLoading);

      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      id = R.id.layoutMore;
      // layoutMore, layoutViewMore, panelViewMore and tableLayout are looked up as
      // ConstraintLayout, the same class as the root. Because they are descendants, none of them
      // can be the root itself.
      ConstraintLayout layoutMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutMore == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      View layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layoutProgress = LayoutLoadingBinding.bind(layoutProgress);

      id = R.id.layoutRetry;
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      LayoutLoadingBinding binding_layoutRetry = LayoutLoadingBinding.bind(layoutRetry);

      id = R.id.layoutViewMore;
      ConstraintLayout layoutViewMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewMore == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.panelViewMore;
      ConstraintLayout panelViewMore = ViewBindings.findChildViewById(rootView, id);
      if (panelViewMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.retryPanel;
      View retryPanel = ViewBindings.findChildViewById(rootView, id);
      if (retryPanel == null) {
        break missingId;
      }
      // The last of the five included LayoutLoadingBinding subtrees; like the others, it is
      // wrapped before the next lookup starts.
      LayoutLoadingBinding binding_retryPanel = LayoutLoadingBinding.bind(retryPanel);

      id = R.id.rowFooter;
      View rowFooter = ViewBindings.findChildViewById(rootView, id);
      if (rowFooter == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tableButton;
      MaterialButton tableButton = ViewBindings.findChildViewById(rootView, id);
      if (tableButton == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      ConstraintLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // From here to the end every lookup is an AppCompatTextView. Each can fail either because
      // the view is absent or because it has the wrong class.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvChartValueHeader;
      AppCompatTextView tvChartValueHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvChartValueHeader == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      AppCompatTextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvFirstHeader;
      AppCompatTextView tvFirstHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstHeader == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvSecondHeader;
      AppCompatTextView tvSecondHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      AppCompatTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.tvWidgetHeader;
      AppCompatTextView tvWidgetHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetHeader == null) {
        break missingId;
      }

      id = R.id.tvXLabel;
      AppCompatTextView tvXLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvXLabel == null) {
        break missingId;
      }

      id = R.id.tvY1Label;
      AppCompatTextView tvY1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvY1Label == null) {
        break missingId;
      }

      id = R.id.tvYLabel;
      AppCompatTextView tvYLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYLabel == null) {
        break missingId;
      }

      id = R.id.txtExpandedCollapsedText;
      AppCompatTextView txtExpandedCollapsedText = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandedCollapsedText == null) {
        break missingId;
      }

      id = R.id.txtNoDataFound;
      AppCompatTextView txtNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataFound == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle1;
      AppCompatTextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle1 == null) {
        break missingId;
      }

      id = R.id.txtUnit;
      AppCompatTextView txtUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtUnit == null) {
        break missingId;
      }

      id = R.id.xLabel;
      AppCompatTextView xLabel = ViewBindings.findChildViewById(rootView, id);
      if (xLabel == null) {
        break missingId;
      }

      id = R.id.y1Label;
      AppCompatTextView y1Label = ViewBindings.findChildViewById(rootView, id);
      if (y1Label == null) {
        break missingId;
      }

      // Reached only after all 43 lookups have returned non-null. The cast requires the layout
      // root to be a ConstraintLayout; any other root class throws ClassCastException here, after
      // every lookup has passed.
      return new AdasDmsWidgetBinding((ConstraintLayout) rootView, btnFilter, btnMore, dateFilterButton, emptyView, filterLabel, groupViewMore, icon, ivIcon, ivWidgetIcon, binding_layLoading, binding_layoutLoading, layoutMore, binding_layoutProgress, binding_layoutRetry, layoutViewMore, list, panelViewMore, recyclerView, binding_retryPanel, rowFooter, rvItems, tableButton, tableLayout, title, tvChartValueHeader, tvFilter, tvFirstHeader, tvHeader, tvNoData, tvSecondHeader, tvTitle, tvViewMore, tvWidgetHeader, tvXLabel, tvY1Label, tvYLabel, txtExpandedCollapsedText, txtNoDataFound, txtTitle, txtTitle1, txtUnit, xLabel, y1Label);
    }
    // Worked case: if every view up to tvHeader exists but tvNoData is absent, id is R.id.tvNoData
    // at the break and the message ends in :id/tvNoData. If the id is unknown to rootView's
    // resources, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries a fixed prefix followed by the full resource name. Ids later in the
    // order are not checked, so only the first missing one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
