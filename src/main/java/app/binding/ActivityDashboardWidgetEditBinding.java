/*
 * Binds the activity_dashboard_widget_edit layout, exposing only its root. inflate builds the
 * layout and hands the root to bind, which checks it for null and casts it without looking up any
 * child views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class ActivityDashboardWidgetEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDashboardWidgetEditBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardWidgetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardWidgetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard_widget_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardWidgetEditBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check the binding would be built holding a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityDashboardWidgetEditBinding((LinearLayout) rootView);
  }
}
