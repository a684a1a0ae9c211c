/*
 * Gives callers typed access to the views of the inflated filter_dialog4 layout: a QR-scan button,
 * a recycler view, a search view and a toolbar panel. inflate inflates the layout and passes its
 * root to bind. bind looks up each required child in a fixed order and throws on the first one
 * missing. The toolbar binding is exposed under two field names that point to one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Holds the views of filter_dialog4.
 * Several fields name the same view under the different names its callers use: layToolbar is toolbarLayout.
 */
public final class FilterDialogBinding4 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnQrScan;

  /**
   * Holds the same ToolbarBinding object as toolbarLayout, because the constructor assigns both
   * from one parameter.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FilterDialogBinding4(@NonNull LinearLayout rootView, @NonNull MaterialButton btnQrScan, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.btnQrScan = btnQrScan;
    this.layToolbar = toolbarLayout;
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
  public static FilterDialogBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the explicit addView while parent still supplies layout
    // parameters. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.filter_dialog4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding4 bind(@NonNull View rootView) {
    // Set before each lookup. If btnQrScan is absent, the loop breaks at once with id equal to
    // R.id.btnQrScan.
    int id;
    missingId: {
      id = R.id.btnQrScan;
      MaterialButton btnQrScan = ViewBindings.findChildViewById(rootView, id);
      if (btnQrScan == null) {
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
      // The toolbar include is found by its own id and wrapped in its own binding.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all lookups succeeded. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FilterDialogBinding4((LinearLayout) rootView, btnQrScan, recyclerView, searchView, binding_toolbarLayout);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
