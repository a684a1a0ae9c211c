/*
 * Binds the category_item row: a custom checkbox, a category name text and a plain divider View
 * under a ConstraintLayout root. inflate produces the row, and bind resolves the three children in
 * the order checkbox, name, divider, throwing for the first one not found. So all three fields are
 * non-null on any instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import welratec.trakzee.widget.CustomCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Fields are final and filled once by the private constructor, so a binding stays tied to the row
 * it was built from.
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCheckBox cbWidget;

  @NonNull
  public final AppCompatTextView tvCategoryName;

  /**
   * Declared as a plain View, so no widget-specific methods are available through it without a
   * cast.
   */
  @NonNull
  public final View viewDivider;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomCheckBox cbWidget, @NonNull AppCompatTextView tvCategoryName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.cbWidget = cbWidget;
    this.tvCategoryName = tvCategoryName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflated row as the return value; attaching is handled below.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbWidget;
      CustomCheckBox cbWidget = ViewBindings.findChildViewById(rootView, id);
      if (cbWidget == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new CategoryItemBinding((ConstraintLayout) rootView, cbWidget, tvCategoryName, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
