/*
 * Binds vehicle_filter_dialog. bind performs twelve lookups but the binding fills seventeen public
 * fields, because several fields share an object. Two of the lookups are included sub-layouts,
 * wrapped in NoDataPanelBinding and ToolbarBinding as soon as they are found. inflate creates the
 * tree and delegates to bind. bind builds the instance through the private constructor only if all
 * twelve ids resolve.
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
 * Holds the views of vehicle_filter_dialog.
 * Several fields name the same view under the different names its callers use: branchRadio is rbBranch, companyRadio is rbCompany, emptyState is noDataLayout, objectRadio is rbObject, toolbarContainer is toolbarLayout.
 */
public final class VehicleFilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRadioButton branchRadio;

  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final View divider;

  /**
   * emptyState and noDataLayout refer to one NoDataPanelBinding instance, created once at 1107.
   */
  @NonNull
  public final NoDataPanelBinding emptyState;

  @NonNull
  public final NoDataPanelBinding noDataLayout;

  @NonNull
  public final CustomRadioButton objectRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbHidden;

  @NonNull
  public final CustomRadioButton rbObject;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * searchContainer and searchDivider are typed as plain View, so any view class at those ids
   * passes the lookup.
   */
  @NonNull
  public final View searchContainer;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Takes the root plus twelve found objects but fills seventeen fields. Each alias is assigned
   * from the same argument as its partner, so if one assignment changes, its partner must change
   * with it to keep the pair identical.
   */
  private VehicleFilterDialogBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull NoDataPanelBinding noDataLayout, @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbHidden, @NonNull CustomRadioButton rbObject, @NonNull BaseRecyclerView recyclerView, @NonNull View searchContainer, @NonNull View searchDivider, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.branchRadio = rbBranch;
    this.companyRadio = rbCompany;
    this.divider = divider;
    this.emptyState = noDataLayout;
    this.noDataLayout = noDataLayout;
    this.objectRadio = rbObject;
    this.radioGroup = radioGroup;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbHidden = rbHidden;
    this.rbObject = rbObject;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.searchDivider = searchDivider;
    this.searchView = searchView;
    this.toolbarContainer = toolbarLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that root is the inflated dialog layout rather than the
    // parent. Any attach goes through addView.
    View root = inflater.inflate(R.layout.vehicle_filter_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id set to the id it was searching
    // for.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      // The include's root is found as a plain View and only then wrapped in its nested binding.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      NoDataPanelBinding binding_noDataLayout = NoDataPanelBinding.bind(noDataLayout);

      id = R.id.radioGroup;
      // The radio buttons below are each found from rootView, not through radioGroup, so each has
      // its own id check.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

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

      id = R.id.rbHidden;
      CustomRadioButton rbHidden = ViewBindings.findChildViewById(rootView, id);
      if (rbHidden == null) {
        break missingId;
      }

      id = R.id.rbObject;
      CustomRadioButton rbObject = ViewBindings.findChildViewById(rootView, id);
      if (rbObject == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchDivider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // toolbarLayout is the last id checked, and its nested binding is built at 1168 just before
      // the constructor call.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Each shared object is passed once here. The constructor copies it into both its own field
      // and its alias field.
      return new VehicleFilterDialogBinding((LinearLayout) rootView, divider, binding_noDataLayout, radioGroup, rbBranch, rbCompany, rbHidden, rbObject, recyclerView, searchContainer, searchDivider, searchView, binding_toolbarLayout);
    }
    // For example, if rbHidden is missing, the first five lookups pass, the sixth breaks, and the
    // message names rbHidden.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
