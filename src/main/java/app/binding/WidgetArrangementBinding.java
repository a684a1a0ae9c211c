/*
 * Binds widget_arrangement, a ConstraintLayout with a single text view named widgetName. Both
 * inflate overloads pass the new root to bind, which finds that one id and throws
 * NullPointerException naming it if it is absent.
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

public final class WidgetArrangementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up only among the root's descendants, so the root view itself cannot serve as this
   * field even if it carries the id.
   */
  @NonNull
  public final AppCompatTextView widgetName;

  private WidgetArrangementBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView widgetName) {
    this.rootView = rootView;
    this.widgetName = widgetName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetArrangementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root that bind expects; parent only
    // sets the LayoutParams type.
    View root = inflater.inflate(R.layout.widget_arrangement, parent, false);
    // Attaching happens here instead of inside inflate; a true flag with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetArrangementBinding bind(@NonNull View rootView) {
    int id;
    // The block holds one lookup, so the id reported after a break is always widgetName's.
    missingId: {
      id = R.id.widgetName;
      AppCompatTextView widgetName = ViewBindings.findChildViewById(rootView, id);
      if (widgetName == null) {
        break missingId;
      }

      // Reached only when widgetName was found; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WidgetArrangementBinding((ConstraintLayout) rootView, widgetName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
