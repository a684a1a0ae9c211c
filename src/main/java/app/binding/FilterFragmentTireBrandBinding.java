/*
 * Binds the filter_fragment_tire_brand layout, rooted in a LinearLayout. The fields and lookup
 * order match FilterFragmentBinding, except that the third radio button comes from
 * R.id.rbTireBrand. inflate creates the view tree and passes it to bind. bind checks each required
 * ID in turn and wraps the included no-data and toolbar layouts in nested bindings. Any missing ID
 * ends in a NullPointerException carrying that ID's resource name. The root is kept both as
 * rootView and as rootContent.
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

public final class FilterFragmentTireBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is filled from R.id.appBarLayout5, an ID that does not follow the field's name.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout fContainer;

  /**
   * rootContent refers to the root itself; bind casts the root into it and does no ID lookup.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final NoDataPanelBinding panelNoData;

  /**
   * This is the binding wrapped around the included view found under R.id.panelToolbar.
   */
  @NonNull
  public final ToolbarBinding toolbarPanel;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbTireBrand;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  private FilterFragmentTireBrandBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout rootContent, @NonNull NoDataPanelBinding panelNoData,
      @NonNull ToolbarBinding toolbarPanel, @NonNull CustomRadioButton rbBranch,
      @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbTireBrand,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fContainer = fContainer;
    this.rootContent = rootContent;
    this.panelNoData = panelNoData;
    this.toolbarPanel = toolbarPanel;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbTireBrand = rbTireBrand;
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
  public static FilterFragmentTireBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached, and the inflated root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentTireBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, because attachToRoot is false. The manual
    // addView attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_fragment_tire_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentTireBrandBinding bind(@NonNull View rootView) {
    int id;
    // Every required lookup first records its ID in id. Breaking out of the labelled block
    // therefore leaves id pointing at the first view that could not be found.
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

      // This step uses the root directly, so id is left unchanged. A root of any other type than
      // LinearLayout fails with ClassCastException at this cast.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.panelNoData;
      // The included panel is looked up as a plain View. After the null check it is handed to
      // NoDataPanelBinding.bind for typed access.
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
      // This is reached only with a non-null view, and an exception from ToolbarBinding.bind
      // leaves this method unchanged.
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

      id = R.id.rbTireBrand;
      CustomRadioButton rbTireBrand = ViewBindings.findChildViewById(rootView, id);
      if (rbTireBrand == null) {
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

      // The root fills rootView and rootContent alike, and the two nested bindings go into
      // panelNoData and toolbarPanel.
      return new FilterFragmentTireBrandBinding((LinearLayout) rootView, appBarLayout, fContainer,
          rootContent, binding_panelNoData, binding_panelToolbar, rbBranch, rbCompany, rbTireBrand,
          recyclerFilter, rgGrpFilter, searchView);
    }
    // The message carries the resource name of the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
