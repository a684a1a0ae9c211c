/*
 * Binds widget_arrange_item, a ConstraintLayout holding one name view of the custom
 * DashboardLabelTextView type. inflate produces the view and bind looks up the single id, throwing
 * NullPointerException with its resource name if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import welratec.trakzee.widget.DashboardLabelTextView;

public final class WidgetArrangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById is generic, so the cast to this type happens on assignment in bind; a view
   * of another class under this id throws ClassCastException there.
   */
  @NonNull
  public final DashboardLabelTextView tvWidgetName;

  private WidgetArrangeItemBinding(@NonNull ConstraintLayout rootView, @NonNull DashboardLabelTextView tvWidgetName) {
    this.rootView = rootView;
    this.tvWidgetName = tvWidgetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetArrangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetArrangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the item root, not the parent, is returned and bound; parent may be
    // null only without attaching.
    View root = inflater.inflate(R.layout.widget_arrange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetArrangeItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always means tvWidgetName was missing.
    missingId: {
      id = R.id.tvWidgetName;
      DashboardLabelTextView tvWidgetName = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root class throws
      // ClassCastException.
      return new WidgetArrangeItemBinding((ConstraintLayout) rootView, tvWidgetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
