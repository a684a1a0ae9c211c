/*
 * Exposes six text views under the ConstraintLayout root of the speed info tooltip layout: a
 * label, value and unit for a Max row, and the same three for an Average row. inflate builds the
 * tree and delegates to bind. bind searches the root's subtree for each id in field order and
 * returns an instance only when all six are present; otherwise it throws, naming the first id it
 * could not find.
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

public final class LayTooltipSpeedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvMaxLabel;

  @NonNull
  public final AppCompatTextView tvMaxValue;

  @NonNull
  public final AppCompatTextView tvMaxUnit;

  @NonNull
  public final AppCompatTextView tvAverageLabel;

  @NonNull
  public final AppCompatTextView tvAverageValue;

  @NonNull
  public final AppCompatTextView tvAverageUnit;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private LayTooltipSpeedInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvMaxLabel, @NonNull AppCompatTextView tvMaxValue, @NonNull AppCompatTextView tvMaxUnit, @NonNull AppCompatTextView tvAverageLabel, @NonNull AppCompatTextView tvAverageValue, @NonNull AppCompatTextView tvAverageUnit) {
    this.rootView = rootView;
    this.tvMaxLabel = tvMaxLabel;
    this.tvMaxValue = tvMaxValue;
    this.tvMaxUnit = tvMaxUnit;
    this.tvAverageLabel = tvAverageLabel;
    this.tvAverageValue = tvAverageValue;
    this.tvAverageUnit = tvAverageUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipSpeedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater drops the root's XML layout params, so the container the
    // caller later adds it to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipSpeedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    View root = inflater.inflate(R.layout.lay_tooltip_speed_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipSpeedInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error message. The Max views are checked before the Average
    // views, so a layout missing both tvMaxUnit and tvAverageUnit reports tvMaxUnit.
    missingId: {
      id = R.id.tvMaxLabel;
      AppCompatTextView tvMaxLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLabel == null) {
        break missingId;
      }

      id = R.id.tvMaxValue;
      AppCompatTextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tvMaxUnit;
      AppCompatTextView tvMaxUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxUnit == null) {
        break missingId;
      }

      id = R.id.tvAverageLabel;
      AppCompatTextView tvAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageLabel == null) {
        break missingId;
      }

      id = R.id.tvAverageValue;
      AppCompatTextView tvAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.tvAverageUnit;
      AppCompatTextView tvAverageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageUnit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root that is not a ConstraintLayout.
      return new LayTooltipSpeedInfoBinding((ConstraintLayout) rootView, tvMaxLabel, tvMaxValue, tvMaxUnit, tvAverageLabel, tvAverageValue, tvAverageUnit);
    }
    // The name is resolved only on failure, so the normal path never pays for the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
