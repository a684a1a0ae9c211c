/*
 * Gives callers typed access to the views of the inflated filter_dialog layout: a no-data panel, a
 * radio group, a set of custom radio buttons, a recycler view, a search view and a toolbar panel.
 * inflate inflates the layout and hands its root to bind. bind checks each required id in a fixed
 * order and builds the binding only when all of them are found; otherwise it throws with the name
 * of the first missing id. The private constructor takes each distinct view once and copies it
 * into every alias field, so the many public names resolve to a much smaller set of objects.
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
 * Holds the views of filter_dialog.
 * Several fields name the same view under the different names its callers use: branchLabel is rbBranch, companyRadio is rbCompany, emptyLayout is noDataLayout, emptyState is noDataLayout, noResult is noDataLayout, objectLabel is rbObject, rgFilter is radioGroup, rgGrpFilter is radioGroup, rgSelectionMode is radioGroup, rvFilter is recyclerView, rvItems is recyclerView, toolbar is toolbarLayout.
 */
public final class FilterDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rbBranch, so checking or hiding the button through either name
   * affects one view.
   */
  @NonNull
  public final CustomRadioButton branchLabel;

  /**
   * Holds the same object as rbCompany.
   */
  @NonNull
  public final CustomRadioButton companyRadio;

  /**
   * emptyLayout, emptyState, noDataLayout and noResult all hold one NoDataPanelBinding object,
   * which is built once in bind.
   */
  @NonNull
  public final NoDataPanelBinding emptyLayout;

  @NonNull
  public final NoDataPanelBinding emptyState;

  @NonNull
  public final NoDataPanelBinding noDataLayout;

  @NonNull
  public final NoDataPanelBinding noResult;

  @NonNull
  public final CustomRadioButton objectLabel;

  /**
   * rgFilter, rgGrpFilter and rgSelectionMode hold this same RadioGroup, so a listener set through
   * any of them replaces one set through another.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbDataInterval;

  @NonNull
  public final CustomRadioButton rbDevice;

  @NonNull
  public final CustomRadioButton rbDriver;

  @NonNull
  public final CustomRadioButton rbVehicle;

  @NonNull
  public final CustomRadioButton rbVehicleCategory;

  @NonNull
  public final CustomRadioButton rbVehicleModel;

  /**
   * rvFilter and rvItems hold this same list, so setting an adapter through one name replaces the
   * adapter seen through the others.
   */
  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final RadioGroup rgSelectionMode;

  @NonNull
  public final BaseRecyclerView rvFilter;

  @NonNull
  public final BaseRecyclerView rvItems;

  @NonNull
  public final SearchView searchView;

  /**
   * Holds the same ToolbarBinding object as toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final CustomRadioButton rbObject;

  /**
   * Each distinct view arrives once as a parameter and is copied into all of its alias fields. A
   * new alias needs only one more assignment here, not a new parameter or lookup.
   */
  private FilterDialogBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding noDataLayout, @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbDataInterval, @NonNull CustomRadioButton rbDevice, @NonNull CustomRadioButton rbDriver, @NonNull CustomRadioButton rbVehicle, @NonNull CustomRadioButton rbVehicleCategory, @NonNull CustomRadioButton rbVehicleModel, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout, @NonNull CustomRadioButton rbObject) {
    this.rootView = rootView;
    this.branchLabel = rbBranch;
    this.companyRadio = rbCompany;
    this.emptyLayout = noDataLayout;
    this.emptyState = noDataLayout;
    this.noDataLayout = noDataLayout;
    this.noResult = noDataLayout;
    this.objectLabel = rbObject;
    this.radioGroup = radioGroup;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbDataInterval = rbDataInterval;
    this.rbDevice = rbDevice;
    this.rbDriver = rbDriver;
    this.rbVehicle = rbVehicle;
    this.rbVehicleCategory = rbVehicleCategory;
    this.rbVehicleModel = rbVehicleModel;
    this.recyclerView = recyclerView;
    this.rgFilter = radioGroup;
    this.rgGrpFilter = radioGroup;
    this.rgSelectionMode = radioGroup;
    this.rvFilter = recyclerView;
    this.rvItems = recyclerView;
    this.searchView = searchView;
    this.toolbar = toolbarLayout;
    this.toolbarLayout = toolbarLayout;
    this.rbObject = rbObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout parameters; the explicit addView attaches.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the first id, in this order, that was not
    // found.
    int id;
    missingId: {
      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Binds the included panel immediately after finding its root, so the lookups that follow do
      // not depend on it.
      NoDataPanelBinding binding_noDataLayout = NoDataPanelBinding.bind(noDataLayout);

      id = R.id.radioGroup;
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

      id = R.id.rbDataInterval;
      CustomRadioButton rbDataInterval = ViewBindings.findChildViewById(rootView, id);
      if (rbDataInterval == null) {
        break missingId;
      }

      id = R.id.rbDevice;
      CustomRadioButton rbDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbDevice == null) {
        break missingId;
      }

      id = R.id.rbDriver;
      CustomRadioButton rbDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
        break missingId;
      }

      id = R.id.rbVehicleCategory;
      CustomRadioButton rbVehicleCategory = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicleCategory == null) {
        break missingId;
      }

      id = R.id.rbVehicleModel;
      CustomRadioButton rbVehicleModel = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicleModel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // rbObject is checked last. If it and, say, rbDriver are both absent, id is R.id.rbDriver at
      // the break, and the message names rbDriver.
      id = R.id.rbObject;
      CustomRadioButton rbObject = ViewBindings.findChildViewById(rootView, id);
      if (rbObject == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded. The cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout.
      return new FilterDialogBinding((LinearLayout) rootView, binding_noDataLayout, radioGroup, rbBranch, rbCompany, rbDataInterval, rbDevice, rbDriver, rbVehicle, rbVehicleCategory, rbVehicleModel, recyclerView, searchView, binding_toolbarLayout, rbObject);
    }
    // Converts the failing id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
