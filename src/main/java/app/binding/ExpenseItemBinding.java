/*
 * Binds the lay_expense_item layout into a holder of its name and value text views, icon and
 * divider. Both inflate overloads funnel into bind, which checks the ids in field order and throws
 * a NullPointerException naming the first absent one. Callers therefore get either every view or
 * an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_expense_item (one cost line of an expense card) that its callers use; every one of them is required.
 */
public final class ExpenseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View viewDivider;

  private ExpenseItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName, @NonNull TextView tvValue, @NonNull ImageView ivIcon, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.ivIcon = ivIcon;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached, with no layout params generated from a
   * parent.
   */
  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because the root is added by an explicit
   * parent.addView call after inflation.
   */
  @NonNull
  public static ExpenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lay_expense_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Example: if viewDivider is absent, the name, value and icon lookups succeed and id ends as
      // R.id.viewDivider. The exception message then names that id's resource.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout for this cast.
      return new ExpenseItemBinding((ConstraintLayout) rootView, tvName, tvValue, ivIcon, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
