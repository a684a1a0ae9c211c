/*
 * Wraps an inflated lay_tooltip_work_efficiency view tree and exposes its two text views and its
 * progress bar as final fields. Both inflate overloads end in bind, which looks up each required
 * child by id. bind either builds the instance or throws, naming the first id it could not find.
 * Every reference is set once in the private constructor, so a binding stays tied to the one tree
 * it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class LayTooltipWorkEfficiencyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvEfficiency;

  @NonNull
  public final AppCompatTextView tvEfficiencyUnit;

  @NonNull
  public final ProgressBar progressEfficiency;

  private LayTooltipWorkEfficiencyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvEfficiency, @NonNull AppCompatTextView tvEfficiencyUnit, @NonNull ProgressBar progressEfficiency) {
    this.rootView = rootView;
    this.tvEfficiency = tvEfficiency;
    this.tvEfficiencyUnit = tvEfficiencyUnit;
    this.progressEfficiency = progressEfficiency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipWorkEfficiencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipWorkEfficiencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout's own root rather than parent,
    // while a non-null parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.lay_tooltip_work_efficiency, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipWorkEfficiencyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path; id is assigned
    // before every lookup so that after a break it holds the missing view's id.
    missingId: {
      id = R.id.tvEfficiency;
      AppCompatTextView tvEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvEfficiency == null) {
        break missingId;
      }

      id = R.id.tvEfficiencyUnit;
      AppCompatTextView tvEfficiencyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEfficiencyUnit == null) {
        break missingId;
      }

      id = R.id.progressEfficiency;
      ProgressBar progressEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (progressEfficiency == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new LayTooltipWorkEfficiencyBinding((ConstraintLayout) rootView, tvEfficiency, tvEfficiencyUnit, progressEfficiency);
    }
    // Example: if tvEfficiency is found but tvEfficiencyUnit is not, id still holds
    // R.id.tvEfficiencyUnit, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
