/*
 * Binds the alert_filter layout under a LinearLayout root: a toolbar, a search field, a radio
 * group with four custom radio buttons, a list and an empty-state panel. inflate builds the tree
 * and calls bind, which resolves the views in a fixed order and throws at the first missing one.
 * Two of the children are included layouts, which bind wraps in their own binding classes, so
 * emptyState and toolbarLayout expose those bindings rather than plain views.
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
 * Holds the views of alert_filter.
 */
public final class AlertFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the included empty-state view, not the view itself.
   */
  @NonNull
  public final NoDataPanelBinding emptyState;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbObject;

  @NonNull
  public final CustomRadioButton rbType;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private AlertFilterBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding emptyState, @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbObject, @NonNull CustomRadioButton rbType, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.radioGroup = radioGroup;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbObject = rbObject;
    this.rbType = rbType;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching there would make inflate return
    // the parent, and bind would look for these ids under it instead of under the new root.
    View root = inflater.inflate(R.layout.alert_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found, before any later id is looked up.
      NoDataPanelBinding binding_emptyState = NoDataPanelBinding.bind(emptyState);

      // From here on, a break reports whichever of radioGroup, rbBranch, rbCompany, rbObject,
      // rbType, recyclerView, searchView or toolbarLayout is missing first, in that order.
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

      id = R.id.rbObject;
      CustomRadioButton rbObject = ViewBindings.findChildViewById(rootView, id);
      if (rbObject == null) {
        break missingId;
      }

      id = R.id.rbType;
      CustomRadioButton rbType = ViewBindings.findChildViewById(rootView, id);
      if (rbType == null) {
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
      // Like emptyState, the toolbar include is exposed through its binding class rather than as a
      // raw View.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast to LinearLayout, so the layout's top-level element has to be one.
      return new AlertFilterBinding((LinearLayout) rootView, binding_emptyState, radioGroup, rbBranch, rbCompany, rbObject, rbType, recyclerView, searchView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every lookup failure ends here as a NullPointerException naming the resource. For example,
    // when only the search field is absent, the message names <package>:id/searchView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
