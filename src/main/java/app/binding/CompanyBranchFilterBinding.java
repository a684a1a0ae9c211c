/*
 * Binds the company_branch_filter screen layout: a text field, a radio group with company, branch
 * and object options, a list with a search view, and two included layouts. The included layouts,
 * the no-data panel and the toolbar, are each wrapped in their own binding. inflate creates the
 * LinearLayout tree and passes it to bind, which fetches the nine children by ID in a fixed order.
 * bind throws a NullPointerException naming the first ID it cannot find. Callers reach the
 * included layouts' views through layNoData and layToolbar rather than through this class.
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
import com.google.android.material.textfield.TextInputEditText;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Holds the views of company_branch_filter.
 */
public final class CompanyBranchFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etSpeedLimitValue;

  /**
   * A nested binding, not a view, built by NoDataPanelBinding.bind from the view found under
   * R.id.layNoData.
   */
  @NonNull
  public final NoDataPanelBinding layNoData;

  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * The three radio buttons are fields separate from rgFilter. bind only checks that each ID
   * exists below the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbObject;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final BaseRecyclerView rvFilter;

  @NonNull
  public final SearchView searchView;

  private CompanyBranchFilterBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText etSpeedLimitValue, @NonNull NoDataPanelBinding layNoData, @NonNull ToolbarBinding layToolbar, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbObject, @NonNull RadioGroup rgFilter, @NonNull BaseRecyclerView rvFilter, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.etSpeedLimitValue = etSpeedLimitValue;
    this.layNoData = layNoData;
    this.layToolbar = layToolbar;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbObject = rbObject;
    this.rgFilter = rgFilter;
    this.rvFilter = rvFilter;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyBranchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyBranchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.company_branch_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the children in the order etSpeedLimitValue, layNoData, layToolbar, the three radio
   * buttons, rgFilter, rvFilter, searchView. For example, a missing rbCompany is reported after
   * both nested bindings have already been built.
   */
  @NonNull
  public static CompanyBranchFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etSpeedLimitValue;
      TextInputEditText etSpeedLimitValue = ViewBindings.findChildViewById(rootView, id);
      if (etSpeedLimitValue == null) {
        break missingId;
      }

      id = R.id.layNoData;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // The nested binding is created as soon as its include root is found, before the remaining
      // lookups. Anything thrown by NoDataPanelBinding.bind therefore surfaces before any later ID
      // is checked.
      NoDataPanelBinding binding_layNoData = NoDataPanelBinding.bind(layNoData);

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built in the same way. A failure inside ToolbarBinding.bind
      // propagates directly instead of through the missingId path.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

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

      id = R.id.rgFilter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      // The found view is cast to BaseRecyclerView, so the layout must use that class, or a
      // subclass of it, under this ID.
      BaseRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when all nine children exist. The root cast requires company_branch_filter's
      // root to be a LinearLayout.
      return new CompanyBranchFilterBinding((LinearLayout) rootView, etSpeedLimitValue, binding_layNoData, binding_layToolbar, rbBranch, rbCompany, rbObject, rgFilter, rvFilter, searchView);
    }
    // Turns the ID left in id by the failing lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
