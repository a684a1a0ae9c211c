/*
 * Binds a lay_violation_summary_card_item tree: a LinearLayout root with seven required text
 * views, one for a vehicle name and six more. The inflate overloads build the tree and pass it on
 * to bind. bind finds each view by id in a fixed order. The first miss stops the search and causes
 * an exception naming that id, so a returned binding never has a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gentrax.gentrax.R;

/**
 * Holds the views of lay_violation_summary_card_item that its callers use; every one of them is required.
 */
public final class LayViolationSummaryCardItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout, the type bind casts the given view to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleName;

  @NonNull
  public final TextView tvTamper;

  @NonNull
  public final TextView tvSteelPipeCut;

  @NonNull
  public final TextView tvOpenBackCapAttempts;

  @NonNull
  public final TextView tvUnlockAttempts;

  @NonNull
  public final TextView tvWrongPassword;

  @NonNull
  public final TextView tvUnauthorizedPassword;

  private LayViolationSummaryCardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleName, @NonNull TextView tvTamper, @NonNull TextView tvSteelPipeCut, @NonNull TextView tvOpenBackCapAttempts, @NonNull TextView tvUnlockAttempts, @NonNull TextView tvWrongPassword, @NonNull TextView tvUnauthorizedPassword) {
    this.rootView = rootView;
    this.tvVehicleName = tvVehicleName;
    this.tvTamper = tvTamper;
    this.tvSteelPipeCut = tvSteelPipeCut;
    this.tvOpenBackCapAttempts = tvOpenBackCapAttempts;
    this.tvUnlockAttempts = tvUnlockAttempts;
    this.tvWrongPassword = tvWrongPassword;
    this.tvUnauthorizedPassword = tvUnauthorizedPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayViolationSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller adds the returned root and supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayViolationSummaryCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the card root, not parent; addView below runs only
    // on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.lay_violation_summary_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayViolationSummaryCardItemBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share this labeled block's single failure exit, and id always holds the id
    // of the lookup in progress.
    missingId: {
      // First lookup: if tvVehicleName is missing, it is reported even when later views are
      // missing too.
      id = R.id.tvVehicleName;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      id = R.id.tvTamper;
      TextView tvTamper = ViewBindings.findChildViewById(rootView, id);
      if (tvTamper == null) {
        break missingId;
      }

      id = R.id.tvSteelPipeCut;
      TextView tvSteelPipeCut = ViewBindings.findChildViewById(rootView, id);
      if (tvSteelPipeCut == null) {
        break missingId;
      }

      id = R.id.tvOpenBackCapAttempts;
      TextView tvOpenBackCapAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBackCapAttempts == null) {
        break missingId;
      }

      id = R.id.tvUnlockAttempts;
      TextView tvUnlockAttempts = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockAttempts == null) {
        break missingId;
      }

      id = R.id.tvWrongPassword;
      TextView tvWrongPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongPassword == null) {
        break missingId;
      }

      id = R.id.tvUnauthorizedPassword;
      TextView tvUnauthorizedPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUnauthorizedPassword == null) {
        break missingId;
      }

      // Reached after the seventh successful lookup; passing a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayViolationSummaryCardItemBinding((LinearLayout) rootView, tvVehicleName, tvTamper, tvSteelPipeCut, tvOpenBackCapAttempts, tvUnlockAttempts, tvWrongPassword, tvUnauthorizedPassword);
    }
    // Example: if tvTamper is found but tvSteelPipeCut is not, id is R.id.tvSteelPipeCut at the
    // break and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
