/*
 * Binds activity_job_share_history, a ConstraintLayout root holding a TextView shown as the empty
 * view, an included date-filter panel and a RecyclerView. inflate creates the tree and calls bind.
 * bind looks up the three ids in order, builds the nested filter binding from the panel's root
 * view and then creates the holder. The first id it cannot find ends the process with an
 * exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of activity_job_share_history that its callers use; every one of them is required.
 */
public final class ActivityJobShareHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  /**
   * Holds the binding of the included date-filter layout, so its inner views are reached through
   * this object rather than through separate fields here.
   */
  @NonNull
  public final LayJobDateFilterBinding panelDateFilter;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityJobShareHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyView, @NonNull LayJobDateFilterBinding panelDateFilter, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.panelDateFilter = panelDateFilter;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is present; attaching it is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_share_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobShareHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.panelDateFilter;
      // The included layout's root is found as a plain View because only
      // LayJobDateFilterBinding.bind knows its type and children.
      View panelDateFilterView = ViewBindings.findChildViewById(rootView, id);
      if (panelDateFilterView == null) {
        break missingId;
      }
      // Any checks on the panel's own children run here, before recyclerView is looked up.
      LayJobDateFilterBinding panelDateFilter = LayJobDateFilterBinding.bind(panelDateFilterView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityJobShareHistoryBinding((ConstraintLayout) rootView, emptyView, panelDateFilter, recyclerView);
    }
    // Example: if panelDateFilter is absent, id is still R.id.panelDateFilter, and its full name
    // ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
