/*
 * Binds the lay_tooltip_expense_info layout: a ConstraintLayout root with four required views, one
 * of them a MaterialButton. inflate builds the tree and hands it to bind, which finds each view by
 * id before calling the private constructor. If any view is absent, bind throws a
 * NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

public final class LayTooltipExpenseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvExpenseLabel;

  @NonNull
  public final AppCompatTextView tvExpenseValue;

  @NonNull
  public final MaterialButton btnAddExpense;

  private LayTooltipExpenseInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvExpenseLabel, @NonNull AppCompatTextView tvExpenseValue, @NonNull MaterialButton btnAddExpense) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvExpenseLabel = tvExpenseLabel;
    this.tvExpenseValue = tvExpenseValue;
    this.btnAddExpense = btnAddExpense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipExpenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a detached tree that the caller places
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipExpenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout's own root rather than
    // parent, and that root is what bind expects.
    View root = inflater.inflate(R.layout.lay_tooltip_expense_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipExpenseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      // The lookups run in field order: tvTitle, tvExpenseLabel, tvExpenseValue, btnAddExpense.
      // The first one that returns null decides which id the error reports.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvExpenseLabel;
      AppCompatTextView tvExpenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseLabel == null) {
        break missingId;
      }

      id = R.id.tvExpenseValue;
      AppCompatTextView tvExpenseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseValue == null) {
        break missingId;
      }

      id = R.id.btnAddExpense;
      MaterialButton btnAddExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnAddExpense == null) {
        break missingId;
      }

      return new LayTooltipExpenseInfoBinding((ConstraintLayout) rootView, tvTitle, tvExpenseLabel, tvExpenseValue, btnAddExpense);
    }
    // getResourceName gives the package:type/entry form of the id, such as
    // <package>:id/btnAddExpense.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
