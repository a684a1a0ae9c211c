/*
 * Binds the payment filter screen: an app bar, a frame container, a search view, a radio group
 * with four role buttons, a recycler list, and two nested bindings for the toolbar and the no-data
 * panel. inflate builds the tree from R.layout.filter_fragment_payment and hands it to bind. bind
 * resolves each part in a fixed order, throws on the first absent id, and otherwise builds the
 * holder. Several views are exposed twice, under a second set of field names that hold the same
 * references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.appbar.AppBarLayout;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

public final class PaymentFilterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout5;

  @NonNull
  public final FrameLayout fContainer;

  /**
   * This is the root LinearLayout itself rather than a child, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout fragmentContainer;

  /**
   * A nested binding built on the no-data panel view, giving access to that panel's own children.
   */
  @NonNull
  public final NoDataPanelBinding panelNoData;

  @NonNull
  public final CustomRadioButton rbAdmin;

  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbInvoiceFor;

  @NonNull
  public final CustomRadioButton rbReseller;

  @NonNull
  public final BaseRecyclerView recyclerFilter;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final SearchView searchView;

  /**
   * A nested binding whose root is the toolbar view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /** The same views under the names FilterDialog3 uses. */
  @NonNull
  public final CustomRadioButton adminRadio;

  /**
   * Like adminRadio, each of these fields is set from the same constructor argument as an earlier
   * field, so both names refer to one view.
   */
  @NonNull
  public final CustomRadioButton resellerRadio;

  @NonNull
  public final CustomRadioButton companyRadio;

  @NonNull
  public final CustomRadioButton invoiceForRadio;

  @NonNull
  public final BaseRecyclerView filterRecycler;

  @NonNull
  public final RadioGroup filterGroup;

  @NonNull
  public final NoDataPanelBinding noDataPanel;

  /**
   * Receives only the thirteen distinct parts; the seven alias fields are filled from these same
   * arguments, so no extra lookup is needed.
   */
  private PaymentFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout5, @NonNull FrameLayout fContainer,
      @NonNull LinearLayout fragmentContainer, @NonNull NoDataPanelBinding panelNoData,
      @NonNull CustomRadioButton rbAdmin, @NonNull CustomRadioButton rbCompany,
      @NonNull CustomRadioButton rbInvoiceFor, @NonNull CustomRadioButton rbReseller,
      @NonNull BaseRecyclerView recyclerFilter, @NonNull RadioGroup rgGrpFilter,
      @NonNull SearchView searchView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appBarLayout5 = appBarLayout5;
    this.fContainer = fContainer;
    this.fragmentContainer = fragmentContainer;
    this.panelNoData = panelNoData;
    this.rbAdmin = rbAdmin;
    this.rbCompany = rbCompany;
    this.rbInvoiceFor = rbInvoiceFor;
    this.rbReseller = rbReseller;
    this.recyclerFilter = recyclerFilter;
    this.rgGrpFilter = rgGrpFilter;
    this.searchView = searchView;
    this.toolbar = toolbar;
    // The alias assignments copy references, not views, so a listener or a visibility change set
    // through either name acts on the same widget.
    this.adminRadio = rbAdmin;
    this.resellerRadio = rbReseller;
    this.companyRadio = rbCompany;
    this.invoiceForRadio = rbInvoiceFor;
    this.filterRecycler = recyclerFilter;
    this.filterGroup = rgGrpFilter;
    this.noDataPanel = panelNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params while attach stays false; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.filter_fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFilterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id at the id just tried and skips to the throw; for example, if
    // f_container is absent, the message names it and panel_no_data is never searched.
    missingId: {
      id = R.id.appBarLayout5;
      AppBarLayout appBarLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout5 == null) {
        break missingId;
      }

      id = R.id.f_container;
      FrameLayout fContainer = ViewBindings.findChildViewById(rootView, id);
      if (fContainer == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is used, so this step can't report a missing id,
      // but a root that isn't a LinearLayout throws ClassCastException once appBarLayout5 and
      // f_container have been found.
      LinearLayout fragmentContainer = (LinearLayout) rootView;

      id = R.id.panel_no_data;
      View panelNoData = ViewBindings.findChildViewById(rootView, id);
      if (panelNoData == null) {
        break missingId;
      }
      // Runs right after the panel view is found and before the radio buttons are checked, handing
      // the panel view to the nested binding as its root.
      NoDataPanelBinding binding_panelNoData = NoDataPanelBinding.bind(panelNoData);

      id = R.id.rbAdmin;
      CustomRadioButton rbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rbAdmin == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbInvoiceFor;
      CustomRadioButton rbInvoiceFor = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceFor == null) {
        break missingId;
      }

      id = R.id.rbReseller;
      CustomRadioButton rbReseller = ViewBindings.findChildViewById(rootView, id);
      if (rbReseller == null) {
        break missingId;
      }

      id = R.id.recyclerFilter;
      BaseRecyclerView recyclerFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilter == null) {
        break missingId;
      }

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Last step before construction; the toolbar view becomes the root of its own binding.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new PaymentFilterFragmentBinding((LinearLayout) rootView, appBarLayout5, fContainer,
          fragmentContainer, binding_panelNoData, rbAdmin, rbCompany, rbInvoiceFor, rbReseller,
          recyclerFilter, rgGrpFilter, searchView, binding_toolbar);
    }
    // getResourceName maps the numeric id back to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
