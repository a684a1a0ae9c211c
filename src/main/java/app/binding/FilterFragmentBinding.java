/*
 * Binds the filter_fragment layout, whose root is a LinearLayout, to typed fields. inflate creates
 * the tree, and bind finds each required child by ID in a fixed order, wrapping two included
 * layouts in their own binding objects. The first ID not found stops the lookups and is reported
 * in a NullPointerException with its resource name. The root is not searched for; it is held both
 * as rootView and as rootContent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class FilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from R.id.appBarLayout5, not from an ID spelled like the field name.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fContainer;

  /**
   * This is the same object as rootView, taken by casting the root in bind rather than by an ID
   * lookup.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final NoDataPanelBinding panelNoData;

  /**
   * This holds the nested binding built from the view found under R.id.panelToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarPanel;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbVehicle;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  private FilterFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout fContainer, @NonNull LinearLayout rootContent,
      @NonNull NoDataPanelBinding panelNoData, @NonNull ToolbarBinding toolbarPanel,
      @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbVehicle, @NonNull BaseRecyclerView recyclerFilter,
      @NonNull RadioGroup rgGrpFilter, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fContainer = fContainer;
    this.rootContent = rootContent;
    this.panelNoData = panelNoData;
    this.toolbarPanel = toolbarPanel;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbVehicle = rbVehicle;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and without attaching, so the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params. Attaching is done below on
    // request and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup. On a break, the code after this block reports the first ID
    // that was not found, in the order written here.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      // No id is set for this step because the root itself is used. If the root is not a
      // LinearLayout, a ClassCastException is thrown instead of the missing-view error.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.panelNoData;
      // This child is found as a plain View because it is an included layout. It is wrapped in its
      // own binding right after the null check.
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      NoDataPanelBinding binding_panelNoData = NoDataPanelBinding.bind(panelNoData);

      id = R.id.panelToolbar;
      View panelToolbar = ViewBindings.findChildViewById(rootView, id);
      if (panelToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind only receives a view already known to be non-null. Failures inside it
      // propagate out of this method unchanged.
      ToolbarBinding binding_panelToolbar = ToolbarBinding.bind(panelToolbar);

      id = R.id.rbBranch;
      CustomRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The toolbar binding goes into the toolbarPanel field, and the root fills both rootView and
      // rootContent.
      return new FilterFragmentBinding((LinearLayout) rootView, appBarLayout, fContainer,
          rootContent, binding_panelNoData, binding_panelToolbar, rbBranch, rbCompany, rbVehicle,
          recyclerFilter, rgGrpFilter, searchView);
    }
    // getResourceName converts the ID that broke the block into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
