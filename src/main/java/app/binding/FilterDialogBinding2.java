/*
 * Gives callers typed access to the views of the inflated filter_dialog2 layout: an add button, a
 * plain RecyclerView, a search view and a toolbar panel. Unlike the other filter bindings, its
 * root is a ConstraintLayout and it has no radio group or no-data panel. inflate inflates the
 * layout and passes its root to bind. bind checks each id in order and throws on the first one it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of filter_dialog2 that its callers use; every one of them is required.
 */
public final class FilterDialogBinding2 implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FilterDialogBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addButton, @NonNull RecyclerView recyclerView, @NonNull SearchView searchView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that parent only supplies layout parameters, and attachment happens through
    // addView. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.filter_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding2 bind(@NonNull View rootView) {
    // Set before each lookup. If recyclerView is the first one missing, id is R.id.recyclerView
    // when the break leaves the block.
    int id;
    missingId: {
      id = R.id.addButton;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The raw include root and its binding use separate local names, so toolbarLayout here is
      // already the wrapped binding passed to the constructor.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FilterDialogBinding2((ConstraintLayout) rootView, addButton, recyclerView, searchView, toolbarLayout);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
