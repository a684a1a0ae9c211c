/*
 * Binds the status_filter layout, a LinearLayout root with two included layouts, four
 * CustomRadioButtons, a RadioGroup, a BaseRecyclerView, a divider View and a SearchView. inflate
 * creates the tree, and bind resolves the ten ids in a fixed order. bind wraps the layNoData and
 * layToolbar views in NoDataPanelBinding and ToolbarBinding, and only then builds the instance.
 * The first id not found stops the lookups and is reported in a NullPointerException.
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
 * Holds the views of status_filter.
 */
public final class StatusFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataPanelBinding layNoData;

  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * The four radio buttons are separate fields found independently of rgFilter; bind does not
   * check that they sit inside that group.
   */
  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbDefault;

  @NonNull
  public final CustomRadioButton rbObject;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgFilter;

  /**
   * Only a plain View is required here, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View searchDivider;

  @NonNull
  public final SearchView searchView;

  private StatusFilterBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding layNoData, @NonNull ToolbarBinding layToolbar, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbDefault, @NonNull CustomRadioButton rbObject, @NonNull BaseRecyclerView recyclerView, @NonNull RadioGroup rgFilter, @NonNull View searchDivider, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.layNoData = layNoData;
    this.layToolbar = layToolbar;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbDefault = rbDefault;
    this.rbObject = rbObject;
    this.recyclerView = recyclerView;
    this.rgFilter = rgFilter;
    this.searchDivider = searchDivider;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. A true attachToParent adds the view below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.status_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layNoData;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so the included no-data layout is bound
      // before the toolbar is looked up.
      NoDataPanelBinding binding_layNoData = NoDataPanelBinding.bind(layNoData);

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      // Example of ordering: a layout missing both rbBranch and searchView breaks here with id =
      // R.id.rbBranch, so only rbBranch is named in the message.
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

      id = R.id.rbDefault;
      CustomRadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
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

      id = R.id.rgFilter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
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

      // All ten lookups succeeded. The root is cast to LinearLayout without a check, so another
      // root type throws ClassCastException.
      return new StatusFilterBinding((LinearLayout) rootView, binding_layNoData, binding_layToolbar, rbBranch, rbCompany, rbDefault, rbObject, recyclerView, rgFilter, searchDivider, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
