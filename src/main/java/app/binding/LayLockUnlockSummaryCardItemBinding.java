/*
 * Binds one lay_lock_unlock_summary_card_item tree, with a LinearLayout root and five required
 * AppCompatTextViews, into final fields. The three-argument inflate builds the tree and passes it
 * to bind. bind looks up the five views in field order and constructs the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gentrax.gentrax.R;

/**
 * Binding for lay_lock_unlock_summary_card_item, one vehicle's card in the lock/unlock summary.
 */
public final class LayLockUnlockSummaryCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView, so the view inflated under this ID must be that class or a
   * subclass; a plain TextView would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView vehicleText;

  @NonNull
  public final AppCompatTextView lockText;

  @NonNull
  public final AppCompatTextView unlockText;

  @NonNull
  public final AppCompatTextView lockDurationText;

  @NonNull
  public final AppCompatTextView unlockDurationText;

  /**
   * Called only from bind after all five lookups succeed, so no field is null.
   */
  private LayLockUnlockSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView vehicleText, @NonNull AppCompatTextView lockText, @NonNull AppCompatTextView unlockText, @NonNull AppCompatTextView lockDurationText, @NonNull AppCompatTextView unlockDurationText) {
    this.rootView = rootView;
    this.vehicleText = vehicleText;
    this.lockText = lockText;
    this.unlockText = unlockText;
    this.lockDurationText = lockDurationText;
    this.unlockDurationText = unlockDurationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one inflate entry point in this class; a caller with no parent passes null and false,
   * which leaves the root detached and without container layout params.
   */
  @NonNull
  public static LayLockUnlockSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not delegated to the inflater, so the returned view is always the item's own
    // root, which bind then searches and casts.
    View root = inflater.inflate(R.layout.lay_lock_unlock_summary_card_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // binding is attempted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLockUnlockSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the report: if vehicleText and unlockText are both absent, only
      // vehicleText is named.
      id = R.id.vehicleText;
      AppCompatTextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = R.id.lockText;
      AppCompatTextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      id = R.id.unlockText;
      AppCompatTextView unlockText = ViewBindings.findChildViewById(rootView, id);
      if (unlockText == null) {
        break missingId;
      }

      id = R.id.lockDurationText;
      AppCompatTextView lockDurationText = ViewBindings.findChildViewById(rootView, id);
      if (lockDurationText == null) {
        break missingId;
      }

      id = R.id.unlockDurationText;
      AppCompatTextView unlockDurationText = ViewBindings.findChildViewById(rootView, id);
      if (unlockDurationText == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all five views are found; another root type throws
      // ClassCastException.
      return new LayLockUnlockSummaryCardItemBinding((LinearLayout) rootView, vehicleText, lockText, unlockText, lockDurationText, unlockDurationText);
    }
    // Turns the ID still held in id into its full resource name, of the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
