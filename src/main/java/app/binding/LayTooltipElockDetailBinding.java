/*
 * Gives typed access to the views of the lay_tooltip_elock_detail layout, whose root is a
 * ConstraintLayout. Callers inflate the layout with inflate, which always ends in bind, or pass an
 * existing tree to bind directly. bind looks up eleven required views by id in a fixed order and
 * calls the private constructor only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so no instance ever holds a partial set of
 * views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;
import com.google.android.material.button.MaterialButton;

public final class LayTooltipElockDetailBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. Its type comes from the cast in bind, so a layout with
   * any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, not to a container of them.
   */
  @NonNull
  public final Group groupElock;

  @NonNull
  public final AppCompatTextView tvElockNoData;

  @NonNull
  public final AppCompatTextView tvBattery;

  @NonNull
  public final LinearLayout layViolations;

  @NonNull
  public final AppCompatTextView tvViolations;

  @NonNull
  public final AppCompatTextView tvElockSince;

  @NonNull
  public final LinearLayout layCyviLix;

  @NonNull
  public final AppCompatImageView ivCyviLix;

  @NonNull
  public final AppCompatTextView tvCyviLix;

  @NonNull
  public final MaterialButton btnUnlock;

  /**
   * Private, so bind is the only caller, and it has already checked every argument for null.
   */
  private LayTooltipElockDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvTitle, @NonNull Group groupElock, @NonNull AppCompatTextView tvElockNoData, @NonNull AppCompatTextView tvBattery, @NonNull LinearLayout layViolations, @NonNull AppCompatTextView tvViolations, @NonNull AppCompatTextView tvElockSince, @NonNull LinearLayout layCyviLix, @NonNull AppCompatImageView ivCyviLix, @NonNull AppCompatTextView tvCyviLix, @NonNull MaterialButton btnUnlock) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.groupElock = groupElock;
    this.tvElockNoData = tvElockNoData;
    this.tvBattery = tvBattery;
    this.layViolations = layViolations;
    this.tvViolations = tvViolations;
    this.tvElockSince = tvElockSince;
    this.layCyviLix = layCyviLix;
    this.ivCyviLix = ivCyviLix;
    this.tvCyviLix = tvCyviLix;
    this.btnUnlock = btnUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTooltipElockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayTooltipElockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, while attaching
    // is done by hand below. Passing attachToParent true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.lay_tooltip_elock_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayTooltipElockDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment. A view with this id but another class throws ClassCastException instead of
      // taking the break.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.groupElock;
      Group groupElock = ViewBindings.findChildViewById(rootView, id);
      if (groupElock == null) {
        break missingId;
      }

      id = R.id.tvElockNoData;
      AppCompatTextView tvElockNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvElockNoData == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      AppCompatTextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.layViolations;
      LinearLayout layViolations = ViewBindings.findChildViewById(rootView, id);
      if (layViolations == null) {
        break missingId;
      }

      id = R.id.tvViolations;
      AppCompatTextView tvViolations = ViewBindings.findChildViewById(rootView, id);
      if (tvViolations == null) {
        break missingId;
      }

      id = R.id.tvElockSince;
      AppCompatTextView tvElockSince = ViewBindings.findChildViewById(rootView, id);
      if (tvElockSince == null) {
        break missingId;
      }

      id = R.id.layCyviLix;
      LinearLayout layCyviLix = ViewBindings.findChildViewById(rootView, id);
      if (layCyviLix == null) {
        break missingId;
      }

      id = R.id.ivCyviLix;
      AppCompatImageView ivCyviLix = ViewBindings.findChildViewById(rootView, id);
      if (ivCyviLix == null) {
        break missingId;
      }

      id = R.id.tvCyviLix;
      AppCompatTextView tvCyviLix = ViewBindings.findChildViewById(rootView, id);
      if (tvCyviLix == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      MaterialButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      return new LayTooltipElockDetailBinding((ConstraintLayout) rootView, tvTitle, groupElock, tvElockNoData, tvBattery, layViolations, tvViolations, tvElockSince, layCyviLix, ivCyviLix, tvCyviLix, btnUnlock);
    }
    // Reached only through a break. Example: if the first seven lookups succeed but layCyviLix is
    // not found, id still holds that id, and the message ends in <package>:id/layCyviLix. The
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
