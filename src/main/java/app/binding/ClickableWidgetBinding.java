/*
 * Binds the clickable_widget layout, a ConstraintLayout row with a label, a value, an arrow image
 * and a divider. inflate creates the row and optionally attaches it, and bind finds the four
 * children by ID. bind returns a binding only when all four are present and otherwise throws,
 * naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class ClickableWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvValue;

  /**
   * A plain View, found and cast only as View, so any view class under this ID satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ClickableWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivArrow, @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvValue, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout_ attributes are not applied until the
   * caller provides LayoutParams.
   */
  @NonNull
  public static ClickableWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickableWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes LayoutParams. The row is attached by addView
    // below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.clickable_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickableWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivArrow, tvLabel, tvValue, viewDivider, and each failure breaks out
    // with id set. For example, a missing tvValue leaves viewDivider unsearched and reports
    // tvValue.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // All four children were found, and the cast requires the passed root to be a
      // ConstraintLayout.
      return new ClickableWidgetBinding((ConstraintLayout) rootView, ivArrow, tvLabel, tvValue, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
