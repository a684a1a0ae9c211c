/*
 * Binds activity_tpms under a CoordinatorLayout root: a close ImageView, a wheelRecycler
 * RecyclerView, and two included layouts held as nested bindings. bind() looks the four ids up in
 * order; for bottomSheet and emptyLayout it binds the found view with that layout's own binding
 * class at once, before the next lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_tpms that its callers use; every one of them is required.
 */
public final class ActivityTpmsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view; the sheet's child views are reached through it.
   */
  @NonNull
  public final LayTpmsBottomSheetBinding bottomSheet;

  @NonNull
  public final ImageView closeButton;

  /**
   * Also a nested binding, built from the view with id emptyLayout.
   */
  @NonNull
  public final LayNoDataBinding emptyLayout;

  @NonNull
  public final RecyclerView wheelRecycler;

  private ActivityTpmsBinding(@NonNull CoordinatorLayout rootView, @NonNull LayTpmsBottomSheetBinding bottomSheet, @NonNull ImageView closeButton, @NonNull LayNoDataBinding emptyLayout, @NonNull RecyclerView wheelRecycler) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeButton = closeButton;
    this.emptyLayout = emptyLayout;
    this.wheelRecycler = wheelRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tpms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      // The nested bind runs before closeButton is searched, so anything it throws ends this bind
      // before the remaining lookups.
      LayTpmsBottomSheetBinding bottomSheet = LayTpmsBottomSheetBinding.bind(bottomSheetView);

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // Same pattern as bottomSheet: a null check on the included root, then a typed binding for
      // it.
      LayNoDataBinding emptyLayout = LayNoDataBinding.bind(emptyLayoutView);

      id = R.id.wheelRecycler;
      RecyclerView wheelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (wheelRecycler == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; the two nested bindings are stored alongside
      // the plain views.
      return new ActivityTpmsBinding((CoordinatorLayout) rootView, bottomSheet, closeButton, emptyLayout, wheelRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
