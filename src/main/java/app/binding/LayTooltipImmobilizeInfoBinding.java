/*
 * Binds the lay_tooltip_immobilize_info layout under a ConstraintLayout root. The layout has four
 * port entries of five views each: a MaterialCardView, an image, a label text, a value text and a
 * status checkbox. bind looks up all twenty views entry by entry and calls the private constructor
 * only when every one is present; otherwise it throws a NullPointerException naming the first
 * missing id. inflate creates the tree and always passes it through bind, so every instance holds
 * the full set of twenty views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.card.MaterialCardView;

public final class LayTooltipImmobilizeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each entry's views are separate fields rather than a nested binding, so code that handles all
   * four entries must name every field.
   */
  @NonNull
  public final MaterialCardView cardFirstPort;

  @NonNull
  public final AppCompatImageView ivFirstPort;

  @NonNull
  public final AppCompatTextView tvFirstPortLabel;

  @NonNull
  public final AppCompatTextView tvFirstPortValue;

  /**
   * Nothing in this class sets the checked state or adds a listener; both are left to the caller.
   */
  @NonNull
  public final AppCompatCheckBox cbFirstPortStatus;

  @NonNull
  public final MaterialCardView cardSecondPort;

  @NonNull
  public final AppCompatImageView ivSecondPort;

  @NonNull
  public final AppCompatTextView tvSecondPortLabel;

  @NonNull
  public final AppCompatTextView tvSecondPortValue;

  @NonNull
  public final AppCompatCheckBox cbSecondPortStatus;

  @NonNull
  public final MaterialCardView cardThirdPort;

  @NonNull
  public final AppCompatImageView ivThirdPort;

  @NonNull
  public final AppCompatTextView tvThirdPortLabel;

  @NonNull
  public final AppCompatTextView tvThirdPortValue;

  @NonNull
  public final AppCompatCheckBox cbThirdPortStatus;

  /**
   * Fourth entry. Its names use Four where the others use First, Second and Third, so the field is
   * cardFourPort.
   */
  @NonNull
  public final MaterialCardView cardFourPort;

  @NonNull
  public final AppCompatImageView ivFourPort;

  @NonNull
  public final AppCompatTextView tvFourPortLabel;

  @NonNull
  public final AppCompatTextView tvFourPortValue;

  @NonNull
  public final AppCompatCheckBox cbFourPortStatus;

  /**
   * Takes twenty-one parameters in entry order. The five per-entry types repeat, so passing
   * entries in another order would still compile but swap ports, and the call in bind must keep
   * this order.
   */
  private LayTooltipImmobilizeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardFirstPort, @NonNull AppCompatImageView ivFirstPort, @NonNull AppCompatTextView tvFirstPortLabel, @NonNull AppCompatTextView tvFirstPortValue, @NonNull AppCompatCheckBox cbFirstPortStatus, @NonNull MaterialCardView cardSecondPort, @NonNull AppCompatImageView ivSecondPort, @NonNull AppCompatTextView tvSecondPortLabel, @NonNull AppCompatTextView tvSecondPortValue, @NonNull AppCompatCheckBox cbSecondPortStatus, @NonNull MaterialCardView cardThirdPort, @NonNull AppCompatImageView ivThirdPort, @NonNull AppCompatTextView tvThirdPortLabel, @NonNull AppCompatTextView tvThirdPortValue, @NonNull AppCompatCheckBox cbThirdPortStatus, @NonNull MaterialCardView cardFourPort, @NonNull AppCompatImageView ivFourPort, @NonNull AppCompatTextView tvFourPortLabel, @NonNull AppCompatTextView tvFourPortValue, @NonNull AppCompatCheckBox cbFourPortStatus) {
    this.rootView = rootView;
    this.cardFirstPort = cardFirstPort;
    this.ivFirstPort = ivFirstPort;
    this.tvFirstPortLabel = tvFirstPortLabel;
    this.tvFirstPortValue = tvFirstPortValue;
    this.cbFirstPortStatus = cbFirstPortStatus;
    this.cardSecondPort = cardSecondPort;
    this.ivSecondPort = ivSecondPort;
    this.tvSecondPortLabel = tvSecondPortLabel;
    this.tvSecondPortValue = tvSecondPortValue;
    this.cbSecondPortStatus = cbSecondPortStatus;
    this.cardThirdPort = cardThirdPort;
    this.ivThirdPort = ivThirdPort;
    this.tvThirdPortLabel = tvThirdPortLabel;
    this.tvThirdPortValue = tvThirdPortValue;
    this.cbThirdPortStatus = cbThirdPortStatus;
    this.cardFourPort = cardFourPort;
    this.ivFourPort = ivFourPort;
    this.tvFourPortLabel = tvFourPortLabel;
    this.tvFourPortValue = tvFourPortValue;
    this.cbFourPortStatus = cbFourPortStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipImmobilizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller owns placement of the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipImmobilizeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. Adding happens below, so a null parent with
    // attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.lay_tooltip_immobilize_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipImmobilizeInfoBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.cardFirstPort;
      // First lookup of the first entry. Each entry is searched card, image, label, value,
      // checkbox before the next entry starts.
      MaterialCardView cardFirstPort = ViewBindings.findChildViewById(rootView, id);
      if (cardFirstPort == null) {
        break missingId;
      }

      id = R.id.ivFirstPort;
      AppCompatImageView ivFirstPort = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstPort == null) {
        break missingId;
      }

      id = R.id.tvFirstPortLabel;
      AppCompatTextView tvFirstPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPortLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstPortValue;
      AppCompatTextView tvFirstPortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPortValue == null) {
        break missingId;
      }

      id = R.id.cbFirstPortStatus;
      AppCompatCheckBox cbFirstPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbFirstPortStatus == null) {
        break missingId;
      }

      // The second entry starts at the sixth lookup; reaching it means all five views of the first
      // entry were found.
      id = R.id.cardSecondPort;
      MaterialCardView cardSecondPort = ViewBindings.findChildViewById(rootView, id);
      if (cardSecondPort == null) {
        break missingId;
      }

      id = R.id.ivSecondPort;
      AppCompatImageView ivSecondPort = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPort == null) {
        break missingId;
      }

      id = R.id.tvSecondPortLabel;
      AppCompatTextView tvSecondPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPortLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondPortValue;
      AppCompatTextView tvSecondPortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPortValue == null) {
        break missingId;
      }

      id = R.id.cbSecondPortStatus;
      AppCompatCheckBox cbSecondPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbSecondPortStatus == null) {
        break missingId;
      }

      id = R.id.cardThirdPort;
      MaterialCardView cardThirdPort = ViewBindings.findChildViewById(rootView, id);
      if (cardThirdPort == null) {
        break missingId;
      }

      id = R.id.ivThirdPort;
      AppCompatImageView ivThirdPort = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdPort == null) {
        break missingId;
      }

      id = R.id.tvThirdPortLabel;
      AppCompatTextView tvThirdPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPortLabel == null) {
        break missingId;
      }

      id = R.id.tvThirdPortValue;
      AppCompatTextView tvThirdPortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdPortValue == null) {
        break missingId;
      }

      id = R.id.cbThirdPortStatus;
      AppCompatCheckBox cbThirdPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbThirdPortStatus == null) {
        break missingId;
      }

      // The fourth entry starts at the sixteenth lookup. Example: if only ivFourPort is missing,
      // the first sixteen lookups succeed, the seventeenth breaks, and the message names
      // <package>:id/ivFourPort.
      id = R.id.cardFourPort;
      MaterialCardView cardFourPort = ViewBindings.findChildViewById(rootView, id);
      if (cardFourPort == null) {
        break missingId;
      }

      id = R.id.ivFourPort;
      AppCompatImageView ivFourPort = ViewBindings.findChildViewById(rootView, id);
      if (ivFourPort == null) {
        break missingId;
      }

      id = R.id.tvFourPortLabel;
      AppCompatTextView tvFourPortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFourPortLabel == null) {
        break missingId;
      }

      id = R.id.tvFourPortValue;
      AppCompatTextView tvFourPortValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFourPortValue == null) {
        break missingId;
      }

      id = R.id.cbFourPortStatus;
      // Last of the twenty checks; passing it leads straight to the constructor.
      AppCompatCheckBox cbFourPortStatus = ViewBindings.findChildViewById(rootView, id);
      if (cbFourPortStatus == null) {
        break missingId;
      }

      // The root cast happens only here, after all twenty lookups. A wrong root type therefore
      // surfaces as a ClassCastException only for a layout that has every required view.
      return new LayTooltipImmobilizeInfoBinding((ConstraintLayout) rootView, cardFirstPort, ivFirstPort, tvFirstPortLabel, tvFirstPortValue, cbFirstPortStatus, cardSecondPort, ivSecondPort, tvSecondPortLabel, tvSecondPortValue, cbSecondPortStatus, cardThirdPort, ivThirdPort, tvThirdPortLabel, tvThirdPortValue, cbThirdPortStatus, cardFourPort, ivFourPort, tvFourPortLabel, tvFourPortValue, cbFourPortStatus);
    }
    // The name is read from the root view's Resources. The message is the fixed prefix followed by
    // that name, for example Missing required view with ID: <package>:id/cbThirdPortStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
