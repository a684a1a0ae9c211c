/*
 * Binds the count_mode_filter layout: a SearchView, a RadioGroup with three CustomRadioButton
 * choices, a BaseRecyclerView, and two child views wrapped as NoDataPanelBinding and
 * ToolbarBinding. inflate creates the view tree and passes it to bind. bind resolves the children
 * in a fixed order and throws on the first id it cannot find. The two wrapped children are found
 * as plain Views and handed to the other bindings' bind methods, so any exception from those calls
 * surfaces here before the later ids are tried.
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
 * Holds the views of count_mode_filter.
 * Several fields name the same view under the different names its callers use: branchRadio is rbBranch, companyRadio is rbCompany, objectRadio is rbObject, rgGrpFilter is radioGroup.
 */
public final class CountModeFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomRadioButton branchRadio;

  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final CustomRadioButton objectRadio;

  /**
   * Holds the binding built from the view under R.id.progressLayout, not the raw View; that view's
   * children are reached through this binding's own fields.
   */
  @NonNull
  public final NoDataPanelBinding progressLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * Also a nested binding, built from the view found under R.id.toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbObject;

  /**
   * Takes nine views but fills twelve fields. radioGroup and the three rb* arguments are each
   * stored twice, so both names of a pair hold one object, and state set through one name is seen
   * through the other.
   */
  private CountModeFilterBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding progressLayout, @NonNull RadioGroup radioGroup, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbObject) {
    this.rootView = rootView;
    this.branchRadio = rbBranch;
    this.companyRadio = rbCompany;
    this.objectRadio = rbObject;
    this.progressLayout = progressLayout;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.rgGrpFilter = radioGroup;
    this.searchView = searchView;
    this.toolbarLayout = toolbarLayout;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbObject = rbObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountModeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountModeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so its LayoutParams come from parent. With
    // attachToParent true, the root is added to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.count_mode_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountModeFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressLayout;
      // Found as a plain View and then handed to NoDataPanelBinding.bind; an exception from that
      // call propagates from here before radioGroup is checked.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      NoDataPanelBinding binding_progressLayout = NoDataPanelBinding.bind(progressLayout);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.rbObject;
      CustomRadioButton rbObject = ViewBindings.findChildViewById(rootView, id);
      if (rbObject == null) {
        break missingId;
      }

      // The root cast makes bind throw ClassCastException if the given view is not a LinearLayout,
      // even when every id is present.
      return new CountModeFilterBinding((LinearLayout) rootView, binding_progressLayout, radioGroup, recyclerView, searchView, binding_toolbarLayout, rbBranch, rbCompany, rbObject);
    }
    // Reached only through break. id still holds the first missing view's id, which
    // getResourceName turns into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
