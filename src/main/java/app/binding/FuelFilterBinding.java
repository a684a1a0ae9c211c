/*
 * Binds the fuel_filter screen: a toolbar and a no-data panel pulled in as nested bindings, a
 * filter radio group with a custom radio button, a recycler view and a search view. Callers get it
 * through either inflate overload, or through bind on an existing root. bind checks each id in
 * order and wraps the two included layouts in their own bindings. It throws, naming the first id
 * that was absent.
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
 * Holds the views of fuel_filter.
 */
public final class FuelFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the view found under layNoData, not that view itself.
   */
  @NonNull
  public final NoDataPanelBinding layNoData;

  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final CustomRadioButton rbFilter;

  @NonNull
  public final RadioGroup rgFilter;

  @NonNull
  public final BaseRecyclerView rvFilter;

  @NonNull
  public final SearchView searchView;

  private FuelFilterBinding(@NonNull LinearLayout rootView, @NonNull NoDataPanelBinding layNoData, @NonNull ToolbarBinding layToolbar, @NonNull CustomRadioButton rbFilter, @NonNull RadioGroup rgFilter, @NonNull BaseRecyclerView rvFilter, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.layNoData = layNoData;
    this.layToolbar = layToolbar;
    this.rbFilter = rbFilter;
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
  public static FuelFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only. Attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fuel_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layNoData;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // The included view is bound as its own binding before the next lookup. Any exception from
      // NoDataPanelBinding.bind leaves this method before layToolbar or later ids are checked.
      NoDataPanelBinding binding_layNoData = NoDataPanelBinding.bind(layNoData);

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Same step for the toolbar; only the resulting binding is passed to the constructor.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.rbFilter;
      CustomRadioButton rbFilter = ViewBindings.findChildViewById(rootView, id);
      if (rbFilter == null) {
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

      // The root is cast to LinearLayout without a check, so another root type throws
      // ClassCastException.
      return new FuelFilterBinding((LinearLayout) rootView, binding_layNoData, binding_layToolbar, rbFilter, rgFilter, rvFilter, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
