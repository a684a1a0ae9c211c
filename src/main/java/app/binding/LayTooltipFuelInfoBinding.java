/*
 * Wraps the lay_tooltip_fuel_info layout: a Group with top label, value and unit texts, bottom
 * label, value and unit texts, a fuel indicator image with available-amount and unit texts, a
 * distance text, a LinearLayout panel and a RecyclerView. Instances come only from bind, which
 * inflate calls after building the tree. bind requires all thirteen views, looks them up in field
 * order and stops at the first one missing by throwing a NullPointerException with that id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

public final class LayTooltipFuelInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only Group bound here. Setting its visibility applies to the views it references in the
   * layout, and the bottom texts have no Group field of their own.
   */
  @NonNull
  public final Group groupTop;

  @NonNull
  public final AppCompatTextView tvTopLabel;

  @NonNull
  public final AppCompatTextView tvTopValue;

  @NonNull
  public final AppCompatTextView tvTopUnit;

  @NonNull
  public final AppCompatTextView tvBottomLabel;

  @NonNull
  public final AppCompatTextView tvBottomValue;

  @NonNull
  public final AppCompatTextView tvBottomUnit;

  @NonNull
  public final AppCompatImageView ivFuelIndicator;

  @NonNull
  public final AppCompatTextView tvFuelAvailable;

  @NonNull
  public final AppCompatTextView tvFuelAvailableUnit;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final LinearLayout panelTalveBex;

  /**
   * Only looked up here: nothing in this class sets an adapter or layout manager, and without them
   * the list shows no items.
   */
  @NonNull
  public final RecyclerView rvTalveBex;

  /**
   * Stores the thirteen views exactly as bind found them, so the fields point into the same tree
   * that getRoot returns.
   */
  private LayTooltipFuelInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupTop, @NonNull AppCompatTextView tvTopLabel, @NonNull AppCompatTextView tvTopValue, @NonNull AppCompatTextView tvTopUnit, @NonNull AppCompatTextView tvBottomLabel, @NonNull AppCompatTextView tvBottomValue, @NonNull AppCompatTextView tvBottomUnit, @NonNull AppCompatImageView ivFuelIndicator, @NonNull AppCompatTextView tvFuelAvailable, @NonNull AppCompatTextView tvFuelAvailableUnit, @NonNull AppCompatTextView tvDistance, @NonNull LinearLayout panelTalveBex, @NonNull RecyclerView rvTalveBex) {
    this.rootView = rootView;
    this.groupTop = groupTop;
    this.tvTopLabel = tvTopLabel;
    this.tvTopValue = tvTopValue;
    this.tvTopUnit = tvTopUnit;
    this.tvBottomLabel = tvBottomLabel;
    this.tvBottomValue = tvBottomValue;
    this.tvBottomUnit = tvBottomUnit;
    this.ivFuelIndicator = ivFuelIndicator;
    this.tvFuelAvailable = tvFuelAvailable;
    this.tvFuelAvailableUnit = tvFuelAvailableUnit;
    this.tvDistance = tvDistance;
    this.panelTalveBex = panelTalveBex;
    this.rvTalveBex = rvTalveBex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipFuelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent given, layout params are not created from the root's
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipFuelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because the view is added with
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.lay_tooltip_fuel_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipFuelInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error code
    // below, with id still set.
    missingId: {
      id = R.id.groupTop;
      Group groupTop = ViewBindings.findChildViewById(rootView, id);
      if (groupTop == null) {
        break missingId;
      }

      id = R.id.tvTopLabel;
      AppCompatTextView tvTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLabel == null) {
        break missingId;
      }

      id = R.id.tvTopValue;
      AppCompatTextView tvTopValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTopValue == null) {
        break missingId;
      }

      id = R.id.tvTopUnit;
      AppCompatTextView tvTopUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUnit == null) {
        break missingId;
      }

      id = R.id.tvBottomLabel;
      AppCompatTextView tvBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLabel == null) {
        break missingId;
      }

      id = R.id.tvBottomValue;
      AppCompatTextView tvBottomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomValue == null) {
        break missingId;
      }

      id = R.id.tvBottomUnit;
      AppCompatTextView tvBottomUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomUnit == null) {
        break missingId;
      }

      id = R.id.ivFuelIndicator;
      AppCompatImageView ivFuelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFuelIndicator == null) {
        break missingId;
      }

      id = R.id.tvFuelAvailable;
      AppCompatTextView tvFuelAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelAvailable == null) {
        break missingId;
      }

      id = R.id.tvFuelAvailableUnit;
      AppCompatTextView tvFuelAvailableUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelAvailableUnit == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.panelTalveBex;
      LinearLayout panelTalveBex = ViewBindings.findChildViewById(rootView, id);
      if (panelTalveBex == null) {
        break missingId;
      }

      id = R.id.rvTalveBex;
      // Last lookup: reaching the return means all thirteen views were found. Example: a layout
      // lacking only rvTalveBex passes the first twelve checks, fails here and reports
      // <package>:id/rvTalveBex.
      RecyclerView rvTalveBex = ViewBindings.findChildViewById(rootView, id);
      if (rvTalveBex == null) {
        break missingId;
      }

      return new LayTooltipFuelInfoBinding((ConstraintLayout) rootView, groupTop, tvTopLabel, tvTopValue, tvTopUnit, tvBottomLabel, tvBottomValue, tvBottomUnit, ivFuelIndicator, tvFuelAvailable, tvFuelAvailableUnit, tvDistance, panelTalveBex, rvTalveBex);
    }
    // The name comes from the root view's own Resources and is built only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
