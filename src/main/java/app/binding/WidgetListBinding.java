/*
 * Gives typed references to the two RecyclerViews in the widget_list layout, rvWidgets and
 * widgetList, both required. inflate builds the layout, optionally adds it to the parent, and
 * passes its root to bind, which throws naming the first of the two ids it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class WidgetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvWidgets;

  @NonNull
  public final RecyclerView widgetList;

  private WidgetListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvWidgets, @NonNull RecyclerView widgetList) {
    this.rootView = rootView;
    this.rvWidgets = rvWidgets;
    this.widgetList = widgetList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, which bind needs even when a parent is given.
    View root = inflater.inflate(R.layout.widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetListBinding bind(@NonNull View rootView) {
    int id;
    // rvWidgets is checked first, so if both are missing only its id is reported.
    missingId: {
      id = R.id.rvWidgets;
      RecyclerView rvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgets == null) {
        break missingId;
      }

      id = R.id.widgetList;
      RecyclerView widgetList = ViewBindings.findChildViewById(rootView, id);
      if (widgetList == null) {
        break missingId;
      }

      // Needs widget_list's root to be a ConstraintLayout for this cast.
      return new WidgetListBinding((ConstraintLayout) rootView, rvWidgets, widgetList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
