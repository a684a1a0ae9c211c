/*
 * Binds tooltip_category, a ConstraintLayout root with an AppCompatTextView for the category name
 * and a RecyclerView for its widgets. inflate creates the tree and hands its root to bind. bind
 * finds the two views by id in order and either returns a binding holding both or throws a
 * NullPointerException naming the first missing id. The binding stores only view references and
 * does not configure the RecyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class TooltipCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView categoryName;

  @NonNull
  public final RecyclerView widgetList;

  private TooltipCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView categoryName, @NonNull RecyclerView widgetList) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the category root for bind; addView then attaches it
    // only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.tooltip_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipCategoryBinding bind(@NonNull View rootView) {
    int id;
    // categoryName is searched first, so if both views are absent the message names categoryName
    // and widgetList is never looked up.
    missingId: {
      id = R.id.categoryName;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.widgetList;
      RecyclerView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TooltipCategoryBinding((ConstraintLayout) rootView, categoryName, widgetList);
    }
    // Turns the failing id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
