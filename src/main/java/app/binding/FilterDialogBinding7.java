/*
 * Gives callers typed access to the views of the inflated filter_dialog7 layout: a toolbar panel
 * found under the appBar id, a no-data panel found under the emptyState id, a radio group with
 * three custom radio buttons, a recycler view and a search view. inflate inflates the layout and
 * passes its root to bind. bind checks each id in a fixed order and throws on the first one
 * missing. The private constructor copies each radio button into two fields, so both names refer
 * to one view.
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
 * Holds the views of filter_dialog7.
 * Several fields name the same view under the different names its callers use: branchRadio is rbBranch, companyRadio is rbCompany, statusRadio is rbStatus.
 */
public final class FilterDialogBinding7 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id appBar rather than toolbarLayout, so the layout must use that id
   * for the toolbar include.
   */
  @NonNull
  public final ToolbarBinding appBar;

  /**
   * Holds the same object as rbBranch, so state changed through either name belongs to one button.
   */
  @NonNull
  public final CustomRadioButton branchRadio;

  @NonNull
  public final CustomRadioButton companyRadio;

  /**
   * Bound from the view with id emptyState, and, unlike the sibling dialogs, not aliased as
   * noDataLayout.
   */
  @NonNull
  public final NoDataPanelBinding emptyState;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CustomRadioButton statusRadio;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbStatus;

  /**
   * Receives each radio button once and assigns it to both of its field names.
   */
  private FilterDialogBinding7(@NonNull LinearLayout rootView, @NonNull ToolbarBinding appBar, @NonNull NoDataPanelBinding emptyState, @NonNull RadioGroup radioGroup, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbStatus) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.branchRadio = rbBranch;
    this.companyRadio = rbCompany;
    this.emptyState = emptyState;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.statusRadio = rbStatus;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbStatus = rbStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding7 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout parameters, and addView does the attaching.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.filter_dialog7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding7 bind(@NonNull View rootView) {
    // Written before each lookup, so after a break it names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the toolbar include as soon as it is found, before the other lookups run.
      ToolbarBinding binding_appBar = ToolbarBinding.bind(appBar);

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      NoDataPanelBinding binding_emptyState = NoDataPanelBinding.bind(emptyState);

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

      // The radio buttons are checked after the search view. If the search view and rbBranch are
      // both absent, the message names the search view.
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

      id = R.id.rbStatus;
      CustomRadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new FilterDialogBinding7((LinearLayout) rootView, binding_appBar, binding_emptyState, radioGroup, recyclerView, searchView, rbBranch, rbCompany, rbStatus);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
