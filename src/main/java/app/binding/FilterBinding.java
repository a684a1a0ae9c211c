/*
 * Gives callers typed access to the views of the inflated filter layout: a checkbox, a name label,
 * a radio group with two custom radio buttons, a recycler view, a search view, and the included
 * no-data and toolbar panels. Instances come from inflate, which inflates the layout and passes
 * the root to bind, or from bind called directly on a view that is already inflated. bind looks up
 * each required child by id and throws if any is missing. The private constructor is reached only
 * after every lookup has succeeded, so no field of an instance is null. The no-data panel is held
 * under two field names that point to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.welratec.report.detail.widget.CustomRadioButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Holds the views of filter.
 * Several fields name the same view under the different names its callers use: layoutNoData is noDataLayout.
 */
public final class FilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Holds the same NoDataPanelBinding object as noDataLayout, because the constructor assigns both
   * from one argument. A change made through either name shows through the other.
   */
  @NonNull
  public final NoDataPanelBinding layoutNoData;

  @NonNull
  public final TextView name;

  @NonNull
  public final NoDataPanelBinding noDataLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final CustomRadioButton rbDefault;

  @NonNull
  public final CustomRadioButton rbTown;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FilterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView name, @NonNull NoDataPanelBinding noDataLayout, @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbDefault, @NonNull CustomRadioButton rbTown, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.layoutNoData = noDataLayout;
    this.name = name;
    this.noDataLayout = noDataLayout;
    this.radioGroup = radioGroup;
    this.rbDefault = rbDefault;
    this.rbTown = rbTown;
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
  public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout
    // parameters and the addView below does the attaching. When attachToParent is true, parent
    // must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup. When a lookup returns null and breaks out of the
    // labelled block, id names the first missing view in this order.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Wraps the included panel's root in its own binding as soon as it is found, before the
      // remaining lookups run.
      NoDataPanelBinding binding_noDataLayout = NoDataPanelBinding.bind(noDataLayout);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      CustomRadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rbTown;
      CustomRadioButton rbTown = ViewBindings.findChildViewById(rootView, id);
      if (rbTown == null) {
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

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the view
      // passed to bind is not a LinearLayout.
      return new FilterBinding((LinearLayout) rootView, checkBox, name, binding_noDataLayout, radioGroup, rbDefault, rbTown, recyclerView, searchView, binding_toolbarLayout);
    }
    // Turns the failed id into its resource name for the message. For example, with checkBox
    // present and name absent, id is still R.id.name, and the message ends in the package:id/name
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
