/*
 * Wraps an inflated filter_sheet tree so callers reach its toolbar, no-data panel, search box,
 * list, divider and two sets of radio controls through final fields. inflate builds the tree and
 * delegates to bind, which looks up twelve IDs in a fixed order and wraps the two included panels
 * in their own binding types. Fifteen fields are filled from those twelve lookups, because the
 * constructor assigns two of the found objects to a second field each. Any missing ID stops bind
 * with an exception that names it.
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
 * Holds the views of filter_sheet.
 * Several fields name the same view under the different names its callers use: emptyLayout is noDataLayout, rgFilterType is radioGroup.
 */
public final class FilterSheetBinding implements ViewBinding {
  /**
   * bind casts the incoming root to LinearLayout, so any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the same NoDataPanelBinding as noDataLayout; there is no separate lookup for it.
   */
  @NonNull
  public final NoDataPanelBinding emptyLayout;

  /**
   * The first of twelve lookups in bind, so its absence is reported ahead of every other missing
   * view.
   */
  @NonNull
  public final CustomRadioButton firstFilterOption;

  /**
   * The NoDataPanelBinding wrapped around the view with ID noDataLayout.
   */
  @NonNull
  public final NoDataPanelBinding noDataLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbStatus;

  @NonNull
  public final BaseRecyclerView recyclerView;

  /**
   * Set from the same object as radioGroup, so listeners or checks applied through either field
   * act on one RadioGroup.
   */
  @NonNull
  public final RadioGroup rgFilterType;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CustomRadioButton secondFilterOption;

  @NonNull
  public final CustomRadioButton thirdFilterOption;

  /**
   * The ToolbarBinding wrapped around the view with ID toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Plain View; any widget under the viewDivider ID satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Takes thirteen arguments but fills fifteen fields: noDataLayout and radioGroup are each stored
   * twice. Renaming either parameter means updating both of its assignments.
   */
  private FilterSheetBinding(@NonNull LinearLayout rootView, @NonNull CustomRadioButton firstFilterOption, @NonNull NoDataPanelBinding noDataLayout, @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbStatus, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull CustomRadioButton secondFilterOption, @NonNull CustomRadioButton thirdFilterOption, @NonNull ToolbarBinding toolbarLayout, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.emptyLayout = noDataLayout;
    this.firstFilterOption = firstFilterOption;
    this.noDataLayout = noDataLayout;
    this.radioGroup = radioGroup;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbStatus = rbStatus;
    this.recyclerView = recyclerView;
    this.rgFilterType = radioGroup;
    this.searchView = searchView;
    this.secondFilterOption = secondFilterOption;
    this.thirdFilterOption = thirdFilterOption;
    this.toolbarLayout = toolbarLayout;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached afterwards, and only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of whichever lookup is running, so after a break the error names the right
    // view.
    int id;
    // The return inside this labelled block is reached only if none of the twelve lookups breaks
    // out.
    missingId: {
      id = R.id.firstFilterOption;
      CustomRadioButton firstFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (firstFilterOption == null) {
        break missingId;
      }

      // Looked up second. If firstFilterOption is present but noDataLayout and viewDivider are
      // both missing, the error names noDataLayout.
      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Wrapped immediately; the constructor receives this wrapper, which it also stores as
      // emptyLayout.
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

      id = R.id.rbStatus;
      CustomRadioButton rbStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbStatus == null) {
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

      id = R.id.secondFilterOption;
      CustomRadioButton secondFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (secondFilterOption == null) {
        break missingId;
      }

      id = R.id.thirdFilterOption;
      CustomRadioButton thirdFilterOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdFilterOption == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped like the no-data panel; the field holds the ToolbarBinding, not the raw view.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several arguments share
      // a type and a swap would still compile.
      return new FilterSheetBinding((LinearLayout) rootView, firstFilterOption, binding_noDataLayout, radioGroup, rbBranch, rbCompany, rbStatus, recyclerView, searchView, secondFilterOption, thirdFilterOption, binding_toolbarLayout, viewDivider);
    }
    // Converts the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
