/*
 * Wraps a lay_history_bottom_sheet view tree in final fields: the root ConstraintLayout, plus a
 * RecyclerView and a TextView found beneath it. bind looks up the RecyclerView and then the
 * TextView. The panelHistory field is the root itself rather than a child, and both inflate
 * overloads pass their inflated root to bind.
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
 * Holds the views of lay_history_bottom_sheet that its callers use; every one of them is required.
 */
public final class LayHistoryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView and getRoot, since bind fills both from the one cast. No
   * lookup guards it, so it can never cause the missing-view error.
   */
  @NonNull
  public final ConstraintLayout panelHistory;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvNoData;

  private LayHistoryBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout panelHistory, @NonNull RecyclerView rvHistory, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.panelHistory = panelHistory;
    this.rvHistory = rvHistory;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind. A parent, if given, only
    // sets the root's layout params, and the attaching step below needs it to be non-null.
    View root = inflater.inflate(R.layout.lay_history_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayHistoryBottomSheetBinding bind(@NonNull View rootView) {
    // Names the first missing view; if rvHistory is absent, the tvNoData lookup never runs.
    int id;
    missingId: {
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Both casts act on the same view, and either one throws a ClassCastException if that view
      // is not a ConstraintLayout.
      return new LayHistoryBottomSheetBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, rvHistory, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
