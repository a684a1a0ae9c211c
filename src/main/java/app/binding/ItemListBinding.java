/*
 * Wraps the item_list layout, whose LinearLayout root holds an included toolbar, a
 * BaseRecyclerView and a SearchView. The toolbar is exposed as its own ToolbarBinding built from
 * the included view, so its inner views are reached through layoutToolbar rather than through this
 * class. inflate and bind both end in the same checked lookup, which returns a complete holder or
 * throws naming the first id it could not find.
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
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Holds the views of item_list.
 */
public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final BaseRecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  private ItemListBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar, @NonNull BaseRecyclerView recyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the inflated LinearLayout; parent only
    // supplies layout parameters, and attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      // Kept as a plain View because it is only handed on to ToolbarBinding.bind, which builds the
      // nested holder before recyclerView and searchView are checked, so toolbar problems surface
      // first.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all three ids were found.
      return new ItemListBinding((LinearLayout) rootView, binding_layoutToolbar, recyclerView, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
