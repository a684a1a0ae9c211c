/*
 * Binds an inflated job_filter view tree: bind searches below the root for eight views in a fixed
 * order, passes the two included layouts it finds to NoDataPanelBinding.bind and
 * ToolbarBinding.bind, and stores those bindings next to the other six views and the root. Any
 * absent view stops the search and throws a NullPointerException naming it, so a returned instance
 * has no null fields.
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
 * Holds the views of job_filter.
 */
public final class JobFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built over the included panel, not the panel view itself.
   */
  @NonNull
  public final NoDataPanelBinding noDataLayout;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rbBranch, rbCompany and rbJob are three separate lookups below the root; bind does not check
   * that they sit inside radioGroup.
   */
  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbJob;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private JobFilterBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding noDataLayout, @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbJob, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.radioGroup = radioGroup;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbJob = rbJob;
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
  public static JobFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so adding is left to the addView below, which runs only on request and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.job_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noDataLayout;
      // Found as a plain View and handed whole to NoDataPanelBinding.bind; anything that call
      // throws leaves this method before radioGroup is searched.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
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

      id = R.id.rbJob;
      CustomRadioButton rbJob = ViewBindings.findChildViewById(rootView, id);
      if (rbJob == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The assignment to BaseRecyclerView throws ClassCastException if the view carrying this ID
      // is of another class.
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
      // Last lookup, so the toolbar binding is built only after the seven views before it were
      // found.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Requires a LinearLayout root; another root class throws ClassCastException here.
      return new JobFilterBinding((LinearLayout) rootView, binding_noDataLayout, radioGroup, rbBranch, rbCompany, rbJob, recyclerView, searchView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
