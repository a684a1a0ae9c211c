/*
 * Wraps an inflated filter_dialog8 tree in an object whose final fields point straight at its
 * views: the no-data panel, the toolbar, five radio buttons, their radio group, the list and the
 * search box. Callers either call inflate, which builds the tree and then passes it to bind, or
 * hand an existing tree to bind directly. bind looks up each required view by ID in a fixed order
 * and wraps the two included panels in their own binding types. It throws at the first ID it
 * cannot find, so the constructor runs only once every view has been found.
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
 * Holds the views of filter_dialog8.
 */
public final class FilterDialogBinding8 implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the NoDataPanelBinding built from the view with ID noDataLayout, not that view itself.
   */
  @NonNull
  public final NoDataPanelBinding noDataLayout;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbDataInterval;

  @NonNull
  public final CustomRadioButton rbParameter;

  @NonNull
  public final CustomRadioButton rbVehicle;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final BaseRecyclerView rvFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * Holds the ToolbarBinding built from the view with ID toolbarLayout, not the raw view.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FilterDialogBinding8(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding noDataLayout, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbDataInterval, @NonNull CustomRadioButton rbParameter, @NonNull CustomRadioButton rbVehicle, @NonNull RadioGroup rgFilter, @NonNull BaseRecyclerView rvFilter, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbDataInterval = rbDataInterval;
    this.rbParameter = rbParameter;
    this.rbVehicle = rbVehicle;
    this.rgFilter = rgFilter;
    this.rvFilter = rvFilter;
    this.searchView = searchView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FilterDialogBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build layout params for
    // the root while the tree stays detached. The root is added by hand only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_dialog8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding8 bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a failed lookup the code below the
    // block can name exactly that view.
    int id;
    // Every failed lookup breaks out of this labelled block; the return inside it is reached only
    // when all ten views were found.
    missingId: {
      // The lookup order decides which missing view is reported: if noDataLayout and rbVehicle are
      // both absent, the error names noDataLayout.
      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The panel is wrapped as soon as it is found; the constructor and the field take the
      // wrapper, never the raw view.
      NoDataPanelBinding binding_noDataLayout = NoDataPanelBinding.bind(noDataLayout);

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

      id = R.id.rbParameter;
      CustomRadioButton rbParameter = ViewBindings.findChildViewById(rootView, id);
      if (rbParameter == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
        break missingId;
      }

      id = R.id.rgFilter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      BaseRecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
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

      // The root's type is checked only here, after all lookups, so a missing child is reported
      // before a wrong root type would be.
      return new FilterDialogBinding8((LinearLayout) rootView, binding_noDataLayout, rbBranch, rbCompany, rbDataInterval, rbParameter, rbVehicle, rgFilter, rvFilter, searchView, binding_toolbarLayout);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so a missing rbVehicle is reported under its resource name rather
    // than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
