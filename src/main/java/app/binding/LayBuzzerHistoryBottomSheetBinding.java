/*
 * Gives typed access to the empty-state text, the history RecyclerView and the panel of
 * lay_buzzer_history_bottom_sheet. inflate builds the tree and calls bind. bind searches for two
 * children, reuses the root for the third field, and throws a NullPointerException naming the
 * first missing id. Callers usually switch between the empty text and the list, but that logic
 * lives outside this binding.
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
 * Holds the views of lay_buzzer_history_bottom_sheet that its callers use; every one of them is required.
 */
public final class LayBuzzerHistoryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView historyEmptyText;

  @NonNull
  public final RecyclerView historyRecycler;

  /**
   * This is the same object as rootView, not a separate child. Changes made through it, such as
   * visibility, act on the whole sheet.
   */
  @NonNull
  public final ConstraintLayout panelHistory;

  private LayBuzzerHistoryBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView historyEmptyText, @NonNull RecyclerView historyRecycler, @NonNull ConstraintLayout panelHistory) {
    this.rootView = rootView;
    this.historyEmptyText = historyEmptyText;
    this.historyRecycler = historyRecycler;
    this.panelHistory = panelHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayBuzzerHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayBuzzerHistoryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToParent false returns the layout root rather than the parent, which bind
    // requires. Attaching happens on the next lines.
    View root = inflater.inflate(R.layout.lay_buzzer_history_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayBuzzerHistoryBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById looks only among the root's descendants. The first failed lookup breaks
      // out with id still set to that view's id.
      id = R.id.historyEmptyText;
      TextView historyEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (historyEmptyText == null) {
        break missingId;
      }

      id = R.id.historyRecycler;
      RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (historyRecycler == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fills both rootView and panelHistory, so no lookup is
      // made for the panel. A root of another class throws ClassCastException here.
      return new LayBuzzerHistoryBottomSheetBinding((ConstraintLayout) rootView, historyEmptyText, historyRecycler, (ConstraintLayout) rootView);
    }
    // Only reached through a break. For example, if historyRecycler is absent, id is
    // R.id.historyRecycler and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
