/*
 * Turns the expense_detail_summary tree into a typed holder. inflate builds the tree, and bind
 * looks up the two child ids in order, constructing the holder only when both are found. If one is
 * absent, bind throws a NullPointerException naming the first missing id, so a holder never exists
 * with a null reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of expense_detail_summary (the expense detail's total) that its callers use; every one of them is required.
 */
public final class ExpenseDetailSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView p;

  @NonNull
  public final View n;

  private ExpenseDetailSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView p, @NonNull View n) {
    this.rootView = rootView;
    this.p = p;
    this.n = n;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; the root is added to parent only when attachToParent is
   * true. A null parent with a true flag therefore fails in parent.addView.
   */
  @NonNull
  public static ExpenseDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expense_detail_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseDetailSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the code after this labelled block can report which view was
    // missing.
    missingId: {
      id = R.id.p;
      TextView p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.n;
      View n = ViewBindings.findChildViewById(rootView, id);
      if (n == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new ExpenseDetailSummaryBinding((ConstraintLayout) rootView, p, n);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
