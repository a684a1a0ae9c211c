/*
 * Binds the status_dialog layout: a LinearLayout root with two included layouts wrapped in their
 * own bindings, a query container, a RadioGroup, a BaseRecyclerView, a SearchView and a
 * CustomRadioButton. bind resolves these seven ids in order, turning the progressLayout and
 * toolbarLayout views into NoDataPanelBinding and ToolbarBinding as it goes, and builds the
 * instance only if all are found. Any missing id ends the lookups with a NullPointerException
 * naming it.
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
 * Holds the views of status_dialog.
 * Several fields name the same view under the different names its callers use: objectRadio is rbObject.
 */
public final class StatusDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Has no constructor parameter of its own; it is filled from the rbObject argument.
   */
  @NonNull
  public final CustomRadioButton objectRadio;

  /**
   * The progressLayout view is exposed through NoDataPanelBinding, not as a bare View.
   */
  @NonNull
  public final NoDataPanelBinding progressLayout;

  @NonNull
  public final View queryContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final CustomRadioButton rbObject;

  /**
   * Argument order differs from field order: objectRadio comes first among the fields but is not a
   * parameter, and rbObject is the last parameter.
   */
  private StatusDialogBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding progressLayout, @NonNull View queryContainer, @NonNull RadioGroup radioGroup, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout, @NonNull CustomRadioButton rbObject) {
    this.rootView = rootView;
    this.objectRadio = rbObject;
    this.progressLayout = progressLayout;
    this.queryContainer = queryContainer;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbarLayout = toolbarLayout;
    this.rbObject = rbObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, before queryContainer is looked up.
      NoDataPanelBinding binding_progressLayout = NoDataPanelBinding.bind(progressLayout);

      id = R.id.queryContainer;
      View queryContainer = ViewBindings.findChildViewById(rootView, id);
      if (queryContainer == null) {
        break missingId;
      }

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

      // rbObject is checked last, so its absence is reported only when the six earlier ids were
      // all found.
      id = R.id.rbObject;
      CustomRadioButton rbObject = ViewBindings.findChildViewById(rootView, id);
      if (rbObject == null) {
        break missingId;
      }

      return new StatusDialogBinding((LinearLayout) rootView, binding_progressLayout, queryContainer, radioGroup, recyclerView, searchView, binding_toolbarLayout, rbObject);
    }
    // Only reached through a break. The name comes from the id set just before the failing lookup,
    // such as id/searchView when the SearchView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
