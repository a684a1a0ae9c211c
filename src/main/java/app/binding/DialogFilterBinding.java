/*
 * Gives typed access to the views of the dialog_filter layout: a search box, a radio group of
 * branch, company, driver, job and service buttons, a list, an empty-state panel and a toolbar.
 * inflate creates the layout and passes its root to bind. bind finds ten children by id, wraps the
 * two included layouts in their own bindings and passes eleven objects to the private constructor.
 * The constructor copies several of them into more than one public field. If any lookup fails,
 * bind throws instead of returning a binding.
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
 * Holds the views of dialog_filter.
 * Several fields name the same view under the different names its callers use: fRbBranch is rbBranch, fRbCompany is rbCompany, fRbJob is rbJob, fRecyclerView is recyclerView, loadingLayout is emptyView, toolbar is toolbarLayout.
 */
public final class DialogFilterBinding implements ViewBinding {
  /**
   * Layout root; bind casts the passed view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoDataPanelBinding emptyView;

  @NonNull
  public final CustomRadioButton fRbBranch;

  @NonNull
  public final CustomRadioButton fRbCompany;

  @NonNull
  public final CustomRadioButton fRbJob;

  /**
   * Unlike the other f-prefixed fields, this is its own view, found under its own id rather than
   * copied from an rb field.
   */
  @NonNull
  public final CustomRadioButton fRbService;

  @NonNull
  public final BaseRecyclerView fRecyclerView;

  @NonNull
  public final NoDataPanelBinding loadingLayout;

  @NonNull
  public final RadioGroup radioGroup;

  /** The radio group under the name JobFilterDialog uses. */
  @NonNull
  public final RadioGroup FilterTypeRadioGroup;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbDriver;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final CustomRadioButton rbJob;

  /**
   * Each argument goes into one or two fields. Paired fields hold the same reference, so a
   * listener, check state or visibility set through one name is seen through the other.
   */
  private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding emptyView, @NonNull CustomRadioButton fRbService, @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbDriver, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout, @NonNull CustomRadioButton rbJob) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fRbBranch = rbBranch;
    this.fRbCompany = rbCompany;
    this.fRbJob = rbJob;
    this.fRbService = fRbService;
    this.fRecyclerView = recyclerView;
    // loadingLayout gets the same NoDataPanelBinding object as emptyView, so anything done through
    // loadingLayout acts on the emptyView panel.
    this.loadingLayout = emptyView;
    this.radioGroup = radioGroup;
    // FilterTypeRadioGroup and radioGroup are one RadioGroup object.
    this.FilterTypeRadioGroup = radioGroup;
    this.rbBranch = rbBranch;
    this.rbCompany = rbCompany;
    this.rbDriver = rbDriver;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    // toolbar and toolbarLayout are one ToolbarBinding object.
    this.toolbar = toolbarLayout;
    this.toolbarLayout = toolbarLayout;
    this.rbJob = rbJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. Attaching is
    // then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this names the view that was not
    // found.
    int id;
    // Ten lookups run in the order below, and the first null result jumps to the exception after
    // the block.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The empty-state panel is wrapped in its own binding right after it is found; emptyView and
      // loadingLayout later receive this one object.
      NoDataPanelBinding binding_emptyView = NoDataPanelBinding.bind(emptyView);

      id = R.id.fRbService;
      CustomRadioButton fRbService = ViewBindings.findChildViewById(rootView, id);
      if (fRbService == null) {
        break missingId;
      }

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

      id = R.id.rbDriver;
      CustomRadioButton rbDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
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

      // rbJob is looked up last, after the toolbar include, so when both toolbarLayout and rbJob
      // are missing the message names toolbarLayout.
      id = R.id.rbJob;
      CustomRadioButton rbJob = ViewBindings.findChildViewById(rootView, id);
      if (rbJob == null) {
        break missingId;
      }

      // The argument order follows the constructor, not the lookup order: rbJob is found last but
      // also passed last, and fRbService is passed second.
      return new DialogFilterBinding((LinearLayout) rootView, binding_emptyView, fRbService, radioGroup, rbBranch, rbCompany, rbDriver, recyclerView, searchView, binding_toolbarLayout, rbJob);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
