/*
 * Gives typed access to the views of the dialog_driver_filter layout: a search box, a radio group
 * holding one default button, a list, an empty-state panel and a toolbar. inflate creates the
 * layout and calls bind on its root. bind finds six children by id, wraps the two included layouts
 * in their own bindings and builds the instance. A missing child makes bind throw, so a returned
 * binding has no unset field.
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
 * Holds the views of dialog_driver_filter.
 */
public final class DialogDriverFilterBinding implements ViewBinding {
  /**
   * The layout root; bind casts it to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only radio button this binding exposes; any others in radioGroup are not bound.
   */
  @NonNull
  public final CustomRadioButton defaultRadio;

  @NonNull
  public final NoDataPanelBinding emptyLayout;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so every instance comes from bind with views it has already found.
   */
  private DialogDriverFilterBinding(@NonNull LinearLayout rootView, @NonNull CustomRadioButton defaultRadio, @NonNull NoDataPanelBinding emptyLayout, @NonNull RadioGroup radioGroup, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.defaultRadio = defaultRadio;
    this.emptyLayout = emptyLayout;
    this.radioGroup = radioGroup;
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
  public static DialogDriverFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, not the parent; the root is
    // added by hand afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_driver_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it names the missing view.
    int id;
    // Lookups run in the order below, and the first null result breaks to the exception, so only
    // the first missing view is reported. For example, with emptyLayout and searchView both
    // absent, the message names emptyLayout.
    missingId: {
      id = R.id.defaultRadio;
      CustomRadioButton defaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadio == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The empty-state view is wrapped in a NoDataPanelBinding before the next lookup runs.
      NoDataPanelBinding binding_emptyLayout = NoDataPanelBinding.bind(emptyLayout);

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

      return new DialogDriverFilterBinding((LinearLayout) rootView, defaultRadio, binding_emptyLayout, radioGroup, recyclerView, searchView, binding_toolbarLayout);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
