/*
 * Turns the fragment_dashboard_widget_edit layout into an object holding its root, a button and a
 * RecyclerView of widgets. The inflate overloads inflate the layout detached, add it to parent on
 * request, and hand the root to bind. bind fetches both views by ID and throws, naming the first
 * absent one.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentDashboardWidgetEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnArrangeWidget;

  @NonNull
  public final RecyclerView rvWidgets;

  private FragmentDashboardWidgetEditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnArrangeWidget, @NonNull RecyclerView rvWidgets) {
    this.rootView = rootView;
    this.btnArrangeWidget = btnArrangeWidget;
    this.rvWidgets = rvWidgets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent; the later
    // addView attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardWidgetEditBinding bind(@NonNull View rootView) {
    int id;
    // The button is looked up before the list, so a layout missing both reports btnArrangeWidget.
    missingId: {
      id = R.id.btnArrangeWidget;
      MaterialButton btnArrangeWidget = ViewBindings.findChildViewById(rootView, id);
      if (btnArrangeWidget == null) {
        break missingId;
      }

      id = R.id.rvWidgets;
      RecyclerView rvWidgets = ViewBindings.findChildViewById(rootView, id);
      if (rvWidgets == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new FragmentDashboardWidgetEditBinding((ConstraintLayout) rootView, btnArrangeWidget, rvWidgets);
    }
    // Reached only through a break, when id names a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
