/*
 * Wraps an inflated filter_fragment_alert_type tree so callers reach the no-data panel, toolbar
 * panel, three radio buttons, their group, the list and the search box through final fields.
 * inflate builds the tree and delegates to bind; bind can also be given a tree directly. The IDs
 * differ from the similar dialog layouts (panelNoData, recyclerFilter and toolbarPanel), so bind
 * looks up these names and throws naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Holds the views of filter_fragment_alert_type.
 */
public final class FilterFragmentAlertTypeBinding implements ViewBinding {
  /**
   * bind requires this root to be a LinearLayout and casts it when constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The NoDataPanelBinding wrapped around the view with ID panelNoData.
   */
  @NonNull
  public final NoDataPanelBinding panelNoData;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbType;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * The ToolbarBinding wrapped around the view with ID toolbarPanel; it is not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbarPanel;

  private FilterFragmentAlertTypeBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding panelNoData, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbType, @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarPanel) {
    this.rootView = rootView;
    this.panelNoData = panelNoData;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbType = rbType;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
    this.toolbarPanel = toolbarPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout params.
   */
  @NonNull
  public static FilterFragmentAlertTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterFragmentAlertTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params without attaching. addView
    // then attaches the root only when asked, so attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.filter_fragment_alert_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterFragmentAlertTypeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, the error code after the block knows
    // which ID failed.
    int id;
    // Breaking out of this label is the single failure path; every found view falls through to the
    // next lookup.
    missingId: {
      // The order is fixed: with panelNoData present but rbType and searchView missing, the error
      // names rbType.
      id = R.id.panelNoData;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // The panel is wrapped immediately, and the wrapper is what the field stores.
      NoDataPanelBinding binding_panelNoData = NoDataPanelBinding.bind(panelNoData);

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

      id = R.id.rbType;
      CustomRadioButton rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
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

      id = R.id.toolbarPanel;
      View toolbarPanel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPanel == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarPanel = ToolbarBinding.bind(toolbarPanel);

      // Reached only when all eight children exist; the root must also be a LinearLayout for the
      // cast.
      return new FilterFragmentAlertTypeBinding((LinearLayout) rootView, binding_panelNoData, rbBranch, rbCompany, rbType, recyclerFilter, rgGrpFilter, searchView, binding_toolbarPanel);
    }
    // getResourceName supplies the readable package:type/entry name of the ID that failed, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
