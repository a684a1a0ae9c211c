/*
 * Binds the two RecyclerViews of fragment_dashboard_arrangement_widget, rvArrangedWidgets and
 * rvWidgetOptions, under a ConstraintLayout root. inflate builds the tree, and bind finds both by
 * id, throwing with the resource name of the first one missing.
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

public final class FragmentDashboardArrangementWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArrangedWidgets;

  @NonNull
  public final RecyclerView rvWidgetOptions;

  /**
   * Private, so bind is the only way in. Both parameters are RecyclerView, so swapping them would
   * compile yet bind each field to the other list.
   */
  private FragmentDashboardArrangementWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvArrangedWidgets, @NonNull RecyclerView rvWidgetOptions) {
    this.rootView = rootView;
    this.rvArrangedWidgets = rvArrangedWidgets;
    this.rvWidgetOptions = rvWidgetOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardArrangementWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardArrangementWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboard_arrangement_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardArrangementWidgetBinding bind(@NonNull View rootView) {
    int id;
    // If rvArrangedWidgets is missing, the block exits at once and rvWidgetOptions is never
    // searched.
    missingId: {
      id = R.id.rvArrangedWidgets;
      RecyclerView rvArrangedWidgets = ViewBindings.findChildViewById(rootView, id);
      if (rvArrangedWidgets == null) {
        break missingId;
      }

      id = R.id.rvWidgetOptions;
      RecyclerView rvWidgetOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgetOptions == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentDashboardArrangementWidgetBinding((ConstraintLayout) rootView, rvArrangedWidgets, rvWidgetOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
