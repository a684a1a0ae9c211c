/*
 * Binds the title and three door text views of the tanker door tooltip layout to final fields
 * under its ConstraintLayout root. An instance is created by inflate followed by bind. bind throws
 * on the first of the four ids it cannot find instead of returning a partial binding.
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

public final class LayTooltipTankerDoorWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The doors are three separate fields rather than a list, so callers address each one by name,
   * and there is no view for a fourth.
   */
  @NonNull
  public final AppCompatTextView tvDoor1;

  @NonNull
  public final AppCompatTextView tvDoor2;

  @NonNull
  public final AppCompatTextView tvDoor3;

  private LayTooltipTankerDoorWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvDoor1, @NonNull AppCompatTextView tvDoor2, @NonNull AppCompatTextView tvDoor3) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDoor1 = tvDoor1;
    this.tvDoor2 = tvDoor2;
    this.tvDoor3 = tvDoor3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipTankerDoorWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipTankerDoorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. When attachToParent is true it is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_tooltip_tanker_door_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipTankerDoorWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title first, then doors one to three, and the block is left at the first miss.
    missingId: {
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDoor1;
      AppCompatTextView tvDoor1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoor1 == null) {
        break missingId;
      }

      id = R.id.tvDoor2;
      AppCompatTextView tvDoor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoor2 == null) {
        break missingId;
      }

      id = R.id.tvDoor3;
      AppCompatTextView tvDoor3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoor3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new LayTooltipTankerDoorWidgetBinding((ConstraintLayout) rootView, tvTitle, tvDoor1, tvDoor2, tvDoor3);
    }
    // Example: a layout without tvDoor3 passes three lookups, breaks with id set to R.id.tvDoor3,
    // and produces a message ending in id/tvDoor3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
